package com.mdx.framework.prompt;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.WeakHashMap;

/**
 * The loading prompt: one per activity, shown while at least one request that asked for it runs.
 * A null config (a request with its own prompt flag) always counts.
 */
public class PromptManager {

	private static class Prompt {
		ProgressDialog dialog;
		int count;
	}

	private static final WeakHashMap<Activity, Prompt> prompts = new WeakHashMap<Activity, Prompt>();

	public static void show(Context context, PromptConfig config) {
		Activity activity = activityOf(context);
		if (activity == null || activity.isFinishing() || (config != null && !config.isLoadingShow())) {
			return;
		}
		Prompt prompt = prompts.get(activity);
		if (prompt == null) {
			prompt = new Prompt();
			prompts.put(activity, prompt);
		}
		prompt.count++;
		if (prompt.dialog == null) {
			prompt.dialog = new ProgressDialog(activity);
			prompt.dialog.setMessage("加载中...");
			prompt.dialog.setCanceledOnTouchOutside(false);
		}
		if (!prompt.dialog.isShowing()) {
			prompt.dialog.show();
		}
	}

	public static void hide(Context context, PromptConfig config) {
		Activity activity = activityOf(context);
		Prompt prompt = activity == null ? null : prompts.get(activity);
		if (prompt == null || (config != null && !config.isLoadingShow())) {
			return;
		}
		if (--prompt.count <= 0) {
			dismiss(activity);
		}
	}

	/** Closes the activity's loading prompt whatever requests still run. */
	public static void dismiss(Context context) {
		Activity activity = activityOf(context);
		Prompt prompt = activity == null ? null : prompts.remove(activity);
		if (prompt != null && prompt.dialog != null && prompt.dialog.isShowing()) {
			prompt.dialog.dismiss();
		}
	}

	static Activity activityOf(Context context) {
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}
}
