/*
 * Read-only holder filled by JsonParser; the two counts default to 0 when the JSON omits them.
 */
package com.app.taoxin.model2;

import java.io.Serializable;

/**
 * 店铺首页的店铺卡片: 名称、评价数、浏览量、图片和简介
 */
public class StoreInfo implements Serializable {
	private String name;
	private int reviewCount;
	private int viewCount;
	private String image;
	private String description;

	public String getName() {
		return name;
	}

	public int getReviewCount() {
		return reviewCount;
	}

	public int getViewCount() {
		return viewCount;
	}

	public String getImage() {
		return image;
	}

	public String getDescription() {
		return description;
	}
}
