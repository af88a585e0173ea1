// Stand-in for the Alibaba OpenIM SDK's plain contact value.
package com.alibaba.mobileim.contact;

public class YWContact implements IYWContact {
    private final String userId, appKey, showName, avatarPath;

    public YWContact(String userId, String appKey, String showName, String avatarPath) {
        this.userId = userId;
        this.appKey = appKey;
        this.showName = showName;
        this.avatarPath = avatarPath;
    }

    public String getUserId() { return userId; }
    public String getAppKey() { return appKey; }
    public String getShowName() { return showName; }
    public String getAvatarPath() { return avatarPath; }
}
