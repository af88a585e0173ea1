/*
 * Turns a JSON array of objects into BannerItem values holding id, title, logo and image strings;
 * keys an object lacks become empty strings through optString.
 */
package com.app.taoxin.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BannerItem implements Serializable {
	private String id = "";
	private String title = "";
	private String logo = "";
	private String img = "";

	/**
	 * A malformed array or a non-object element ends parsing early, but items built before the
	 * failure are kept, so the returned array is never null and may be partial or empty.
	 */
	public static BannerItem[] parseList(String json) {
		List<BannerItem> list = new ArrayList<BannerItem>();
		try {
			JSONArray jsonArray = new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				list.add(new BannerItem(jsonArray.getJSONObject(i).optString(
						"id"),
						jsonArray.getJSONObject(i).optString("title"),
						jsonArray.getJSONObject(i).optString("logo"),
						jsonArray.getJSONObject(i).optString("img")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list.toArray(new BannerItem[list.size()]);
	}

	public BannerItem(String id, String title, String logo, String img) {
		super();
		this.id = id;
		this.title = title;
		this.logo = logo;
		this.img = img;
	}

	public String getImg() {
		return img;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}


}
