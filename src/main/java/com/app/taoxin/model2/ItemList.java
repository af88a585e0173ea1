/*
 * Serializable holder of a string list and a count; count has a setter but no getter.
 */
package com.app.taoxin.model2;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemList implements Serializable {
	/**
	 * 数据列表
	 */
	private ArrayList<String> items;

	private int count;

	public void setCount(int count) {
		this.count = count;
	}

	public ArrayList<String> getItems() {
		return items;
	}

	public void setItems(ArrayList<String> items) {
		this.items = items;
	}

}
