/*
 * Base for callbacks that receive ApiResponse results in onResult. buildMessage wraps an action
 * and key in a Registration bound to this handler, and its send registers the handler with
 * DownloadManager for that action and key.
 */
package com.mdx.framework.handler;

import android.content.Context;

import com.mdx.framework.broadcast.ApiResponse;
import com.mdx.framework.broadcast.DownloadManager;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Receives the messages of broadcast.DownloadManager for the action and key it registered with
 * (buildMessage(action, key, extra).send()).
 */
public abstract class ApiResponseHandler {
	private static final AtomicLong ids = new AtomicLong();
	/**
	 * Per-instance id from a process-wide counter, such as "handler-1" or "handler-2"; AtomicLong
	 * keeps the ids distinct across threads.
	 */
	public final String id = "handler-" + ids.incrementAndGet();
	private final Context context;

	public ApiResponseHandler(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public Registration buildMessage(String action, Object key, Object extra) {
		return new Registration(action, key);
	}

	public abstract void onResult(Context context, ApiResponse response);

	public class Registration {
		private final String action;
		private final Object key;

		Registration(String action, Object key) {
			this.action = action;
			this.key = key;
		}

		public void send() {
			DownloadManager.register(action, key, ApiResponseHandler.this);
		}
	}
}
