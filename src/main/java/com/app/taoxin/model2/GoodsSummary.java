/*
 * Read-only holder filled by JsonParser. The price is kept as text exactly as sent, not as a
 * number.
 */
package com.app.taoxin.model2;

import java.io.Serializable;

/**
 * 店铺首页商品行的一个商品: id、名称、图片、浏览量和价格
 */
public class GoodsSummary implements Serializable {
	private String id;
	private String name;
	private String image;
	private int viewCount;
	private String price;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImage() {
		return image;
	}

	public int getViewCount() {
		return viewCount;
	}

	public String getPrice() {
		return price;
	}
}
