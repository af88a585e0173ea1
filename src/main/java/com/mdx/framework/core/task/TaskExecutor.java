package com.mdx.framework.core.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs BaseTasks on a fixed pool of daemon threads (5 unless a size is given).
 */
public class TaskExecutor {
	private final ExecutorService pool;

	public TaskExecutor() {
		this(5);
	}

	public TaskExecutor(int threads) {
		pool = Executors.newFixedThreadPool(Math.max(1, threads), new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "mdx-task");
				t.setDaemon(true);
				return t;
			}
		});
	}

	public void execute(BaseTask task) {
		pool.execute(task);
	}
}
