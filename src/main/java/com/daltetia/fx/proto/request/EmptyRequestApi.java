/*
 * Declares a RequestBuilder subclass that adds no members of its own.
 */
package com.daltetia.fx.proto.request;

import com.mdx.framework.server.api.RequestBuilder;

public class EmptyRequestApi extends RequestBuilder {
}
