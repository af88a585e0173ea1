/*
 * Serializable value holding one name, set only by the constructor; without an argument it stays
 * null.
 */
package com.app.taoxin.model2;

import java.io.Serializable;

/**
 * 
 * 拥有name属性的数据类型
 */

public class NamedItem implements Serializable {
	private String name;

	public NamedItem() {
	}

	public NamedItem(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
