package com.taobao.openimui.custom;

/** The three entries at the top of the conversation list: 网络 (WL), 活动 (HD) and 通知 (TZ), with the user's id. */
public interface IMsgTopClickListener {
    void onWLCliced(String userID);

    void onHDCliced(String userID);

    void onTZCliced(String userID);
}
