/*
 * Read-only row filled from JSON by JsonParser; it has no setters.
 */
package com.app.taoxin.model2;

import java.io.Serializable;

/**
 * 店铺服务一行: 图标、标题和内容
 */
public class ContentItem implements Serializable {
	private String icon;
	private String title;
	private String content;

	public String getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
