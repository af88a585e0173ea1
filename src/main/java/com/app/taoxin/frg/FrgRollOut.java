/*
 * Runs a payout form: the user picks one of four banks from a list that opens and closes, then
 * enters a name, an account number and an amount, and the screen finally opens a confirmation
 * screen. On create it binds the views, then asks the server for a minimum amount, which comes
 * back in MBalanceQuota and is stored in minRollOutMoney. That minimum is shared by the three text
 * watchers, which decide whether the button is clickable, and by onClick, which checks the input
 * again before it launches FrgQuerentixian with the entered values.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.utils.TextViewUtil;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class FrgRollOut extends BaseFrg {

    public RelativeLayout rl_choice;
    public ImageView iv_bankimg;
    public TextView tv_bankname;
    public LinearLayout ll_all_bank, ll_zhongguo, ll_jianshe, ll_gongshang, ll_nongye;
    public EditText et_name, et_account, et_jine;
    public TextView tv_min_rollout;
    public Button btn_roll_out;

    /**
     * Stays 0.00 until a successful server reply replaces it, so before then any amount of zero or
     * more passes the minimum check.
     */
    public Double minRollOutMoney = 0.00;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_rollout);
        LoadingShow = true;

        // Views must be bound before the request goes out, because its handler writes to
        // tv_min_rollout.
        initView();
        loaddata();
    }

    public void loaddata() {
        // The last argument is the same as the name of the handler method MBalanceQuota below,
        // which receives the result; keep the two in step.
        ProtoFactory.createBalanceQuota().load(getContext(), this, "MBalanceQuota");
    }

    /**
     * The minimum changes only when the call succeeds (code 0 with data) and the returned MRet has
     * code 1; its msg is parsed as a double, e.g. "100" gives 100.0 and a label ending in
     * "100.0元". In every other case the old minimum and label stay as they were.
     */
    public void MBalanceQuota(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            final MRet ret = (MRet) result.getData();
            if (ret.code == 1) {
                minRollOutMoney = Double.valueOf(ret.msg);
                tv_min_rollout.setText("最低提现金额" + minRollOutMoney + "元");
            }
        }
    }

    @Override
    public void disposeMsg(int tag, Object msg) {
        super.disposeMsg(tag, msg);
        // A message with tag 100 closes this screen; other tags are handled only by the base
        // class.
        if (tag == 100) {
            finish();
        }
    }

    private void initView() {
        rl_choice = (RelativeLayout) findViewById(R.id.rl_choice);
        iv_bankimg = (ImageView) findViewById(R.id.iv_bankimg);
        tv_bankname = (TextView) findViewById(R.id.tv_bankname);
        ll_all_bank = (LinearLayout) findViewById(R.id.ll_all_bank);
        ll_zhongguo = (LinearLayout) findViewById(R.id.ll_zhongguo);
        ll_jianshe = (LinearLayout) findViewById(R.id.ll_jianshe);
        ll_gongshang = (LinearLayout) findViewById(R.id.ll_gongshang);
        ll_nongye = (LinearLayout) findViewById(R.id.ll_nongye);

        // The fragment itself handles clicks on the bank-list toggle, the four bank rows and the
        // button; the list container ll_all_bank has no listener of its own.
        rl_choice.setOnClickListener(this);
        ll_zhongguo.setOnClickListener(this);
        ll_jianshe.setOnClickListener(this);
        ll_gongshang.setOnClickListener(this);
        ll_nongye.setOnClickListener(this);

        et_name = (EditText) findViewById(R.id.et_name);
        et_account = (EditText) findViewById(R.id.et_account);
        et_jine = (EditText) findViewById(R.id.et_jine);
        tv_min_rollout = (TextView) findViewById(R.id.tv_min_rollout);

        btn_roll_out = (Button) findViewById(R.id.btn_roll_out);

        btn_roll_out.setOnClickListener(this);

        // Registering a click listener makes a view clickable, so this call has to come after
        // setOnClickListener for the button to start out disabled.
        btn_roll_out.setClickable(false);

        // The button is enabled only when all fields are filled, the account has 16 or 19 digits
        // and the amount reaches the minimum
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Order matters: the emptiness checks short-circuit before parseDouble, so an
                // empty amount is never parsed. Example: a 16-digit account, amount "50" and
                // minimum 100 give 50 >= 100 false, so the button turns gray. The same condition
                // is repeated in all three watchers, so change all three together.
                if (TextViewUtil.checkEmpty(et_name) || TextViewUtil.checkEmpty(et_account) || TextViewUtil.checkEmpty(et_jine) || (!(et_account.getText().toString().length() == 16 || et_account.getText().toString().length() == 19)) || !(Double.parseDouble(et_jine.getText().toString()) >= minRollOutMoney)) {
                    btn_roll_out.setClickable(false);
                    btn_roll_out.setBackgroundColor(getResources().getColor(R.color.gray));
                    btn_roll_out.setTextColor(getResources().getColor(R.color.black));
                } else {
                    btn_roll_out.setClickable(true);
                    btn_roll_out.setBackgroundColor(getResources().getColor(R.color.blue_text));
                    btn_roll_out.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        et_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the name watcher, run again here so that editing the account alone
                // updates the button.
                if (TextViewUtil.checkEmpty(et_name) || TextViewUtil.checkEmpty(et_account) || TextViewUtil.checkEmpty(et_jine) || (!(et_account.getText().toString().length() == 16 || et_account.getText().toString().length() == 19)) || !(Double.parseDouble(et_jine.getText().toString()) >= minRollOutMoney)) {
                    btn_roll_out.setClickable(false);
                    btn_roll_out.setBackgroundColor(getResources().getColor(R.color.gray));
                    btn_roll_out.setTextColor(getResources().getColor(R.color.black));
                } else {
                    btn_roll_out.setClickable(true);
                    btn_roll_out.setBackgroundColor(getResources().getColor(R.color.blue_text));
                    btn_roll_out.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        et_jine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keep at most two decimals, prefix a lone "." with "0" and drop leading zeros
                if (s.toString().contains(".")) {
                    // Counts the digits after the point: for "12.345" that is 6 - 1 - 2 = 3, which
                    // is more than 2, so the text is cut to subSequence(0, 5) = "12.34" and the
                    // cursor goes to the end. setText runs this watcher again on the shortened
                    // text.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        et_jine.setText(s);
                        et_jine.setSelection(s.length());
                    }
                }
                // substring(0) returns the whole trimmed string, so this matches only when the
                // text is just "."; it becomes "0." and the cursor is placed after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_jine.setText(s);
                    et_jine.setSelection(2);
                }
                // A leading zero may be followed only by a point: "05" is reset to "0" with the
                // cursor at 1, while "0.5" is left alone.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_jine.setText(s.subSequence(0, 1));
                        et_jine.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the onTextChanged corrections above, so it reads the trimmed or
                // prefixed amount when it calls parseDouble.
                if (TextViewUtil.checkEmpty(et_name) || TextViewUtil.checkEmpty(et_account) || TextViewUtil.checkEmpty(et_jine) || (!(et_account.getText().toString().length() == 16 || et_account.getText().toString().length() == 19)) || !(Double.parseDouble(et_jine.getText().toString()) >= minRollOutMoney)) {
                    btn_roll_out.setClickable(false);
                    btn_roll_out.setBackgroundColor(getResources().getColor(R.color.gray));
                    btn_roll_out.setTextColor(getResources().getColor(R.color.black));
                } else {
                    btn_roll_out.setClickable(true);
                    btn_roll_out.setBackgroundColor(getResources().getColor(R.color.blue_text));
                    btn_roll_out.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // Sets the title and a right-hand icon; tapping the icon opens FrgPtDetail in TitleAct
        // with a page URL built from the configured server URL, plus a title.
        mHeadlayout.setTitle("转出");
        mHeadlayout.setRightBacgroud(R.drawable.bg_wenhao);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), FrgPtDetail.class, TitleAct.class, "url", ServerConfig.getServerUrl() + "/singlePage?code=tx", "title", "提现说明");
            }
        });
    }

    @Override
    public void onClick(View v) {
        String msg;
        switch (v.getId()) {
            case R.id.rl_choice:
                // Opens or closes the bank list; a list in any state other than GONE or VISIBLE is
                // left unchanged.
                if (ll_all_bank.getVisibility() == View.GONE) {
                    ll_all_bank.setVisibility(View.VISIBLE);
                } else if (ll_all_bank.getVisibility() == View.VISIBLE) {
                    ll_all_bank.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_zhongguo:
                // Each bank row sets the icon and name label and closes the list; the cast
                // requires each of these drawables to be a BitmapDrawable.
                iv_bankimg.setImageBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.ic_bank_01)).getBitmap());
                tv_bankname.setText("中国银行");
                ll_all_bank.setVisibility(View.GONE);
                break;
            case R.id.ll_jianshe:
                iv_bankimg.setImageBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.ic_jiansheyinhang)).getBitmap());
                tv_bankname.setText("中国建设银行");
                ll_all_bank.setVisibility(View.GONE);
                break;
            case R.id.ll_gongshang:
                iv_bankimg.setImageBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.ic_gongshangyinhang)).getBitmap());
                tv_bankname.setText("中国工商银行");
                ll_all_bank.setVisibility(View.GONE);
                break;
            case R.id.ll_nongye:
                iv_bankimg.setImageBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.ic_nongyeyinhang)).getBitmap());
                tv_bankname.setText("中国农业银行");
                ll_all_bank.setVisibility(View.GONE);
                break;
            case R.id.btn_roll_out:
                // The label is compared with that placeholder text, so a bank counts as chosen
                // once a bank row has replaced it. Checks run in order: bank, account present,
                // account length, name, amount present, minimum; only the first failure is shown
                // as a toast.
                if ("请选择银行".equals(TextViewUtil.getTrimmedText(tv_bankname))) {
                    msg = "请选择银行";
                    ActivityLauncher.showToast(msg, getContext());
                } else if (TextUtils.isEmpty(et_account.getText().toString())) {
                    msg = "请输入转出账号";
                    ActivityLauncher.showToast(msg, getContext());
                } else if (et_account.getText().toString().length() == 16 || et_account.getText().toString().length() == 19) {
                    if (TextUtils.isEmpty(et_name.getText().toString())) {
                        msg = "请输入转出用户名";
                        ActivityLauncher.showToast(msg, getContext());
                    } else if (TextUtils.isEmpty(et_jine.getText().toString())) {
                        msg = "请输入转出金额";
                        ActivityLauncher.showToast(msg, getContext());
                    } else if (Double.parseDouble(et_jine.getText().toString()) < minRollOutMoney) {
                        msg = "转出金额不能低于" + minRollOutMoney + "元";
                        ActivityLauncher.showToast(msg, getContext());
                    } else {
                        // Passes the trimmed bank label and the raw text of the three fields as
                        // extras, keyed by the field names.
                        ActivityLauncher.startActivity(getContext(), FrgQuerentixian.class, TitleAct.class, "tv_bankname", TextViewUtil.getTrimmedText(tv_bankname), "et_account", et_account.getText().toString(), "et_name", et_name.getText().toString(), "et_jine", et_jine.getText().toString());
                    }
                } else {
                    msg = "请输入正确的银行账号";
                    ActivityLauncher.showToast(msg, getContext());
                }
                break;
        }
    }
}
