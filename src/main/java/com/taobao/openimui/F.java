package com.taobao.openimui;

import android.app.Activity;
import android.content.Context;

import com.alibaba.mobileim.aop.model.ReplyBarItem;

import java.util.List;

/**
 * The app's settings and hooks for the chat screens: the app sets them (FrgCxHome.peizhiOpenIm, the goods and
 * store pages before opening a chat), the chat layer reads them.
 */
public class F {
    /** Title of the conversation list. */
    public static String appName;
    /** Icon of the chat title's right button (a group's or a store's info). */
    public static int mDrwRight;
    /** When set, the next chat opened shows defStoreName as the other party's name (a store's chat). */
    public static boolean showDefStoreName;
    public static String defStoreName;
    /** Extra items of the chat's reply bar. */
    public static List<ReplyBarItem> replyBarItems;

    public static OnPersonMsgInfoClick onPersonMsgInfoClick;
    public static OnPersonGroupInfoClick onPersonGroupInfoClick;
    public static OnFriendsApplyClick onFriendsApplyClick;
    public static OnnotificationTishi mOnnotificationTishi;
    public static OnLoginAgain OnLoginAgainClick;

    /** A user's name or head in a chat was tapped: the user's id. */
    public interface OnPersonMsgInfoClick {
        void OnPersonMsgInfoClick(String userId);
    }

    /** The chat title's right button was tapped: the group's id, or the store's id followed by "@store". */
    public interface OnPersonGroupInfoClick {
        void OnPersonGroupInfoClick(String id);
    }

    /** A friend/group application message was tapped: the application's id and type. */
    public interface OnFriendsApplyClick {
        void OnFriendsApplyClick(Activity activity, String applyId, int type);
    }

    /** The total of unread chat messages changed. */
    public interface OnnotificationTishi {
        void onTishi(int count);
    }

    /** The chat login was lost: the app logs out so the user logs in again. */
    public interface OnLoginAgain {
        void onLoginAgain(Context context);
    }
}
