/*
 * Serializable value holding one label, fixed by the constructor; the no-argument form leaves it
 * null.
 */
package com.app.taoxin.model2;

import java.io.Serializable;

/**
 * 
 * 拥有label属性的数据类型
 */

public class LabelItem implements Serializable {
	private String label;

	public LabelItem() {
	}

	public LabelItem(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

}
