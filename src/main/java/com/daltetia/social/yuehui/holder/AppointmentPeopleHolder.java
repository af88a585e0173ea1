/*
 * Binds one appointment record (SSocialDate) to a list row showing the poster's avatar, nickname,
 * distance, type, an age-and-sex badge, the shared base-info block, a photo and three counters.
 * create() inflates the row layout and builds the holder, and the constructor looks up each child
 * view once. bind() is then called for each record, possibly many times on the same reused row.
 * Tapping the row opens the detail screen with the record id, and tapping the avatar passes the
 * poster's user id to DateListenerHub.
 */
package com.daltetia.social.yuehui.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.SSocialDate;
import com.mdx.framework.activity.TitleAct;
import com.daltetia.social.yuehui.DateListenerHub;
import com.daltetia.social.yuehui.R;
import com.daltetia.social.yuehui.frg.FrgAppointmentDetail;

import java.util.HashMap;

public class AppointmentPeopleHolder extends ViewHolderBase {
	public MImageView userHead;
	public TextView nickname;
	public LinearLayout infoLayout;
	public TextView distance;
	public TextView flagType;
	public BaseInfoHolder baseInfo;
	public MImageView photo;
	public TextView visitCount;
	public TextView replyCount;
	public TextView applyCount;

	public AppointmentPeopleHolder(View itemView) {
		this.itemView = itemView;
		context = this.itemView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parentView) {
		// Inflating with a null parent means the root's layout_* attributes from the XML are not
		// applied, and parentView is not used. The holder is stored as the view's tag so callers
		// can get it back with getTag().
		final View itemView = LayoutInflater.from(context).inflate(
				R.layout.item_appointment_people, null);
		AppointmentPeopleHolder holder = new AppointmentPeopleHolder(itemView);
		itemView.setTag(holder);
		return itemView;
	}

	private void initViews() {
		itemView.setTag(this);
		userHead = (MImageView) itemView.findViewById(R.id.user_head);
		userHead.setCircle(true);
		nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
		infoLayout = (LinearLayout) itemView
				.findViewById(R.id.llayout_user_info);
		distance = (TextView) itemView.findViewById(R.id.tv_distance);
		flagType = (TextView) itemView.findViewById(R.id.tv_flag_type);
		// The base_info sub-layout gets its own BaseInfoHolder, which also sets itself as that
		// sub-view's tag.
		baseInfo = new BaseInfoHolder(
				itemView.findViewById(R.id.base_info));
		photo = (MImageView) itemView.findViewById(R.id.image);
		visitCount = (TextView) itemView.findViewById(R.id.tv_visit_count);
		replyCount = (TextView) itemView.findViewById(R.id.tv_reply_count);
		applyCount = (TextView) itemView.findViewById(R.id.tv_apply_count);
	}

	public void bind(final SSocialDate data) {
		// The listener captures this call's data, so each rebind replaces it and a tap always
		// opens the record bound last.
		itemView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {  
				ActivityLauncher.startActivity(context, FrgAppointmentDetail.class,
						TitleAct.class, new HashMap<String, Object>() {
							{
								put("id", data.id);
							}
						});
			}
		});
		// All field binding sits in one try block. If any step throws, such as a record with a
		// null user, the remaining steps are skipped silently and the row keeps values from
		// earlier binds, while both click listeners are still set.
		try {
			userHead.setObj(data.user.headImg);
			nickname.setText(data.user.nickName);
			distance.setText(data.distance);
			flagType.setText(data.type);
			// A new badge view is built on every bind, and removeAllViews below discards the
			// previous one so the layout holds exactly one badge.
			TextView ageAndSex = new TextView(context);
			ageAndSex.setTextColor(context.getResources().getColor(
					R.color.E1));
			// setTextSize(float) uses scaled pixels, while the padding values are raw pixels.
			ageAndSex.setTextSize(10);
			ageAndSex.setPadding(8, 0, 8, 0);
			ageAndSex.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL);
			ageAndSex.setText(data.user.age);
			// Sex 0 and 1 pick the icon and background; any other value leaves a plain text badge
			// with no icon or background.
			switch (data.user.sex) {
			case 0:
				ageAndSex.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.yh_ic_nvbai, 0, 0, 0);
				ageAndSex.setBackgroundResource(R.drawable.bg_nv);
				break;
			case 1:
				ageAndSex.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.yh_ic_nanbai, 0, 0, 0);
				ageAndSex.setBackgroundResource(R.drawable.bg_nan);
				break;

			default:
				break;
			}
			infoLayout.removeAllViews();
			infoLayout.addView(ageAndSex);
			// Mode 0 makes the base-info block list the address, description and time rows plus
			// the bring-a-friend row.
			baseInfo.bind(0, data);
			// Each counter is the number followed by a text suffix, so a visit value of 12 gives
			// "12人看过".
			visitCount.setText(data.visit + "人看过");
			replyCount.setText(data.replyCnt + "条评论");
			applyCount.setText(data.applyCnt + "人报名");
			photo.setObj(data.img);
		} catch (Exception e) {

		}
		userHead.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				DateListenerHub.notifyAction(context, data.user.userId);
				
			}
		});

	}

}
