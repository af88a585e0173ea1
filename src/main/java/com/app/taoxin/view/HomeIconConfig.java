/*
 * Holds settings for five numbered slots, each with an icon, title, subtitle and value string plus
 * an integer type, and fills them from one JSON object in parse. Every string starts empty and
 * every type starts at 0, so any slot the JSON leaves out keeps those defaults. The other methods
 * only read or write single fields.
 */
package com.app.taoxin.view;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeIconConfig implements Serializable {

	/**
	 * Icon strings for slots 1 to 5, filled from keys icon1 to icon5.
	 */
	private String icon1 = "";
	private String icon2 = "";
	private String icon3 = "";
	private String icon4 = "";
	private String icon5 = "";

	/**
	 * Titles, filled from keys title1 to title5.
	 */
	private String title1 = "";
	private String title2 = "";
	private String title3 = "";
	private String title4 = "";
	private String title5 = "";

	/**
	 * Subtitles, filled from the underscored keys title_1 to title_5 rather than from any subtitle
	 * key.
	 */
	private String subtitle1 = "";
	private String subtitle2 = "";
	private String subtitle3 = "";
	private String subtitle4 = "";
	private String subtitle5 = "";

	/**
	 * Value strings, filled from keys value1 to value5.
	 */
	private String value1 = "";
	private String value2 = "";
	private String value3 = "";
	private String value4 = "";
	private String value5 = "";

	/**
	 * Integer types, filled with optInt, so a missing or non-numeric entry gives 0.
	 */
	private int type1;
	private int type2;
	private int type3;
	private int type4;
	private int type5;

	public String getSubtitle1() {
		return subtitle1;
	}

	public void setType5(int type5) {
		this.type5 = type5;
	}

	public void setSubtitle1(String subtitle1) {
		this.subtitle1 = subtitle1;
	}

	public String getSubtitle2() {
		return subtitle2;
	}

	public void setType1(int type1) {
		this.type1 = type1;
	}

	public void setSubtitle2(String subtitle2) {
		this.subtitle2 = subtitle2;
	}

	public String getSubtitle3() {
		return subtitle3;
	}

	public void setType2(int type2) {
		this.type2 = type2;
	}

	public void setSubtitle3(String subtitle3) {
		this.subtitle3 = subtitle3;
	}

	public String getSubtitle4() {
		return subtitle4;
	}

	public void setType3(int type3) {
		this.type3 = type3;
	}

	public void setSubtitle4(String subtitle4) {
		this.subtitle4 = subtitle4;
	}

	public String getSubtitle5() {
		return subtitle5;
	}

	public void setType4(int type4) {
		this.type4 = type4;
	}

	public void setSubtitle5(String subtitle5) {
		this.subtitle5 = subtitle5;
	}

	public String getTitle5() {
		return title5;
	}

	public void setIcon5(String icon5) {
		this.icon5 = icon5;
	}

	public String getValue5() {
		return value5;
	}

	public void setTitle5(String title5) {
		this.title5 = title5;
	}

	public int getType5() {
		return type5;
	}

	public void setValue5(String value5) {
		this.value5 = value5;
	}

	public String getValue1() {
		return value1;
	}

	public void setValue1(String value1) {
		this.value1 = value1;
	}

	public String getValue2() {
		return value2;
	}

	public void setValue2(String value2) {
		this.value2 = value2;
	}

	public String getValue3() {
		return value3;
	}

	public void setValue3(String value3) {
		this.value3 = value3;
	}

	public String getValue4() {
		return value4;
	}

	public void setValue4(String value4) {
		this.value4 = value4;
	}

	public String getIcon1() {
		return icon1;
	}

	public void setIcon1(String icon1) {
		this.icon1 = icon1;
	}

	public String getIcon2() {
		return icon2;
	}

	public void setIcon2(String icon2) {
		this.icon2 = icon2;
	}

	public String getIcon3() {
		return icon3;
	}

	public void setIcon3(String icon3) {
		this.icon3 = icon3;
	}

	public String getIcon4() {
		return icon4;
	}

	public void setIcon4(String icon4) {
		this.icon4 = icon4;
	}

	public String getTitle1() {
		return title1;
	}

	public void setTitle1(String title1) {
		this.title1 = title1;
	}

	public String getTitle2() {
		return title2;
	}

	public void setTitle2(String title2) {
		this.title2 = title2;
	}

	public String getTitle3() {
		return title3;
	}

	public void setTitle3(String title3) {
		this.title3 = title3;
	}

	public String getTitle4() {
		return title4;
	}

	public void setTitle4(String title4) {
		this.title4 = title4;
	}

	public int getType1() {
		return type1;
	}

	public int getType2() {
		return type2;
	}

	public int getType3() {
		return type3;
	}

	public int getType4() {
		return type4;
	}

	/**
	 * Never returns null. If the string is not a valid JSON object, the constructor below fails,
	 * the stack trace is printed and the all-default config comes back. Once the object parses,
	 * each opt call falls back instead of throwing, so every field is either read or left at its
	 * default. For example, {"icon1":"a.png","type2":"7"} gives icon1 a.png, type2 7, and empty or
	 * zero values everywhere else.
	 */
	public static HomeIconConfig parse(String json) {
		HomeIconConfig config = new HomeIconConfig();
		try {
			JSONObject jsonObject = new JSONObject(json);
			config.setIcon1(jsonObject.optString("icon1"));
			config.setIcon2(jsonObject.optString("icon2"));
			config.setIcon3(jsonObject.optString("icon3"));
			config.setIcon4(jsonObject.optString("icon4"));
			config.setIcon5(jsonObject.optString("icon5"));
			config.setTitle1(jsonObject.optString("title1"));
			config.setTitle2(jsonObject.optString("title2"));
			config.setTitle3(jsonObject.optString("title3"));
			config.setTitle4(jsonObject.optString("title4"));
			config.setTitle5(jsonObject.optString("title5"));
			// The title_N keys feed the subtitle fields, so one digit names both a title (title1)
			// and its subtitle (title_1).
			config.setSubtitle1(jsonObject.optString("title_1"));
			config.setSubtitle2(jsonObject.optString("title_2"));
			config.setSubtitle3(jsonObject.optString("title_3"));
			config.setSubtitle4(jsonObject.optString("title_4"));
			config.setSubtitle5(jsonObject.optString("title_5"));
			config.setValue1(jsonObject.optString("value1"));
			config.setValue2(jsonObject.optString("value2"));
			config.setValue3(jsonObject.optString("value3"));
			config.setValue4(jsonObject.optString("value4"));
			config.setValue5(jsonObject.optString("value5"));
			// optInt also converts numeric strings, so "7" becomes 7, while text such as "x" falls
			// back to 0.
			config.setType1(jsonObject.optInt("type1"));
			config.setType2(jsonObject.optInt("type2"));
			config.setType3(jsonObject.optInt("type3"));
			config.setType4(jsonObject.optInt("type4"));
			config.setType5(jsonObject.optInt("type5"));
			return config;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only when the JSONObject constructor throws, with every field still at its
		// default.
		return config;
	}
}
