/*
 * Lets the user pick a day within the next fifteen days and a 24-hour time, then hands the
 * combined Date to the parent fragment. configure stores the inputs as arguments. initData
 * inflates the layout and reads them back. initView2 then builds the day labels and the matching
 * Date list, presets both pickers and wires the complete button, which reports through
 * DialogCallback and closes the dialog.
 */
package com.daltetia.social.yuehui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.framewidget.DateUtil;
import com.daltetia.social.yuehui.DateWeekHelper;
import com.daltetia.social.yuehui.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DatePickerDialogFragment extends MDialogFragment {

	private NumberPicker datePicker;
	private TimePicker timePicker;
	private TextView completeView;

	/**
	 * 时间段，天数
	 */
	private int dayCount = 15;

	/**
	 * 时间段，文字形式
	 */
	private String[] dayLabels = new String[dayCount];

	/**
	 * 时间段，日期形式
	 */
	private List<Date> dayDates = new ArrayList<Date>();

	private SimpleDateFormat dateFormat;
	private SimpleDateFormat timeFormat;

	/**
	 * 初始日期
	 */
	private Date initialDate = new Date();

	/**
	 * 限定日期
	 */
	private Date limitDate;

	/**
	 * 选中日期
	 */
	private Date selectedDate;

	/**
	 * 回调标识
	 */
	private int requestCode;

	/**
	 * Call before the view is built, because initView2 reads initialDate. A null limitDate turns
	 * off the overdue check on completion. The three are kept in the fragment arguments, so a
	 * dialog the system recreates has them too.
	 */
	public DatePickerDialogFragment configure(Date initialDate, int requestCode,
			Date limitDate) {
		Bundle b = new Bundle();
		b.putSerializable("initialDate", initialDate);
		b.putSerializable("limitDate", limitDate);
		b.putInt("requestCode", requestCode);
		setArguments(b);
		return this;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		inflateContent(R.layout.view_date_picker);
		this.initialDate = (Date) getArguments().getSerializable("initialDate");
		this.limitDate = (Date) getArguments().getSerializable("limitDate");
		this.requestCode = getArguments().getInt("requestCode");
	}

	@Override
	protected void initView2() {
		completeView = findView(R.id.complete);
		datePicker = findView(R.id.datepicker);
		timePicker = findView(R.id.timepicker);

		timePicker.setIs24HourView(true);

		dateFormat = new SimpleDateFormat("MM月dd日");
		timeFormat = new SimpleDateFormat("HH:mm");

		// 计算日期表格
		for (int i = 0; i < dayCount; i++) {
			// Each entry starts from the current moment, so the seconds and milliseconds from when
			// the view was built stay in the Date; only hours and minutes are overwritten on
			// completion.
			Date date = new Date();

			if (i == 0) {
				dayLabels[i] = "今天";
			} else {
				// Date rolls day overflow into the next month; for example, on Jan 30 with i = 5
				// the day 35 becomes Feb 4.
				date.setDate(date.getDate() + i);
				dayLabels[i] = dateFormat.format(date) + " "
						+ DateWeekHelper.getWeek(date);
			}

			// Index i in dayDates matches index i in dayLabels and the picker value.
			dayDates.add(date);
		}

		// 禁止子控件获取焦点
		datePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		// 设置选项日期
		datePicker.setDisplayedValues(dayLabels);

		// 设置最小值
		datePicker.setMinValue(0);

		// 设置最大值
		datePicker.setMaxValue(dayLabels.length - 1);

		// Matching compares month and day only. An initialDate outside the fifteen-day window
		// leaves position 0, which is today.
		int defaultPosition = 0;
		for (int i = 0; i < dayCount; i++) {
			if (dateFormat.format(dayDates.get(i)).equals(
					dateFormat.format(initialDate))) {
				defaultPosition = i;
			}
		}
		// 设置初始日期
		datePicker.setValue(defaultPosition);

		// Only the hour and minute of initialDate are used here; the day comes from the picker
		// row.
		timePicker.setCurrentHour(initialDate.getHours());
		timePicker.setCurrentMinute(initialDate.getMinutes());

		// 绑定完成按钮事件
		completeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The parent fragment must implement DialogCallback; the result goes back under
				// the requestCode passed to configure.
				int index = datePicker.getValue();

				// The list entry is cloned so that setting the time leaves it unchanged for a
				// later tap.
				selectedDate = (Date) dayDates.get(index).clone();
				selectedDate.setHours(timePicker.getCurrentHour());
				selectedDate.setMinutes(timePicker.getCurrentMinute());

				if (limitDate != null) {
					// 比较选中时间与当前时间
					boolean overdue = DateUtil.compareDate(
							DateUtil.format(selectedDate, "yyyy-MM-dd HH:mm"),
							DateUtil.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"),
							"yyyy-MM-dd HH:mm");

					// Both times are formatted to minute precision before comparing. When
					// compareDate returns true, a fresh current Date is sent in place of the
					// selection.
					if (overdue) {
						((DialogCallback) getParentFragment()).dialogCallback(
								requestCode, new Object[] { new Date() });
					} else {
						((DialogCallback) getParentFragment()).dialogCallback(
								requestCode, new Object[] { selectedDate });
					}
				} else {
					((DialogCallback) getParentFragment()).dialogCallback(
							requestCode, new Object[] { selectedDate });
				}

				close();
			}
		});
	}

}
