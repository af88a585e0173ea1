/*
 * Checks the 工会会员首次登录 form: phone, code, password and its repeat, plus the agreement box. All
 * checks live in the two click listeners that findVMethod attaches while binding views, so
 * initView only needs to call it. Each failed check shows a single toast and returns.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.daltetia.psocial.R;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;

public class FrgGhhydl extends BaseFrg {
    /**
     * Input fields read as text on each click. Nothing is cached between clicks.
     */
    public EditText et_phone, et_code, et_pwd, et_repwd;
    public Button btn_get_code, btn_confirm;
    //密码显示
    public CheckBox chk_pwd_eyes, chk_repwd_eyes, cb_read;
    public TextView tv_read;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_ghhydl);
        initView();
        loaddata();
    }

    @Override
    public void setActionBar(ActionBar ab, Context context) {
        super.setActionBar(ab, context);
        mHeadlayout.setTitle("工会会员首次登录");
    }

    private void findVMethod() {
        et_phone = (EditText) findViewById(R.id.et_phone);
        btn_get_code = (Button) findViewById(R.id.btn_get_code);
        et_code = (EditText) findViewById(R.id.et_code);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        chk_pwd_eyes = (CheckBox) findViewById(R.id.chk_pwd_eyes);
        et_repwd = (EditText) findViewById(R.id.et_repwd);
        chk_repwd_eyes = (CheckBox) findViewById(R.id.chk_repwd_eyes);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        cb_read = (CheckBox) findViewById(R.id.cb_read);
        tv_read = (TextView) findViewById(R.id.tv_read);

        //获取验证码
        btn_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first failing check: an empty phone, then any length other than 11.
                // Only the character count is tested, so a 12-character input gets the format
                // toast and any 11 characters pass.
                String str_phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(str_phone)) {
                    ActivityLauncher.showToast((CharSequence) "请输入手机号码", FrgGhhydl.this.getContext());
                    return;
                } else if (!(et_phone.getText().toString().length() == 11)) {
                    ActivityLauncher.showToast((CharSequence) "手机号码格式错误", FrgGhhydl.this.getContext());
                    return;
                }

            }
        });

        //确定
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run nested in a fixed order: phone, code, password, repeat, then
                // equality. The first empty or mismatched field gets its toast and return, so
                // later fields are not looked at.
                String str_phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(str_phone)) {
                    ActivityLauncher.showToast((CharSequence) "请输入手机号码", FrgGhhydl.this.getContext());
                    return;
                } else {
                    String str_code = et_code.getText().toString();
                    if (TextUtils.isEmpty(str_code)) {
                        ActivityLauncher.showToast((CharSequence) "请输入获取的验证码", FrgGhhydl.this.getContext());
                        return;
                    } else {
                        String str_pwd = et_pwd.getText().toString();
                        if (TextUtils.isEmpty(str_pwd)) {
                            ActivityLauncher.showToast((CharSequence) "请输入设置密码", FrgGhhydl.this.getContext());
                            return;
                        } else {
                            String str_repwd = et_repwd.getText().toString();
                            if (TextUtils.isEmpty(str_repwd)) {
                                ActivityLauncher.showToast((CharSequence) "请输入确认密码", FrgGhhydl.this.getContext());
                                return;
                            } else if (!et_pwd.getText().toString().equals(et_repwd.getText().toString())) {
                                ActivityLauncher.showToast((CharSequence) "两次输入的密码不一致", FrgGhhydl.this.getContext());
                                return;
                            }
                        }
                    }
                }
                // The agreement box is only checked after every field passes. When it is
                // unchecked, the click ends with the agreement toast.
                if (cb_read.isChecked()) {
                } else {
                    ActivityLauncher.showToast((CharSequence) "请选择“我已同意《淘信用户协议》”", FrgGhhydl.this.getContext());
                    return;
                }
            }
        });
    }

    private void initView() {
        findVMethod();
    }

    public void loaddata() {

    }
}
