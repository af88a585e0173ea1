package com.mdx.framework.prompt;

/**
 * A screen that can have a loading prompt while its requests run (ApiDispatcher tests the request's
 * context and target for it).
 */
public interface PromptConfig {

	/** true to show the loading prompt while a request of this screen runs. */
	boolean isLoadingShow();
}
