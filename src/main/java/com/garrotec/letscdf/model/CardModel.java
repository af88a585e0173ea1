package com.garrotec.letscdf.model;

/** One card of the stack: the card id (a user id), its title, a second line and a picture (url or image id). */
public class CardModel {
	public String id;
	public String title;
	public String description;
	public String image;

	public CardModel(String id, String title, String description, String image) {
		this.id = id;
		this.title = title;
		this.description = description;
		this.image = image;
	}

	@Override
	public String toString() {
		return "CardModel [id=" + id + ", title=" + title + "]";
	}
}
