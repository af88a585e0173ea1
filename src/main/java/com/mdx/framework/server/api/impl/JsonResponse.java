/*
 * Turns a JSON response body into an ApiResult. Request details are copied into the inherited
 * fields, and top-level arrays are wrapped so they parse as an object. The error code and message
 * come either from the body's error and errormsg keys or from the attached ApiResultHandler.
 * Parsing failures never propagate; they set code 96, code 97 or the FrameworkException's own
 * code.
 */
package com.mdx.framework.server.api.impl;

import android.util.Log;

import com.mdx.framework.core.FrameworkException;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.ApiResult;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponse extends ApiResult {

	public JsonResponse(String json, ApiRequest request) {
		String apiName = request.getApiName();
		ApiResultHandler fallback = (ApiResultHandler) request.fallbackData;
		int flag = request.getCacheMode();
		int retryCount = request.getRetryCount();
		HashMap<String, String> header = request.getCacheMap();
			url = apiName;
			path = url;
			extra = apiName;
			data = fallback;
			level = retryCount;
			flags = flag;
			headers = header;
			// Leading and trailing whitespace is removed before parsing.
			json = json.trim();
			// For example, [1,2] becomes {"data":[1,2]}, so array responses reach the handler
			// under the data key.
			if (json.startsWith("[")) {
				json = "{\"data\":" + json + "}";
			}
			com.mdx.framework.log.Logger.log("system.run", json);
			try {
				JSONObject jsonObject = new JSONObject(json);
				if (fallback == null) {
					if (jsonObject.has("error")) {
						String errorStr = jsonObject.getString("error");
						// The error value must be a decimal integer. Text such as "x" throws
						// NumberFormatException and ends as code 97.
						code = Integer.parseInt(errorStr == null ? "0" : errorStr);
					}
					if (jsonObject.has("errormsg")) {
						message = jsonObject.getString("errormsg");
					}
				}
				// data was set to the request's handler above; when there is none, the parsed
				// object itself is stored.
				if (getData() == null) {
					// 直接传JSON对象
					data = jsonObject;
				} else {
					((ApiResultHandler) getData()).parse(jsonObject);
				}
				if (fallback != null) {
					// The handler decides whether the body's error keys are used or its own
					// getErrorCode and getErrorMessage values.
					if (fallback.useResponseError()) {
						if (jsonObject.has("error")) {
							String errorStr = jsonObject.getString("error");
							code = Integer.parseInt(errorStr == null ? "0" : errorStr);
						}
						if (jsonObject.has("errormsg")) {
							message = jsonObject.getString("errormsg");
						}
					} else {
						code = fallback.getErrorCode();
						message = fallback.getErrorMessage();
					}
				}
			} catch (JSONException e) {
				Log.e("frame", Log.getStackTraceString(e));
				code = 96;
				message = "JsonError";
			} catch (FrameworkException e) {
				Log.e("frame", Log.getStackTraceString(e));
				code = e.getCode();
				message = e.getMessage();
			} catch (Exception e) {
				Log.e("frame", Log.getStackTraceString(e));
				code = 97;
				message = "error";
			}
	
	}
	
}
