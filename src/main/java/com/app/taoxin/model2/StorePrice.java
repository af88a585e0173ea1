/*
 * Read-only holder filled by JsonParser. The amount stays a string as sent, not a number.
 */
package com.app.taoxin.model2;

import java.io.Serializable;

/**
 * 返现轮播的一页: 说明和金额
 */
public class StorePrice implements Serializable {
	private String info;
	private String price;

	public String getInfo() {
		return info;
	}

	public String getPrice() {
		return price;
	}
}
