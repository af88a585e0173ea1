package com.app.taoxin.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The choices of year / month / day dropdowns (FrgAddToSys), as number strings. */
public class DateLists {
    private static final int FIRST_YEAR = 1900;

    /** This year first, back to 1900. */
    public static List<String> getYears() {
        List<String> years = new ArrayList<String>();
        for (int y = Calendar.getInstance().get(Calendar.YEAR); y >= FIRST_YEAR; y--) {
            years.add(String.valueOf(y));
        }
        return years;
    }

    public static List<String> getMonths() {
        List<String> months = new ArrayList<String>();
        for (int m = 1; m <= 12; m++) {
            months.add(String.valueOf(m));
        }
        return months;
    }

    /** The days of that month (month 1-12); empty while year or month is not chosen yet (0). */
    public static List<String> getDays(int year, int month) {
        List<String> days = new ArrayList<String>();
        if (year <= 0 || month < 1 || month > 12) {
            return days;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= count; d++) {
            days.add(String.valueOf(d));
        }
        return days;
    }
}
