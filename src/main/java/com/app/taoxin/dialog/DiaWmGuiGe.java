/*
 * Shows a dialog where the user picks one option in each spec group of a goods item, sees the
 * matching price, and adds the item to the cart or changes its cart quantity. After create binds
 * the views, setScGoods must be called with the goods; it restores any combination already in the
 * cart and installs SpecAdapter, which builds one SonAdapter grid of check boxes per group.
 * Checking an option runs onSonChecked, which updates mCurSelected and the map_* tables,
 * recomputes price and stock, and stores the chosen combination in AppConfig.selectedSns and
 * AppConfig.selectedSpec. The add, plus and minus buttons read those AppConfig values and chain
 * CartHelper calls whose callbacks update the count and reload the cart.
 */
package com.app.taoxin.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.view.MyGridViews;
import com.app.taoxin.view.MyListView;
import com.app.taoxin.view.ModelMap;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.prompt.MDialog;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.MCart;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.common.proto.MScPriceList;
import com.daltetia.common.proto.MScSn;
import com.daltetia.common.proto.MScSnSon;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.util.CartHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the static CartHelper.cart and AppConfig selection fields, so part of its state
 * is shared with the rest of the app.
 */
public class DiaWmGuiGe extends MDialog {

    /**
     * Uses R.style.dialog_theme as the dialog theme.
     */
    public DiaWmGuiGe(Context context) {
        super(context, R.style.dialog_theme);
    }

