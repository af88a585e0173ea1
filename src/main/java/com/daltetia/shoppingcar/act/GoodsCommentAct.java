/*
 * Collects one star rating per line of an order and submits them together as one comment list.
 * create reads the order wrapper from the "builderInfo" intent extra. initView builds an
 * MCartCommentList with one entry per order detail, shows the order in a list header and passes
 * the details and the comment list to CartCommentAdapter. The submit button sends that same
 * comment list, and the reply comes back by name to MAddComment, which closes the screen on
 * success.
 */
package com.daltetia.shoppingcar.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MCartComment;
import com.daltetia.common.proto.MCartCommentList;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.adapter.CartCommentAdapter;
import com.daltetia.shoppingcar.view.SelectableOrder;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;
import com.daltetia.shoppingcar.widget.ItemPingLunTop;

public class GoodsCommentAct extends MActivity implements View.OnClickListener {

    private Button mButton_sub;
    private ItemCartHeadLayout head;
    private ItemPingLunTop mItemPingLunTop;
    private MPageListView mMPageListView;
    private MFileList bulider = new MFileList();
    private SelectableOrder builderInfo;
    private MCartCommentList mMCartCommentList = new MCartCommentList();

    final void onBackClicked(final View e) {
        finish();
    }

    final void onSubmitClicked(final View e) {
        // "MAddComment" names the callback method, so renaming MAddComment also requires changing
        // this string.
        ProtoFactory.createAddCommentRequest().load(this.getContext(), this, "MAddComment", mMCartCommentList);
    }

    public void MAddComment(final ApiResult result) {

        // Only a zero code with non-null data counts as success. Any other reply leaves the screen
        // open with no message.
        if (result.getCode() == 0 && result.getData() != null) {
            LoadingShow = false;
            MRet mret = (MRet) result.getData();
            // Sends message 100 to OrderListFragment, then shows a toast and closes.
            FrameworkInit.executor.send("OrderListFragment", 100, null);
            Toast.makeText(GoodsCommentAct.this.getContext(), "评论成功", Toast.LENGTH_SHORT).show();
            this.finish();
        }


    }

    @Override
    protected void create(Bundle savedInstanceState) {

        setContentView(R.layout.act_good_comment);
        LoadingShow = true;
        // The extra must be present, because initView dereferences builderInfo right away.
        builderInfo = (SelectableOrder) getIntent().getSerializableExtra("builderInfo");
        initView();
    }

    public void initView() {
        head = (ItemCartHeadLayout) findViewById(R.id.head);
        head.setTitle("评论");
        head.setLeftClickListener(this::onBackClicked);
        mButton_sub = (Button) findViewById(R.id.mButton_sub);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mItemPingLunTop = new ItemPingLunTop(GoodsCommentAct.this.getContext());
        mItemPingLunTop.set(builderInfo);
        mMPageListView.addHeaderView(mItemPingLunTop);
        // Seeds one comment per detail line, each starting at five stars and kept in detail order.
        // An order with three lines yields three five-star entries.
        for (int i = 0; i < builderInfo.getOrder().detail.size(); i++) {
            MCartComment mc = new MCartComment();
            mc.stars = 5;
            mMCartCommentList.comment.add(mc);
        }
        mMCartCommentList.id = builderInfo.getOrder().id;
        CartCommentAdapter mCartCommentAdapter = new CartCommentAdapter(GoodsCommentAct.this.getContext(), builderInfo.getOrder().detail, mMCartCommentList);
        mMPageListView.setAdapter(mCartCommentAdapter);
        mButton_sub.setOnClickListener(ActivityLauncher.clickListener(this::onSubmitClicked));

    }

    @Override
    public void onClick(View v) {

    }


}
