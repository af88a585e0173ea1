/*
 * Shows labels through SearchTagHolder rows; tapping a row opens FrgZhuantiTieZiList in a
 * NoTitleAct with the label id as mid and the adapter's cateCode, so every label in one list opens
 * under the same category.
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
import com.daltetia.psocial.item.SearchTagHolder;

import java.util.List;

public class LabelAdapter extends ArrayItemAdapter<SLabel> {
    /**
     * Public and read when a row is tapped, not when it is bound, so changing it later affects
     * taps on rows already shown.
     */
    public String cateCode;

    public LabelAdapter(Context context, List<SLabel> datas, String cateCode) {
        super(context, datas);
        this.cateCode = cateCode;
    }

    @Override
    public View createItemView(int position, View view, ViewGroup parent) {
        final SLabel label = getItemAt(position);
        if (view == null) {
            view = SearchTagHolder.create(getContext(), parent);
        }
        SearchTagHolder holder = (SearchTagHolder) view.getTag();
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
