/*
 * Static helpers shared by the social screens: they hold the login session (verify, userId) in
 * public static fields filled from the default SharedPreferences, and register a TableProvider
 * with ConfigParser that reads those fields at each call, so it always hands over their current
 * values. The reply and name builders all follow one path: build HTML from the fields, parse it
 * with Html.fromHtml, copy the result into a SpannableStringBuilder with its spans cleared, swap
 * each URLSpan for a ReplyLinkSpan or UserNameSpan, colour names by character offset, then apply
 * SmileUtils.addSmiles. Other helpers cover dates, a comma-separated search history kept in
 * preferences, bottom dialogs, the keyboard, toasts and JPEG bytes.
 */
package com.daltetia.psocial;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.config.ConfigParser;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.graphics.BitmapDecoder;
import com.mdx.framework.server.api.TableProvider;
import com.daltetia.common.proto.SReply;
import com.daltetia.common.proto.STopic;
import com.daltetia.common.proto.SUser;
import com.daltetia.psocial.fragment.FrageRenZiLiao;
import com.daltetia.psocial.simle.SmileUtils;
import com.daltetia.psocial.view.DialogCallback;
import com.daltetia.psocial.view.Refreshable;
import com.daltetia.psocial.view.ValueCallback;
import com.daltetia.psocial.view.ReplyLinkSpan;
import com.daltetia.psocial.view.UserNameSpan;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplyUtils {

	/**
	 * All of these are public, mutable and shared by the whole process; loadUserPrefs fills verify
	 * and userId, and the registered provider reads them when a request is built, not when it is
	 * registered.
	 */
	public static java.lang.String verify = "", userId = "",
			cachedTextC = "", cachedTextD = "", cachedTextE = "";
	public static int permissionChoice;
	public static java.lang.String cachedTextG = "";
	public static double latitude, longitude;
	/** City of the last located position. */
	public static java.lang.String city = "";
	public static java.lang.String cachedTextK = "", cachedTextM = "",
			cachedTextN = "";
	/** A tapped user name (UserNameSpan, notifyCallback): opens that user's page. */
	public static ValueCallback callback = new ValueCallback() {
		@Override
		public void setValue(Object data) {
			// String.valueOf means a null value launches the page with the text "null" as uId; the
			// application context is used, so no Activity needs to be alive.
			ActivityLauncher.startActivity(FrameworkInit.appContext, FrageRenZiLiao.class, NoTitleAct.class,
					"uId", String.valueOf(data));
		}
	};
	/** Opens the app's login screen (the app hands it over at start); toLogin calls it with the Context. */
	public static ValueCallback loginPage;

	static {
		// the login the app saved before this start
		if (FrameworkInit.appContext != null) {
			// If appContext is still null when the class loads, nothing is read or registered
			// until loadUserPrefs is called directly.
			loadUserPrefs();
		}
	}

	/**
	 * Does nothing while no login page has been set.
	 */
	public static void toLogin(Context context) {
		if (loginPage != null) {
			loginPage.setValue(context);
		}
	}

	/**
	 * Compares calendar days, not 24-hour spans, and returns time1 minus time2. When the years
	 * differ, the earlier year's length is added to the later day number; for day 2 against day
	 * 365 of a 365-day year before it, the result is 2 + 365 - 365 = 2.
	 */
	public static int dayDifference(long time1, long time2) {
		java.util.Calendar cal1 = Calendar.getInstance();
		cal1.setTimeInMillis(time1);
		java.util.Calendar cal2 = Calendar.getInstance();
		cal2.setTimeInMillis(time2);
		int year1 = cal1.get(Calendar.YEAR);
		int year2 = cal2.get(Calendar.YEAR);
		int day1 = cal1.get(Calendar.DAY_OF_YEAR);
		int day2 = cal2.get(Calendar.DAY_OF_YEAR);
		if (year1 - year2 > 0) {
			day1 += cal2.getActualMaximum(Calendar.DAY_OF_YEAR);
			return day1 - day2;
		} else if (year1 - year2 < 0) {
			day2 += cal1.getActualMaximum(Calendar.DAY_OF_YEAR);
			return day1 - day2;
		} else {
			return day1 - day2;
		}
	}

	public static java.lang.String cachedTextR = "";
	/**
	 * Read by refresh(); while null, refresh does nothing.
	 */
	public static Refreshable refresher;

	/**
	 * 创建并返回添加表情效果的内容
	 */
	public static SpannableStringBuilder buildReplyText(
			final STopic topic,
			final SReply reply,
			final Context context,
			final java.lang.String userId,
			final boolean isCommentReply,
			final int category,
			final String infoId) {
		// Each field goes through escapeHtml, and fromHtml decodes it back, so the raw field
		// lengths match the parsed text and can serve as offsets. The content link's URL is the
		// sender id with "c" added, which keeps it apart from the name link's URL. The time is
		// appended as plain text after the content link. The userId parameter hides the static
		// field of the same name.
		String htmlString;
		if (isBlank(reply.targetId)) {
			htmlString = "<a "
					+ "href='"
					+ escapeHtml(reply.userId)
					+ "'>"
					+ escapeHtml(reply.nickName);
		} else {
			htmlString = "<a "
					+ "href='"
					+ escapeHtml(reply.userId)
					+ "'>"
					+ escapeHtml(reply.nickName)
					+ "</a>  回复  "
					+ "<a "
					+ "href='"
					+ escapeHtml(reply.targetId)
					+ "'>"
					+ escapeHtml(reply.targetName);
		}
		htmlString = htmlString + "</a>  ： "
				+ "<a href='" + escapeHtml(reply.userId) + "c'>" + escapeHtml(reply.content) + "</a>"
				+ escapeHtml(reply.time) + "";
		// Runs on the whole markup, so the full-width separator "：" turns into ":" along with any
		// full-width characters in the fields.
		htmlString = normalizeWidth(htmlString);
		// fromHtml folds whitespace runs to one space, so "Ann  回复  Bob" becomes "Ann 回复 Bob", and
		// the target name starts at nickName.length() + 4, which is 7 for "Ann".
		CharSequence text = Html.fromHtml(htmlString);
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		// Drops the copied URLSpans; the loop below reads them from the parsed text instead, whose
		// positions match the copy.
		ssb.clearSpans();
		Spannable spannable = (Spannable) text;
		URLSpan urlSpans[] = spannable.getSpans(0, text.length(),
				URLSpan.class);
		for (URLSpan span : urlSpans) {
			int start = spannable.getSpanStart(span);
			int end = spannable.getSpanEnd(span);
			// This builder passes 0 as the mode argument, while the other two ReplyLinkSpan
			// builders pass 1.
			ReplyLinkSpan replyLinkSpan = new ReplyLinkSpan(topic,
					span.getURL(), reply, context, 0, isCommentReply, category, infoId);
			ssb.setSpan(replyLinkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		ssb.setSpan(
				new ForegroundColorSpan(context.getResources().getColor(
						R.color.tyEb1)), 0, reply.nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// lastIndexOf picks the trailing timestamp even when the content holds the same text;
		// reply.time, nickName and userId must be non-null at this point.
		int lastIndexOf = text.toString().lastIndexOf(reply.time);
		ssb.setSpan(
				new RelativeSizeSpan(0.7f),
				lastIndexOf,
				lastIndexOf+reply.time.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (!isBlank(reply.targetId)) {
			ssb.setSpan(
					new ForegroundColorSpan(context.getResources().getColor(
							R.color.tyEb1)),
					reply.nickName.length() + 4,
					reply.nickName.length() + 4 + reply.targetName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// add louzhu flag
		Drawable louzhu = context.getResources().getDrawable(
				R.drawable.ic_louzhu_n);
		// An ImageSpan draws the drawable at its bounds, so these must be set or the badge takes
		// no room.
		louzhu.setBounds(0, 0, louzhu.getIntrinsicWidth(),
				louzhu.getIntrinsicHeight());
		// The badge takes the place of the one character after the target name, the space before
		// ":", and only appears when the reply is addressed to the given userId.
		if (!isBlank(reply.targetId) && reply.targetId.equals(userId)) {
			ssb.setSpan(
					new ImageSpan(louzhu),
					reply.nickName.length()
							+ reply.targetName.length() + 4,
					reply.nickName.length()
							+ reply.targetName.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// Here the badge replaces the space right after the sender's name, when the sender is the
		// given userId.
		if (reply.userId.equals(userId)) {
			ssb.setSpan(new ImageSpan(louzhu),
					reply.nickName.length(),
					reply.nickName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// Applied last, once every offset-based span is in place.
		SmileUtils.addSmiles(context, ssb);
		return ssb;

	}

	/**
	 * Same links and name colours as the builder above, but the userId parameter comes before the
	 * context, there is no timestamp, no width normalising and no badge, and ReplyLinkSpan gets
	 * mode 1.
	 */
	public static SpannableStringBuilder buildReplyText(STopic topic, SReply reply, String userId,
			final Context context, final boolean isCommentReply,
			final int category,final String infoId) {
		String htmlString;
		if (isBlank(reply.targetId)) {
			htmlString = "<a   "
					+ "href='"
					+ escapeHtml(reply.userId)
					+ "'"
					+ ">"
					+ escapeHtml(reply.nickName)
					+ "</a> : "
					+ "<a "
					+ "href='" + escapeHtml(reply.userId) + "c'>" + escapeHtml(reply.content) + "</a>" + "";

		} else {

			// Single spaces around "回复" keep the target name at nickName.length() + 4 without
			// needing whitespace folding.
			htmlString = "<a  " + "href='" + escapeHtml(reply.userId) + "'"
					+ ">" + escapeHtml(reply.nickName) + "</a> 回复 "
					+ "<a " + "href='" + escapeHtml(reply.targetId)
					+ "'>" + escapeHtml(reply.targetName) + "</a> : "
					+ "<a href='" + escapeHtml(reply.userId) + "c'>" + escapeHtml(reply.content) + "</a>" + "";
		}
		CharSequence text = Html.fromHtml(htmlString);

		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		ssb.clearSpans();
		Spannable spannable = (Spannable) text;
		URLSpan urlSpans[] = spannable.getSpans(0, text.length(),
				URLSpan.class);
		for (URLSpan span : urlSpans) {
			int start = spannable.getSpanStart(span);
			int end = spannable.getSpanEnd(span);
			ReplyLinkSpan replyLinkSpan = new ReplyLinkSpan(topic, span.getURL(),
					reply, context, 1, isCommentReply, category, infoId);
			ssb.setSpan(replyLinkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		ssb.setSpan(
				new ForegroundColorSpan(context.getResources().getColor(
						R.color.tyEb1)), 0, reply.nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (!isBlank(reply.targetId)) {
			ssb.setSpan(
					new ForegroundColorSpan(context.getResources().getColor(
							R.color.tyEb1)),
					reply.nickName.length() + 4,
					reply.nickName.length() + 4 + reply.targetName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		Drawable louzhu = context.getResources().getDrawable(
				R.drawable.ic_louzhu_n);
		louzhu.setBounds(0, 0, louzhu.getIntrinsicWidth(),
				louzhu.getIntrinsicHeight());
		SmileUtils.addSmiles(context, ssb);
		return ssb;
	}

	/**
	 * Categories 0 and 2 produce the same markup and 1 adds the target link; any other value
	 * leaves the markup empty. Values go in without escapeHtml, so tags inside content are parsed
	 * as markup. nickName must be no longer than the resulting text for the colour span.
	 */
	public static SpannableStringBuilder buildLinkText(String nickName, String userId,
			String targetId, String targetName, Context context, int category, String content) {
		String htmlString = "";
		if (category == 0) {
			htmlString = "<a  href='" + userId + "'>" + nickName + "</a>"
					+ content;
		} else if (category == 1) {
			htmlString = "<a  href='" + userId + "'>" + nickName
					+ "</a> 回复 " + "<a   href='" + targetId + "'>" + targetName + "</a>"
					+ content;
		} else if (category == 2) {
			htmlString = "<a  href='" + userId + "'>" + nickName + "</a>"
					+ content;
		}

		CharSequence cs = Html.fromHtml(htmlString);
		SpannableStringBuilder ssb = new SpannableStringBuilder(cs);
		ssb.clearSpans();
		Spannable spannable = (Spannable) cs;
		ssb.setSpan(
				new ForegroundColorSpan(context.getResources().getColor(
						R.color.tyEb1)), 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		URLSpan[] urlSpans = spannable.getSpans(0, cs.length(),
				URLSpan.class);
		for (URLSpan span : urlSpans) {
			int start = spannable.getSpanStart(span);
			int end = spannable.getSpanEnd(span);
			// The URL passed on is the raw userId or targetId taken from the href.
			UserNameSpan replyLinkSpan = new UserNameSpan(span.getURL(), context);
			ssb.setSpan(replyLinkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		}
		SmileUtils.addSmiles(context, ssb);
		return ssb;
	}

	/**
	 * Input pattern for every date string parsed here; formatDate and friendlyTime take a
	 * parameter with the same name that is only the output pattern.
	 */
	public static java.lang.String dateFormat = "yyyy-MM-dd HH:mm:ss";

	public static java.lang.String formatDate(String dateString, String dateFormat) {
		try {
			Calendar calendar = new GregorianCalendar();
			// The class qualifier is needed because the dateFormat parameter hides this field.
			SimpleDateFormat sdf = new SimpleDateFormat(ReplyUtils.dateFormat);
			calendar.setTime(sdf.parse(dateString));
			sdf = new SimpleDateFormat(dateFormat);
			return sdf.format(calendar.getTime());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Reached only when parsing or formatting throws; the stack trace is printed and callers
		// get null.
		return null;
	}

	public static java.lang.String[] permissionOptions = new java.lang.String[] { "", "" };

	public static void loadUserPrefs() {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(FrameworkInit.appContext);
		if (sp.contains("verify")) {
			// "userid" is only read when "verify" exists, so both keep their earlier values when
			// no login was saved.
			ReplyUtils.verify = sp.getString("verify", "");
			ReplyUtils.userId = sp.getString("userid", "");

		}
		ConfigParser.register(new TableProvider() {

			@Override
			public String[][] provide(Object... arg0) {
				return new String[][] { { "appid", ServerConfig.getAppId() },
						{ "deviceid", "2" }, { "userid", userId },
						{ "verify", verify } };
			}
		});

	}

	public static void hideKeyboard(Activity ctx) {
		InputMethodManager imm = (InputMethodManager) ctx
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED on screen.
		imm.hideSoftInputFromWindow(ctx.getWindow().getDecorView()
				.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Hands off to refresher and does nothing while it is null.
	 */
	public static void refresh(Context context) {
		if (refresher != null) {
			refresher.refresh();
		}
	}

	public static void showDialog(Context context, View view,
			DialogCallback callback) {
		// The context must be an MActivity, since the cast below fails for any other Context.
		final Dialog dialog = new Dialog(context,
				R.style.dialog);
		dialog.setContentView(view,
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
		((MActivity) context).getWindowManager()
				.getDefaultDisplay();
		android.view.WindowManager.LayoutParams params = dialog
				.getWindow()
				.getAttributes();

		// Anchors the dialog at the bottom of the screen, and the content view is laid out full
		// width with wrapped height.
		params.gravity = Gravity.BOTTOM;
		dialog.getWindow().setAttributes(params);
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
		// The callback runs after show(), so it gets a dialog that is already visible and can wire
		// up or dismiss it.
		callback.onCallback(dialog);
	}

	/**
	 * Starts as an empty SUser, so readers get an empty object instead of null.
	 */
	public static com.daltetia.common.proto.SUser currentUser = new SUser();

	public static void notifyCallback(Context context, Object value) {
		if (callback != null) {
			// With the default callback, the value is used as the user id for the profile page.
			callback.setValue(value);
		}
	}

	public static void showToast(Context ctx, java.lang.String msg) {
		Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 添加搜索历史信息
	 */
	public static void addSearchHistory(String search) {
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(FrameworkInit.appContext);
		String history = share.getString("huatiLishi", "");
		// History is kept as terms each followed by a comma; split drops the trailing empty entry,
		// so "cat,dog," holds "cat" and "dog", adding "fox" stores "cat,dog,fox,", and adding
		// "cat" again changes nothing. A term that contains a comma reads back as two entries.
		String[] entries = history.split(",");
		if (!Arrays.asList(entries).contains(search)) {
			share.edit().putString("huatiLishi", share.getString("huatiLishi", "") + search + ",")
					.commit();
		}
	}

	/**
	 * 创建并返回添加表情效果的 简要回复的内容
	 */
	public static SpannableStringBuilder buildReplySummary(
			final STopic topic,
			final SReply reply,
			final java.lang.String userId,
			final Context context,
			final boolean isCommentReply,
			final int category,
			final String infoId) {
		// Leaves out the sender's name. With a target, fromHtml drops the leading space, so the
		// text starts "回复 " and the target name covers indexes 3 up to 3 + targetName.length();
		// "回复 Bob" colours indexes 3 to 6.
		String htmlString;
		if (isBlank(reply.targetId)) {
			htmlString = "<a "
					+ "href='" + escapeHtml(reply.userId) + "c'>" + escapeHtml(reply.content)
					+ "</a>";
		} else {
			htmlString = " 回复 <a  "
					+ "href='"
					+ escapeHtml(reply.targetId)
					+ "'>"
					+ escapeHtml(reply.targetName)
					+ "</a> : "
					+ "<a href='" + escapeHtml(reply.userId) + "c'>" + escapeHtml(reply.content) + "</a>" + "";
		}
		CharSequence text = Html.fromHtml(htmlString);
		SpannableStringBuilder ssb = new SpannableStringBuilder(text);
		ssb.clearSpans();
		Spannable spannable = (Spannable) text;
		URLSpan urlSpans[] = spannable.getSpans(0, text.length(),
				URLSpan.class);

		if (!isBlank(reply.targetId)) {
			ssb.setSpan(new ForegroundColorSpan(context.getResources()
					.getColor(R.color.tyEb1)), 3,
					3 + reply.targetName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		for (URLSpan span : urlSpans) {
			int start = spannable.getSpanStart(span);
			int end = spannable.getSpanEnd(span);
			ReplyLinkSpan replyLinkSpan = new ReplyLinkSpan(topic, span.getURL(), reply,
					context, 1, isCommentReply, category, infoId);
			ssb.setSpan(replyLinkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		SmileUtils.addSmiles(context, ssb);

		return ssb;

	}

	/**
	 * Only nickName, userId and content shape the result, which matches buildLinkText with
	 * category 0.
	 */
	public static SpannableStringBuilder buildSimpleLinkText(String nickName,
			String userId,
			String targetId,
			String targetName,
			Context context,
			int category,
			String content) {

		String htmlString = "<a  href='" + userId + "'>"
				+ nickName + "</a>";
		htmlString = htmlString + content;

		CharSequence cs = Html.fromHtml(htmlString);
		SpannableStringBuilder ssb = new SpannableStringBuilder(cs);
		ssb.clearSpans();
		Spannable spannable = (Spannable) cs;

		ssb.setSpan(
				new ForegroundColorSpan(context.getResources().getColor(
						R.color.tyEb1)), 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		URLSpan[] urlSpans = spannable.getSpans(0, cs.length(),
				URLSpan.class);
		for (URLSpan span : urlSpans) {
			int start = spannable.getSpanStart(span);
			int end = spannable.getSpanEnd(span);
			UserNameSpan replyLinkSpan = new UserNameSpan(span.getURL(), context);
			ssb.setSpan(replyLinkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		SmileUtils.addSmiles(context, ssb);
		return ssb;

	}

	/**
	 * 文字样式标准化(全/半角)
	 */
	public static String normalizeWidth(String text) {
		// The shift maps full-width forms U+FF01 to U+FF5E onto ASCII 33 to 126, so '！' (65281)
		// becomes '!' (33); the corner brackets sit outside this range and are left to cleanText.
		char c[] = text.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) { // 全角空格
				c[i] = (char) 32;
			} else if (c[i] > 65280 && c[i] < 65375) { // 全角字符（除空格）根据关系转化
				c[i] = (char) (c[i] - 65248);
			}
		}
		text = new String(c);
		text = cleanText(text);
		return text;
	}

	/**
	 * 格式化日期
	 */
	public static String friendlyTime(String dateString, String dateFormat) {
		// Returns "今天" for the same calendar day and "昨天" for the day before. Later dates, older
		// dates and any other gap fall through to formatDate, and the input string itself comes
		// back when formatting yields nothing or parsing throws.
		java.text.SimpleDateFormat sf = new SimpleDateFormat(ReplyUtils.dateFormat);
		java.util.Calendar now = Calendar.getInstance();
		java.util.Calendar cal = Calendar.getInstance();
		try {

			cal.setTime(sf.parse(dateString));
			now.setTime(new Date());
			int dayDiff = dayDifference(now.getTimeInMillis(),
					cal.getTimeInMillis());
			if (dayDiff == 0) {
				return "今天";
			} else if (dayDiff > 0 && dayDiff == 1) {
				return "昨天";
			} else {
				String dateFormat2 = formatDate(dateString, dateFormat);
				if (!TextUtils.isEmpty(dateFormat2))
					return dateFormat2;
				else
					return dateString;
			}

		} catch (Exception ex) {
		}
		return dateString;
	}

	/**
	 * 清除历史纪录
	 */
	public static void clearSearchHistory() {
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(FrameworkInit.appContext);
		// commit() writes at once and blocks until the write is done.
		share.edit().putString("huatiLishi", "").commit();
	}

	public static boolean isServiceRunning(Context context,
			java.lang.String serviceClassname) {
		ActivityManager myManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningService = myManager
				.getRunningServices(30);
		if (runningService.size() <= 0) {
			return false;
		}
		for (int i = 0; i < runningService.size(); i++) {
			if (runningService.get(i).service.getClassName().toString()
					.equals(serviceClassname)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Links and colours targetName under targetId; nickName, userId and category do not shape the
	 * result.
	 */
	public static SpannableStringBuilder buildOffsetLinkText(String nickName,
			String userId,
			String targetId,
			String targetName,
			Context context,
			int category,
			String content) {
		String htmlString = "";
		htmlString += "<a  href='" + targetId
				+ "'>" + targetName + "</a>" + content;
		CharSequence cs = Html.fromHtml(htmlString);
		SpannableStringBuilder ssb = new SpannableStringBuilder(cs);
		ssb.clearSpans();
		Spannable spannable = (Spannable) cs;

		ssb.setSpan(
				new ForegroundColorSpan(context.getResources().getColor(
						R.color.tyEb1)), 0, targetName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		URLSpan[] urlSpans = spannable.getSpans(0, cs.length(),
				URLSpan.class);
		for (URLSpan span : urlSpans) {
			int start = spannable.getSpanStart(span);
			int end = spannable.getSpanEnd(span);
			UserNameSpan replyLinkSpan = new UserNameSpan(span.getURL(), context);
			ssb.setSpan(replyLinkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		}
		SmileUtils.addSmiles(context, ssb);
		return ssb;

	}

	/**
	 * 获取搜索历史
	 */
	public static String getSearchHistory() {
		// Returns the raw comma-terminated history, or "" when none is stored.
		SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(FrameworkInit.appContext);
		return share.getString("huatiLishi", "");
	}

	/**
	 * 按规则替换并清理文本, 最后去除首尾空白
	 */
	public static String cleanText(String text) {

		String regEx = "";

		// 【 and 】 have no special meaning in a regex, so replaceAll matches them literally here.
		String sen = text.replaceAll("【", "[");
		sen = sen.replaceAll("】", "]");
		sen = sen.replaceAll("！", "!");
		sen = sen.replaceAll("：", ":");
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(sen);
		sen = m.replaceAll("");

		// trim removes every leading and trailing character at or below U+0020, and the ASCII
		// space that normalizeWidth makes from the full-width space counts as one.
		sen = sen.trim();

		return sen;
	}

	/**
	 * 压缩图片(返回字节码)
	 * 
	 * @param sourceImgPath
	 *           压缩图片的路径
	 */
	public static byte[] compressImageToBytes(String sourceImgPath) {
		// Quality 100 is the highest JPEG setting, so the byte count depends on how
		// BitmapDecoder.decode sizes the bitmap.
		Bitmap bmp = BitmapDecoder.decode(sourceImgPath, 720.0F, 0.0F);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		try {
			baos.flush();
			// Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
			// written bytes.
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return baos.toByteArray();
	}

	/**
	 * whether the string is blank or null
	 */
	public static boolean isBlank(String s) {
		// Text made only of spaces or other characters at or below U+0020 counts as blank.
		return s == null || s.trim().length() == 0;
	}

	private static String escapeHtml(String s) {
		// A null becomes the four characters "null" before encoding; quotes are encoded as well,
		// which keeps a value from closing the single-quoted href it sits in.
		return TextUtils.htmlEncode(String.valueOf(s));
	}

	public static java.lang.String getMonthName(java.lang.String month) {
		// Parsing throws NumberFormatException for non-numeric text; "07" parses to 7, and numbers
		// outside 1 to 12 give "".
		int monthNumber = Integer.valueOf(month);
		java.lang.String name = "";
		switch (monthNumber) {
		case 1:
			name = "一";
			break;
		case 2:
			name = "二";
			break;
		case 3:
			name = "三";
			break;
		case 4:
			name = "四";
			break;
		case 5:
			name = "五";
			break;
		case 6:
			name = "六";
			break;
		case 7:
			name = "七";
			break;
		case 8:
			name = "八";
			break;
		case 9:
			name = "九";
			break;
		case 10:
			name = "十";
			break;
		case 11:
			name = "十一";
			break;
		case 12:
			name = "十二";
			break;
		}
		return name;
	}
}
