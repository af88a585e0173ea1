/*
 * Binds the registration form views: phone, code, password and repeat, sex, invite code, agreement
 * checkbox and text, plus the header and back image. findVMethod and initView are both run, and
 * the same ids are looked up twice. Only initView finds left and attaches click listeners to the
 * get-code and register buttons. onClick returns at once for get-code and does nothing for other
 * ids, and loaddata is empty, so no request is sent from here.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.taoxin.view.Headlayout;
import com.daltetia.ouyulib.R;

/**
 * Most view ids come from com.daltetia.ouyulib.R; tv_sex and left come from other R classes.
 */
public class FrgRegister extends BaseFrg {

    public Headlayout head;
    public EditText   et_phone;
    public Button     btn_get_code;
    public EditText   et_code;
    public EditText   et_pwd;
    public EditText   et_repwd;
    public TextView   tv_sex;
    public EditText   et_yqm;
    public Button     btn_register;
    public CheckBox   cb_read;
    public TextView   tv_read;
    public ImageView  left;

    private void findVMethod() {
        head = (Headlayout)findViewById(R.id.head);
        et_phone = (EditText)findViewById(R.id.et_phone);
        btn_get_code = (Button)findViewById(R.id.btn_get_code);
        et_code = (EditText)findViewById(R.id.et_code);
        et_pwd = (EditText)findViewById(R.id.et_pwd);
        et_repwd = (EditText)findViewById(R.id.et_repwd);
        // tv_sex is looked up only in findVMethod, so it must run to bind this field.
        tv_sex = (TextView)findViewById(com.daltetia.psocial.R.id.tv_sex);
        et_yqm = (EditText)findViewById(R.id.et_yqm);
        btn_register = (Button)findViewById(R.id.btn_register);
        cb_read = (CheckBox)findViewById(R.id.cb_read);
        tv_read = (TextView)findViewById(R.id.tv_read);
    }

    private void initView() {
        head = (Headlayout)findViewById(R.id.head);
        left = (ImageView)findViewById(com.daltetia.ouyu.R.id.left);

        et_phone = (EditText)findViewById(R.id.et_phone);
        btn_get_code = (Button)findViewById(R.id.btn_get_code);
        // Clicks from both buttons go to onClick, where neither starts any action.
        btn_get_code.setOnClickListener(this);
        et_code = (EditText)findViewById(R.id.et_code);
        et_pwd = (EditText)findViewById(R.id.et_pwd);
        et_repwd = (EditText)findViewById(R.id.et_repwd);
        btn_register = (Button)findViewById(R.id.btn_register);
        btn_register.setOnClickListener(this);
        cb_read = (CheckBox)findViewById(R.id.cb_read);
        tv_read = (TextView)findViewById(R.id.tv_read);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_register);
        findVMethod();
        initView();
        loaddata();

    }

    public void loaddata(){

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_get_code) {
            return;
        }
        v.getId();
    }
}
