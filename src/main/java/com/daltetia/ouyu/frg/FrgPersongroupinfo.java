/*
 * Group details screen that loads one group by the intent's "mid" id and fills the image, name,
 * category, notice, number and member grid in SShareChatGroupInfo. That reply also decides the
 * role: the owner gets editable notice and name fields whose edits are sent as group updates,
 * while other users see an apply or quit button depending on membership. Each network call names
 * its reply method on this fragment, and a quit and disposeMsg codes 1001 and 0 all lead back to a
 * fresh info load. rent holds the last loaded group, and the edit watchers and the
 * related-activity click read its id.
 */
package com.daltetia.ouyu.frg;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.taobao.openimui.imcore.ConversationSampleHelper;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SShareChatGroup;
import com.daltetia.common.proto.SShareChatGroupUser;
import com.daltetia.common.proto.api.GroupApplyApi;
import com.daltetia.common.proto.api.GroupInfoApi;
import com.daltetia.ouyu.AppUtil;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.adapter.GroupUserAdapter;
import com.daltetia.ouyu.item.Headlayout;
import com.daltetia.ouyu.item.MyGridViews;

public class FrgPersongroupinfo extends BaseFrg {
    public Headlayout head;
    public MImageView persongroupinfo_mimghead;
    public TextView persongroupinfo_tvname, mTextView_leibie, persongroupinfo_tvqunhao;
    public EditText mTextView_gonggao, persongroupinfo_tvqunming;
    public MyGridViews persongroupinfo_gridvuser;
    public Button persongroupinfo_btncancle, persongroupinfo_btnshenqingjiaru;
    private GroupInfoApi apiinfo;
    private GroupApplyApi apiapply;
    public RelativeLayout persongroupinfo_relayoutclear, mRelativeLayout_guanlianhuodong, persongroupinfo_relayoutjubao;
    private String tribeId;

