/*
 * Binds the views of a form with four text fields and two buttons, and sends clicks on both
 * buttons to onClick, which tells them apart by view id; loaddata does nothing.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.taoxin.view.Headlayout;
import com.daltetia.ouyulib.R;

//忘记密码
public class FrgFroget extends BaseFrg {
	public Headlayout head;
	public ImageView left;
	public EditText et_phone;
	public Button btn_get_code;
	public EditText et_code;
	public EditText et_pwd;
	public EditText et_repwd;
	public Button btn_submit;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(2130968917);		
		initView();
		loaddata();
	}

	public void loaddata() {

	}	

	private void initView() {
		head=(Headlayout)findViewById(R.id.head);
		left=(ImageView)findViewById(com.daltetia.ouyu.R.id.left);
		et_phone=(EditText)findViewById(2131756579);
		btn_get_code=(Button)findViewById(2131756580);
		et_code=(EditText)findViewById(2131756581);
		et_pwd=(EditText)findViewById(2131756582);
		et_repwd=(EditText)findViewById(2131756583);
		btn_submit=(Button)findViewById(2131756347);
		
		btn_get_code.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The ids compared here are the same ones the two buttons were looked up with in initView.
		int id = v.getId();
		if (id == 2131756580) {
		} else if (id == 2131756347) {
		}
	}

}
