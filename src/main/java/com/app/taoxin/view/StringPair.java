/*
 * Serializable mutable pair of strings. Both start empty with the no-argument constructor, while
 * the two-argument one stores whatever it is given, null included.
 */
package com.app.taoxin.view;

import java.io.Serializable;

public class StringPair implements Serializable {
	private String first = "";
	private String second = "";

	public StringPair() {
	}

	public StringPair(String first, String second) {
		this.first = first;
		this.second = second;
	}

	public String getFirst() {
		return first;
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public String getSecond() {
		return second;
	}

	public void setSecond(String second) {
		this.second = second;
	}
}
