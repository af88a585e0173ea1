/*
 * Binds a login form's views from its layout: username, password, forgot-password text, three
 * social icons and a header. Only the login button gets a click listener, and loaddata does
 * nothing.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.taoxin.view.Headlayout;
import com.daltetia.ouyulib.R;

public class FrgLogin extends BaseFrg {
    public TextView tv_forget;
    public EditText et_username, et_pwd;
    public Button btn_login;
    public ImageView iv_sina, iv_qq, iv_weixin;


    public Headlayout head;

    private void initView() {
        head = (Headlayout) findViewById(R.id.head);
        et_username = (EditText) findViewById(R.id.et_username);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        btn_login = (Button) findViewById(R.id.btn_login);
        tv_forget = (TextView) findViewById(R.id.tv_forget);
        iv_sina = (ImageView) findViewById(R.id.iv_sina);
        iv_qq = (ImageView) findViewById(R.id.iv_qq);
        iv_weixin = (ImageView) findViewById(R.id.iv_weixin);
        // The screen itself is the listener, so presses of the login button arrive in onClick.
        btn_login.setOnClickListener(this);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frgli_login);
        initView();
        loaddata();
    }

    public void loaddata() {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

}
