// Stand-in for the Alibaba OpenIM SDK's hook that lets the app name its users.
package com.alibaba.mobileim.contact;

public interface IYWContactProfileCallback {
    IYWContact onFetchContactInfo(String userId);
}
