/*
 * Serializable holder for two MMiniGoods values, first and second, set and read independently;
 * each stays null until its setter runs.
 */
package com.app.taoxin.view;

import com.daltetia.fx.proto.MMiniGoods;

import java.io.Serializable;

public class MiniGoodsPair implements Serializable {
	private MMiniGoods first;
	private MMiniGoods second;

	public MMiniGoods getFirst() {
		return first;
	}

	public void setFirst(MMiniGoods first) {
		this.first = first;
	}

	public MMiniGoods getSecond() {
		return second;
	}

	public void setSecond(MMiniGoods second) {
		this.second = second;
	}
}
