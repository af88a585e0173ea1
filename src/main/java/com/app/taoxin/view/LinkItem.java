/*
 * Turns a JSON array of objects into title and URL pairs, with empty strings for any key an object
 * lacks.
 */
package com.app.taoxin.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LinkItem implements Serializable {
	private String title = "";
	private String url = "";

	/**
	 * A parse failure at any element keeps the items built before it, so the returned array is
	 * never null but may be partial or empty.
	 */
	public static LinkItem[] parseList(String json) {
		List<LinkItem> list = new ArrayList<LinkItem>();
		try {
			JSONArray jsonArray = new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				list.add(new LinkItem(jsonArray.getJSONObject(i).optString(
						"title"),
						jsonArray.getJSONObject(i).optString("url")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list.toArray(new LinkItem[list.size()]);
	}

	public LinkItem(String title, String url) {
		super();
		this.title = title;
		this.url = url;
	}

	public String getTitle() {
		return title;
	}


}
