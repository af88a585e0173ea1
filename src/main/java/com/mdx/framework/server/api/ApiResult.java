/*
 * Serializable outcome of an API call: code, payload, message, origin url and level, plus the
 * request's id, extras and child results. ApiRequest.execute fills requestId and extras.
 * ResultHandler passes the data and the result to the target method, and showError tests the
 * level's ones digit.
 */
package com.mdx.framework.server.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * api结果
 */
public class ApiResult implements Serializable {
	public int code = 0;
	public Object data;
	public String message = "";
	public String extra = "";
	public String path;
	public String url;
	public int level = 0;
	public Map<String, Object> extras = new HashMap<String, Object>();
	public Map<String, String> headers;
	public List<ApiResult> children = new ArrayList<>();
	public int flags = 0;
	public String requestId = "";

	public ApiResult() {
	}

	/**
	 * The url is copied into path and extra as well, which ErrorInfo reads as source.
	 */
	public ApiResult(int message_code, String message, String url, int level) {
		this.code = message_code;
		this.message = message;
		this.url = url;
		this.path = url;
		this.extra = url;
		this.level = level;
	}

	public String getUrl() {
		return url;
	}

	public Object getData() {
		return data;
	}

	public int getCode() {
		return code;
	}

	public int getErrorCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getExtra() {
		return extra;
	}

	public String getRequestId() {
		return requestId;
	}
}