    public DiaWmGuiGe(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Must be set through setScGoods before any button or option is clicked, because the handlers
     * dereference it.
     */
    private MScGoods mScGoods;

    /**
     * View fields are filled by findVMethod during create; tv_count holds the cart quantity as
     * integer text that isShowCount and editCart parse.
     */
    public TextView btn_close;
    public MyListView mlv_guige;
    public TextView tv_add_2_cart;
    public TextView tv_jia;
    public TextView tv_count;
    public TextView tv_price;
    public TextView tv_selled;
    public TextView tv_name;
    public TextView tv_jian;
    /**
     * Maps a spec group index to the option chosen in it; its size is compared with the number of
     * groups to decide whether a full combination is chosen.
     */
    public Hashtable<Integer, MScSnSon> mCurSelected = new Hashtable<Integer, MScSnSon>();//选择中的规格
    public LinearLayout ll_jia_jian;
    public List<MScSnSon> mCantSelect = new ArrayList<MScSnSon>();
    /**
     * Holds the last option id passed to updateView.
     */
    private String click_id = "";//点击item id
    /**
     * Stock of the matched combination, set by onSonChecked; -1 means not known, which
     * onAddToCartConfirmed does not treat as a limit, while 0 blocks adding.
     */
    public int num = -1;// 库存

    /**
     * Order-insensitive equality: after the size check it sorts both lists in place, so callers
     * see their lists reordered, then compares element by element. Example: [7, 3] and [3, 7] both
     * become [3, 7] and match; [3, 7] and [3, 8] differ at index 1.
     */
    public static <T extends Comparable<T>> boolean compare(List<T> array1,
                                                            List<T> array2) {
        if (array1.size() != array2.size()) {
            return false;
        } else {
            Collections.sort(array1);
            Collections.sort(array2);
            for (int i = 0; i < array1.size(); i++) {
                if (array1.get(i).equals(array2.get(i))) {
                    continue;
                } else {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Binds the view fields from dia_wm_guige, so it must run after setContentView, as create
     * does.
     */
    private void findVMethod() {
        btn_close = (TextView) findViewById(R.id.btn_close);
        mlv_guige = ((MyListView) findViewById(R.id.mlv_guige));
        tv_add_2_cart = ((TextView) findViewById(R.id.tv_add_2_cart));
        tv_jian = (TextView) findViewById(R.id.tv_jian);
        tv_jia = (TextView) findViewById(R.id.tv_jia);
        ll_jia_jian = (LinearLayout) findViewById(R.id.ll_jia_jian);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_selled = (TextView) findViewById(R.id.tv_selled);
        tv_price = (TextView) findViewById(R.id.tv_price);
    }

    /**
     * 判断是否显示数量
     *
     * @param flag 数量的增减值
     */
    private void isShowCount(Integer flag) {
        // Adds flag to the integer shown in tv_count and switches between the add-to-cart button
        // (count 0 or less) and the plus/minus panel (count above 0). Example: text "2" with flag
        // -1 gives 1 and the panel stays; text "1" with flag -1 gives 0 and the add button
        // returns. The text must parse as an int.
        int count = Integer.valueOf(tv_count.getText().toString()) + flag;
        if (count > 0) {
            tv_add_2_cart.setVisibility(View.INVISIBLE);
            ll_jia_jian.setVisibility(View.VISIBLE);
        } else {
            tv_add_2_cart.setVisibility(View.VISIBLE);
            ll_jia_jian.setVisibility(View.INVISIBLE);
        }
        tv_count.setText(count + "");
    }

    /**
     * 关闭dialog
     */
    final void onCloseClick(View v) {
        dismiss();
    }

    /**
     * 点击加入购物车
     */
    final void onLoginClick(View v) {
        // Adding is wrapped in LoginHelper.requireLogin, which is handed onAddToCartConfirmed as
        // its callback.
        LoginHelper.requireLogin(
                getContext(),
                (context, obj) -> onAddToCartConfirmed(context, obj));
    }

    /**
     * 忽略购物车列表的加载结果
     */
    static void onIgnoredFirst(ApiResult result) {
    }

    /**
     * 选好规格后加入购物车
     */
    final void onAddToCartConfirmed(Context context, Object obj) {
        // Every spec group must have a selection. Stock is checked against the goods total and,
        // when known, the chosen combination, and one unit is added.
        if (mCurSelected.size() >= mScGoods.sn.size()) {
            // num stays -1 until onSonChecked matches the combination in the price list, so here a
            // goods total of zero or less, or a combination stock of exactly 0, stops the add.
            if (mScGoods.total <= 0 || num == 0) {
                ActivityLauncher.showToast((CharSequence) "库存不足", context);
                return;
            }
            // Adds one unit with the combination stored in AppConfig by onSonChecked or
            // setScGoods; the result is handled by onAddCartResult.
            CartHelper.addToCart(getContext(), mScGoods.id, 1, AppConfig.selectedSpec, AppConfig.selectedSns, result -> onAddCartResult(context, result));
        } else if (mCurSelected.size() < mScGoods.sn.size()) {
            ActivityLauncher.showToast((CharSequence) "请先选择规格", getContext());
        }
    }

    /**
     * 加入购物车的结果，失败时提示
     */
    final void onAddCartResult(Context context, ApiResult result) {
        // Success needs code 0 and non-null data; it raises the shown count by one, then reloads
        // the cart count and, through onReloadCartList, the store's cart list, whose result is
        // ignored.
        if (result.getCode() == 0 && null != result.getData()) {
            isShowCount(1);
            CartHelper.loadCartNum(context, numResult -> onReloadCartList(context, numResult));
        } else {
            ActivityLauncher.showToast((CharSequence) "购物车加入失败", getContext());
        }
    }

    /**
     * 刷新购物车列表
     */
    final void onReloadCartList(Context context, ApiResult result) {
        CartHelper.loadCartList(context, mScGoods.store.id, DiaWmGuiGe::onIgnoredFirst);
    }

    /**
     * 忽略购物车列表的加载结果
     */
    static void onIgnoredThree(ApiResult result) {
    }

    /**
     * 数量加1
     */
    final void onPlusClick(View v) {
        // Plus is refused here only on the goods total; the purchase limit is checked separately
        // in editCart.
        if (mScGoods.total <= 0) {
            ActivityLauncher.showToast((CharSequence) "库存不足", getContext());
            return;
        }
        editCart(1);
    }

    /**
     * 数量减1
     */
    final void onMinusClick(View v) {
        editCart(-1);
    }

    /**
     * 修改购物车数量的结果
     */
    final void onEditCartResult(int c, ApiResult result) {
        // On success applies the same +1 or -1 to tv_count, then reloads the cart count and the
        // store's cart list; on failure nothing changes and no message is shown.
        if (result.getCode() == 0 && null != result.getData()) {
            isShowCount(c);
            CartHelper.loadCartNum(getContext(), this::onEditCartNumLoaded);
        }
    }

    /**
     * 修改数量后刷新购物车列表
     */
    final void onEditCartNumLoaded(ApiResult result) {
        CartHelper.loadCartList(getContext(), mScGoods.store.id, DiaWmGuiGe::onIgnoredThree);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.dia_wm_guige);
        findVMethod();
        // SonAdapter.getView unboxes map_position.get(group) in a comparison, so each group needs
        // an entry before any option is drawn; groups 0 to 2 are seeded here and setScGoods adds
        // the rest.
        map_position.put(0, -1);
        map_position.put(1, -1);
        map_position.put(2, -1);
        btn_close.setOnClickListener(this::onCloseClick);
        tv_add_2_cart.setOnClickListener(this::onLoginClick);
        tv_jia.setOnClickListener(this::onPlusClick);
        tv_jian.setOnClickListener(this::onMinusClick);
    }

    /**
     * 数量增减
     *
     * @param count 1为+  -1为-
     */
    public void editCart(int count) {
        // Finds the cart entry for this goods and the combination in AppConfig.selectedSns; with
        // no such entry it returns silently, so editCart does nothing until the combination is in
        // the cart.
        MCart mCart = isExistInCart(mScGoods.id, AppConfig.selectedSns);
        if (mCart == null) {
            return;
        }
        // An increase is blocked only when the entry already holds at least max units and max is
        // not 0, so max 0 means no limit. Example: max 3, cart num 3 and count 1 show the limit
        // toast; count -1 still goes through.
        if (!(mCart.num >= mScGoods.max && count >= 0 && mScGoods.max != 0)) {
            // The new quantity comes from tv_count plus count as a double, e.g. text "2" and 1
            // give 3.0, not from mCart.num.
            CartHelper.editCart(
                    getContext(),
                    mCart.id,
                    (Double.valueOf(tv_count.getText().toString()) + count),
                    result -> onEditCartResult(count, result));
        } else {
            ActivityLauncher.showToast((CharSequence) "已经超过限购数量", getContext());
            return;
        }
    }

    /**
     * Returns the first cart entry for the goods id whatever its combination, or null when none
     * matches.
     */
    public MCart getFirstCart(String goodsId) {
        // Expects CartHelper.cart to be non-null, which setScGoods checks first.
        for (MCart cart : CartHelper.cart.goods) {
            if (cart.goodsId.equals(goodsId)) {
                return cart;
            }
        }
        return null;
    }

    /**
     * 获取同一组合的sn
     *
     * @param sn
     * @return
     */
    public MScPriceList getMScPriceList(String sn) {
        // Exact string match on the "-" joined ids, so the ids must be in the same order as in
        // pl.sns; returns null when no entry matches.
        for (MScPriceList pl : mScGoods.pl) {
            if (pl.sns.equals(sn)) {
                return pl;
            }
        }
        return null;
    }

    /**
     * 查找的sn所在mscsn的位置
     *
     * @param id
     * @return
     */
    public Hashtable<Integer, MScSnSon> getMScSnSon(String id) {
        // Searches groups in order and returns a one-entry table mapping the group index to the
        // first option with this id, or null when no option has it; setScGoods merges these into
        // mCurSelected.
        for (int i = 0; i < mScGoods.sn.size(); i++) {
            MScSn sn = mScGoods.sn.get(i);
            for (int j = 0; j < sn.sons.size(); j++) {
                if (sn.sons.get(j).id.equals(id)) {
                    Hashtable<Integer, MScSnSon> selectedItem = new Hashtable<Integer, MScSnSon>();
                    selectedItem.put(i, sn.sons.get(j));
                    return selectedItem;
                }
            }
        }
        return null;
    }

    public MScGoods getScGoods() {
        return mScGoods;
    }

    /**
     * Returns the cart entry whose goods id and combination string both match, or null when the
     * cart is null or nothing matches. While scanning it sets tv_price from the price entry for sn
     * once per cart entry visited, so with a non-empty cart the price follows sn, or shows "0"
     * when sn has no price entry.
     */
    public MCart isExistInCart(String goodsId, String sn) {
        if (CartHelper.cart != null) {
            for (MCart cart : CartHelper.cart.goods) {
                if (cart.goodsId.equals(goodsId) && cart.sns.equals(sn)) {
                    updatePrice(getMScPriceList(sn));
                    return cart;
                }
                updatePrice(getMScPriceList(sn));
            }
        }
        return null;
    }

    /**
     * Fills the name and sold count, then, when the cart holds this goods, restores that entry's
     * combination: its ids go into mCurSelected by group, the count is raised by the entry's
     * quantity and AppConfig is set to the entry's combination. Must be called after create.
     */
    public void setScGoods(MScGoods mScGoods) {
        this.mScGoods = mScGoods;
        tv_selled.setText("已售" + mScGoods.sellCnt + "份");
        tv_name.setText(mScGoods.title);
        if (CartHelper.cart != null) {
            MCart firstCart = getFirstCart(mScGoods.id);
            if (firstCart != null) {
                // Example: "12-30" gives ids "12" and "30"; if "12" is in group 0 and "30" in
                // group 1, mCurSelected becomes {0: option 12, 1: option 30}.
                String[] split = firstCart.sns.split("-");
                Hashtable<Integer, MScSnSon> hashtable = null;
                for (String s : split) {
                    hashtable = getMScSnSon(s);
                    if (hashtable != null) {
                        mCurSelected.putAll(hashtable);
                    }
                }
                isShowCount(firstCart.num);
                isExistInCart(mScGoods.id, firstCart.sns);
                AppConfig.selectedSns = getMScPriceList(firstCart.sns).sns;
                AppConfig.selectedSpec = firstCart.sns;
            }
        }
        // Seeds -1 for any group past the three seeded in create, so getView finds an entry for
        // every group.
        for (int i = 0; i < mScGoods.sn.size(); i++) {
            if (!map_position.containsKey(i)) {
                map_position.put(i, -1);
            }
        }
        // A new SpecAdapter is set on each call, so the list is drawn from the current selection
        // state.
        mlv_guige.setAdapter(new SpecAdapter(getContext(), mScGoods.sn));
    }

    /**
     * 规格
     *
     * @param specPosition
     * @param spec
     */
    public void updateCurSelected(Integer specPosition, MScSnSon spec) {
        // Toggles: if the option is already a selected value, its group's entry is removed;
        // otherwise it becomes the group's selection, replacing any earlier one.
        if (mCurSelected.containsValue(spec)) {
            mCurSelected.remove(specPosition);
        } else {
            mCurSelected.put(specPosition, spec);
        }
        String sn = "";
        // Builds the combination key from selected options in group order, e.g. group 0 id "12"
        // and group 2 id "30" give "12-30-", trimmed below to "12-30"; unselected groups are
        // skipped.
        for (int i = 0; i < mScGoods.sn.size(); i++) {
            if (mCurSelected.get(i) != null) {
                sn += (mCurSelected.get(i).id + "-");
            }
        }
        // The count is reset to 0 and is restored only when the new combination is already in the
        // cart; otherwise the add button is shown again.
        tv_count.setText("0");
        if (!TextUtils.isEmpty(sn)) {
            updatePrice(getMScPriceList(sn.substring(0, sn.length() - 1)));
            MCart cart = isExistInCart(mScGoods.id, sn.substring(0, sn.length() - 1));
            if (cart != null) {
                isShowCount(cart.num);
                return;
            }
        }
        tv_add_2_cart.setVisibility(View.VISIBLE);
        ll_jia_jian.setVisibility(View.INVISIBLE);
    }

    public void updatePrice(MScPriceList pl) {
        // A null entry, meaning no price for the combination, shows "0".
        if (null == pl) {
            tv_price.setText("0");
            return;
        }
        tv_price.setText(pl.price);
    }

    //解析规格
    public class SpecAdapter extends BaseAdapter {
        /**
         * Backs one list row per spec group.
         */
        private Context context;
        private List<MScSn> specs;

        public SpecAdapter(Context context, List<MScSn> specs) {
            super();
            this.context = context;
            this.specs = specs;
        }

        public void refresh() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return specs.size();
        }

        @Override
        public Object getItem(int position) {
            return specs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each row gets a fresh SonAdapter for that group's options with the row index as group
         * index; refresh() redraws every row, so all grids recheck which options are compatible.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_dia_wm_guige, null);
            }
            MyGridViews myGridView1 = (MyGridViews) convertView.findViewById(R.id.mgv_guige);
            myGridView1.setAdapter(new SonAdapter(context, specs.get(position).sons, position));
            return convertView;
        }

    }

    /**
     * Draws the options of one spec group as check boxes; the field position is the group index,
     * while getView's parameter position is the option index within the group.
     */
    public class SonAdapter extends BaseAdapter {
        private List<MScSnSon> sons;
        private Context context;
        private int position = -1;

        public SonAdapter(Context context, List<MScSnSon> sons, int itemPosition) {
            super();
            this.context = context;
            this.sons = sons;
            this.position = itemPosition;
        }

        @Override
        public int getCount() {
            return sons.size();
        }

        @Override
        public Object getItem(int position) {
            return sons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Checks the option when map_position records it; otherwise, for groups 0 to 2, enables or
         * disables it from the combinations map_data holds for the other two groups: panduan2 when
         * both are selected, panduan when one is, and the plain selector background when neither.
         * Groups past index 2 get no such filtering.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_dia_wm_cb_guige, null);
            }
            CheckBox cb_guige = (CheckBox) convertView.findViewById(R.id.cb_guige);
            cb_guige.setText(sons.get(position).title);
            /**
             * 被选中的cb_guige
             */
            if (sons.get(position).equals(mCurSelected.get(this.position))) {
                // An option equal to the group's entry in mCurSelected, such as one restored from
                // the cart in setScGoods, is recorded as the group's checked position.
                map_position.put(this.position, position);
            }
            
        /* 判断是否被选中,如果被选中该规格立即被点*/
            if (map_position.get(this.position) == position) {
                cb_guige.setChecked(true);
            } else if (this.position == 0) {
                if (map_data.get(1) != null && map_data.get(2) != null) {
                    panduan2(sons.get(position).id, cb_guige, map_data.get(1), map_data.get(2));
                } else if (map_data.get(1) != null && map_data.get(2) == null) {
                    panduan(map_data.get(1).getData(), sons.get(position).id, cb_guige);
                } else if (map_data.get(1) == null && map_data.get(2) != null) {
                    panduan(map_data.get(2).getData(), sons.get(position).id, cb_guige);
                } else {
                    cb_guige.setBackgroundResource(R.drawable.bt_wm_biaoqian_selector);
                }
            } else if (this.position == 1) {
                if (map_data.get(0) != null && map_data.get(2) != null) {
                    panduan2(sons.get(position).id, cb_guige, map_data.get(0), map_data.get(2));
                } else if (map_data.get(0) != null && map_data.get(2) == null) {
                    panduan(map_data.get(0).getData(), sons.get(position).id, cb_guige);
                } else if (map_data.get(0) == null && map_data.get(2) != null) {
                    panduan(map_data.get(2).getData(), sons.get(position).id, cb_guige);
                } else {
                    cb_guige.setBackgroundResource(R.drawable.bt_wm_biaoqian_selector);
                }
            } else if (this.position == 2) {
                if (map_data.get(0) != null && map_data.get(1) != null) {
                    panduan2(sons.get(position).id, cb_guige, map_data.get(0), map_data.get(1));
                } else if (map_data.get(0) != null && map_data.get(1) == null) {
                    panduan(map_data.get(0).getData(), sons.get(position).id, cb_guige);
                } else if (map_data.get(0) == null && map_data.get(1) != null) {
                    panduan(map_data.get(1).getData(), sons.get(position).id, cb_guige);
                } else {
                    cb_guige.setBackgroundResource(R.drawable.bt_wm_biaoqian_selector);
                }
            }
            // The listener is attached after setChecked, so checking a freshly inflated box above
            // does not call onSonChecked.
            cb_guige.setOnCheckedChangeListener((buttonView, isChecked) -> onSonChecked(position, cb_guige, buttonView, isChecked));
            return convertView;
        }