    private void initView() {
        // tribeId comes from the launching intent's "mid" extra and is the key for the info, quit,
        // apply and history-clear calls.
        tribeId = getActivity().getIntent().getStringExtra("mid");

        head = (Headlayout) findViewById(R.id.head);
        head.setTitle("群组信息");
        persongroupinfo_mimghead = (MImageView) findViewById(R.id.persongroupinfo_mimghead);
        persongroupinfo_tvname = (TextView) findViewById(R.id.persongroupinfo_tvname);
        mTextView_leibie = (TextView) findViewById(R.id.mTextView_leibie);
        mTextView_gonggao = (EditText) findViewById(R.id.mTextView_gonggao);
        persongroupinfo_gridvuser = (MyGridViews) findViewById(R.id.persongroupinfo_gridvuser);
        persongroupinfo_tvqunhao = (TextView) findViewById(R.id.persongroupinfo_tvqunhao);
        persongroupinfo_tvqunming = (EditText) findViewById(R.id.persongroupinfo_tvqunming);
        persongroupinfo_relayoutclear = (RelativeLayout) findViewById(R.id.persongroupinfo_relayoutclear);
        mRelativeLayout_guanlianhuodong = (RelativeLayout) findViewById(R.id.mRelativeLayout_guanlianhuodong);
        persongroupinfo_relayoutjubao = (RelativeLayout) findViewById(R.id.persongroupinfo_relayoutjubao);
        persongroupinfo_btncancle = (Button) findViewById(R.id.persongroupinfo_btncancle);
        persongroupinfo_btnshenqingjiaru = (Button) findViewById(R.id.persongroupinfo_btnshenqingjiaru);
        LoadingShow = true;
        apiinfo = ProtoFactory.createGroupInfoApi();
        apiapply = ProtoFactory.createGroupApplyApi();
        head.setLeftListener(getActivity());
        persongroupinfo_btncancle.setOnClickListener(ActivityLauncher.clickListener(this));
        persongroupinfo_btnshenqingjiaru.setOnClickListener(ActivityLauncher.clickListener(this));
        mRelativeLayout_guanlianhuodong.setOnClickListener(ActivityLauncher.clickListener(this));

        mTextView_gonggao.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Relies on rent having been set by SShareChatGroupInfo. Only the owner's own typing
                // (the enabled field has focus) sends an update carrying the trimmed notice; the
                // setText of a load does not.
                if (!mTextView_gonggao.isFocused()) return;
                // Each focused keystroke sends one update that carries the group id and the
                // notice, with every other field null; the reply goes to SShareChatGroupAdd.
                ProtoFactory.createGroupAddApi().load(getContext(), FrgPersongroupinfo.this, "SShareChatGroupAdd",
                        rent.id, null, null, mTextView_gonggao.getText().toString().trim(), null, null);
            }
        });
        persongroupinfo_tvqunming.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!persongroupinfo_tvqunming.isFocused()) return;
                // Works like the notice watcher, but the trimmed name goes in the first slot after
                // the id and the notice slot stays null.
                ProtoFactory.createGroupAddApi().load(getContext(), FrgPersongroupinfo.this, "SShareChatGroupAdd",
                        rent.id, persongroupinfo_tvqunming.getText().toString().trim(), null, null, null, null);
            }
        });
        persongroupinfo_relayoutclear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Clearing the local history fails only with a printed stack trace, and the
                // "cleared" toast is shown only on success.
                try {
                    ConversationSampleHelper.getConversationGroup(tribeId).getMessageLoader().deleteAllMessage();
                    ActivityLauncher.showToast("已清空", getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_persongroupinfo);
        // initView sets LoadingShow back to true, so the first info load in loaddata runs with
        // LoadingShow true.
        LoadingShow = false;
        initView();
        loaddata();
    }

    /**
     * Null until the first successful SShareChatGroupInfo reply; every later reply replaces it and
     * builds a new adapter.
     */
    private SShareChatGroup rent;
    private GroupUserAdapter adauser;

    public void SShareChatGroupInfo(ApiResult res) {
        if (res.getCode() == 0 && res.getData() != null) {
            rent = (SShareChatGroup) res.getData();
            persongroupinfo_mimghead.setObj(rent.img);
            persongroupinfo_tvname.setText(rent.name);
            mTextView_leibie.setText(rent.cateName);
            mTextView_gonggao.setText(rent.notice);
            persongroupinfo_tvqunhao.setText(String.valueOf(rent.id));
            persongroupinfo_tvqunming.setText(rent.name);
            // An isJoin of 1 shows quit and hides apply, and any other value does the reverse; the
            // owner branch below then hides both buttons.
            if (rent.isJoin == 1) {
                persongroupinfo_btnshenqingjiaru.setVisibility(View.GONE);
                persongroupinfo_btncancle.setVisibility(View.VISIBLE);
            } else {
                persongroupinfo_btnshenqingjiaru.setVisibility(View.VISIBLE);
                persongroupinfo_btncancle.setVisibility(View.GONE);
            }

            // Owner check: the group's userId is compared with the logged-in AppConfig.userId. A
            // null rent.userId would throw here.
            if (rent.userId.equals(com.app.taoxin.AppConfig.userId)) {
                (rent.user = new java.util.ArrayList<>(rent.user)).add(new SShareChatGroupUser());
                // For the owner, the member list was copied into a new ArrayList and one empty
                // SShareChatGroupUser was appended, so 3 real members give the adapter 4 items;
                // the copy leaves the list object from the reply unchanged.
                adauser = new GroupUserAdapter(getContext(), rent.user, rent.id,
                        FrgPersongroupinfo.this);
                adauser.setOwner(true);
                persongroupinfo_btnshenqingjiaru.setVisibility(View.GONE);
                persongroupinfo_btncancle.setVisibility(View.GONE);
                persongroupinfo_relayoutclear.setVisibility(View.VISIBLE);
                mTextView_gonggao.setEnabled(true);
                persongroupinfo_tvqunming.setEnabled(true);
            } else {
                adauser = new GroupUserAdapter(getContext(), rent.user, rent.id,
                        FrgPersongroupinfo.this);
                adauser.setOwner(false);
                mTextView_gonggao.setEnabled(false);
                persongroupinfo_tvqunming.setEnabled(false);
            }
            // The adapter gets both the id from the reply and the tribeId string from the intent.
            adauser.setTribeId(tribeId);
            persongroupinfo_gridvuser.setAdapter(adauser);
        }
    }


    public void SShareChatGroupQuit(ApiResult res) {
        // Reloads the group info whatever the quit result is, so the buttons are reset from the
        // new isJoin value.
        apiinfo.load(getActivity(), this, "SShareChatGroupInfo", tribeId);
    }

    public void SShareChatGroupApply(ApiResult res) {
        if (res.getCode() == 0 && res.getData() != null) {
            Toast.makeText(getActivity(), "申请已提交", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Replies to notice and name edits are ignored, so the fields keep what the owner typed.
     */
    public void SShareChatGroupAdd(ApiResult res) {

    }


    /**
     * Message codes: 1001 and 0 both reload the group info, and 1002 removes one member from the
     * grid.
     */
    @Override
    public void disposeMsg(int what, Object obj) {

        if (what == 1001) {
            loaddata();
        }
        if (what == 1002) {

            // obj must convert to a decimal string, so "2" removes adapter item 2; a non-numeric
            // value throws NumberFormatException, and adauser exists only after a successful load.
            int i = Integer.valueOf(obj.toString());
            adauser.removeItem(i);
            // The member removal stays local to the adapter and sends no new info request.
            adauser.refresh();

        }
        if (what == 0) {
            apiinfo.load(getActivity(), this, "SShareChatGroupInfo", tribeId);
        }
    }

    public void loaddata() {
        apiinfo.load(getActivity(), this, "SShareChatGroupInfo", tribeId);
    }

    @Override
    public void onClick(View v) {
        if (R.id.persongroupinfo_btncancle == v.getId()) {
            // The quit reply goes to SShareChatGroupQuit, which reloads the info.
            ProtoFactory.createGroupQuitApi().load(getContext(),
                    FrgPersongroupinfo.this, "SShareChatGroupQuit", tribeId);
        }

        if (R.id.persongroupinfo_btnshenqingjiaru == v.getId()) {
            apiapply.load(getActivity(), this, "SShareChatGroupApply", tribeId);
        }
        if (R.id.mRelativeLayout_guanlianhuodong == v.getId()) {
            try {
                // Passes the group id to the app-wide string handler; any exception, including one
                // from a null rent or handler, is printed and then dropped.
                AppUtil.stringHandler.handle(rent.id);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
