/*
 * Read-only holder; fastjson fills its private fields through JsonParser's SupportNonPublicField.
 */
package com.app.taoxin.model2;

import java.io.Serializable;

/**
 * 店铺标签: 文字和颜色 (如 "#ff6600")
 */
public class ColorOption implements Serializable {
	private String text;
	private String color;

	public String getText() {
		return text;
	}

	public String getColor() {
		return color;
	}
}
