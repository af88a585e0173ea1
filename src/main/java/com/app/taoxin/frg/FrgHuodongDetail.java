package com.app.taoxin.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.app.taoxin.item.SocialActivityHolder2;
import com.daltetia.lcwh.proto.MSocialActivity;

/**
 * 活动详情: the social activity of the "id" extra, shown and loaded by SocialActivityHolder2
 * (apply, join its group, photos).
 */
public class FrgHuodongDetail extends BaseFrg {
    public SocialActivityHolder2 holder;

    @Override
    protected void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
        View view = SocialActivityHolder2.create(getContext(), null);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(view);
        setContentView(scrollView);
        holder = (SocialActivityHolder2) view.getTag();
        holder.loadDetail(getActivity().getIntent().getStringExtra("id"));
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 0: // 详情已加载
                if (mHeadlayout != null) {
                    mHeadlayout.setTitle(((MSocialActivity) obj).title);
                }
                break;
            case 1: // 报名成功: load again for the new apply state and count
                holder.loadDetail();
                break;
            case 2: // 活动已过期
                finish();
                break;
        }
    }
}
