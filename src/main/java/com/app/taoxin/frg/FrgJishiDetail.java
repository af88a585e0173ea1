/*
 * Shows one market post with its comment list and lets the user add a comment, report the post or
 * chat with its author. create reads the post id, title, market type and the author's name and id
 * from intent extras. initView places a header built from the id above the comment list, and
 * loaddata pages the comments for that id. A sent comment comes back in MAddMarketComment, which
 * on success reloads the list and tells the list screens to refresh.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.app.taoxin.item.MarketListHolder;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.provider.MarketCommentProvider;
import com.app.taoxin.utils.TextViewUtil;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.taobao.openimui.F;
import com.daltetia.common.proto.MMarketComment;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class FrgJishiDetail extends BaseFrg {


    public MPageListView mMPageListView;
    public Headlayout mHeadlayout;
    public View view_top;
    public EditText et_content;
    public Button btn_discuss;
    /**
     * Filled from the launching intent in create; an extra that was not supplied leaves its field
     * null rather than empty.
     */
    public String id = "";
    public String tagName = "";
    public String marketType = "";
    public String userId = "";
    public String userNickName = "";

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_jishi_detail);
        super.create(savedInstanceState);
        id = getActivity().getIntent().getStringExtra("id");
        tagName = getActivity().getIntent().getStringExtra("tagName");
        marketType = getActivity().getIntent().getStringExtra("marketType");
        userNickName = getActivity().getIntent().getStringExtra("userNickName");
        userId = getActivity().getIntent().getStringExtra("userId");
        initView();
        loaddata();
    }

    private void findVMethod() {
        mHeadlayout = (Headlayout) findViewById(R.id.headlayout);
        mMPageListView = (MPageListView) findViewById(R.id.lv_peopleList);
        et_content = (EditText) findViewById(R.id.et_content);
        btn_discuss = (Button) findViewById(R.id.btn_discuss);
        btn_discuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input sends nothing; otherwise the trimmed text is posted against this
                // post's id, and the reply goes to MAddMarketComment.
                if (!TextViewUtil.checkEmpty(et_content)) {
                    MMarketComment comment = new MMarketComment("", id, "", "", TextViewUtil.getTrimmedText(et_content), "", -1);
                    ProtoFactory.createAddMarketComment().load(FrgJishiDetail.this.getContext(), FrgJishiDetail.this , "MAddMarketComment", comment);
                }
            }
        });
    }

    private void initView() {
        findVMethod();
        // The header view's tag holds its MarketListHolder; the reload listener in loaddata casts
        // the tag back to refresh the header.
        view_top = MarketListHolder.create(getContext(), null, id);
        mMPageListView.addHeaderView(view_top);
        mHeadlayout.setTitle(tagName);
        mHeadlayout.setLeftBackground(com.daltetia.ouyu.R.drawable.bt_back_n);
        mHeadlayout.setLeftOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mHeadlayout.setRText("举报");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the report screen with this post's id as its "id" extra.
                ActivityLauncher.startActivity(getContext(), FrgJubao.class, TitleAct.class, "id", id);
            }
        });
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 1000:
                // 登录后打开与发布者的聊天界面
                LoginHelper.requireLogin(getContext(), (context, data) -> {
                    F.showDefStoreName = true;
                    F.defStoreName = userNickName;
                    YWIMKit mIMKit = ( YWIMKit) YWAPI.getIMKitInstance();
                    context.startActivity(mIMKit.getChattingActivityIntent(userId));
                });
                break;
            default:
                break;
        }
    }


    public void MAddMarketComment(ApiResult api) {
        // Nothing happens unless the call returned code 0 with data, and only an MRet code of 1
        // counts as success.
        if (api.getCode() == 0 && api.getData() != null) {
            MRet ret = (MRet) api.getData();
            if (ret.code.intValue() == 1) {
                Toast.makeText(getContext(), "评论成功！", Toast.LENGTH_SHORT).show();
                loaddata();
                et_content.getText().clear();
                // Both FrgJishiList and FrgFxJishi get message 103; FrgJishiList uses marketType
                // as the first filter of its list request and reloads.
                FrameworkInit.executor.send("FrgJishiList,FrgFxJishi", 103, marketType);
            } else {
                Toast.makeText(getContext(), "评论失败！", Toast.LENGTH_SHORT).show();
            }

        }
    }

    public void loaddata() {
        // Each call replaces the data format and the request, so calling it again after a comment
        // restarts paging from the server.
        mMPageListView.setDataFormat(new MarketCommentProvider());
        mMPageListView.setApiUpdate(ProtoFactory.createMarketCommentListRequest().set(id));
        mMPageListView.pullLoad();
        mMPageListView.setOnReLoad(new MListView.ReloadListener() {
            @Override
            public boolean onReload() {
                // Reloading the list also reloads the post header for the same id.
                MarketListHolder listHolder = (MarketListHolder) view_top.getTag();
                listHolder.loadList(id);
                return false;
            }

            @Override
            public int getReloadType() {
                return 0;
            }
        });
    }

}
