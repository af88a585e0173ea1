package com.mdx.framework.broadcast;

/**
 * A message sent through {@link DownloadManager} to the handlers registered for its action and key:
 * an API result (result) or a progress report (current/loaded of total, status, type).
 */
public class ApiResponse {
	public String action;
	public Object key;
	public Object extra;
	public int type;
	public Object result;
	public long current, loaded, total;
	public int status;

	public ApiResponse(String action, Object key, Object extra, int type, Object result) {
		this.action = action;
		this.key = key;
		this.extra = extra;
		this.type = type;
		this.result = result;
	}
}