        /* 选择规格后的操作*/
        final void onSonChecked(
                int position,
                CheckBox cb_guige,
                CompoundButton buttonView,
                boolean isChecked) {
            // Stock is reset to unknown until a full combination is matched below.
            num = -1;
            updateCurSelected(this.position, sons.get(position));
            // map_position still holds the previously checked option here, so equality means the
            // checked option was clicked again and the group is cleared; otherwise the group takes
            // the clicked option.
            if (map_position.get(this.position) == position) {
                map_position.put(this.position, -1);
                // map_bt holds the group title for an unselected group and "" for a selected one;
                // map_gg and map_id hold the chosen title and id, or "".
                map_bt.put(this.position, mScGoods.sn.get(this.position).title);
                map_gg.put(this.position, "");
                map_id.put(this.position, "");
            } else {
                map_position.put(this.position, position);
                map_bt.put(this.position, "");
                map_gg.put(this.position, cb_guige.getText().toString());
                map_id.put(this.position, sons.get(position).id);
            }
            updateView(sons.get(position).id, this.position, cb_guige.getText().toString());
            List<String> list_1 = new ArrayList<String>();
            List<String> list_2 = new ArrayList<String>();
            List<String> list_3 = new ArrayList<String>();
            // The lists are read by key 0 to size-1, so they follow group order.
            for (int i = 0; i < map_bt.size(); i++) {
                list_1.add(map_bt.get(i));
            }
            for (int i = 0; i < map_gg.size(); i++) {
                list_2.add(map_gg.get(i));
            }
            for (int i = 0; i < map_id.size(); i++) {
                list_3.add(map_id.get(i));
            }
            // map_bt yields "" for each selected group, so the joined text is empty once every
            // recorded group is selected, and isDigitsOnly accepts that empty text.
            String listToString = DiaWmGuiGe.listToString(list_1);
            if (TextUtils.isDigitsOnly(listToString)) {
                for (int i = 0; i < mScGoods.pl.size(); i++) {
                    String[] split = mScGoods.pl.get(i).sns.split("-");
                    List<String> listId = new ArrayList<String>();
                    for (int j = 0; j < split.length; j++) {
                        listId.add(split[j]);
                    }
                    // compare sorts both lists, so id order in pl.sns does not matter; e.g. chosen
                    // ids [30, 12] match the entry "12-30".
                    if (compare(list_3, listId)) {
                        tv_price.setText(mScGoods.pl.get(i).price);
                        num = mScGoods.pl.get(i).total;
                        AppConfig.selectedSns = mScGoods.pl.get(i).sns;
                        // selectedSns takes the price-list key itself, and selectedSpec the chosen
                        // titles joined with "，".
                        AppConfig.selectedSpec = DiaWmGuiGe.listToString(list_2);
                    }
                }
            } else {
                // An incomplete choice clears the stored combination.
                AppConfig.selectedSns = "";
                AppConfig.selectedSpec = "";
            }
        }
    }

    /**
     * Joins the non-empty strings with a full-width comma "，", skipping null and empty ones; a
     * null list gives null and a list with no non-empty string gives "". Example: ["A", "", "B"]
     * gives "A，B".
     */
    public static String listToString(List<String> list) {
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        //第一个前面不拼接分隔符
        for (String string : list) {
            if (!TextUtils.isEmpty(string)) {
                if (first) {
                    first = false;
                } else {
                    result.append("，");
                }
                result.append(string);
            }

        }
        return result.toString();
    }

    /**
     * Group index to a ModelMap of the price-list combinations containing that group's chosen id,
     * or null once the group is unselected; read by SonAdapter.getView to filter other groups.
     */
    private Map<Integer, ModelMap> map_data = new HashMap<Integer, ModelMap>();
    /**
     * Group index to the checked option's index, -1 when none is checked.
     */
    private Map<Integer, Integer> map_position = new HashMap<Integer, Integer>();
    /**
     * This and the next two maps are written per group in onSonChecked and read in group order to
     * build the title, name and id lists.
     */
    private Map<Integer, String> map_bt = new HashMap<Integer, String>();
    private Map<Integer, String> map_gg = new HashMap<Integer, String>();
    private Map<Integer, String> map_id = new HashMap<Integer, String>();

    /**
     * Used when exactly one other group is selected: collects the distinct ids of every
     * combination in that group's list and enables the option only if its id is among them;
     * otherwise the box gets the focused background and is disabled. A null list leaves the box
     * unchanged.
     */
    private void panduan(List<String[]> array, String guigeId, CheckBox cb_guige) {
        if (array != null) {
            List<String> list = new ArrayList<String>();
            for (int i = 0; i < array.size(); i++) {// 防止重复
                for (int j = 0; j < array.get(i).length; j++) {
                    if (!list.contains(array.get(i)[j])) {
                        list.add(array.get(i)[j]);
                    }
                }
            }
            if (list.contains(guigeId)) {
                cb_guige.setBackgroundResource(R.drawable.bt_wm_biaoqian_selector);
                cb_guige.setEnabled(true);
            } else {
                cb_guige.setBackgroundResource(R.drawable.bt_wm_biaoqian_focused);
                cb_guige.setEnabled(false);
            }
        }

    }

    /**
     * Used when two other groups are selected: from both ModelMaps it keeps combinations
     * containing both para1.getId() and para2.getId(), collects their distinct ids and enables the
     * option only if its id is there. Example: with ids "1" and "5" and combinations 1-5-9, 1-6-9
     * and 1-5-10, options 9 and 10 stay enabled and 11 is disabled.
     */
    private void panduan2(String guigeId, CheckBox cb_guige, ModelMap para1, ModelMap para2) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < para1.getData().size(); i++) {
            if (Arrays.asList(para1.getData().get(i)).contains(para1.getId()) == true && Arrays.asList(para1.getData().get(i)).contains(para2.getId()) == true) {
                for (int j = 0; j < para1.getData().get(i).length; j++) {// 防止重复
                    if (!list.contains(para1.getData().get(i)[j])) {
                        list.add(para1.getData().get(i)[j]);
                    }
                }
            }
        }
        for (int i = 0; i < para2.getData().size(); i++) {
            if (Arrays.asList(para2.getData().get(i)).contains(para1.getId()) == true && Arrays.asList(para2.getData().get(i)).contains(para2.getId()) == true) {
                for (int j = 0; j < para2.getData().get(i).length; j++) {// 防止重复
                    if (!list.contains(para2.getData().get(i)[j])) {
                        list.add(para2.getData().get(i)[j]);
                    }
                }
            }
        }
        if (list.contains(guigeId)) {
            cb_guige.setBackgroundResource(R.drawable.bt_wm_biaoqian_selector);
            cb_guige.setEnabled(true);
        } else {
            cb_guige.setBackgroundResource(R.drawable.bt_wm_biaoqian_focused);
            cb_guige.setEnabled(false);
        }
    }

    private void updateView(String ids, int position, String gg) {
        // Group unselected: its entry is cleared so the other groups stop being filtered by it.
        // Selected: records every price-list combination whose "-" separated sns ids include the
        // clicked id, split on "-".
        if (map_position.get(position) >= 0) {// 选中该规格
            click_id = ids;
            List<String[]> array = new ArrayList<String[]>();
            for (int i = 0; i < mScGoods.pl.size(); i++) {
                if (Arrays.asList(mScGoods.pl.get(i).sns.split("-")).contains(click_id)) {
                    array.add(mScGoods.pl.get(i).sns.split("-"));
                }
            }
            // The ModelMap carries the matching combinations, the clicked id and its title for the
            // other groups' filtering.
            ModelMap meter = new ModelMap(array, ids, gg);
            map_data.put(position, meter);

        } else {
            // A null entry makes SonAdapter.getView treat this group as having no selection.
            map_data.put(position, null);
        }
        ((SpecAdapter) mlv_guige.getAdapter()).refresh();
    }

    private String guigeInfo = "";
}
