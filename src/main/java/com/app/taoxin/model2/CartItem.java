/*
 * Serializable cart entry holding a quantity and an Option name/value pair. Option is an inner,
 * not static, class, so each instance is made from a CartItem and serializing it also writes that
 * CartItem.
 */
package com.app.taoxin.model2;

import java.io.Serializable;

public class CartItem implements Serializable {

	private int quantity;

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public class Option implements Serializable {
		private String name;
		private String value;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

	}

	public Option option;

	public void setOption(Option option) {
		this.option = option;
	}

	public Option getOption() {
		return option;
	}
}
