package com.mdx.framework.server.image.base;

/**
 * One view's wish for an image: the key (an id, URL or path), the size and effects. ImageLoader
 * calls onLoaded on a worker thread with the id of the task that loaded it.
 */
public abstract class ImageRequest {
	protected Object obj;
	protected int imageWidth;
	protected int imageHeight;
	protected int blur;
	protected int round;
	protected boolean circle;
	protected boolean palette;
	protected int loadType = 1;
	protected boolean cache = true;
	protected boolean reload;
	protected boolean needLoad = true;
	protected String loadid;

	public abstract void onLoaded(ImageResult result, String loadid, int loadFlag);

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public void setSize(int width, int height) {
		this.imageWidth = width;
		this.imageHeight = height;
	}

	public int getBlur() {
		return blur;
	}

	public int getRound() {
		return round;
	}

	public void setRound(int round) {
		this.round = round;
	}

	public boolean isCircle() {
		return circle;
	}

	public void setCircle(boolean circle) {
		this.circle = circle;
	}

	public boolean isPalette() {
		return palette;
	}

	public int getLoadType() {
		return loadType;
	}

	public boolean isCache() {
		return cache;
	}

	public boolean isReload() {
		return reload;
	}

	public void setReload(boolean reload) {
		this.reload = reload;
	}

	public boolean isNeedLoad() {
		return needLoad;
	}

	public String getLoadid() {
		return loadid;
	}

	public void setLoadid(String loadid) {
		this.loadid = loadid;
	}
}
