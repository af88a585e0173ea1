/*
 * Shows the goods of one activity, chosen by the "mid" and "type" intent extras, under a banner
 * header view. loaddata adds the header, picks the request by type and always formats rows with a
 * TopicGoodsProvider that holds that header. Message 1 replaces the title with b's text, and
 * message 0 closes the screen.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.app.taoxin.item.ActBannerHolder;
import com.app.taoxin.provider.TopicGoodsProvider;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class FrgFxZhuantiDetail extends BaseFrg {
    public MPageListView mMPageListView;
    private View view_top;
    public String mid,title;
    /**
     * This 5 is replaced in create by the intent's value before loaddata reads it.
     */
    public int type=5;

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        view_top = ActBannerHolder.create(getContext(), null);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_zhuanti_detail);
        mid = getActivity().getIntent().getStringExtra("mid");
        // Only type 6 uses a different request; 5 and every other value use createActGoodsListRequest.
        type = getActivity().getIntent().getExtras().getInt("type");
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object b) {
        switch (what) {
            case 0:
                finish();
                break;
            case 1:
                title = b.toString();
                // Overrides the "活动" title set in setActionBar. b must be non-null because
                // toString is called on it.
                mHeadlayout.setTitle(title);
                break;
        }
    }

    public void loaddata() {
        // The header is added before reload, and each branch gives the provider this same view.
        mMPageListView.addHeaderView(view_top);
        switch (type){
            case 5:
                mMPageListView.setDataFormat(new TopicGoodsProvider(view_top));
                mMPageListView.setApiUpdate(ProtoFactory.createActGoodsListRequest().createUpdate(mid));
                break;
            case 6:
                mMPageListView.setDataFormat(new TopicGoodsProvider(view_top));
                mMPageListView.setApiUpdate(ProtoFactory.createTopicDetailApiForType6().createUpdate(mid));
                break;
            default:
                mMPageListView.setDataFormat(new TopicGoodsProvider(view_top));
                mMPageListView.setApiUpdate(ProtoFactory.createActGoodsListRequest().createUpdate(mid));
                break;
        }
        mMPageListView.reload();
    }


    @Override
    public void setActionBar(ActionBar actionbar, Context cxt) {
        super.setActionBar(actionbar, cxt);
        mHeadlayout.setTitle("活动");
    }
}
