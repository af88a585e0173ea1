package com.mdx.framework.broadcast;

import com.mdx.framework.handler.ApiResponseHandler;
import com.mdx.framework.log.Logger;
import com.mdx.framework.util.ImageUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * In-process message hub. Handlers register for an action and a key (null key = every key of the
 * action); send() hands each matching handler the message on the main thread.
 */
public class DownloadManager {
	private static class Entry {
		final String action;
		final Object key;
		final ApiResponseHandler handler;

		Entry(String action, Object key, ApiResponseHandler handler) {
			this.action = action;
			this.key = key;
			this.handler = handler;
		}
	}

	private static final List<Entry> entries = new ArrayList<Entry>();

	public static void register(String action, Object key, ApiResponseHandler handler) {
		synchronized (entries) {
			entries.add(new Entry(action, key, handler));
		}
	}

	/** Removes the registrations of the action whose key, or whose handler's id, equals keyOrId. */
	public static void remove(String action, Object keyOrId) {
		synchronized (entries) {
			for (Iterator<Entry> it = entries.iterator(); it.hasNext();) {
				Entry e = it.next();
				if (eq(e.action, action) && (eq(e.key, keyOrId) || eq(e.handler.id, keyOrId))) {
					it.remove();
				}
			}
		}
	}

	public static void send(final ApiResponse response) {
		final List<ApiResponseHandler> targets = new ArrayList<ApiResponseHandler>();
		synchronized (entries) {
			for (Entry e : entries) {
				if (eq(e.action, response.action) && (e.key == null || eq(e.key, response.key))) {
					targets.add(e.handler);
				}
			}
		}
		for (final ApiResponseHandler h : targets) {
			ImageUtils.handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						h.onResult(h.getContext(), response);
					} catch (Exception e) {
						Logger.error("system.run", e);
					}
				}
			});
		}
	}

	public static void dispatch(ApiResponse response) {
		send(response);
	}

	public static void post(ApiResponse response) {
		send(response);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
