/*
 * Shows a report screen for one market item. The item id comes from the launching intent, and a
 * one-item market info request fills the header with the poster's avatar, name, tag and title. Six
 * radio-style text views choose a report category: a click stores its code in jubaoType, swaps the
 * checked and unchecked drawables, and enables the submit button. The free-text field only
 * controls the button while the code is 0. Submitting sends the id, code and text, and
 * MMarketInform closes the screen once a valid reply arrives.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MMarketInfo;
import com.daltetia.common.proto.MMarketInfoList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.MarketInfoListRequest;
import com.daltetia.ouyu.R;

public class FrgJubao extends BaseFrg {
    /**
     * Replaced in create by the intent's "id" extra, which is null when the intent lacks it; the
     * same value goes to both the info request and the report request.
     */
    public String id = "";
    public MImageView miv_user_head;
    public TextView tv_user_name;
    public MImageView miv_tag;
    public TextView tv_title;
    public LinearLayout ll_left;
    public TextView tv_guanggao;
    public TextView tv_fandong;
    public TextView tv_manma;
    public LinearLayout ll_right;
    public TextView tv_seqing;
    public TextView tv_xujia;
    public TextView tv_qita;
    public EditText et_content;
    public Button btn_tijiao;

    public Drawable drawable_n;//单选按钮未选中
    public Drawable drawable_h;//单选按钮选中

    /**
     * @说明 -1 为初始化值 表示还未点击任何一项； 0表示选择其他；1表示选择广告内容；2表示选择色情低俗；3表示用户反动；4表示选择虚假欺骗；5表示选择谩骂攻击；
     */
    public int jubaoType = -1;//举报的int值

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_jubao);
        // Read before loaddata runs, since the request built there sends it.
        id = getActivity().getIntent().getStringExtra("id");
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    public void loaddata() {
        // Asks for page 1 with up to ten entries and a forced refresh; the reply is handled by
        // MarketInfoList, whose name is the string given to send.
        MarketInfoListRequest request = ProtoFactory.createMarketInfoListRequest();
        request.setPageNo(1);
        request.setForceRefresh(true);
        request.setPageSize(10);
        request.send(getContext(), this, "MarketInfoList",
                "", "", id, "");
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("举报");
    }

    private void findVMethod() {
        miv_user_head = (MImageView) findViewById(R.id.miv_user_head);
        miv_user_head.setCircle(true);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        miv_tag = (MImageView) findViewById(R.id.miv_tag);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_left = (LinearLayout) findViewById(R.id.ll_left);
        tv_guanggao = (TextView) findViewById(R.id.tv_guanggao);
        tv_fandong = (TextView) findViewById(R.id.tv_fandong);
        tv_manma = (TextView) findViewById(R.id.tv_manma);
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        tv_seqing = (TextView) findViewById(R.id.tv_seqing);
        tv_xujia = (TextView) findViewById(R.id.tv_xujia);
        tv_qita = (TextView) findViewById(R.id.tv_qita);
        et_content = (EditText) findViewById(R.id.et_content);
        btn_tijiao = (Button) findViewById(R.id.btn_tijiao);

        // Each category view reports to this fragment's onClick, where the view id picks the
        // category code.
        tv_guanggao.setOnClickListener(this);
        tv_fandong.setOnClickListener(this);
        tv_manma.setOnClickListener(this);
        tv_seqing.setOnClickListener(this);
        tv_xujia.setOnClickListener(this);
        tv_qita.setOnClickListener(this);

        // setCompoundDrawables draws with the drawable's own bounds, so both get a fixed 40 by 40
        // box; the same two instances are shared by every option view.
        drawable_n = getContext().getResources().getDrawable(R.drawable.icon_radiobtn_n);
        drawable_n.setBounds(0, 0, 40, 40);
        drawable_h = getContext().getResources().getDrawable(R.drawable.icon_radiobtn_h);
        drawable_h.setBounds(0, 0, 40, 40);

        // Every child of both layouts starts unchecked, and the casts require each child to be a
        // TextView.
        for (int i = 0; i < ll_left.getChildCount(); i++) {
            TextView tv = (TextView) ll_left.getChildAt(i);
            tv.setCompoundDrawables(drawable_n, null, null, null);
        }
        for (int i = 0; i < ll_right.getChildCount(); i++) {
            TextView tv = (TextView) ll_right.getChildAt(i);
            tv.setCompoundDrawables(drawable_n, null, null, null);
        }

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text only decides the button while the code is 0; for other codes the button
                // stays as the category click left it. Example: with code 0, typing one character
                // enables it and deleting that character disables it again.
                if (jubaoType == 0) {
                    if ((!TextUtils.isEmpty(et_content.getText().toString()) && !et_content.getText().toString().equals(""))) {
                        btn_tijiao.setBackgroundResource(R.drawable.btn_r15octaback_selector);
                        btn_tijiao.setClickable(true);
                    } else {
                        btn_tijiao.setBackgroundResource(R.drawable.btn_r15grayice_selector);
                        btn_tijiao.setClickable(false);
                    }
                }
            }
        });

        btn_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jubaoType goes through a string into a Double, so code 4 is sent as 4.0. The
                // button only becomes clickable after a category click, so the initial -1 is not
                // sent by a tap.
                ProtoFactory
                        .createMarketInformRequest()
                        .send(FrgJubao.this.getContext(),
                                FrgJubao.this, "MMarketInform", id, Double.valueOf("" + jubaoType), et_content.getText().toString());
            }
        });
        // setOnClickListener makes the button clickable again, so it is disabled after it.
        btn_tijiao.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == tv_guanggao.getId()) {
            tv_guanggao.setCompoundDrawables(drawable_h, null, null, null);
            jubaoType = 1;
            tv_fandong.setCompoundDrawables(drawable_n, null, null, null);
            tv_manma.setCompoundDrawables(drawable_n, null, null, null);
            setRightLinearLayoutKong();
        }
        if (v.getId() == tv_fandong.getId()) {
            tv_fandong.setCompoundDrawables(drawable_h, null, null, null);
            jubaoType = 3;
            tv_guanggao.setCompoundDrawables(drawable_n, null, null, null);
            tv_manma.setCompoundDrawables(drawable_n, null, null, null);
            setRightLinearLayoutKong();
        }
        if (v.getId() == tv_manma.getId()) {
            tv_manma.setCompoundDrawables(drawable_h, null, null, null);
            jubaoType = 5;
            tv_guanggao.setCompoundDrawables(drawable_n, null, null, null);
            tv_fandong.setCompoundDrawables(drawable_n, null, null, null);
            setRightLinearLayoutKong();
        }
        if (v.getId() == tv_seqing.getId()) {
            tv_seqing.setCompoundDrawables(drawable_h, null, null, null);
            jubaoType = 2;
            tv_xujia.setCompoundDrawables(drawable_n, null, null, null);
            tv_qita.setCompoundDrawables(drawable_n, null, null, null);
            setLeftLinearLayoutKong();
        }
        if (v.getId() == tv_xujia.getId()) {
            tv_xujia.setCompoundDrawables(drawable_h, null, null, null);
            jubaoType = 4;
            tv_seqing.setCompoundDrawables(drawable_n, null, null, null);
            tv_qita.setCompoundDrawables(drawable_n, null, null, null);
            setLeftLinearLayoutKong();
        }
        if (v.getId() == tv_qita.getId()) {
            tv_qita.setCompoundDrawables(drawable_h, null, null, null);
            jubaoType = 0;
            tv_seqing.setCompoundDrawables(drawable_n, null, null, null);
            tv_xujia.setCompoundDrawables(drawable_n, null, null, null);
            setLeftLinearLayoutKong();
            // The Kong call just enabled the button, so for code 0 it is disabled again while the
            // text is empty; the text watcher enables it once text is typed.
            if ((TextUtils.isEmpty(et_content.getText().toString()) || et_content.getText().toString().equals(""))) {
                btn_tijiao.setBackgroundResource(R.drawable.btn_r15grayice_selector);
                btn_tijiao.setClickable(false);
            }
        }
    }

    public void MarketInfoList(final ApiResult result) {
        // Non-zero codes and null data are ignored, and an empty list leaves the header as laid
        // out; only the first entry is shown.
        if (result.getCode() != 0 || result.getData() == null)
            return;
        MMarketInfoList _MMarketInfoList = (MMarketInfoList) result.getData();
        if (_MMarketInfoList.marketInfo.size() > 0) {
            setValues(_MMarketInfoList.marketInfo.get(0));
        }
    }

    public void setValues(MMarketInfo info) {
        // Images take the raw values through setObj, while the text views keep their layout text
        // when the name or title is empty.
        miv_user_head.setObj(info.userLog);
        if (!TextUtils.isEmpty(info.nickName))
            tv_user_name.setText(info.nickName);
        miv_tag.setObj(info.tag);
        if (!TextUtils.isEmpty(info.title))
            tv_title.setText(info.title);
    }

    /**
     * Unchecks every child of ll_left and enables the submit button; the tv_seqing, tv_xujia and
     * tv_qita branches call it after checking their own view.
     */
    public void setLeftLinearLayoutKong() {

        for (int i = 0; i < ll_left.getChildCount(); i++) {
            TextView tv = (TextView) ll_left.getChildAt(i);
            tv.setCompoundDrawables(drawable_n, null, null, null);
        }
        btn_tijiao.setBackgroundResource(R.drawable.btn_r15octaback_selector);
        btn_tijiao.setClickable(true);
    }

    /**
     * Same as setLeftLinearLayoutKong but for ll_right, called by the tv_guanggao, tv_fandong and
     * tv_manma branches.
     */
    public void setRightLinearLayoutKong() {
        for (int i = 0; i < ll_right.getChildCount(); i++) {
            TextView tv = (TextView) ll_right.getChildAt(i);
            tv.setCompoundDrawables(drawable_n, null, null, null);
        }
        btn_tijiao.setBackgroundResource(R.drawable.btn_r15octaback_selector);
        btn_tijiao.setClickable(true);
    }

    public void MMarketInform(ApiResult result) {
        // An error code or null data returns without a toast and leaves the screen open. Otherwise
        // MRet code 1 and every other code show different toasts, and both close the screen.
        if (result.getCode() != 0 || result.getData() == null)
            return;
        MRet _ret = (MRet) result.getData();
        if (_ret.code == 1) {
            Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(getContext(), "您已举报该信息，请等待处理", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
