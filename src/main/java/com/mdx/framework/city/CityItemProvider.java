package com.mdx.framework.city;

import java.util.Calendar;

/**
 * The items of DataSelectDialog's three columns: "不限" or a year (this one and the next 30), then
 * the month and the day of the chosen year and month (none after "不限").
 */
public class CityItemProvider {
	public static final String UNLIMITED = "不限";

	public String[] getItems(int column, String first, String second) {
		int now = Calendar.getInstance().get(Calendar.YEAR);
		if (column == 0) {
			String[] years = new String[31];
			years[0] = UNLIMITED;
			for (int i = 1; i < years.length; i++) {
				years[i] = String.valueOf(now + i - 1);
			}
			return years;
		}
		if (UNLIMITED.equals(first) || first == null) {
			return new String[0];
		}
		int count = 12;
		if (column == 2) {
			Calendar c = Calendar.getInstance();
			c.clear();
			c.set(Integer.parseInt(first), Integer.parseInt(second) - 1, 1);
			count = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		}
		String[] items = new String[count];
		for (int i = 0; i < count; i++) {
			items[i] = String.format("%02d", i + 1);
		}
		return items;
	}
}
