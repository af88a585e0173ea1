// Stand-in for the Alibaba OpenIM SDK's customisation points.
package com.alibaba.mobileim.aop;

public enum PointCutEnum {
    CHATTING_FRAGMENT_OPERATION_POINTCUT
}
