/*
 * Shows one comment with its replies and lets the user post a reply. The intent supplies mid, the
 * comment id and a title. initView places a header built by StoreCommentHolder for that comment
 * above a paged reply list. Sending text calls the add store comment request; a reply whose MRet
 * code is 1 reloads the list, sends message 1000 to FrgUserComment, shows a toast and clears the
 * input. Message 1000 arriving here also reloads the list, and a pull to reload refreshes the
 * header's comments.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.app.taoxin.item.StoreCommentHolder;
import com.app.taoxin.provider.StoreCommentSonListSource;
import com.app.taoxin.utils.TextViewUtil;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

/**
 * 回复详情
 */
public class FrgCommentDetail extends BaseFrg {

    /**
     * Empty defaults until create overwrites them from the intent.
     */
    public String mid = "";
    public String commentId = "";
    public MPageListView mMPageListView;
    public EditText et_content;
    public Button btn_discuss;
    public View view_top;

    private void findVMethod() {
        mMPageListView = (MPageListView) findViewById(com.daltetia.psocial.R.id.mMPageListView);
        et_content = (EditText) findViewById(R.id.et_content);
        btn_discuss = (Button) findViewById(com.daltetia.psocial.R.id.btn_discuss);

        btn_discuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Empty input, as TextViewUtil.checkEmpty judges it, sends nothing; otherwise the
                // trimmed text is sent along with mid and commentId.
                if (!TextViewUtil.checkEmpty(et_content)) {
                    ProtoFactory.createAddStoreComment().load(getContext(),FrgCommentDetail.this, "MAddStoreComment", mid, 0.0, et_content
                            .getText().toString().trim(), "", commentId, 1.0
                    );
                }
            }
        });
    }

    private void initView() {
        findVMethod();
        // The header is built from commentId, so commentId must be read before initView runs. Its
        // tag holds the StoreCommentHolder used on reload.
        view_top = StoreCommentHolder.create(getContext(), null, commentId);

        mMPageListView.addHeaderView(view_top);
    }

    public void MAddSCommentZan(final ApiResult api) {
        if (api.getCode() == 0) {
            if (api.getData() != null) {
                MRet ret = (MRet) api.getData();
                // Success here is MRet code 1; any other code is ignored.
                if (ret.code == 1) {
                    FrameworkInit.executor.send("FrgUserComment", 1000, "");
                }
            }
        }
    }

    public void MAddStoreComment(final ApiResult api) {
        if (api.getCode() == 0) {
            if (api.getData() != null) {
                MRet ret = (MRet) api.getData();
                if (ret.code == 1) {
                    loaddata();
                    // Message 1000 to FrgUserComment is sent after the replies are reloaded here.
                    FrameworkInit.executor.send("FrgUserComment", 1000, "");
                    Toast.makeText(getContext(), "评论成功！", Toast.LENGTH_SHORT).show();
                    // The input is cleared only on success, so a failed send keeps the typed text.
                    et_content.getText().clear();
                }
            }
        }
    }

    public void addBrowseCount() {
        // The like API (type 2); no longer sent on open. The reply is handled in MAddSCommentZan.
        ProtoFactory.createAddCommentZan().load(getContext(),FrgCommentDetail.this, "MAddSCommentZan", commentId, 2.0);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(com.daltetia.psocial.R.layout.frg_comment_detail);
        mid = getActivity().getIntent().getStringExtra("mid");
        // Both must be set before initView. A missing extra leaves them null and replaces the
        // empty-string defaults.
        commentId = getActivity().getIntent().getStringExtra("commentId");
        title = getActivity().getIntent().getStringExtra("title");
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int whatSub, Object obj) {
        // The base class handles the message first; here code 1000 reloads the replies.
        super.disposeMsg(whatSub, obj);
        switch (whatSub) {
            case 1000: {
                loaddata();
            }
            break;
        }
    }

    public void loaddata() {
        // Each call sets the source, the request and the reload listener again, and pullLoad
        // starts the fetch.
        mMPageListView.setDataFormat(new StoreCommentSonListSource());
        mMPageListView.setApiUpdate(ProtoFactory.createStoreCommentSonListRequest().set(commentId));
        mMPageListView.pullLoad();
        mMPageListView.setOnReLoad(new MListView.ReloadListener() {
            @Override
            public int getReloadType() {
                return 0;
            }

            @Override
            public boolean onReload() {
                ((StoreCommentHolder) view_top.getTag()).loadComments();
                // Also refreshes the header's comments through the holder kept as its tag.
                return false;
            }

        });
    }

    @Override
    public void setActionBar(ActionBar actionbar, Context context) {
        super.setActionBar(actionbar, context);
    }
}
