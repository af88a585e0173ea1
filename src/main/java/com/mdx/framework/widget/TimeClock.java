/*
 * Countdown widget that reports to a TimeChangeListener the milliseconds left until a target
 * moment. While it is attached to a window, it refreshes on each whole second and on system time,
 * timezone and settings changes. Attaching or setNextTick starts ticking. Detaching, or the
 * remaining time reaching zero, stops it and unregisters the receiver and observer. The shared
 * calendar is rebuilt for the set timezone, or the default one when none is set.
 */
package com.mdx.framework.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeClock extends LinearLayout {

	/**
	 * True between startTicking and stopTicking. It keeps the receiver and observer from being
	 * registered twice and stops the ticker from posting itself again.
	 */
	private boolean running;
	private long nextTick;
	private long elapsedBase;
	private long timeOffset;
	private String timeZone;
	private Calendar calendar;
	private TimeChangeListener onTimeChanged = null;

	public TimeClock(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	private void initialize() {
		updateCalendar(timeZone);
	}

	private void updateCalendar(final String timeZone) {
		if (timeZone != null) {
			calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
		} else {
			calendar = Calendar.getInstance();
		}
	}

	private void startTicking() {
		// Without a handler the view is not attached, so setNextTick only stores its values here,
		// and onAttachedToWindow starts ticking later.
		if (getHandler() == null) {
			return;
		}
		if (!running) {
			running = true;
			registerTimeReceiver();
			registerSettingsObserver();
			updateCalendar(timeZone);
			ticker.run();
			// The first tick may already have found no time left and stopped, so this refresh runs
			// only while still ticking.
			if (running) {
				refreshTime();
			}
		}
	}

	private void stopTicking() {
		if (running) {
			running = false;
			unregisterTimeReceiver();
			unregisterSettingsObserver();
			getHandler().removeCallbacks(ticker);
		}
	}

	private void registerTimeReceiver() {
		final IntentFilter ifilter = new IntentFilter();
		ifilter.addAction(Intent.ACTION_TIME_TICK);
		ifilter.addAction(Intent.ACTION_TIME_CHANGED);
		ifilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		getContext().registerReceiver(timeReceiver, ifilter, null, getHandler());
	}

	private void registerSettingsObserver() {
		getContext().getContentResolver().registerContentObserver(
				Settings.System.CONTENT_URI, true, settingsObserver);
	}

	private void unregisterTimeReceiver() {
		getContext().unregisterReceiver(timeReceiver);
	}

	private void unregisterSettingsObserver() {
		getContext().getContentResolver().unregisterContentObserver(
				settingsObserver);
	}

	private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			// A timezone set through setTimeZone wins. Only when none is set does a system
			// timezone change rebuild the calendar from the broadcast's zone ID.
			if (timeZone == null
					&& Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
				final String tz = intent.getStringExtra("time-zone");
				updateCalendar(tz);
			}
			refreshTime();
		}
	};

	private final ContentObserver settingsObserver = new ContentObserver(
			new Handler()) {
		@Override
		public void onChange(final boolean selfChange) {
			refreshTime();
		}

		@Override
		public void onChange(final boolean selfChange, final Uri uri) {
			refreshTime();
		}
	};

	private final Runnable ticker = new Runnable() {
		@Override
		public void run() {
			refreshTime();
			// For example, an uptime of 12345 ms gives next = 12345 + 655 = 13000. This aligns
			// ticks to whole seconds of the uptime clock that postAtTime uses.
			final long now = SystemClock.uptimeMillis();
			// start of the next full second
			final long next = now + (1000 - now % 1000);

			if (running) {
				getHandler().postAtTime(ticker, next);
			}
		}
	};

	private void refreshTime() {
		calendar.setTimeInMillis(System.currentTimeMillis());
		if (onTimeChanged != null) {
			// For example, nextTick 60000, elapsedBase 0, timeOffset 0 and a wall time of 59000
			// give a delay of 1000 ms. From 60000 onward the delay is zero or less.
			final long delay = nextTick
					- elapsedBase
					- calendar.getTimeInMillis()
					+ timeOffset;
			if (delay <= 0) {
				// Ticking stops before the final callbacks, so the listener gets a delay of 0
				// followed by onTick.
				stopTicking();
				if (onTimeChanged != null) {
					onTimeChanged.onTickDelayed(calendar, 0);
					onTimeChanged.onTick(calendar);
				}
			} else {
				if (onTimeChanged != null) {
					onTimeChanged.onTickDelayed(calendar, delay);
				}
			}
		}
	}

	public TimeChangeListener getOnTimeChanged() {
		return onTimeChanged;
	}

	public String getTimeZone() {
		return timeZone;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startTicking();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopTicking();
	}

	/**
	 * Sets the moment counted down to: the listener gets the time left, nextTick - elapsedBase +
	 * timeOffset - now, each second until it reaches zero; ticking starts again if it had stopped.
	 */
	public void setNextTick(final long nextTick, final long elapsedBase, final long timeOffset) {
		this.nextTick = nextTick;
		this.elapsedBase = elapsedBase;
		this.timeOffset = timeOffset;
		startTicking();
	}

	public void setOnTimeChanged(final TimeChangeListener onTimeChanged) {
		this.onTimeChanged = onTimeChanged;
	}

	public void setTimeZone(final String timeZone) {
		this.timeZone = timeZone;
		updateCalendar(timeZone);
		// Refreshing at once lets the listener see the new zone's calendar without waiting for the
		// next tick.
		refreshTime();
	}

	public static interface TimeChangeListener {

		public void onTickDelayed(Calendar calendar, long delay);

		public void onTick(Calendar calendar);

	}
}
