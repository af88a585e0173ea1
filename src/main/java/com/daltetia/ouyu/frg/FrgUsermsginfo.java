/*
 * Shows a profile-style screen with a header, avatar, name and two option rows; it binds these
 * views, attaches the back listener to the header and loads a fixed image into the avatar.
 */
package com.daltetia.ouyu.frg;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.item.Headlayout;

public class FrgUsermsginfo extends BaseFrg {
	public Headlayout head;
	public RelativeLayout usermsginfo_relayoutinfo;
	public MImageView usermsginfo_mimghead;
	public TextView usermsginfo_tvname;
	public RelativeLayout usermsginfo_relayoutclear;
	public RelativeLayout usermsginfo_relayoutjubao;

	private void initView() {
		head = (Headlayout) findViewById(R.id.head);
		usermsginfo_relayoutinfo = (RelativeLayout) findViewById(R.id.usermsginfo_relayoutinfo);
		usermsginfo_mimghead = (MImageView) findViewById(R.id.usermsginfo_mimghead);
		usermsginfo_tvname = (TextView) findViewById(R.id.usermsginfo_tvname);
		usermsginfo_relayoutclear = (RelativeLayout) findViewById(R.id.usermsginfo_relayoutclear);
		usermsginfo_relayoutjubao = (RelativeLayout) findViewById(R.id.usermsginfo_relayoutjubao);

		head.setLeftListener(getActivity());
	}

	@Override
	protected void create(Bundle paramBundle) {
		setContentView(R.layout.frg_usermsginfo);

		initView();
		loaddata();
	}

	public void loaddata() {
		// The avatar always gets the same fixed asset string, whatever user the screen is opened
		// for, and the name text is not set here.
		usermsginfo_mimghead.setObj("ASSETS:b.png");
	}
}
