/*
 * Inflates a contact-list row with avatar, name, delete icon and checkbox. bind shows a SUser and
 * ties the checkbox to a UserItem's selection. The checkbox writes straight back into the
 * UserItem, so a row's selection survives view recycling.
 */
package com.daltetia.ouyu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.SUser;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.rows.UserItem;

/**
 * 通讯录好友显示
 * 
 */
public class FriendHolder extends BaseHolder {

	public CheckBox checkBox;
	public MImageView headImage;
	public ImageView deleteIcon;
	public TextView nameText;

	public FriendHolder(View view) {
		itemView = view;
		context = itemView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_ouyu_friendslist, null);
		view.setTag(new FriendHolder(view));
		return view;
	}

	private void initViews() {
		itemView.setTag(this);

		checkBox = (CheckBox) itemView.findViewById(R.id.mCheckBox);
		headImage = (MImageView) itemView.findViewById(R.id.itemfriends_mimghead);
		deleteIcon = (ImageView) itemView.findViewById(R.id.itemfriends_mimgdel);
		nameText = (TextView) itemView.findViewById(R.id.itemfriends_tvname);
		// Set once at inflate time, so every avatar in this row type is drawn as a circle.
		headImage.setCircle(true);
	}

	public void bind(final UserItem item, final SUser user) {
		headImage.setObj(user.headImg);
		nameText.setText(user.nickName);
		
			// The listener is cleared before setChecked. Otherwise restoring a recycled row's
			// state would fire the previous row's listener and overwrite that other item's
			// selection.
			checkBox.setOnCheckedChangeListener(null);
			checkBox.setChecked(item.isSelected());
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					item.setSelected(isChecked);
				}
			});

	}

	

}
