/*
 * Drives a spec picker for one goods item. setGoods loads the spec rows (sn) and price entries
 * (pl), and showDialog, called from onClick or the "ShowGuiGe" broadcast, opens a bottom dialog
 * with one grid of values per row. Picking a value stores it in maps keyed by row index, keeps
 * only the price entries holding it, and redraws every grid so values that no longer fit are
 * disabled. When every row has a value, the chosen ids are matched against a price entry's sns to
 * show its price and stock and to publish the spec in the shared AppConfig fields. Confirm then
 * closes, adds to cart or opens order confirmation, by the type the broadcast set.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.view.ModelMap;
import com.app.taoxin.view.MyGridViews;
import com.app.taoxin.view.MyListView;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.common.proto.MScPriceList;
import com.daltetia.common.proto.MScSn;
import com.daltetia.common.proto.MScSnSon;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.act.ConfirmOrderAct;
import com.daltetia.shoppingcar.util.OnCartBackListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds both the list-row views and the views of the most recent spec dialog. The dialog fields
 * are reassigned each time showDialog runs, while the selection maps persist across dialogs.
 */
public class GoodsSpecHolder extends BaseHolder {
    public RelativeLayout selectLayout;
    public TextView selectedSpecText;

    public TextView specText;
    public TextView stockText;
    public TextView priceText;
    public TextView quantityText;
    public LinearLayout increaseLayout;
    public LinearLayout decreaseLayout;
    public MyListView specList;
    public MImageView goodsImage;

    /**
     * Spec rows of the goods, each with a title and its selectable sons; replaced by goods.sn in
     * setGoods.
     */
    private List<MScSn> specs = new ArrayList();
    /**
     * Price entries whose sns field holds value ids joined by "-", each with its own price and
     * total.
     */
    private List<MScPriceList> priceList = new ArrayList();

    private MScGoods goods;

    private String selectedSns = "";

    /**
     * Per-row state maps below are keyed by row index 0, 1, 2, matching the position passed to
     * SkuValueAdapter.
     */
    private int selectedIndex = -1;
    /**
     * Per row, the price entries (split sns arrays) that contain the value chosen in that row, or
     * null when the row has no choice.
     */
    private Map<Integer, ModelMap> skuSelections = new HashMap();
    /**
     * Chosen value index per row, -1 meaning nothing chosen; initViews seeds rows 0 to 2 with -1.
     */
    private Map<Integer, Integer> selectedPositions = new HashMap();
    /**
     * A row keeps its spec title while unchosen and holds "" once a value is picked, so the
     * non-empty titles are the rows still to choose.
     */
    private Map<Integer, String> specTitles = new HashMap();
    private Map<Integer, String> selectedTexts = new HashMap();
    private Map<Integer, String> selectedIds = new HashMap();

    /**
     * Stock of the fully matched price entry, or -1 while no entry matches; the quantity buttons
     * refuse to act at -1.
     */
    public int selectedStock = -1;

    public int quantity = 1;

    private String selectedName = "";

    /**
     * Set from the broadcast's "type" extra and read by confirmOrder: 0 closes the dialog, 1 adds
     * to cart, 2 opens order confirmation.
     */
    private int actionType = 0;

    /**
     * This holder's own copy of the last matched spec, restored into the shared AppConfig fields
     * each time the dialog opens.
     */
    private String chosenSpecId = "";
    private String chosenSpecName = "";

    public GoodsSpecHolder(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();
        initViews();
    }

    @SuppressLint({"InflateParams"})
    public static View createView(Context context, ViewGroup vg) {
        // The holder is stored as the view's tag so list code can fetch it from a recycled view.
        View itemView = LayoutInflater.from(context).inflate(2130969290, null);
        itemView.setTag(new GoodsSpecHolder(itemView));
        return itemView;
    }

