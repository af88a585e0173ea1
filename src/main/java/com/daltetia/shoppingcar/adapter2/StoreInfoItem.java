/*
 * Holds one cart entry of a store as a row of view type 2, bound through ItemStoreInfoLayout,
 * together with display state: cart id, price, goods count, show type, an exist value and a
 * checked flag. Each item links back to its StoreTitleItem. Checking it through setChecked makes
 * the title recompute whether all of its items are checked. The public checked field can also be
 * written directly, as StoreTitleItem.setCheckedAll does, and that skips the recompute.
 */
package com.daltetia.shoppingcar.adapter2;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.common.proto.MCart;
import com.daltetia.shoppingcar.widget.ItemStoreInfoLayout;

public class StoreInfoItem extends AdapterItem<MCart> {
	/**
	 * Must be set through setTitleItem before setChecked is called, because setChecked calls a
	 * method on it.
	 */
	private StoreTitleItem titleItem;
    private MCart cart;

    public String cartId;

    public int showType = 0;

    public int exist;

    public int goodsNum;

    public boolean checked = false;

    private String price;

    /**
     * The context argument is not stored.
     */
    public StoreInfoItem(Context context, MCart cart) {
        viewType = 2;
        this.cart = cart;
        setData(cart);
    }

    public int getExist() {
        return exist;
    }

    @Override
    public View createView(Context context, View convertView) {
        if (convertView == null) {
            convertView = new ItemStoreInfoLayout(context);
        }

        ((ItemStoreInfoLayout) convertView).bindCart(cart, this);
        return convertView;
    }

    public void setExist(int v) {
        exist = v;
    }

    /**
     * Replaces only the field that createView binds; setData is not called again.
     */
    public void setCart(MCart cart) {
        this.cart = cart;
    }

    public void setTitleItem(StoreTitleItem titleItem) {
   	    this.titleItem = titleItem;
    }

    public void setCartId(String id) {
        cartId = id;
    }

    /**
     * After storing the flag, this asks the title item to rescan its items, so checkedAll stays
     * true only while every item of the store is checked.
     */
    public void setChecked(boolean b) {
   	    checked = b;
	    titleItem.updateCheckedState();
    }

    public void setShowType(int i) {
        showType = i;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setGoodsNum(int value) {
        goodsNum = value;
    }

    public MCart getCart() {
        return cart;
    }


    public int getShowType() {
        return showType;
    }

    public String getCartId() {
        return cartId;
    }

    public String getPrice() {
        return price;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public StoreTitleItem getTitleItem() {
        return titleItem;
    }

    @Override
    public String toString() {
        return "ItemStoreInfoCard{" +
                "cart=" + cart +
                ", titleCard=" + titleItem +
                ", strPrice='" + price + '\'' +
                ", ischecked=" + checked +
                ", goodsNum=" + goodsNum +
                ", showType=" + showType +
                ", strCartId='" + cartId + '\'' +
                ", isExist=" + exist +
                '}';
    }

}
