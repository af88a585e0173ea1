/*
 * A bottom-anchored dialog with number-picker columns for year, month, day and, for TYPE_YMDH,
 * hour, started from the value held here. Changing year or month recomputes how many days the day
 * column allows. The confirm button turns the columns into a Date with minutes and seconds at zero
 * and hands it to the OnSureListener, and either button closes the dialog. setType and
 * setYearLimit must be called before the dialog is first shown, since onCreate and showValue read
 * them.
 */
package com.framewidget.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.framewidget.codbking.widget.bean.DateType;

import java.util.Calendar;

/**
 * A date picker at the bottom of the screen: year (yearLimit years around this one), month, day
 * (and hour for TYPE_YMDH). "确定" hands the date to the OnSureListener.
 */
public class DatePickDialog extends Dialog {
	/**
	 * Half-width of the year range: with 10 the column runs from this year minus 10 to this year
	 * plus 10, 21 values.
	 */
	private int yearLimit = 10;
	private DateType type = DateType.TYPE_YMD;
	private OnSureListener onSureListener;
	/**
	 * Value shown when the columns are filled; it starts at the moment of construction.
	 */
	private Calendar value = Calendar.getInstance();
	private NumberPicker year, month, day, hour;

	public DatePickDialog(Context context) {
		super(context);
	}

	public void setYearLimit(int yearLimit) {
		this.yearLimit = yearLimit;
	}

	public void setType(DateType type) {
		this.type = type;
	}

	public void setOnSureListener(OnSureListener onSureListener) {
		this.onSureListener = onSureListener;
	}

	/** Starts again from the current time. */
	public void clear() {
		value = Calendar.getInstance();
		// Before onCreate the pickers are null; the new value is then shown by onCreate's own
		// showValue call.
		if (year != null) {
			showValue();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(getContext());
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xffffffff);
		LinearLayout buttons = new LinearLayout(getContext());
		buttons.addView(button("取消", false), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(button("确定", true), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		LinearLayout columns = new LinearLayout(getContext());
		columns.setGravity(Gravity.CENTER);
		year = column(columns);
		month = column(columns);
		day = column(columns);
		hour = column(columns);
		// Decided once at creation, so a later setType does not change the hour column's
		// visibility.
		hour.setVisibility(type == DateType.TYPE_YMDH ? View.VISIBLE : View.GONE);
		NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				updateDays();
			}
		};
		// Only year and month change the length of a month, so only they recompute the day range.
		year.setOnValueChangedListener(days);
		month.setOnValueChangedListener(days);
		root.addView(buttons);
		root.addView(columns);
		setContentView(root);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Runs last, after every picker exists, because showValue and updateDays read all four.
		showValue();
	}

	private NumberPicker column(LinearLayout parent) {
		NumberPicker picker = new NumberPicker(getContext());
		// Blocks focus on the pickers' text fields so the soft keyboard does not open.
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return picker;
	}

	private Button button(String text, final boolean sure) {
		Button b = new Button(getContext());
		b.setText(text);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sure && onSureListener != null) {
					Calendar c = Calendar.getInstance();
					// Clearing first leaves minutes, seconds and milliseconds at zero instead of
					// the current time's.
					c.clear();
					// The month column shows 1 to 12 while Calendar months start at 0, hence the
					// minus 1; TYPE_YMD always gives hour 0.
					c.set(year.getValue(), month.getValue() - 1, day.getValue(),
							type == DateType.TYPE_YMDH ? hour.getValue() : 0, 0, 0);
					onSureListener.onSure(c.getTime());
				}
				// Both buttons dismiss; cancel just closes without calling the listener.
				dismiss();
			}
		});
		return b;
	}

	private void showValue() {
		int now = Calendar.getInstance().get(Calendar.YEAR);
		year.setMinValue(now - yearLimit);
		year.setMaxValue(now + yearLimit);
		year.setValue(value.get(Calendar.YEAR));
		month.setMinValue(1);
		month.setMaxValue(12);
		// Calendar months are 0-based, so the column shows one more, for example 0 becomes 1.
		month.setValue(value.get(Calendar.MONTH) + 1);
		day.setMinValue(1);
		// The day maximum is set from the chosen year and month before the day value, so a stored
		// day such as 31 is not clamped against an earlier month's shorter range.
		updateDays();
		day.setValue(value.get(Calendar.DAY_OF_MONTH));
		hour.setMinValue(0);
		hour.setMaxValue(23);
		hour.setValue(value.get(Calendar.HOUR_OF_DAY));
	}

	/**
	 * Uses the first day of the chosen month to read its real length: a leap-year February gives
	 * 29, April gives 30; NumberPicker lowers a current day above the new maximum to that maximum.
	 */
	private void updateDays() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year.getValue(), month.getValue() - 1, 1);
		day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
	}
}
