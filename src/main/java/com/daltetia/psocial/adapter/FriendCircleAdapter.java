/*
 * Lists friend-circle topics as ModelPengYouQuan rows, each bound with its topic, its position and
 * the adapter's from value; a tap starts FraHuiFuPengYouQuan as an activity with the topic and its
 * position.
 */
package com.daltetia.psocial.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.fragment.FraHuiFuPengYouQuan;
import com.daltetia.psocial.model.ModelPengYouQuan;

import java.util.List;

public class FriendCircleAdapter extends ArrayItemAdapter<STopic> {
    /**
     * Passed unchanged to every row's bindTopic, so all rows of one adapter share the same from
     * value.
     */
    private String from;

    public FriendCircleAdapter(Context context, List<STopic> datas, String from) {
        super(context, datas);
        this.from = from;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = new ModelPengYouQuan(getContext());
        }
        ((ModelPengYouQuan) view).bindTopic(getItemAt(position), position, from);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The topic is looked up again at tap time, so the extra holds whatever sits at
                // that position then.
                getContext().startActivity(new Intent(getContext(), FraHuiFuPengYouQuan.class)
                        .putExtra("mSTopic", getItemAt(position)).putExtra("position", position));
            }
        });
        return view;
    }

}
