// Stand-in for the Alibaba OpenIM SDK's customisation points: the chat screen's operations and title bar, and the
// conversation list's title.
package com.alibaba.mobileim.aop;

public enum PointCutEnum {
    CHATTING_FRAGMENT_OPERATION_POINTCUT, CHATTING_FRAGMENT_UI_POINTCUT, CONVERSATION_FRAGMENT_UI_POINTCUT
}
