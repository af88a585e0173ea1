/*
 * Serializable name and price pair; the price starts at 0.0 and the name at null until they are
 * set.
 */
package com.daltetia.shoppingcar.view;

import java.io.Serializable;

public class PriceItem implements Serializable {

    private String name;
    private double price = 0.00;

    public String getName() {
        return name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }
    
}
