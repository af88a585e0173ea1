package com.taobao.openimui.sample;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.taobao.openimui.F;

/**
 * The chat screen's title bar: back, the other party's name, and the info button (F.mDrwRight) that opens a
 * group's or store's page (F.onPersonGroupInfoClick, with "@store" kept on a store's id) or a user's
 * (F.onPersonMsgInfoClick).
 */
public class ChattingUICustomSample extends IMChattingPageUI {

	public ChattingUICustomSample(Pointcut pointcut) {
		super(pointcut);
	}

	@Override
	public View getCustomTitleView(final Fragment fragment, Context context, LayoutInflater inflater, final YWConversation conversation) {
		final boolean tribe = conversation.getConversationType() == YWConversationType.Tribe;
		final String target = tribe
				? String.valueOf(((YWTribeConversationBody) conversation.getConversationBody()).getTribe().getTribeId())
				: ((YWP2PConversationBody) conversation.getConversationBody()).getContact().getUserId();
		// The page that opened this chat named the other party (a store's title, a seller's nick name).
		if (F.showDefStoreName) {
			UserProfileSampleHelper.setShowName(target, F.defStoreName);
			F.showDefStoreName = false;
		}
		LinearLayout bar = new LinearLayout(context);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setPadding(16, 16, 16, 16);
		TextView back = new TextView(context);
		back.setText("返回");
		back.setOnClickListener(v -> fragment.getActivity().finish());
		bar.addView(back);
		TextView name = new TextView(context);
		name.setGravity(Gravity.CENTER);
		name.setText(new ChattingOperationCustomSample(pointcut).getShowName(conversation));
		bar.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		ImageView info = new ImageView(context);
		if (F.mDrwRight != 0) info.setImageResource(F.mDrwRight);
		info.setOnClickListener(v -> {
			if (tribe || target.endsWith("@store")) {
				if (F.onPersonGroupInfoClick != null) F.onPersonGroupInfoClick.OnPersonGroupInfoClick(target);
			} else if (F.onPersonMsgInfoClick != null) {
				F.onPersonMsgInfoClick.OnPersonMsgInfoClick(target);
			}
		});
		bar.addView(info, new LinearLayout.LayoutParams(64, 64));
		return bar;
	}
}
