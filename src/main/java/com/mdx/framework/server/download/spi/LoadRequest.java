package com.mdx.framework.server.download.spi;

import java.io.File;

/**
 * A wish for a file by key (a URL, path or file id). DownloadManager calls onLoaded on a worker
 * thread with the cached file and the id of the job that loaded it.
 */
public abstract class LoadRequest {
	private final Object obj;
	private int loadType = 1;
	private boolean cacheEnabled = true;
	private boolean deleteOnFinish;
	private String loadid;

	public LoadRequest(Object obj) {
		this.obj = obj;
	}

	public abstract void onLoaded(File file, String loadid);

	public Object getObj() {
		return obj;
	}

	public int getLoadType() {
		return loadType;
	}

	public boolean isCacheEnabled() {
		return cacheEnabled;
	}

	public void setCacheEnabled(boolean cacheEnabled) {
		this.cacheEnabled = cacheEnabled;
	}

	public boolean isDeleteOnFinish() {
		return deleteOnFinish;
	}

	public String getLoadid() {
		return loadid;
	}

	public void setLoadid(String loadid) {
		this.loadid = loadid;
	}
}
