/*
 * Decides whether the current time falls in any of a list of daily windows, once for delivery and
 * once for opening hours, with the same logic in both methods. Each window's "H:mm" begin and end
 * strings become minutes since midnight. These are compared with the current minute through
 * isWithin, stopping at the first match. A null or empty list gives false.
 */
package com.app.taoxin.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.daltetia.common.proto.MExpressShortTime;
import com.daltetia.fx.proto.MOperateShortTime;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class TimeWindowUtil {
	/** 验证外卖时间 */
	public static boolean isInExpressTime(Context context,
			List<MExpressShortTime> list) {
		if (list == null || list.size() == 0)
			return false;
		boolean b = false;
		int nowMin = 0;
		int beginTime = 0;
		int endTime = 0;
		for (int i = 0; i < list.size(); i++) {
			// E.g. "08:30" becomes 8 * 60 + 30 = 510; a string without ":" or with non-digit parts
			// throws instead of returning false.
			beginTime = Integer.valueOf(list.get(i).beginTime.split(":")[0])
					* 60
					+ Integer.valueOf(list.get(i).beginTime.split(":")[1]);
			endTime = Integer.valueOf(list.get(i).endTime.split(":")[0]) * 60
					+ Integer.valueOf(list.get(i).endTime.split(":")[1]);
			DateFormat format = new DateFormat();
			Date now = new Date(System.currentTimeMillis());
			boolean is24 = DateFormat.is24HourFormat(context);
			// Hours are used as given, except in 12-hour format during PM while getHours is below
			// 12, where 12 hours are added.
			if (is24 || new GregorianCalendar().get(Calendar.AM_PM) == 0 || now.getHours() >= 12) {
				nowMin = now.getHours() * 60 + now.getMinutes();
			} else {
				nowMin = (now.getHours() + 12) * 60 + now.getMinutes();
			}
			if (isWithin(nowMin, beginTime, endTime)) {
				b = true;
				break;
			}
		}
		return b;
	}

	/** 验证营业时间 */
	public static boolean isInOperateTime(Context context,
			List<MOperateShortTime> list) {
		if (list == null || list.size() == 0)
			return false;
		boolean b = false;
		int nowMin = 0;
		int beginTime = 0;
		int endTime = 0;
		for (int i = 0; i < list.size(); i++) {
			beginTime = Integer.valueOf(list.get(i).beginTime.split(":")[0])
					* 60
					+ Integer.valueOf(list.get(i).beginTime.split(":")[1]);
			endTime = Integer.valueOf(list.get(i).endTime.split(":")[0]) * 60
					+ Integer.valueOf(list.get(i).endTime.split(":")[1]);
			DateFormat format = new DateFormat();
			Date now = new Date(System.currentTimeMillis());
			boolean is24 = DateFormat.is24HourFormat(context);
			if (is24 || new GregorianCalendar().get(Calendar.AM_PM) == 0 || now.getHours() >= 12) {
				nowMin = now.getHours() * 60 + now.getMinutes();
			} else {
				nowMin = (now.getHours() + 12) * 60 + now.getMinutes();
			}
			if (isWithin(nowMin, beginTime, endTime)) {
				b = true;
				break;
			}
		}
		return b;
	}

	/** Whether nowMin lies inside the window; one whose end comes before its begin runs past midnight. */
	private static boolean isWithin(int nowMin, int beginTime, int endTime) {
		// Both ends are exclusive. For 22:00 to 02:00 (1320 to 120), 01:00 = 60 is inside since 60
		// < 120. A window with equal begin and end matches nothing.
		return beginTime <= endTime ? (nowMin > beginTime && nowMin < endTime)
				: (nowMin > beginTime || nowMin < endTime);
	}
}
