/*
 * Contract for producing a two-dimensional string array from any arguments.
 */
package com.mdx.framework.server.api;

public interface TableProvider {
	public String[][] provide(Object... params);
}
