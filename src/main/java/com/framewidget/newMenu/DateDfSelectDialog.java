/*
 * Turns DatePickDialog into a year-to-hour picker whose result arrives as text: the confirmed Date
 * is formatted with the given pattern, "yyyy-MM-dd HH" when none is given, and passed with the
 * dialog itself to an OnDateSelectedListener.
 */
package com.framewidget.newMenu;

import android.app.Dialog;
import android.content.Context;

import com.framewidget.DateUtil;
import com.framewidget.codbking.widget.DatePickDialog;
import com.framewidget.codbking.widget.OnSureListener;
import com.framewidget.codbking.widget.bean.DateType;

import java.util.Date;

/**
 * Picks a date and hour and hands it on as text in the given format (null: "yyyy-MM-dd HH").
 */
public class DateDfSelectDialog extends DatePickDialog {

	public interface OnDateSelectedListener {
		void onDateSelected(Dialog dialog, String date);
	}

	private final String format;

	public DateDfSelectDialog(Context context, String format) {
		super(context);
		this.format = format == null ? "yyyy-MM-dd HH" : format;
		// Set in the constructor so the hour column is already enabled when onCreate builds the
		// pickers.
		setType(DateType.TYPE_YMDH);
	}

	public void setOnSelected(final OnDateSelectedListener listener) {
		// Replaces any OnSureListener set before, since the parent keeps only one.
		setOnSureListener(new OnSureListener() {
			@Override
			public void onSure(Date date) {
				listener.onDateSelected(DateDfSelectDialog.this, DateUtil.format(date, format));
			}
		});
	}
}
