/*
 * Runs the sign-up screen: it loads an age parameter list, lets the user pick sex and birth date,
 * requests an SMS code with a 60-second resend countdown and submits the registration with the
 * encoded password. create sets the order: loaddata, then findVMethod, which binds every view
 * including those init does not look up, then init, which wires the listeners. A successful
 * Register stores the account and asks for user info, and UserInfo notifies other pages, sends the
 * saved address and closes the activity. Server replies come back to the methods of this class
 * named in each send call.
 */
package com.app.taoxin.frg;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.view.Headlayout;
import com.framewidget.codbking.widget.DatePickDialog;
import com.framewidget.codbking.widget.OnSureListener;
import com.framewidget.codbking.widget.bean.DateType;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.security.crypto.PasswordEncoder;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MAccount;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUser;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.SysParamByCodeRequest;
import com.daltetia.ouyulib.R;
import com.daltetia.shoppingcar.dialog.DiaLocationCate;

import java.util.Date;

public class FraRegister extends MFragment {
    private Headlayout head;
    private EditText et_phone, et_code, et_pwd, et_repwd, et_yqm;
    private Button btn_get_code, btn_register;
    private CheckBox cb_read;
    private TextView tv_read;
    /**
     * Seconds left before the code button can be tapped again; reset to 60 on each successful SMS
     * request.
     */
    private int times = 60;
    /**
     * Handler and runnable are kept as fields so a new countdown can cancel the pending step of
     * the previous one.
     */
    private Handler handler;
    private Runnable runnable;

