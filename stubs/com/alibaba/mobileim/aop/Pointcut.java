// Stand-in for the Alibaba OpenIM SDK's pointcut: the SDK screen a bound customisation works for.
package com.alibaba.mobileim.aop;

public interface Pointcut {
}
