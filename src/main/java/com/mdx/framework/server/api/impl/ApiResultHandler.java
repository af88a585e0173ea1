package com.mdx.framework.server.api.impl;

import org.json.JSONObject;

/**
 * Reads a JSON reply into its own object (set as a request's fallback data); JsonResponse then
 * takes code and message from the reply or from the handler.
 */
public interface ApiResultHandler {
	void parse(JSONObject json);

	boolean useResponseError();

	int getErrorCode();

	String getErrorMessage();
}
