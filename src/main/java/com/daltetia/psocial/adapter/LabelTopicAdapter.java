/*
 * Same flow as LabelAdapter but drawn with SearchTopicHolder rows: each label binds to the holder
 * kept as the view's tag, and a tap opens FrgZhuantiTieZiList in a NoTitleAct with mid set to the
 * label id plus cateCode.
 */
package com.daltetia.psocial.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.SLabel;
import com.daltetia.psocial.fragment.FrgZhuantiTieZiList;
import com.daltetia.psocial.item.SearchTopicHolder;

import java.util.List;

public class LabelTopicAdapter extends ArrayItemAdapter<SLabel> {
    public String cateCode;

    public LabelTopicAdapter(Context context, List<SLabel> datas, String cateCode) {
        super(context, datas);
        this.cateCode = cateCode;
    }

    @Override
    public View createItemView(int position, View view, ViewGroup parent) {
        // Captured as final at bind time, so the tap opens the label the row showed, even if the
        // list changes before the tap.
        final SLabel label = getItemAt(position);
        if (view == null) {
            view = SearchTopicHolder.create(getContext(), parent);
        }
        SearchTopicHolder holder = (SearchTopicHolder) view.getTag();
        holder.bind(label);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), FrgZhuantiTieZiList.class, NoTitleAct.class, "mid", label.id, "cateCode", cateCode);
            }
        });
        return view;
    }
}
