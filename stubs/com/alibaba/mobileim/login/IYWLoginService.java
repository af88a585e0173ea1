// Stand-in for the Alibaba OpenIM SDK's login service. The stand-in has no IM server: login succeeds locally.
package com.alibaba.mobileim.login;

import com.alibaba.mobileim.channel.event.IWxCallback;

public interface IYWLoginService {
    void login(YWLoginParam param, IWxCallback callback);

    void logout(IWxCallback callback);

    YWLoginState getLoginState();
}
