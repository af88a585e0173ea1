package com.daltetia.ouyu.util;

import android.widget.Toast;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.YWTribe;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.MFragment;
import com.taobao.openimui.sample.LoginSampleHelper;

import java.util.List;

/** Groups backed by an IM tribe. */
public class GroupUtil {

	/**
	 * Makes the IM tribe of a new group with the given members, then tells the screens named in
	 * target (comma-separated; empty: the screen that asks) message 8 with the new tribe's id, from
	 * which they register the group with the server.
	 */
	public static void createGroup(final MFragment fragment, String name, String notice, List<String> userIds, String target) {
		final String ids = target == null || target.length() == 0 ? fragment.getHId() : target;
		LoginSampleHelper.getInstance().getIMKit().getTribeService().createTribe(name, notice, userIds, new IWxCallback() {
			@Override
			public void onSuccess(Object... result) {
				FrameworkInit.executor.send(ids, 8, String.valueOf(((YWTribe) result[0]).getTribeId()));
			}

			@Override
			public void onError(int code, String info) {
				if (fragment.getActivity() != null) {
					Toast.makeText(fragment.getActivity(), info, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onProgress(int progress) {
			}
		});
	}
}
