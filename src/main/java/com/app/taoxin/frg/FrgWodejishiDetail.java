/*
 * Shows one market post with its comments: a header view built for the post id sits above a paged
 * comment list. create reads the id and the title from intent extras before initView runs, because
 * both the header and the comment request need them. Each list reload also refreshes the header,
 * and message 1000 closes the screen.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.app.taoxin.item.MarketInfoHolder2;
import com.app.taoxin.provider.MarketCommentProvider;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class FrgWodejishiDetail extends BaseFrg {
    public MPageListView mMPageListView;
    public EditText et_content;
    public String id = "";
    public View view_top;
    public String tagName = "";
    public Headlayout mHeadlayout;
    @Override
    protected void create(Bundle savedInstanceState) {

        setContentView(R.layout.frg_wodejishi_detail);
        super.create(savedInstanceState);
        // getStringExtra returns null when an extra is absent, and that null replaces the empty
        // defaults.
        id = getActivity().getIntent().getStringExtra("id");
        tagName = getActivity().getIntent().getStringExtra("tagName");
        initView();
        loaddata();
    }

    private void findVMethod() {
        mHeadlayout = (Headlayout) findViewById(R.id.headlayout);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        et_content = (EditText) findViewById(R.id.et_content);

    }

    private void initView() {
        findVMethod();
        // The header's tag is the MarketInfoHolder2 that onReload later casts and calls, so the
        // header must stay the view created here.
        view_top  = MarketInfoHolder2.create(getContext(), null, id);
        mMPageListView.addHeaderView(view_top);
        mHeadlayout.setTitle(tagName);
        mHeadlayout.setMsgTipVisibility(true);
    }

    public void loaddata() {
        mMPageListView.setDataFormat(new MarketCommentProvider());
        mMPageListView.setApiUpdate(ProtoFactory.createMarketCommentListRequest().withMarketInfoId(id));
        mMPageListView.pullLoad();
        mMPageListView.setOnReLoad(new MListView.ReloadListener() {
            @Override
            public boolean onReload() {
                // refresh the header with the market info on every reload
                ((MarketInfoHolder2) view_top.getTag()).loadMarketInfos(id);
                // The return value and the reload type 0 go back to MListView, which decides what
                // they mean.
                return false;
            }

            @Override
            public int getReloadType() {
                return 0;
            }
        });
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 1000:
                finish();
                break;
        }
    }
}
