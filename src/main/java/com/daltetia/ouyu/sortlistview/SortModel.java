package com.daltetia.ouyu.sortlistview;

/** A friend in the letter-sorted list (FrgFriendsSortlistview): name, user id and the letter it sorts under. */
public class SortModel {
	private String name;
	private String id;
	private String sortLetters;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
