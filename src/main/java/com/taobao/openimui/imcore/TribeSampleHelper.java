/*
 * Runs the logged-in IM kit's group calls for a screen and reports each reply there. Every call
 * hands the tribe service a Result callback. On an error it toasts the service's error text; on
 * success it toasts a done message and finishes the screen's activity. Creating a group also opens
 * the new group's chat, while removing a member overrides success to only toast, leaving the
 * screen open.
 */
package com.taobao.openimui.imcore;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.YWTribe;
import com.taobao.openimui.sample.LoginSampleHelper;

import java.util.List;

/** Groups (IM tribes) of the logged-in user: create one, invite members, remove a member. */
public class TribeSampleHelper {
    /** Makes the group with the chosen friends, then opens its chat in place of the screen. */
    public static void creatTribe_Sample(final Fragment fragment, String name, String notice, List<String> userIds) {
        final YWIMKit kit = LoginSampleHelper.getInstance().getIMKit();
        kit.getTribeService().createTribe(name, notice, userIds, new Result(fragment, "创建成功") {
            @Override
            public void onSuccess(Object... result) {
                // Toasts and finishes the current screen before the new group's chat is started
                // from the same fragment; the first reply value is taken as the created group.
                super.onSuccess(result);
                fragment.startActivity(kit.getTribeChattingActivityIntent(((YWTribe) result[0]).getTribeId()));
            }
        });
    }

    public static void invitemUser_Sample(Fragment fragment, long tribeId, List<String> userIds) {
        LoginSampleHelper.getInstance().getIMKit().getTribeService().inviteMembers(tribeId, userIds, new Result(fragment, "邀请成功"));
    }

    public static void exitUser_Sample(final Fragment fragment, long tribeId, String userId) {
        LoginSampleHelper.getInstance().getIMKit().getTribeService().expelMember(tribeId, userId, new Result(fragment, "移除成功") {
            @Override
            public void onSuccess(Object... result) {
                // Replaces the shared success handling, so the screen stays open after a removal.
                Toast.makeText(fragment.getActivity(), "移除成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Shows the outcome; on success the screen closes. */
    private static class Result implements IWxCallback {
        private final Fragment fragment;
        private final String done;

        Result(Fragment fragment, String done) {
            this.fragment = fragment;
            this.done = done;
        }

        @Override
        public void onSuccess(Object... result) {
            // The reply arrives later, so the fragment must still be attached when it does, as its
            // activity is used here.
            Toast.makeText(fragment.getActivity(), done, Toast.LENGTH_SHORT).show();
            fragment.getActivity().finish();
        }

        @Override
        public void onError(int code, String info) {
            Toast.makeText(fragment.getActivity(), info, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onProgress(int progress) {
        }
    }
}
