/*
 * Maps an API result's code to an ErrorInfo whose level, dialog class name and text come from a
 * UTF-8 properties asset, and supplies a default MessageDialog. getErrorInfo reads the table
 * through config(), which loads it lazily. createDialog returns an anonymous dialog that needs
 * setMsg before show; otherwise it shows an empty alert or nothing.
 */
package com.mdx.framework.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.log.Logger;
import com.mdx.framework.prompt.MessageDialog;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.server.api.ErrorInfo;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * How error replies are shown, by error code, from the asset "mdx_errors.properties"
 * ("code=errorLevel|dialog class|text", "default" for the rest).
 */
public class ErrorMessages {
	public static final String CONFIG_ASSET = "mdx_errors.properties";
	private static Properties config;

	/**
	 * Loads on the first call and caches the table; synchronized so two threads don't both read
	 * the asset. A missing or unreadable asset is logged and leaves an empty or partly loaded
	 * table, which is kept, so the asset is not read again.
	 */
	private static synchronized Properties config() {
		if (config == null) {
			config = new Properties();
			try {
				InputStream in = FrameworkInit.appContext.getAssets().open(CONFIG_ASSET);
				try {
					config.load(new InputStreamReader(in, "UTF-8"));
				} finally {
					in.close();
				}
			} catch (Exception e) {
				Logger.error("system.run", e);
			}
		}
		return config;
	}

	public static ErrorInfo getErrorInfo(ApiResult result) {
		ErrorInfo error = new ErrorInfo(result);
		// Falls back from the exact code to the "default" entry and then to "0||". Example: code
		// 500 with no "500" key and no "default" key gives level 0 with an empty class and empty
		// text.
		String entry = config().getProperty(String.valueOf(result.getCode()), config().getProperty("default", "0||"));
		// The limit of 3 keeps any '|' inside the text: "2|com.x.D|a|b" gives level 2, class
		// com.x.D and text "a|b".
		String[] parts = entry.split("\\|", 3);
		try {
			error.errorLevel = Integer.parseInt(parts[0].trim());
		} catch (NumberFormatException e) {
			error.errorLevel = 0;
		}
		error.dialogClass = parts.length > 1 ? parts[1].trim() : "";
		// A non-empty message from the server wins over the configured text.
		error.detail = !TextUtils.isEmpty(result.getMessage()) ? result.getMessage()
				: parts.length > 2 ? parts[2] : "";
		return error;
	}

	/** The framework's message dialog: an alert with the error text on an activity, else a toast. */
	public static MessageDialog createDialog(final Context ctx) {
		return new MessageDialog() {
			private ErrorInfo msg;
			private AlertDialog dialog;

			@Override
			public void setMsg(ErrorInfo msg) {
				this.msg = msg;
			}

			@Override
			public void show() {
				String text = msg == null ? "" : msg.detail;
				// A finishing activity or a non-activity context gets a toast instead, which is
				// skipped when the text is empty.
				if (ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
					dialog = new AlertDialog.Builder(ctx).setMessage(text).setPositiveButton("确定", null).show();
				} else if (!TextUtils.isEmpty(text)) {
					Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void dismiss() {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		};
	}
}
