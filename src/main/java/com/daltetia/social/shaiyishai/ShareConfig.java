/*
 * Keeps share title, text and image address in static fields shared by the whole process, and
 * reads the current user id from the default preferences, giving an empty string when none is
 * stored.
 */
package com.daltetia.social.shaiyishai;

import android.preference.PreferenceManager;

import com.mdx.framework.FrameworkInit;

public class ShareConfig {

	/**
	 * Returns null until setTitle has been called, since the field has no initializer.
	 */
	public static String getTitle() {
		return title;
	}

	/** The logged-in user (the login the app keeps in the default preferences). */
	public static String getUserId() {
		return PreferenceManager.getDefaultSharedPreferences(FrameworkInit.appContext).getString("userid", "");
	}

	public static void setTitle(String title1) {
		title = title1;
	}

	private static String title;

	private static String content;
	private static String imageUrl;
	
	public static void setContent(String content1) {
		content = content1;
	}
	
	public static void setImageUrl(String imageUrl1) {
		imageUrl = imageUrl1;
	}

}
