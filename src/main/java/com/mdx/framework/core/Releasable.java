package com.mdx.framework.core;

/**
 * Something holding a connection or file that can be cancelled or released.
 */
public interface Releasable {
	default void cancel() {
	}

	default void release() {
		cancel();
	}
}
