package com.mdx.framework.core.task;

/**
 * A unit of work run by a {@link TaskExecutor}. cancel() marks it cancelled (and stopped) and calls
 * onCancel(); run() implementations poll the flags.
 */
public abstract class BaseTask implements Runnable {
	protected volatile boolean cancelled = false;
	protected volatile boolean stopped = false;

	public void cancel() {
		cancelled = true;
		stopped = true;
		onCancel();
	}

	public void onCancel() {
	}
}
