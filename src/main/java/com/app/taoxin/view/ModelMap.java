/*
 * Serializable record of a list of string arrays plus an id and an extra string. The constructor
 * stores the caller's list itself, and toString prints only data and id.
 */
package com.app.taoxin.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelMap implements Serializable {
	private List<String[]> data = new ArrayList<String[]>();
	private String id = "";
	private String extra = "";

	public ModelMap(List<String[]> data, String id, String extra) {
		super();
		this.data = data;
		this.id = id;
		this.extra = extra;
	}

	public List<String[]> getData() {
		return data;
	}

	public String getId() {
		return id;
	}

	@Override
	public String toString() {
		return "ModelMap [data=" + data + ", id=" + id + "]";
	}

}
