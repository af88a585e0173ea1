// Stand-in for the Alibaba OpenIM SDK's customisation registry: the app binds a class (with a (Pointcut)
// constructor) to a point; the stand-in's chat screen makes one per screen.
package com.alibaba.mobileim.aop;

import java.util.EnumMap;
import java.util.Map;

public class AdviceBinder {
    private static final Map<PointCutEnum, Class<?>> ADVICES = new EnumMap<PointCutEnum, Class<?>>(PointCutEnum.class);

    public static synchronized void bindAdvice(PointCutEnum point, Class<?> advice) {
        ADVICES.put(point, advice);
    }

    /** A new instance of the class bound to the point, or null if none is bound. */
    public static synchronized Object create(PointCutEnum point, Pointcut pointcut) {
        Class<?> c = ADVICES.get(point);
        if (c == null) return null;
        try {
            return c.getConstructor(Pointcut.class).newInstance(pointcut);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + c, e);
        }
    }
}
