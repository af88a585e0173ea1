package com.daltetia.social.yuehui;

import java.util.Calendar;
import java.util.Date;

/** The weekday of a date as shown in the date pickers, e.g. "周一". */
public class DateWeekHelper {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String getWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