    public LinearLayout ll_sex, ll_age;
    public TextView tv_sex, tv_age;
    public CheckBox chk_pwd_eyes, chk_repwd_eyes;
    public CheckBox chk_sex_arrow, chk_age_arrow;
    /**
     * Sent as 1.0 until the sex picker changes it.
     */
    Double sex = 1.0;
    /**
     * Birth date text in yyyy-MM-dd form, set only by the date picker.
     */
    private String age;
    DiaLocationCate diaLocationCate;
    private SysParamByCodeRequest apiMSysParamByCode;
    /**
     * Filled from the comma-separated system parameter reply.
     */
    private String[] ages;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_register);
        LoadingShow = true;
        loaddata();
        findVMethod();
        // init uses ll_sex, ll_age, tv_sex, tv_age and the eye and arrow check boxes without
        // finding them, so findVMethod must run first.
        init();
    }

    private void findVMethod() {

        head = (Headlayout) findViewById(R.id.head);
        et_phone = (EditText) findViewById(R.id.et_phone);
        btn_get_code = (Button) findViewById(R.id.btn_get_code);
        et_code = (EditText) findViewById(R.id.et_code);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        et_repwd = (EditText) findViewById(R.id.et_repassword);
        tv_sex = (TextView) findViewById(com.daltetia.psocial.R.id.tv_sex);
        et_yqm = (EditText) findViewById(R.id.et_yqm);
        tv_age = (TextView) findViewById(R.id.tv_age);
        btn_register = (Button) findViewById(R.id.btn_register);
        cb_read = (CheckBox) findViewById(R.id.cb_read);
        tv_read = (TextView) findViewById(R.id.tv_read);
        ll_sex = (LinearLayout) findViewById(R.id.ll_sex);
        ll_age = (LinearLayout) findViewById(R.id.ll_age);
        chk_pwd_eyes = (CheckBox) findViewById(R.id.chk_eyes);
        chk_repwd_eyes = (CheckBox) findViewById(R.id.et_eyes);
        chk_sex_arrow = (CheckBox) findViewById(R.id.chk_shence_arrow);
        chk_age_arrow = (CheckBox) findViewById(R.id.chk_age_arrow);

    }


    void init() {

        head = (Headlayout) findViewById(R.id.head);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        et_repwd = (EditText) findViewById(R.id.et_repassword);
        et_yqm = (EditText) findViewById(R.id.et_yqm);
        btn_get_code = (Button) findViewById(R.id.btn_get_code);
        btn_register = (Button) findViewById(R.id.btn_register);
        cb_read = (CheckBox) findViewById(R.id.cb_read);
        tv_read = (TextView) findViewById(R.id.tv_read);
        head.setTitle("注册");
        head.bindBackListener(getActivity());
        head.setLeftBackground(com.daltetia.ouyu.R.drawable.bt_back_n);
        btn_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone must be non-empty and exactly 11 characters long, so a 10-character
                // entry gets the format toast and no SMS is requested.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ActivityLauncher.showToast("请输入手机号码", getContext());
                    return;
                } else if (et_phone.getText().toString().length() != 11) {
                    ActivityLauncher.showToast("手机号码格式错误", getContext());
                    return;
                } else {
                    getMobileMsg(et_phone.getText().toString());
                }
            }
        });

        ll_sex.setOnClickListener(new View.OnClickListener() {
            void onSexSelected(Dialog dialog, String cate) {
                tv_sex.setText(cate);
                // The picked label maps 男 to 1.0 and 女 to 2.0; any other label changes the text
                // but leaves the previous numeric value.
                if (cate.equals("男")) {
                    sex = 1.0;
                } else if (cate.equals("女")) {
                    sex = 2.0;
                }

            }

            void onSexDialogDismiss(DialogInterface dialog) {
                chk_sex_arrow.setChecked(false);
            }

            @Override
            public void onClick(View v) {
                chk_sex_arrow.setChecked(true);
                // A new dialog is built from the sex array on each tap; the arrow box is checked
                // while it is open and unchecked by the dismiss listener.
                diaLocationCate = new DiaLocationCate(getContext(), R.array.sex);
                diaLocationCate.setOnSelected(this::onSexSelected);
                diaLocationCate.show();
                diaLocationCate.setOnDismissListener(this::onSexDialogDismiss);
            }
        });
        ll_age.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickDialog dialog = new DatePickDialog(getActivity());
                //设置上下年分限制
                dialog.setYearLimit(100);
                //设置类型
                dialog.setType(DateType.TYPE_YMD);
                dialog.show();
                //设置选择回调
                dialog.setOnSureListener(new OnSureListener() {
                    @Override
                    public void onSure(Date date) {
                        // The same formatted string goes both to the label and to the age field
                        // that goRegister sends.
                        tv_age.setText(age = AppConfig.formatDate(date, "yyyy-MM-dd"));
                    }
                });

            }
        });

        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in screen order, and each failure shows its own toast and stops, so
                // only the first missing item is reported.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ActivityLauncher.showToast("请输入手机号码", getContext());
                    return;
                } else if (TextUtils.isEmpty(et_code.getText().toString())) {
                    ActivityLauncher.showToast("请输入获取的验证码", getContext());
                    return;
                } else if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                    ActivityLauncher.showToast("请输入设置密码", getContext());
                    return;
                } else if (TextUtils.isEmpty(et_repwd.getText().toString())) {
                    ActivityLauncher.showToast("请输入确认密码", getContext());
                    return;
                } else if (!et_pwd.getText().toString().equals(et_repwd.getText().toString())) {
                    ActivityLauncher.showToast("两次输入的密码不一致", getContext());
                    return;
                } else if (TextUtils.isEmpty(tv_sex.getText().toString())) {
                    ActivityLauncher.showToast("请选择性别", getContext());
                    return;
                } else if (TextUtils.isEmpty(tv_age.getText().toString())) {
                    ActivityLauncher.showToast("请选择年龄段", getContext());
                    return;
                } else if (cb_read.isChecked()) {
                    try {
                        goRegister(et_phone.getText().toString(), et_code.getText().toString(),
                                PasswordEncoder.encode(et_pwd.getText().toString()),
                                et_yqm.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                } else {
                    ActivityLauncher.showToast("请选择“我已同意《星云用户协议》”", getContext());
                    return;
                }
            }

        });
        // Each eye box controls only its own password field.
        chk_pwd_eyes.setOnCheckedChangeListener(this::togglePwdVisibility);
        chk_repwd_eyes.setOnCheckedChangeListener(this::toggleRepwdVisibility);
    }


    /**
     * 显示密码
     */
    final void togglePwdVisibility(CompoundButton buttonView, boolean isChecked) {
        // Checked shows plain text; unchecked masks the characters again.
        et_pwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }
    /**
     * 确认密码显示
     */
    final void toggleRepwdVisibility(CompoundButton buttonView, boolean isChecked) {
        et_repwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    @Override
    public void setActionBar(final ActionBar actionBar, Context context) {
        actionBar.setVisibility(View.GONE);
    }
    public void loaddata(){
        //获取年龄 接口
        apiMSysParamByCode = com.daltetia.fx.proto.ProtoFactory.createSysParamByCodeRequest();
        // Asks for system parameter "1022"; the reply goes to MSysParamByCode.
        apiMSysParamByCode.send(getContext(),this,"MSysParamByCode", "1022");
    }
    private void getMobileMsg(String mobile) {
        // The reply goes to MobileMsg, which starts the countdown only after the server accepts
        // the request.
        com.daltetia.fx.proto.ProtoFactory.createGetMobileMsg().send(getActivity(),this,"MobileMsg",mobile,1.0);
    }
    public void MobileMsg(MRet mRet, ApiResult apiResult) {
        if (mRet != null && apiResult.getCode() == 0) {
            times=60;
            doTimer();
        }
    }
    private void doTimer(){
        // Removes the pending step of an earlier countdown so that two runnables never decrement
        // times together.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                // Each run lowers the counter and reposts itself one second later: the first run
                // at once shows 59s, and about 60 seconds later the counter is 0 and the next run
                // takes the else branch.
                if (times > 0) {
                    times--;
                    btn_get_code.setText("验证(" + times + "s)");
                    btn_get_code.setClickable(false);
                    handler.postDelayed(runnable, 1000);
                } else {
                    // times only drops while above zero, so it stops at 0, and this branch
                    // re-enables the button and restores the 60s label.
                    if (times == 0) {
                        btn_get_code.setClickable(true);
                        btn_get_code.setText("验证(60s)");
                    }
                }
            }
        };
        // The first step runs right away rather than after one second, so the label changes as
        // soon as the SMS request succeeds.
        handler.post(runnable);
    }

    /**
     * 提交注册消息
     *
     * @param phone
     * @param smscode
     * @param pwd
     * @param tjmobile
     */
    private void goRegister(String phone, String smscode, String pwd, String tjmobile) {
        // Sends the numeric sex, the yyyy-MM-dd age text, the platform "android", an empty string
        // and the invitation field; the reply goes to Register.
        ProtoFactory.createRegistRequest().send(getActivity(), this, "Register", phone, smscode, pwd, sex, age, "android", "", tjmobile);
    }
    public void Register(MAccount mAccount, ApiResult apiResult) {
        // Unlike Login in FraLogin, this handler receives the decoded MAccount as well as the raw
        // result, and it acts only when that account is non-null and the code is 0.
        if (mAccount != null && apiResult.getCode() == 0) {
            AppConfig.saveAccount(mAccount.id, mAccount.verify);
            AppConfig.openPage("FraLogin");
            getUse();
        }
    }
    /**
     * 请求用户信息
     */
    private void getUse() {
        ProtoFactory.createGetUserInfoRequest().send(getActivity(), this, "UserInfo");
    }

    /**
     * Registration ends here: the user is published, pages are notified and the address is sent,
     * and then the activity closes without waiting for the address reply.
     */
    public void UserInfo(MUser mUser, ApiResult apiResult) {
        if (mUser != null && apiResult.getCode() == 0) {
            AppConfig.UserConfig = mUser;
            FrameworkInit.executor.send("FrgWode", 10, "");
            FrameworkInit.executor.send("FrgGoodsDetail", 13, "");
            FrameworkInit.executor.send("ShoppingCarAct", 2, "");
            String city = LoginHelper.getPref("address");
            String county = LoginHelper.getPref("adcode");
            ProtoFactory.apiUpdateUserAddress()
                    .send(getContext(), this, "MUpdateUserAddress", county, city);
            getActivity().finish();

        }
    }
        public void MUpdateUserAddress(ApiResult apiResult) {
            if (apiResult.getCode() == 0 && apiResult.getData() != null) {
                final MRet ret = (MRet) apiResult.getData();
            }
        }
        public void MSysParamByCode(final ApiResult apiResult) {
            if (apiResult.getCode() == 0 && apiResult.getData() != null) {
                final MRet mRet = (MRet) apiResult.getData();
                if (!TextUtils.isEmpty(mRet.msg)) {
                    // A message such as "18-25,26-35" yields two entries; an empty message leaves
                    // ages unchanged.
                    ages = mRet.msg.split(",");
                }
            }
        }
}
