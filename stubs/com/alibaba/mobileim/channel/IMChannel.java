// Stand-in for the Alibaba OpenIM SDK's channel flags.
package com.alibaba.mobileim.channel;

public class IMChannel {
    public static boolean DEBUG = false;
}
