package com.framewidget.codbking.widget.bean;

/** Which columns a date picker shows: year-month-day, or year-month-day and hour. */
public enum DateType {
	TYPE_YMD, TYPE_YMDH
}
