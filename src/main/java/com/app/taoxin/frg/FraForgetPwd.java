/*
 * Lets a user reset a forgotten password with a phone number and an SMS code. The get-code button
 * requests a code, and a successful reply in MobileMsg starts a 60-second countdown that keeps the
 * button disabled. The submit button checks the fields in order, encodes the password and sends
 * the reset, and a successful reply in Register closes the activity. handler and runnable are
 * shared between doTimer and onDestroy, which removes the pending tick.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.security.crypto.PasswordEncoder;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MAccount;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyulib.R;

public class FraForgetPwd extends MFragment {

    private Headlayout head;
    private EditText et_phone, et_code, et_pwd, et_repwd;
    private Button btn_get_code, btn_submit;
    private Handler handler;
    private Runnable runnable;
    /**
     * Seconds left in the countdown; set back to 60 before each doTimer run.
     */
    private int times = 60;

    /**
     * Each tick lowers times and reposts itself after 1000 ms: from 60 the first tick shows
     * "(59)", the sixtieth shows "(0)", and the next tick, seeing 0, makes the button clickable
     * again and restores its label and background.
     */
    private void doTimer() {
        handler = new Handler();
        runnable = new Runnable() {

            @Override
            public void run() {
                if (times > 0) {
                    times--;
                    btn_get_code.setText("(" + times + ")重新获取验证码");
                    btn_get_code.setBackgroundResource(R.drawable.bt_conner_cc);
                    btn_get_code.setClickable(false);
                    handler.postDelayed(runnable, 1000);
                } else if (times == 0) {
                    btn_get_code.setClickable(true);
                    btn_get_code.setText("获取验证码");
                    btn_get_code.setBackgroundResource(R.drawable.bt_conner_yellowff);
                }
            }
        };
        handler.post(runnable);
    }

    private void getForgetPassword(String mobile, String code, String pwd) {
        // The reply goes to Register, the name passed to load, and pwd arrives already encoded by
        // the submit handler.
        ProtoFactory.createForgetPassword().load(getActivity(), this, "Register", mobile, code, pwd, "android");
    }

    // 获取验证码
    private void getMobileMsg(String mobile) {
        // The reply goes to MobileMsg, the name passed to load.
        com.daltetia.fx.proto.ProtoFactory.createGetMobileMsg().load(getActivity(), this, "MobileMsg", mobile, 2.0);
    }

    public void MobileMsg(MRet data, ApiResult api) {
        // Both a non-null body and code 0 are needed; any other reply starts no countdown, so the
        // button stays clickable and the user can ask again.
        if (data != null && api.getCode() == 0) {
            times = 60;
            doTimer();
        }
    }

    public void Register(MAccount data, ApiResult api) {
        // Only a non-null body with code 0 closes the activity; otherwise the form stays open with
        // its input.
        if (data != null && api.getCode() == 0) {
            getActivity().finish();
        }
    }

    @Override
    protected void create(Bundle saveInstanceState) {
        setContentView(R.layout.fra_forget_pwd);
        init();
    }

    void init() {
        head = (Headlayout) findViewById(R.id.head);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        et_repwd = (EditText) findViewById(R.id.et_repwd);
        btn_get_code = (Button) findViewById(R.id.btn_get_code);
        btn_submit = (Button) findViewById(R.id.btn_submit);

        head.setTitle("找回密码");
        head.bindBackListener(getActivity());
        head.setLeftBackground(com.daltetia.ouyu.R.drawable.bt_back_n);

        btn_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here, not the number's format.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ActivityLauncher.showToast("请输入手机号码", getContext());
                    return;
                }
                getMobileMsg(et_phone.getText().toString());
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and the first failure shows its toast and stops, so one
                // message appears per tap; the two passwords must match exactly.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ActivityLauncher.showToast("请输入手机号码", getContext());
                } else if (TextUtils.isEmpty(et_code.getText().toString())) {
                    ActivityLauncher.showToast("请输入获取的验证码", getContext());
                } else if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                    ActivityLauncher.showToast("请输入设置密码", getContext());
                } else if (TextUtils.isEmpty(et_repwd.getText().toString())) {
                    ActivityLauncher.showToast("请输入确认密码", getContext());
                } else if (!et_pwd.getText().toString().equals(et_repwd.getText().toString())) {
                    ActivityLauncher.showToast("两次输入的密码不一致", getContext());
                } else {
                    // If encoding or sending throws, the error is only printed and the user sees
                    // no message.
                    try {
                        getForgetPassword(et_phone.getText().toString(),
                                et_code.getText().toString(),
                                PasswordEncoder.encode(et_pwd.getText().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // handler stays null until the first code request succeeds, hence the check; removing the
        // runnable stops a countdown from touching the button after the page is gone.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // The action bar is hidden because the page uses its own Headlayout from the layout, set
        // up in init.
        actionBar.setVisibility(View.GONE);
    }
}