    /**
     * Joins the non-empty items with a full-width comma and returns null for a null list. For
     * example, ["", "A", "B"] gives "A，B": the first empty item is skipped and the separator is
     * written only before the second kept item onward.
     */
    public static String joinNonEmpty(List<String> items) {
        if (items == null)
            return null;
        boolean needSeparator = false;
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (!item.equals("")) {
                if (needSeparator) {
                    builder.append("，");
                } else {
                    needSeparator = true;
                }
                builder.append(item);
            }
        }
        return builder.toString();
    }

    private void decreaseQuantity(View view) {
        if (this.selectedStock == -1) {
            ActivityLauncher.showToast("请选择规格", this.context);
            return;
        }
        // The quantity never goes below 1; at 1 the click does nothing.
        if (quantity < 2) {
            return;
        }
        quantity--;
        quantityText.setText("" + quantity);
    }

    /**
     * Grid adapter for the values of one spec row; position is that row's index and selects which
     * of the other two rows' selections decide whether each value is enabled.
     */
    public class SkuValueAdapter extends BaseAdapter {
        private int position = -1;
        private List<MScSnSon> sons;
        private Context context;

        public SkuValueAdapter(Context context, List<MScSnSon> sons, int position) {
            this.context = context;
            this.sons = sons;
            this.position = position;
        }

        public int getCount() {
            return this.sons.size();
        }

        public Object getItem(int i) {
            return sons.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            final int index = i;
            if (view == null)
                view = View.inflate(this.context, 2130969445, null);
            final TextView tvSkuValue = (TextView) view.findViewById(R.id.tv_sku_value);
            tvSkuValue.setText(sons.get(i).title);
            // Values that cannot be combined with the selections in the other rows are disabled
            if (selectedPositions.get(position).intValue() == i) {
                tvSkuValue.setBackgroundResource(2130838149);
                tvSkuValue.setTextColor(GoodsSpecHolder.this.context.getResources().getColor(R.color.E1));
            } else if (position == 0)

                if (skuSelections.get(1) != null && skuSelections.get(2) != null) {
                    updateOptionEnabled(sons.get(i).id, tvSkuValue, skuSelections.get(1), skuSelections.get(2));
                } else if (skuSelections.get(1) != null && skuSelections.get(2) == null) {
                    updateSingleOptionEnabled(skuSelections.get(1).getData(), sons.get(i).id, tvSkuValue);
                } else if (skuSelections.get(1) == null && skuSelections.get(2) != null) {
                    updateSingleOptionEnabled(skuSelections.get(2).getData(), sons.get(i).id, tvSkuValue);
                } else {
                    tvSkuValue.setBackgroundResource(2130838150);
                    tvSkuValue.setTextColor(GoodsSpecHolder.this.context.getResources().getColor(R.color.E4));
                }
            else if (position == 1) {
                if (skuSelections.get(0) != null && skuSelections.get(2) != null) {
                    updateOptionEnabled(sons.get(i).id, tvSkuValue, skuSelections.get(0), skuSelections.get(2));
                } else if (skuSelections.get(0) != null && skuSelections.get(2) == null) {
                    updateSingleOptionEnabled(skuSelections.get(0).getData(), sons.get(i).id, tvSkuValue);
                } else if (skuSelections.get(0) == null && skuSelections.get(2) != null) {
                    updateSingleOptionEnabled(skuSelections.get(2).getData(), sons.get(i).id, tvSkuValue);
                } else {
                    tvSkuValue.setBackgroundResource(2130838150);
                    tvSkuValue.setTextColor(GoodsSpecHolder.this.context.getResources().getColor(R.color.E4));
                }
            } else if (position == 2)
                if (skuSelections.get(0) != null && skuSelections.get(1) != null) {
                    updateOptionEnabled(sons.get(i).id, tvSkuValue, skuSelections.get(0), skuSelections.get(1));
                } else if (skuSelections.get(0) != null && skuSelections.get(1) == null) {
                    updateSingleOptionEnabled(skuSelections.get(0).getData(), sons.get(i).id, tvSkuValue);
                } else if (skuSelections.get(0) == null && skuSelections.get(1) != null) {
                    updateSingleOptionEnabled(skuSelections.get(1).getData(), sons.get(i).id, tvSkuValue);
                } else {
                    tvSkuValue.setBackgroundResource(2130838150);
                    tvSkuValue.setTextColor(GoodsSpecHolder.this.context.getResources().getColor(R.color.E4));
                }
            // Each click resets the quantity to 1 and selectedStock to -1, so the quantity buttons
            // stay blocked until the new combination matches a price entry.
            tvSkuValue.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    GoodsSpecHolder.this.selectedStock = -1;
                    quantity = 1;
                    quantityText.setText("1");
                    // Clicking the value already chosen in this row deselects it, putting the row
                    // title back and clearing its text and id.
                    if (selectedPositions.get(position).intValue() == index) {
                        selectedPositions.put(position, -1);
                        specTitles.put(position, specs.get(position).title);
                        selectedTexts.put(position, "");
                        selectedIds.put(position, "");
                        goodsImage.setObj(goods.img);
                    } else {
                        // A value with its own image shows it; otherwise the goods image is shown.
                        if (TextUtils.isEmpty(sons.get(index).img)) {
                            goodsImage.setObj(goods.img);
                        } else {
                            goodsImage.setObj(sons.get(index).img);
                        }
                        selectedPositions.put(position, index);
                        specTitles.put(position, "");
                        selectedTexts.put(position, tvSkuValue.getText().toString());
                        selectedIds.put(position, sons.get(index).id);
                    }
                    // Must run after selectedPositions is updated, since updateSkuSelection reads
                    // it to decide between storing and clearing this row's ModelMap.
                    updateSkuSelection(sons.get(index).id, position, tvSkuValue.getText().toString());
                    List title = new ArrayList();
                    List value = new ArrayList();
                    List ids = new ArrayList();
                    // Lists are built by walking keys 0 to size-1, so they follow row order; when
                    // every row is chosen, each row has been clicked and so has a key in all three
                    // maps.
                    for (int i = 0; i < specTitles.size(); i++) {
                        title.add(specTitles.get(Integer.valueOf(i)));
                    }
                    for (int i = 0; i < selectedTexts.size(); i++) {
                        value.add(selectedTexts.get(Integer.valueOf(i)));
                    }
                    for (int i = 0; i < selectedIds.size(); i++) {
                        ids.add(selectedIds.get(Integer.valueOf(i)));
                    }
                    // Titles still listed mean some spec rows are not chosen yet
                    if (!TextUtils.isDigitsOnly(GoodsSpecHolder.joinNonEmpty(title))) {
                        specText.setText("请选择：" + GoodsSpecHolder.joinNonEmpty(title));
                        selectedSpecText.setText("请选择：" + GoodsSpecHolder.joinNonEmpty(title));
                        priceText.setText(goods.price);
                        stockText.setText("库存：" + goods.total);
                        AppConfig.specId = "";
                        AppConfig.specName = "";
                        chosenSpecId = "";
                        chosenSpecName = "";
                    } else {
                        specText.setText("已选：" + GoodsSpecHolder.joinNonEmpty(value));
                        selectedSpecText.setText("已选：" + GoodsSpecHolder.joinNonEmpty(value));
                        // The loop does not stop at a match, so if several entries match, the last
                        // one's price and stock remain shown.
                        for (int i = 0; i < priceList.size(); i++) {
                            // Splits the entry's sns into ids, e.g. "a-b" becomes ["a", "b"], for
                            // comparison with the chosen ids regardless of order.
                            String[] sns = priceList.get(i).sns.split("-");
                            List item = new ArrayList();
                            for (int j = 0; j < sns.length; j++) {
                                item.add(sns[j]);
                            }
                            if (GoodsSpecHolder.equalLists(ids, item)) {
                                priceText.setText(priceList.get(i).price);
                                stockText.setText("库存：" + priceList.get(i).total);
                                selectedStock = priceList.get(i).total;
                                AppConfig.specId = priceList.get(i).sns;
                                AppConfig.specName = GoodsSpecHolder.joinNonEmpty(value);
                                chosenSpecId = AppConfig.specId;
                                chosenSpecName = AppConfig.specName;
                            }
                        }
                    }
                }
            });
            return view;
        }
    }

    // Keeps the price entries containing the chosen value, or clears them when the value is deselected
    private void updateSkuSelection(String id, int position, String selectedText) {
        if (selectedPositions.get(position) >= 0) {
            selectedSns = id;
            List usefullPriceList = new ArrayList();
            for (int i = 0; i < priceList.size(); i++) {
                if (Arrays.asList(priceList.get(i).sns.split("-")).contains(selectedSns))
                    usefullPriceList.add(priceList.get(i).sns.split("-"));
            }
            ModelMap modelMap = new ModelMap(usefullPriceList, id, selectedText);
            skuSelections.put(Integer.valueOf(position), modelMap);
        } else {
            skuSelections.put(Integer.valueOf(position), null);
        }
        ((SkuSpecAdapter) specList.getAdapter()).refresh();
    }

    /**
     * Row list adapter; each row shows a spec title and a grid backed by a new SkuValueAdapter for
     * that row's values.
     */
    public class SkuSpecAdapter extends BaseAdapter {
        private List<MScSn> specs;
        private Context context;

        public SkuSpecAdapter(Context context, List<MScSn> specs) {
            this.context = context;
            this.specs = specs;
        }

        public void refresh() {
            notifyDataSetChanged();
        }

        public int getCount() {
            return this.specs.size();
        }

        public Object getItem(int i) {
            return specs.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null)
                view = View.inflate(this.context, 2130969296, null);
            TextView tvTitle = (TextView) view.findViewById(com.daltetia.ouyu.R.id.tv_title);
            MyGridViews gridView = (MyGridViews) view.findViewById(R.id.gv_sku);
            tvTitle.setText(specs.get(i).title);
            tvTitle.setTag(specs.get(i).id);
            // A fresh grid adapter is made on every bind, which is how refresh makes all grids
            // recolor from the current selection maps.
            gridView.setAdapter(new SkuValueAdapter(this.context, specs.get(i).sons, i));
            return view;
        }
    }

    // Enables the option if a price entry holding both selected values also holds it
    private void updateOptionEnabled(String index, TextView view, ModelMap first, ModelMap second) {
        List items = new ArrayList();
        for (int i = 0; i < first.getData().size(); i++) {
            if (Arrays.asList((Object[]) first.getData().get(i)).contains(first.getId()) && Arrays.asList((Object[]) first.getData().get(i)).contains(second.getId())) {
                for (int j = 0; j < first.getData().get(i).length; j++) {
                    if (!items.contains(first.getData().get(i)[j])) {
                        items.add(first.getData().get(i)[j]);
                    }
                }
            }
        }
        for (int i = 0; i < second.getData().size(); i++) {
            if (Arrays.asList((Object[]) second.getData().get(i)).contains(first.getId()) && Arrays.asList((Object[]) second.getData().get(i)).contains(second.getId())) {
                for (int j = 0; j < second.getData().get(i).length; j++) {
                    if (!items.contains(second.getData().get(i)[j])) {
                        items.add(second.getData().get(i)[j]);
                    }
                }
            }
        }
        if (items.contains(index)) {
            view.setEnabled(true);
            view.setBackgroundResource(2130838150);
            view.setTextColor(context.getResources().getColor(R.color.E4));
        } else {
            view.setEnabled(false);
            view.setBackgroundResource(2130838056);
            view.setTextColor(context.getResources().getColor(R.color.E1));
        }
    }

    // Enables the option if any of the given price entries holds it
    private void updateSingleOptionEnabled(List<String[]> index, String index2, TextView view) {
        if (index != null) {
            List items = new ArrayList();
            for (int i = 0; i < index.size(); i++) {
                for (int j = 0; j < index.get(i).length; j++) {
                    if (!items.contains(index.get(i)[j])) {
                        items.add(index.get(i)[j]);
                    }
                }
            }
            if (items.contains(index2)) {
                view.setEnabled(true);
                view.setBackgroundResource(2130838150);
                view.setTextColor(context.getResources().getColor(R.color.E4));
            } else {
                view.setEnabled(false);
                view.setBackgroundResource(2130838056);
                view.setTextColor(context.getResources().getColor(R.color.E1));
            }
        }
    }

    /**
     * Treats the lists as equal when they hold the same elements in any order, e.g. ["b","a"] and
     * ["a","b"]. Both lists are sorted in place, so callers see their order changed.
     */
    public static <T extends Comparable<T>> boolean equalLists(List<T> one, List<T> two) {
        if (one.size() != two.size()) {
            return false;
        }
        Collections.sort(one);
        Collections.sort(two);
        for (int i = 0; i < one.size(); i++) {
            if (!one.get(i).equals(two.get(i))) {
                return false;
            }
        }
        return true;
    }

    private void initViews() {
        this.rootView.setTag(this);
        this.selectLayout = (RelativeLayout) this.rootView.findViewById(2131757710);
        this.selectedSpecText = (TextView) this.rootView.findViewById(2131757711);
        this.selectLayout.setOnClickListener(this);
        // All three rows start with no value chosen; SkuValueAdapter reads these entries for rows
        // 0 to 2.
        this.selectedPositions.put(Integer.valueOf(0), Integer.valueOf(-1));
        this.selectedPositions.put(Integer.valueOf(1), Integer.valueOf(-1));
        this.selectedPositions.put(Integer.valueOf(2), Integer.valueOf(-1));
        // "ShowGuiGe" is heard only while the row is in a window, not after its screen closes.
        registerWhileAttached(this.showGuigeReceiver, new IntentFilter("ShowGuiGe"));
    }

    private BroadcastReceiver showGuigeReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ShowGuiGe")) {
                GoodsSpecHolder.this.showDialog();
                // The type is stored after the dialog opens but is only read when confirm is
                // pressed, so it still applies to that dialog.
                actionType = intent.getExtras().getInt("type");
            }
        }
    };

    static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Example with goods.max 3: at quantity 2 the check 2 <= 2 passes and the quantity becomes 3;
     * at 3 the toast is shown instead. A max of 0 lets the quantity grow with no limit.
     */
    final void increaseQuantity(View view) {
        if (this.selectedStock == -1) {
            ActivityLauncher.showToast("请选择规格", this.context);
            return;
        }
        if (this.selectedStock == 0) {
            quantity++;
            quantityText.setText(quantity + "");
        } else {
            if (goods.max == 0) {
                quantity++;
                quantityText.setText(quantity + "");
            } else {
                if (quantity <= goods.max - 1) {
                    quantity++;
                    quantityText.setText(quantity + "");
                } else {
                    ActivityLauncher.showToast("已超限购量", this.context);
                }
            }
        }
    }

    /**
     * Needs setGoods to have run first, since it reads this.goods, and needs the holder's context
     * to be an Activity for the display cast.
     */
    public void showDialog() {
        View view = LayoutInflater.from(this.context).inflate(2130968819, null);
        specList = (MyListView) view.findViewById(R.id.lv_goods_spec);
        goodsImage = (MImageView) view.findViewById(R.id.miv_icon);
        specText = (TextView) view.findViewById(R.id.tv_desire);
        stockText = (TextView) view.findViewById(R.id.tv_afterprice);
        priceText = (TextView) view.findViewById(R.id.tv_price);
        quantityText = (TextView) view.findViewById(R.id.tv_num);

        this.increaseLayout = ((LinearLayout) view.findViewById(R.id.ll_add));
        this.decreaseLayout = ((LinearLayout) view.findViewById(R.id.ll_less));

        Button closeHolder = (Button) view.findViewById(R.id.btn_close);
        Button confirmButton = (Button) view.findViewById(R.id.btn_queding);

        // The dialog spans the display width and sits at the bottom of the screen.
        final Dialog dialog = new Dialog(this.context, 2131558847);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Display display = ((Activity) this.context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        lp.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        specList.setAdapter(new SkuSpecAdapter(this.context, this.specs));

        String caption = "";
        // Joins every spec title with a full-width comma, e.g. titles A and B give "A，B"; unlike
        // joinNonEmpty, empty titles are kept.
        for (int i = 0; i < this.goods.sn.size(); i++) {
            if (i + 1 < this.goods.sn.size()) {
                caption = caption + this.goods.sn.get(i).title + "，";
            } else {
                caption = caption + this.goods.sn.get(i).title;
            }
        }
        specText.setText("请选择： " + caption);
        priceText.setText(this.goods.price);
        stockText.setText("库存：" + this.goods.total);
        goodsImage.setObj(this.goods.img);
        // Restores this holder's last matched spec into the shared fields, so confirming without a
        // new pick reuses it.
        AppConfig.specId = chosenSpecId;
        AppConfig.specName = chosenSpecName;
        closeHolder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissDialog(dialog, v);
            }
        });
        increaseLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                increaseQuantity(v);
            }
        });
        decreaseLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                decreaseQuantity(v);
            }
        });


        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                confirmOrder(dialog, v);
            }
        });
    }

    /**
     * The quantity text is copied into AppConfig.goodsNum before any check, so it is set even when
     * the spec is missing.
     */
    final void confirmOrder(final Dialog dialog, View view) {
        AppConfig.goodsNum = quantityText.getText().toString();
        if (TextUtils.isEmpty(AppConfig.specId)) {
            ActivityLauncher.showToast("请选择商品规格", this.context);
        } else {
            switch (actionType) {
                case 0:
                    dialog.dismiss();
                    break;
                case 1:
                    // This check passes only when stock covers the quantity. For example, a total
                    // of 5 allows a quantity of up to 5.
                    if (goods.total.intValue() <= 0 || goods.total.intValue() < quantity) {
                        ActivityLauncher.showToast("库存不足", this.context);
                        return;
                    }
                    CartHelper.addToCart(this.context, this.goods.id, Integer.parseInt(AppConfig.goodsNum), AppConfig.specName, AppConfig.specId, new OnCartBackListener() {
                        public void onCartBack(ApiResult results) {
                            // Only a zero result code closes the dialog and sends the
                            // "FrgGoodsDetail" message with code 100; any other code leaves the
                            // dialog open with no message.
                            if (results.getCode() == 0) {
                                ActivityLauncher.showToast("添加购物车成功", GoodsSpecHolder.this.context);
                                dialog.dismiss();
                                FrameworkInit.executor.send("FrgGoodsDetail", 100, "");
                            }
                        }
                    });
                    break;
                case 2:
                    // Proceeds when the goods has no store or the order total reaches the store's
                    // minimum. Example: quantity 2 at price "15.5" gives 31.0, which passes a
                    // minimum of 30; against a minimum of 40 the toast reports the shortfall of
                    // 9.0.
                    if (this.goods.store == null || Integer.valueOf(AppConfig.goodsNum).intValue() * Double.valueOf(this.goods.price).doubleValue() >= this.goods.store.deliverValue.intValue()) {
                        Intent intent = new Intent(this.context, ConfirmOrderAct.class);
                        intent.putExtra("goods", this.goods.id);
                        intent.putExtra("guige", AppConfig.specName);
                        intent.putExtra("guigeId", AppConfig.specId);
                        intent.putExtra("goodNum", AppConfig.goodsNum);
                        this.context.startActivity(intent);
                    } else {
                        ActivityLauncher.showToast("您所选的商品还不满起送最低金额" + this.goods.store.deliverValue.intValue() + "还差" + (this.goods.store.deliverValue.intValue() - Integer.valueOf(AppConfig.goodsNum).intValue() * Double.valueOf(this.goods.price).doubleValue()), this.context);
                    }
                    break;
            }
        }
    }

    /**
     * Fills specTitles with every row title, so each row counts as unchosen until a value is
     * picked.
     */
    public void setGoods(MScGoods goods) {
        this.goods = goods;
        this.specs = goods.sn;
        this.priceList = goods.pl;
        String caption = "";
        for (int i = 0; i < goods.sn.size(); i++) {
            this.specTitles.put(Integer.valueOf(i), goods.sn.get(i).title);
            if (i + 1 < goods.sn.size()) {
                caption = caption + goods.sn.get(i).title + "，";
            } else {
                caption = caption + goods.sn.get(i).title;
            }
        }
        selectedSpecText.setText("选择  " + caption);
    }

    @Override
    public void onClick(View v) {
        // Only a view with id R.id.ll_item opens the dialog.
        if (v.getId() == R.id.ll_item) {
            showDialog();
        }
    }
}
