/*
 * Builds the header shown above the conversation list as a vertical stack. The stack holds a
 * centred title with the app name, then three tappable text entries. Each entry remembers its
 * index and the user id read while the header was built. A tap looks up the current listener from
 * YWUtils and calls the method that matches the index.
 */
package com.taobao.openimui.sample;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;
import com.taobao.openimui.F;
import com.taobao.openimui.custom.IMsgTopClickListener;
import com.taobao.openimui.custom.YWUtils;

/** Above the conversation list: the app's name (F.appName) and the 物流 / 互动 / 通知 entries (YWUtils' listener). */
public class ConversationListUICustomSample extends IMConversationListUI {

	public ConversationListUICustomSample(Pointcut pointcut) {
		super(pointcut);
	}

	@Override
	public View getCustomConversationListTitle(final Activity activity, LayoutInflater inflater) {
		LinearLayout top = new LinearLayout(activity);
		top.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(activity);
		title.setGravity(Gravity.CENTER);
		title.setPadding(16, 16, 16, 16);
		title.setText(F.appName);
		top.addView(title);
		// This is read once per header, so every tap passes the id as it was when the view was
		// made.
		final String userId = LoginSampleHelper.getInstance().getIMKit().getUserId();
		String[] names = {"物流", "互动", "通知"};
		for (int i = 0; i < names.length; i++) {
			// The lambda needs an effectively final copy of i: 0 is the first entry, 1 the second
			// and anything else the third.
			final int which = i;
			TextView entry = new TextView(activity);
			entry.setPadding(24, 16, 24, 16);
			entry.setText(names[i]);
			entry.setOnClickListener(v -> {
				// The listener is looked up at tap time, so one registered after the header was
				// built is still used; with none registered, the tap does nothing.
				IMsgTopClickListener l = YWUtils.getMsgTopClickListener();
				if (l == null) return;
				if (which == 0) l.onWLCliced(userId);
				else if (which == 1) l.onHDCliced(userId);
				else l.onTZCliced(userId);
			});
			top.addView(entry);
		}
		return top;
	}
}
