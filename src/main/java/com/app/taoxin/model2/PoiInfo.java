/*
 * Serializable place record whose fields are set only by the six-argument constructor and read
 * through getters; the no-argument form leaves strings null and numbers zero.
 */
package com.app.taoxin.model2;

import java.io.Serializable;

public class PoiInfo implements Serializable {

	public PoiInfo() {
	}

	/**
	 * Arguments run title, latitude, rank, longitude, address, category, so rank sits between the
	 * two coordinates and swapping them would still compile.
	 */
	public PoiInfo(String title, double latitude, int rank, double longitude,
			String address, String category) {
		super();
		this.title = title;
		this.latitude = latitude;
		this.rank = rank;
		this.longitude = longitude;
		this.address = address;
		this.category = category;
	}

	private String title;
	private double latitude;
	private int rank;
	private double longitude;
	private String address;
	private String category;

	public String getTitle() {
		return title;
	}

	public double getLatitude() {
		return latitude;
	}

	public int getRank() {
		return rank;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getAddress() {
		return address;
	}

	public String getCategory() {
		return category;
	}

}
