/*
 * Shows the comments on one goods item in a paged list. The goods id comes from the intent extra
 * mid. loaddata builds the comment list request for that id, attaches GoodsCommentListSource as
 * the row format and reloads the list.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.daltetia.psocial.R;
import com.app.taoxin.provider.GoodsCommentListSource;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.api.CommentList;
import com.daltetia.fx.proto.ProtoFactory;

/**
 * 评论Frg
 */
public class FrgComment extends BaseFrg {

    public MPageListView mMPageListView;
    private String mid;

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        this.setContentView(R.layout.frg_comment);
        // mid is null if the extra is absent, and it is passed on unchanged.
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }

    public void loaddata() {
        CommentList commentList = ProtoFactory.createCommentList();
        commentList.setGoodsId(mid);
        mMPageListView.setApiUpdate(commentList);
        mMPageListView.setDataFormat(new GoodsCommentListSource());
        mMPageListView.reload();
    }

    @Override
    public void setActionBar(ActionBar actionbar, Context context) {
        super.setActionBar(actionbar, context);
        mHeadlayout.setTitle("评价");
    }
}
