package com.app.taoxin.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/** A 达人秀 (show-off post) tile of the home page: id, title, subtitle, the author's photo and the post's images (comma-separated). */
public class DarenxiuEntry implements Serializable {
	private String id = "";
	private String title = "";
	private String subtitle = "";
	private String photo = "";
	private String images = "";

	/** One entry per array element; a missing key gives "". */
	public static DarenxiuEntry[] parseList(String json) {
		List<DarenxiuEntry> list = new ArrayList<DarenxiuEntry>();
		try {
			JSONArray jsonArray = new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				DarenxiuEntry e = new DarenxiuEntry();
				e.id = jsonArray.getJSONObject(i).optString("id");
				e.title = jsonArray.getJSONObject(i).optString("title");
				e.subtitle = jsonArray.getJSONObject(i).optString("subtitle");
				e.photo = jsonArray.getJSONObject(i).optString("photo");
				e.images = jsonArray.getJSONObject(i).optString("images");
				list.add(e);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list.toArray(new DarenxiuEntry[list.size()]);
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getPhoto() {
		return photo;
	}

	public String getImages() {
		return images;
	}
}
