/*
 * Deduplicates file loads by key and runs each one as a DownloadJob on a TaskExecutor,
 * broadcasting progress as ApiResponse events. submit starts a job for a new key; while a job for
 * that key is still in jobs, it swaps in the newer LoadRequest instead. A job builds a FileLoader
 * through createTask and resolveUrl, takes the file from FileCache or from the loader, and always
 * removes its key from jobs when it ends. The jobs map is guarded by its own monitor, and each
 * job's request and loader by the job's monitor.
 */
package com.mdx.framework.server.download;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.cache.FileCache;
import com.mdx.framework.core.FrameworkException;
import com.mdx.framework.core.RequestParams;
import com.mdx.framework.core.task.BaseTask;
import com.mdx.framework.core.task.TaskExecutor;
import com.mdx.framework.log.Logger;
import com.mdx.framework.broadcast.ApiResponse;
import com.mdx.framework.server.download.impl.FileLoaderFactory;
import com.mdx.framework.server.download.spi.FileLoader;
import com.mdx.framework.server.download.spi.LoadRequest;
import com.mdx.framework.util.ImageUtils;

import java.io.File;
import java.util.LinkedHashMap;

public class DownloadManager {

	protected LinkedHashMap<String, DownloadJob> jobs = new LinkedHashMap<String, DownloadJob>();
	private TaskExecutor executor = new TaskExecutor(3);
	public static long lastNotifyTime = 0L;

	/**
	 * URLs and file, asset and resource paths are returned unchanged; any other string is treated
	 * as a key and looked up under "file_url" in RequestParams.
	 */
	private String resolveUrl(String urlOrKey) {

		if (ImageUtils.isUrl(urlOrKey)) {
			return urlOrKey;
		}

		if (ImageUtils.isFilePath(urlOrKey)) {
			return urlOrKey;
		}

		if (ImageUtils.isAssetPath(urlOrKey)) {
			return urlOrKey;
		}

		if (ImageUtils.isResourcePath(urlOrKey)) {
			return urlOrKey;
		}

		return RequestParams.get(urlOrKey, "file_url");
	}

	private class DownloadJob extends BaseTask {

		private Object key;
		private FileLoader task;
		private LoadRequest request;
		private boolean cacheEnabled = false;
		private boolean deleteOnFinish = false;

		private int loadType;

		public DownloadJob(LoadRequest request) {
			this.key = request.getObj();
			this.request = request;
			loadType = request.getLoadType();
			cacheEnabled = request.isCacheEnabled();
			deleteOnFinish = request.isDeleteOnFinish();
		}

		/**
		 * The cached copy is used only when it exists, caching is enabled and the file is not to
		 * be deleted at the end; otherwise the loader supplies the file.
		 */
		private File prepareFile() throws FrameworkException {
			if (FileCache.find(key.toString(), null) != null && cacheEnabled && !deleteOnFinish) {
				reportProgress(key, 0, 100);
				File file = FileCache.getFile(key.toString(), null);
				reportProgress(key, 100, 100);
				return file;
			} else {
				return task.getFile();
			}
		}

		/**
		 * Because the new request replaces the old one, only the latest request for a key receives
		 * onLoaded.
		 */
		public void update(LoadRequest r) {
			synchronized (this) {
				this.request = r;
				loadType = request.getLoadType();
				cacheEnabled = request.isCacheEnabled();
				deleteOnFinish = request.isDeleteOnFinish();
			}
		}

		@Override
		public void cancel() {
			super.cancel();
			synchronized (this) {
				if (task != null) {
					task.release();
				}
			}
		}

		@Override
		public void run() {
			try {
				// waits until the framework has finished initialising
				synchronized (FrameworkInit.initLock) {
				}
				if (stopped) {
					return;
				}
				synchronized (this) {
					task = createTask(key, loadType, cacheEnabled);
				}
				reportProgress(key, 0, 100);
				File file = prepareFile();
				reportProgress(key, 100, 100);
				if (stopped) {
					return;
				}
				synchronized (this) {
					if (request == null) {
						return;
					}
				}
				// The key is cast to String here and in submit, so keys must be Strings.
				if (deleteOnFinish) {
					FileCache.delete((String) key);
				}
				if (file != null && file.exists()) {
					synchronized (this) {
						// The load id is the job's hashCode string, the same id that submit set on
						// every request for this key.
						request.onLoaded(file, hashCode() + "");
					}
				}
			} catch (Exception ex) {
				Logger.error("system.run", ex);
			} finally {
				// every way out frees the key, so a later submit starts a new job
				synchronized (jobs) {
					jobs.remove(key);
				}
			}
		}

	}

	protected FileLoader createTask(Object key, int loadType,
			boolean cacheEnabled) {
		return FileLoaderFactory.create(resolveUrl(key.toString()), key,
				loadType, cacheEnabled);
	}

	public synchronized void submit(LoadRequest request) {
		DownloadJob existing;
		synchronized (jobs) {
			existing = jobs.get(request.getObj());
		}
		if (existing != null) {
			DownloadJob job = existing;
			request.setLoadid(job.hashCode() + "");
			job.update(request);
		} else {
			DownloadJob job = new DownloadJob(request);
			request.setLoadid(job.hashCode() + "");
			synchronized (jobs) {
				jobs.put((String) request.getObj(), job);
			}
			executor.execute(job);
		}
	}

	/**
	 * Sends a type 101 ApiResponse with current and a total named file. One timestamp shared by
	 * all keys drops calls made within 500 ms of the last send, unless current equals file: 30/100
	 * followed by 60/100 200 ms later sends only the first, while 100/100 always goes out.
	 */
	public static void reportProgress(Object key, long current, long file) {
		if ((System.currentTimeMillis() - lastNotifyTime) > 500 || current == file) {
			ApiResponse response = new ApiResponse(
					"com.mdx.download.file", key, null, 0, null);
			response.current = current;
			response.total = file;
			response.type = 101;
			com.mdx.framework.broadcast.DownloadManager.dispatch(response);
			lastNotifyTime = System.currentTimeMillis();
		}
	}
}
