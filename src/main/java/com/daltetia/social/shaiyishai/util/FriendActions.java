package com.daltetia.social.shaiyishai.util;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.ProtoFactory;

/**
 * Friend actions of the photo pages: addFriend asks the server to add the user to the logged-in user's
 * friends (SEditFriend, type 1) and tells the outcome in a toast.
 */
public class FriendActions {
    private static final FriendActions replies = new FriendActions();

    public static void addFriend(String userId) {
        ProtoFactory.createEditFriend().load(FrameworkInit.appContext, replies, "SEditFriend", 1.0, userId);
    }

    public void SEditFriend(ApiResult result) {
        if (result.getCode() == 0) {
            ActivityLauncher.showToast("已添加好友", FrameworkInit.appContext);
        }
    }
}
