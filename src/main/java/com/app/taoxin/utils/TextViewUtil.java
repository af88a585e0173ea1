/*
 * Checks TextView input for emptiness after trimming, optionally showing a toast.
 */
package com.app.taoxin.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.mdx.framework.util.ActivityLauncher;

public class TextViewUtil {
	public static boolean checkEmpty(TextView edt) {
		return checkEmptyWithToast(edt, "", false);
	}

	public static boolean checkEmptyWithHint(TextView edt,
			boolean concatHintToToast) {
		return checkEmptyWithToast(edt, "", concatHintToToast);
	}

	public static boolean checkEmptyWithToast(TextView edt, String toastMsg,
			boolean concatHintToToast) {
		// True for empty or whitespace-only text; with concatHintToToast the hint is appended and
		// always toasted, otherwise a toast shows only for a non-empty message, so checkEmpty
		// never shows one.
		if (TextUtils.isEmpty(edt.getText().toString().trim())) {
			if (concatHintToToast)
				toastMsg += edt.getHint();
			else {
				if (TextUtils.isEmpty(toastMsg))
					return true;
			}
			ActivityLauncher.showToast((CharSequence) toastMsg, edt.getContext());
			return true;
		} else
			return false;
	}

	public static String getTrimmedText(TextView edt) {
		return edt.getText().toString().trim();
	}
}
