/*
 * Builds the form fields for an ApiRequest, posts them and turns the reply text into an ApiResult.
 * build posts request.getParams() through a new HttpTextHandler, hands the text to decode (which
 * subclasses such as JsonCodec replace), then stamps url, retry count, cache mode and cache map on
 * whatever result comes back, error results included.
 */
package com.mdx.framework.server.api.standard;

import android.util.Base64;

import com.mdx.framework.config.ConfigParser;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.core.FrameworkException;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.server.api.base.Msg_Retn;
import com.mdx.framework.server.api.codec.Codec;
import com.mdx.framework.server.api.impl.HttpTextHandler;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.List;

/**
 * The default codec: POSTs the request's fields as a form to server url + request path through
 * HttpTextHandler and reads the reply, a Base64 Msg_Retn whose returnMethod names the class of the
 * message in retnMessage (see /work/tools/protocol.md).
 */
public class StandardCodec implements Codec {
	/**
	 * One shared Wire instance reads both the outer Msg_Retn and the inner message it carries.
	 */
	private static final Wire WIRE = new Wire();

	/** The builder's pairs, then page and limit, the default fields, and "body" for a message body. */
	@Override
	public String[][] parse(ApiRequest request) {
		// The builder's own pairs go in first, so addIfAbsent later keeps them: with data
		// {"page","3"} and page param "page", no second page field is added.
		List<String[]> fields = new ArrayList<String[]>();
		if (request.data instanceof String[][]) {
			for (String[] pair : (String[][]) request.data) {
				fields.add(pair);
			}
		}
		addIfAbsent(fields, request.getPageParam(), String.valueOf(request.getPageNo()));
		addIfAbsent(fields, request.getLimitParam(), String.valueOf(request.getPageSize()));
		String[][] defaults = ConfigParser.getDefaultParams();
		if (defaults != null) {
			for (String[] pair : defaults) {
				addIfAbsent(fields, pair[0], pair[1]);
			}
		}
		// A wire Message in extra is serialized and sent Base64 without line breaks.
		if (request.extra instanceof Message) {
			fields.add(new String[] { "body",
					Base64.encodeToString(((Message) request.extra).toByteArray(), Base64.NO_WRAP) });
		}
		return fields.toArray(new String[fields.size()][]);
	}

	/**
	 * The first pair with a name wins; empty pairs are skipped, and a null name never matches, so
	 * it is always appended.
	 */
	private static void addIfAbsent(List<String[]> fields, String name, String value) {
		for (String[] pair : fields) {
			if (pair.length > 0 && name != null && name.equals(pair[0])) {
				return;
			}
		}
		fields.add(new String[] { name, value });
	}

	/** No file or image step for this codec. */
	@Override
	public void apply(ApiRequest request, String path) {
	}

	@Override
	public ApiResult build(ApiRequest request) {
		String url = ServerConfig.getServerUrl() + request.getRequestPath();
		ApiResult result;
		try {
			HttpTextHandler loader = new HttpTextHandler(null, null);
			request.setCloser(loader);
			// The post result is cast to String, so decode always receives the raw reply text.
			result = decode((String) loader.post(url, request.getParams()), request);
		} catch (FrameworkException e) {
			// A FrameworkException from the post becomes an error result with its code and
			// message; reply parsing errors are handled inside decode instead.
			result = new ApiResult(e.getCode(), e.getMessage(), url, request.getRetryCount());
		}
		// Set after both branches, so success and failure results carry the same url, retry level
		// and cache data.
		result.url = url;
		result.path = url;
		result.level = request.getRetryCount();
		result.flags = request.getCacheMode();
		result.headers = request.getCacheMap();
		return result;
	}

	protected ApiResult decode(String text, ApiRequest request) {
		try {
			Msg_Retn retn = WIRE.parseFrom(Base64.decode(text, Base64.DEFAULT), Msg_Retn.class);
			ApiResult result = new ApiResult();
			// A missing errorCode reads as 0 and a missing errorMsg as "".
			result.code = retn.errorCode == null ? 0 : retn.errorCode;
			result.message = retn.errorMsg == null ? "" : retn.errorMsg;
			result.extra = request.getApiName();
			// The inner message is read only when returnMethod is non-empty and retnMessage is
			// present; otherwise data keeps its default.
			if (retn.returnMethod != null && retn.returnMethod.length() > 0 && retn.retnMessage != null) {
				result.data = WIRE.parseFrom(retn.retnMessage.toByteArray(),
						Class.forName(retn.returnMethod).asSubclass(Message.class));
			}
			return result;
		} catch (Exception e) {
			// Bad Base64, broken protobuf or an unknown class name all end here as code 96 with
			// the exception text.
			return new ApiResult(96, "bad reply: " + e, request.getApiName(), request.getRetryCount());
		}
	}
}
