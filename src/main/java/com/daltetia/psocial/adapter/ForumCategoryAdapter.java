/*
 * Lists forum categories: each row gets a ForumHolder, kept as the view's tag, that binds the
 * category, and a tap opens the FrgTieZiList fragment inside a NoTitleAct with the category code
 * as cateCode.
 */
package com.daltetia.psocial.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.SForumCategory;
import com.daltetia.psocial.fragment.FrgTieZiList;
import com.daltetia.psocial.item.ForumHolder;

import java.util.List;

public class ForumCategoryAdapter extends ArrayItemAdapter<SForumCategory> {
    public ForumCategoryAdapter(Context context, List<SForumCategory> data) {
        super(context, data);
    }

    @Override
    public View createItemView(int position, View view, ViewGroup parent) {
        final SForumCategory mData = getItemAt(position);
        if (view == null) {
            view = ForumHolder.create(getContext(), parent);
        }
        // A recycled view is assumed to carry a ForumHolder tag from an earlier create, so the
        // cast holds and the row is only rebound.
        ForumHolder holder = (ForumHolder) view.getTag();
        holder.bind(mData);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), FrgTieZiList.class, NoTitleAct.class, "cateCode", mData.code);
            }
        });
        return view;
    }

}
