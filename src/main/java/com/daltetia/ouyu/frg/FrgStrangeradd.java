/*
 * Lets the user type a search keyword and, on pressing the send button, opens the stranger list
 * screen with the trimmed keyword; an empty or all-blank entry only shows a long toast.
 */
package com.daltetia.ouyu.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.item.Headlayout;

public class FrgStrangeradd extends BaseFrg {
	public Headlayout head;
	public EditText strangeradd_edtname;
	public Button strangeradd_btnsendmsg;

	private void initView() {
		head = (Headlayout) findViewById(R.id.head);
		strangeradd_edtname = (EditText) findViewById(R.id.strangeradd_edtname);
		strangeradd_btnsendmsg = (Button) findViewById(R.id.strangeradd_btnsendmsg);

		head.setLeftListener(getActivity());
		// The button sends its clicks back to this fragment's onClick through the launcher's
		// listener.
		strangeradd_btnsendmsg.setOnClickListener(ActivityLauncher.clickListener(this));
	}

	@Override
	protected void create(Bundle paramBundle) {
		setContentView(R.layout.frg_strangeradd);

		initView();
	}

	@Override
	public void onClick(View v) {
		if(R.id.strangeradd_btnsendmsg==v.getId()){
			// Trimming first means input of only spaces, such as "   ", counts as empty and never
			// starts a search.
			if(strangeradd_edtname.getText().toString().trim().equals("")){
				Toast.makeText(getActivity(), "请输入关键字\t", Toast.LENGTH_LONG).show();
			}else{
				ActivityLauncher.startActivity(getActivity(), FrgStrangerlist.class, NoTitleAct.class, "msg",strangeradd_edtname.getText().toString().trim());
				// Cleared only after the launch, so the keyword has already been passed on as the
				// msg extra.
				strangeradd_edtname.setText("");
			}
		}
	}
}
