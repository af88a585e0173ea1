package com.mdx.framework.server.api.webservice;

import com.mdx.framework.server.api.json.JsonCodec;

/**
 * JSON replies from a web-service endpoint: the same exchange as JsonCodec.
 */
public class WebServiceJsonCodec extends JsonCodec {
}
