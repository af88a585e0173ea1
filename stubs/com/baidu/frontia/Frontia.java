// Stand-in for Baidu Frontia (share/sign-in service that can't run here): init accepts any key; the social share
// it hands out never shares, see FrontiaSocialShare.
package com.baidu.frontia;

import android.content.Context;

import com.baidu.frontia.api.FrontiaSocialShare;

public class Frontia {
    private static final FrontiaSocialShare SHARE = new FrontiaSocialShare();

    public static boolean init(Context context, String apiKey) {
        return true;
    }

    public static FrontiaSocialShare getSocialShare() {
        return SHARE;
    }
}
