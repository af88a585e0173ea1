/*
 * Serializable holder for two MCreditGoods values, first and second, set and read independently;
 * each stays null until its setter runs.
 */
package com.app.taoxin.view;

import com.daltetia.fx.proto.MCreditGoods;

import java.io.Serializable;

public class CreditGoodsPair implements Serializable {
	private MCreditGoods first;
	private MCreditGoods second;

	public MCreditGoods getFirst() {
		return first;
	}

	public void setFirst(MCreditGoods first) {
		this.first = first;
	}

	public MCreditGoods getSecond() {
		return second;
	}

	public void setSecond(MCreditGoods second) {
		this.second = second;
	}
}
