/*
 * Builds a header with a banner, a "more" link and a horizontal category list, and fills the
 * banner and list from two network loads started in the constructor. Each load's result arrives at
 * the public method whose name equals the string passed to load, and that method sets a new
 * adapter on its view. The views are looked up before the loads start, because both result methods
 * write to them. The "more" link opens FrgFxWodehuodong.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.adapter.FocusAdapter2;
import com.app.taoxin.adapter.SocialActivityCategoryAdapter;
import com.app.taoxin.frg.FrgFxWodehuodong;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.HorizontalListView;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MFocusList;
import com.daltetia.lcwh.proto.MSocalActCategoryList;
import com.daltetia.psocial.R;

public class FocusHeaderHolder extends BaseHolder {

    public CirleCurr banner;
    public TextView moreText;
    public HorizontalListView categoryList;

    public FocusHeaderHolder(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context mContext, ViewGroup mViewGroup) {
        View view = LayoutInflater.from(mContext).inflate(2130969245, null);
        FocusHeaderHolder holder = new FocusHeaderHolder(view);
        view.setTag(holder);
        return view;
    }

    private void initViews() {
        rootView.setTag(this);
        banner = (CirleCurr) rootView.findViewById(R.id.mCirleCurr);
        moreText = (TextView) rootView.findViewById(2131757634);
        categoryList = (HorizontalListView) rootView.findViewById(2131756537);
        // An anonymous listener is used here, leaving the holder's own onClick empty.
        moreText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityLauncher.startActivity(context, FrgFxWodehuodong.class,TitleAct.class);
            }
        });
        // The string "SocialFocus" matches the name of the result method below, so keep the two in
        // step. The call also passes a Double of 18.0.
        ProtoFactory.getSocialFocusApi().load(context,this,"SocialFocus", Double.valueOf(18.000));
        // Same pattern: "MSocialActCategoryList" matches the name of the method that receives the
        // category result.
        ProtoFactory.socialActCategoryListApi().load(context,this,"MSocialActCategoryList");
    }


    /**
     * Builds a new SocialActivityCategoryAdapter from data.cate each time a result arrives.
     */
    public void MSocialActCategoryList(ApiResult result) {
        MSocalActCategoryList data = (MSocalActCategoryList) result.getData();
        categoryList.setAdapter(new SocialActivityCategoryAdapter(context, data.cate));
    }

    /**
     * Replaces the banner's adapter with one built from the returned focus list.
     */
    public void SocialFocus(ApiResult result) {
        MFocusList data = (MFocusList) result.getData();
        banner.setAdapter(new FocusAdapter2(context, data.focus));
    }
}
