/*
 * Binds one of the user's own published appointments to a row with three counters, the shared
 * base-info block and a delete button. bind() stores the record id in a field that both the row
 * click and the delete click read at tap time. The row click opens the owner's detail screen. The
 * delete click calls the delete API with this holder as receiver, and on success deleteAppointment
 * shows a toast and posts code 100 to "FrgList".
 */
package com.daltetia.social.yuehui.holder;


import com.mdx.framework.FrameworkInit;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SSocialDate;
import com.daltetia.social.yuehui.R;
import com.daltetia.social.yuehui.frg.FrgMyAppointmentDetail;

import java.util.HashMap;

public class MyReleaseHolder extends ViewHolderBase {
	
	public TextView visitCount;
	public TextView replyCount;
	public TextView applyCount;
	public BaseInfoHolder baseInfo;
	public TextView deleteButton;
	
	/**
	 * Set by bind() and read only when a tap happens, so a reused row acts on the record bound
	 * last. It is null until the first bind.
	 */
	private String appointmentId;
	

	public MyReleaseHolder(View itemView) {
		this.itemView = itemView;
		context = this.itemView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parentView) {
		final View itemView = LayoutInflater.from(context).inflate(
				R.layout.item_my_release, null);
		MyReleaseHolder holder = new MyReleaseHolder(itemView);
		itemView.setTag(holder);
		return itemView;
	}

	private void initViews() {
		itemView.setTag(this);
		baseInfo = new BaseInfoHolder(
				itemView.findViewById(R.id.base_info));
		visitCount = (TextView) itemView.findViewById(R.id.tv_visit_count);
		replyCount = (TextView) itemView.findViewById(R.id.tv_reply_count);
		applyCount = (TextView) itemView.findViewById(R.id.tv_apply_count);
		deleteButton = (TextView) itemView.findViewById(R.id.delete);
		// The holder itself is the listener, so taps on the button reach the onClick override
		// below.
		deleteButton.setOnClickListener(this);
	}

	public void bind(final SSocialDate data) {
		appointmentId = data.id;
		visitCount.setText(data.visit + "人看过");
		replyCount.setText(data.replyCnt + "条评论");
		applyCount.setText(data.applyCnt + "人报名");
		// Mode 0 shows the address, description, time and bring-a-friend rows.
		baseInfo.bind(0,data);
		itemView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityLauncher.startActivity(context, FrgMyAppointmentDetail.class,
						TitleAct.class, new HashMap<String, Object>() {
							{
								put("id", appointmentId);
							}
						});
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v == deleteButton) {
			// the result is delivered to deleteAppointment by name
			ProtoFactory.createSocialDateDelApi().load(context, this,
					"deleteAppointment", appointmentId);
		}

	}
	
	/**
	 * This is the method named in the load call in onClick, so renaming it or changing its
	 * signature breaks the delivery of the result.
	 */
	public void deleteAppointment(ApiResult data) {
		// Success needs both code 0 and non-null data. Any other result does nothing and shows no
		// message.
		if (data.getCode() == 0) {
			if (data.getData() != null) {
				ActivityLauncher.showToast((CharSequence) "删除成功", context);
				FrameworkInit.executor.send("FrgList", 100, null);
			}
		}
	};

}
