/*
 * Turns a JSON array of objects into options, each with a value string, an image string and an
 * integer type.
 */
package com.app.taoxin.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class OptionItem implements Serializable {
	private String value = "";

	private String img = "";
	private int type;

	/**
	 * Missing value or img keys give empty strings, and a missing or non-numeric type gives 0. A
	 * parse failure returns only the items built before it, possibly as an empty array, never
	 * null.
	 */
	public static OptionItem[] parseList(String json) {
		List<OptionItem> list = new ArrayList<OptionItem>();
		try {
			JSONArray jsonArray = new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				list.add(new OptionItem(jsonArray.getJSONObject(i).optString(
						"value"),
						jsonArray.getJSONObject(i).optString("img"), jsonArray
								.getJSONObject(i).optInt("type", 0)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list.toArray(new OptionItem[list.size()]);
	}

	public OptionItem(String value, String img, int type) {
		super();
		this.value = value;
		this.img = img;
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public String getImg() {
		return img;
	}

	public int getType() {
		return type;
	}

}
