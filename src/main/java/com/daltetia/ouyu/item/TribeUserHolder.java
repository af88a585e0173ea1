/*
 * Grid cell of a tribe member list that shows either a member or an "add member" button. bind
 * stores the user, flags, position and group id in fields, and the listeners created once in
 * initViews read those fields at click time. A recycled cell therefore acts on whatever was bound
 * last. A long press reveals the delete icon, and tapping it removes the member and tells
 * FrgPersongroupinfo which position to drop.
 */
package com.daltetia.ouyu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.taobao.openimui.imcore.TribeSampleHelper;
import com.daltetia.common.proto.SShareChatGroupUser;
import com.daltetia.ouyu.AppUtil;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.frg.FrgCreattribe;

public class TribeUserHolder extends BaseHolder {

	public LinearLayout container;
	public MImageView headImage;
	public ImageView deleteIcon;
	public TextView nameText;

	public String groupId;
	public boolean editable;
	public boolean isAddButton;
	public SShareChatGroupUser user;
	public int position;

	public TribeUserHolder(View view) {
		itemView = view;
		context = itemView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_ouyu_tribeuser, null);
		view.setTag(new TribeUserHolder(view));
		return view;
	}

	private void initViews() {
		itemView.setTag(this);
		container = (LinearLayout) itemView.findViewById(R.id.itemtribeuser_mllayout);
		headImage = (MImageView) itemView.findViewById(R.id.itemtribeuser_mimghead);
		deleteIcon = (ImageView) itemView.findViewById(R.id.itemtribeuser_mimgdel);
		nameText = (TextView) itemView.findViewById(R.id.itemtribeuser_tvname);
		deleteIcon.setVisibility(View.GONE);
		container.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The add cell opens FrgCreattribe with the group id under "mid". A member cell
				// passes its id to AppUtil.stringListener, and any exception there, including one
				// from a null listener, is swallowed.
				if (isAddButton) {
					ActivityLauncher.startActivity(context, FrgCreattribe.class, NoTitleAct.class, "mid", groupId);
				}else {
					try {
						AppUtil.stringListener.handle(user.id);
					} catch (Exception e) {
					}
				}
				
			}
		});

		container.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// The icon appears only when editing is allowed, the cell is a member, and that
				// member is not AppConfig.userId. The long press is consumed in every case.
				if (editable) {
					if (!isAddButton) {
						if (!user.id.equals(com.app.taoxin.AppConfig.userId)) {
							deleteIcon.setVisibility(View.VISIBLE);
						}
					}
				}
				return true;
			}
		});
	}
	
	 public void bind(final SShareChatGroupUser user, boolean isAddbutton, boolean editable, final int position, final String groupId, final Fragment fragment){
		this.position=position;
		this.groupId=groupId;
		this.user=user;
		this.isAddButton=isAddbutton;
		this.editable=editable;
		// Every bind hides the delete icon, so an icon revealed by a long press does not carry
		// over to a recycled cell.
		if (isAddbutton) {
			deleteIcon.setVisibility(View.GONE);
			headImage.setImageResource(R.drawable.ch_bt_tianjia_n);
			nameText.setVisibility(View.GONE);
		}else {
			deleteIcon.setVisibility(View.GONE);
			headImage.setObj(user.headImg);
			nameText.setVisibility(View.VISIBLE);
			nameText.setText(user.nickName);
			deleteIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// groupId must parse as a long here. Code 1002 with the row's position goes to
					// FrgPersongroupinfo as soon as this call returns.
					TribeSampleHelper.exitUser_Sample(fragment,Long.valueOf(groupId),user.id);
					FrameworkInit.executor.send("FrgPersongroupinfo", 1002, Integer.valueOf(position));

				}
			});
		}

	}

	
}
