package com.daltetia.udowsmap.bean;

/**
 * A store shown as a marker on the stores map (ActivityMap keeps it as the marker's object): its id opens the
 * store's page, its name and address fill the store panel.
 */
public class StoreInfo {
	private String id;
	private String name;
	private String address;

	public StoreInfo(String id, String name, String address) {
		this.id = id;
		this.name = name;
		this.address = address;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}
}
