package com.daltetia.shoppingcar.provider;

import android.content.Context;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MCart;
import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.common.proto.MShoppingCartList;
import com.daltetia.shoppingcar.adapter2.StoreInfoItem;
import com.daltetia.shoppingcar.adapter2.StoreTitleItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart as rows: per store a title row and its goods rows. It keeps the rows to answer the cart
 * screen's questions (selection, totals, edit mode) and tells the screen "ShoppingCarAct" whether
 * the cart is empty (4) or not (3, with the goods that can't be bought any more).
 */
public class ShoppingCartProvider implements ListDataFormat {
    private List<StoreTitleItem> stores = new ArrayList<StoreTitleItem>();

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int page) {
        MShoppingCartList list = (MShoppingCartList) result.getData();
        List<AdapterItem<?>> rows = new ArrayList<AdapterItem<?>>();
        List<StoreInfoItem> gone = new ArrayList<StoreInfoItem>();
        if (list != null) {
            for (MShoppingCart cart : list.cart) {
                StoreTitleItem title = new StoreTitleItem(context, cart, stores.size());
                stores.add(title);
                rows.add(title);
                for (MCart goods : cart.goods) {
                    StoreInfoItem item = new StoreInfoItem(context, goods);
                    item.setTitleItem(title);
                    item.setCartId(goods.id);
                    item.setGoodsNum(goods.num == null ? 1 : goods.num);
                    item.setPrice(goods.nowPrice);
                    boolean exists = goods.isExist == null || goods.isExist == 0;
                    item.setExist(exists ? 0 : 1);
                    if (!exists) {
                        gone.add(item);
                    }
                    title.items.add(item);
                    rows.add(item);
                }
            }
        }
        if (stores.isEmpty()) {
            FrameworkInit.executor.send("ShoppingCarAct", 4, null);
        } else {
            FrameworkInit.executor.send("ShoppingCarAct", 3, gone);
        }
        return new ItemListAdapter(context, rows);
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void reset() {
        stores.clear();
    }

    private List<StoreInfoItem> selected() {
        List<StoreInfoItem> items = new ArrayList<StoreInfoItem>();
        for (StoreTitleItem title : stores) {
            for (StoreInfoItem item : title.items) {
                if (item.checked && item.getExist() == 0) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    /** Sum of price × count of the selected goods. */
    public double totalPrice() {
        double total = 0;
        for (StoreInfoItem item : selected()) {
            total += Double.valueOf(item.getCart().nowPrice) * item.getGoodsNum();
        }
        return total;
    }

    /** Cart ids of the selected goods, each followed by a comma ("" when none). */
    public String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        for (StoreInfoItem item : selected()) {
            ids.append(item.getCart().id).append(",");
        }
        return ids.toString();
    }

    /** Selected totals by store id; more than one entry means goods of several stores. */
    public Map<String, Double> getStoreTotals() {
        Map<String, Double> totals = new LinkedHashMap<String, Double>();
        for (StoreTitleItem title : stores) {
            for (StoreInfoItem item : title.items) {
                if (item.checked && item.getExist() == 0) {
                    String id = title.getData().storeId;
                    Double sum = totals.get(id);
                    totals.put(id, (sum == null ? 0 : sum) + Double.valueOf(item.getCart().nowPrice) * item.getGoodsNum());
                }
            }
        }
        return totals;
    }

    /** Whether the selected goods all come from stores of one kind (member-card store or not). */
    public boolean isSameVipType() {
        Integer vip = null;
        for (StoreTitleItem title : stores) {
            for (StoreInfoItem item : title.items) {
                if (item.checked && item.getExist() == 0) {
                    Integer v = title.getData().isVip;
                    int kind = v != null && v == 1 ? 1 : 0;
                    if (vip != null && vip != kind) {
                        return false;
                    }
                    vip = kind;
                }
            }
        }
        return true;
    }

    public boolean isAllStoresChecked() {
        if (stores.isEmpty()) {
            return false;
        }
        for (StoreTitleItem title : stores) {
            if (!title.checkedAll) {
                return false;
            }
        }
        return true;
    }

    public void setAllChecked(boolean checked) {
        for (StoreTitleItem title : stores) {
            title.setCheckedAll(checked);
        }
    }

    /** Edit mode shows every goods row's count editor (show type 1); off shows the plain row (0). */
    public void setAllEditing(boolean editing) {
        for (StoreTitleItem title : stores) {
            for (StoreInfoItem item : title.items) {
                item.setShowType(editing ? 1 : 0);
            }
        }
    }
}
