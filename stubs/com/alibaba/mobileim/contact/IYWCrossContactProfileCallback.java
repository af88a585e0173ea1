// Stand-in for the Alibaba OpenIM SDK's hook that lets the app name users of any app key.
package com.alibaba.mobileim.contact;

public interface IYWCrossContactProfileCallback {
    IYWContact onFetchContactInfo(String userId, String appKey);
}
