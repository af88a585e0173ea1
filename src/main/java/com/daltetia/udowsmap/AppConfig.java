/*
 * Holds process-wide static state for the map module: the stored verify/user pair, current and
 * destination coordinates, and two listeners supplied by the host. init loads the pair from the
 * default SharedPreferences, then registers a TableProvider whose provide builds a new parameter
 * table on every call. Because provide reads userId and verifyCode at that moment, later changes
 * to these fields reach later requests without calling init again.
 */
package com.daltetia.udowsmap;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.config.ConfigParser;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.util.DeviceInfo;
import com.mdx.framework.server.api.TableProvider;

public class AppConfig {

	public static String verifyCode = "";
	public static String userId = "";
	public static String destinationName = "";
	public static String nickname="";

	public static double latitude;
	public static double longitude;
	public static double destinationLat;
	public static double destinationLng;
	public static boolean startAtMyPosition = true;
	public static OnResultListener callback;
	/** Opens a store's page by its id (ActivityMap's store panel); the host app sets it. */
	public static OnOpenListener storeOpener;

	public interface OnResultListener {
		public void onResult(String verify);
	}

	public interface OnOpenListener {
		public void open(String id);
	}

	public static void init() {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(FrameworkInit.appContext);
		// Both keys are read only when "verify" exists; a missing "userid" then falls back to "".
		if (sp.contains("verify")) {
			verifyCode = sp.getString("verify", "");
			userId = sp.getString("userid", "");
		}
		// parameters sent with every server request
		ConfigParser.setDefaultParams(new TableProvider() {
			@Override
			public String[][] provide(Object... params) {
				String[][] pams = {
						{ "appid", ServerConfig.getAppId() },
						{ "deviceid", DeviceInfo.getDeviceId() },
						{ "userid", userId },
						{ "verify", verifyCode }, };
				return pams;
			}
		});
	}
}
