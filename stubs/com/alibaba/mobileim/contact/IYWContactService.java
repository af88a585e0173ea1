// Stand-in for the Alibaba OpenIM SDK's contact service: the app's hooks that name users.
package com.alibaba.mobileim.contact;

public interface IYWContactService {
    void setContactProfileCallback(IYWContactProfileCallback callback);

    void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback);
}
