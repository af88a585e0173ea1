/*
 * Heads one store's group of StoreInfoItem rows as view type 8 and keeps the group's select-all
 * flag and display mode in step with its items. setCheckedAll pushes one checked value down to
 * every item. updateCheckedState pulls the items' flags back up into checkedAll. applyShowType
 * switches every item to show type 2 and back again. Each of the three ends by sending message 1
 * to ShoppingCarAct. The public items list is filled from outside, and each item needs this title
 * as its titleItem for the upward path to work.
 */
package com.daltetia.shoppingcar.adapter2;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.shoppingcar.widget.ItemStoreTitleLayout;

import java.util.ArrayList;
import java.util.List;

public class StoreTitleItem extends AdapterItem<MShoppingCart> {
    private Context context;
    private MShoppingCart cart;
    public List<StoreInfoItem> items = new ArrayList<StoreInfoItem>();
    public boolean checkedAll = false;
    public int showType = 0;
    public int savedShowType = 0;
    public int validCount = 0;

    public StoreTitleItem(Context context, MShoppingCart cart, int showType) {
        this.showType = showType;
        this.context = context;
        viewType = 8;
        this.cart = cart;
        setData(cart);
    }

    @Override
    public View createView(Context context, View convertView) {
        if (convertView == null) {
            convertView = new ItemStoreTitleLayout(context);
        }
        ItemStoreTitleLayout l = (ItemStoreTitleLayout) convertView;
        l.bindStore(cart, this, showType);
        return convertView;
    }

    public List<StoreInfoItem> getItems() {
        return items;
    }

    public void setValidCount(int value) {
        validCount = value;
    }

    public void setCheckedAll(boolean b) {
    	checkedAll = b;
    	// Writes the field directly rather than calling StoreInfoItem.setChecked, which would call
    	// updateCheckedState back once per item.
    	for (int i = 0; i < items.size(); i++) {
    		StoreInfoItem item = items.get(i);
    		item.checked = b;
    	}
        com.mdx.framework.FrameworkInit.executor.send("ShoppingCarAct", 1, "");
    }
    
    /**
     * 为true时保存当前的showType并将所有条目设为2，为false时恢复保存的showType。
     * @param b 是否将showType设为2
     */
    public void applyShowType(boolean b) {
    	if (b) {//保存当前的显示模式。
    		// Only the first item's show type is saved, so the list must not be empty, and
    		// restoring gives every item that one value. For example, items at show types 0 and 1
    		// both come back as 0.
    		savedShowType = items.get(0).getShowType();
    		for (int i = 0; i < items.size(); i++) {
        		items.get(i).setShowType(2);
        	}
    	} else {
    		for (int i = 0; i < items.size(); i++) {
        		items.get(i).setShowType(savedShowType);
        	}
    	}
    	com.mdx.framework.FrameworkInit.executor.send("ShoppingCarAct", 1, "");
    }
    
    public void updateCheckedState() {
	    // The flag starts true, so an empty items list leaves checkedAll true, while a single
	    // unchecked item turns it false.
	    boolean flag = true;
	    for (int i = 0; i < items.size(); i++) {
	    	StoreInfoItem item = items.get(i);
	    	if (!item.checked) {//只要有条目未选中，就取消全选。
	    		flag = false;	
	    	}
	    }
	    checkedAll = flag;
	    com.mdx.framework.FrameworkInit.executor.send("ShoppingCarAct", 1, "");
	}
}
