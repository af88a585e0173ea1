/*
 * Assembles a single-load screen of module blocks from an MModuleList response. Each entry's type
 * number picks a JsonParser method and a module class, and the parsed block is held in a field.
 * After the scan, the non-null blocks are appended in a fixed order to a shared item list, which
 * is handed to an ItemListAdapter. The store parsed from type 102 and the groups from type 109 are
 * merged into one block, so their order in the response matters. Paging is off, because hasMore
 * reports false.
 */
package com.app.taoxin.provider;

import android.content.Context;
import android.text.TextUtils;

import com.app.taoxin.adapter2.BannerPagerModule;
import com.app.taoxin.adapter2.CommentModule;
import com.app.taoxin.adapter2.MarqueeModule;
import com.app.taoxin.adapter2.StoreDetailModule;
import com.app.taoxin.adapter2.GoodsRowModule;
import com.app.taoxin.adapter2.TrendModule;
import com.app.taoxin.adapter2.BannerPager2Module;
import com.app.taoxin.adapter2.DropdownModule;
import com.app.taoxin.adapter2.BannerListModule;
import com.app.taoxin.adapter2.StoreListModule;
import com.app.taoxin.model2.ColorOption;
import com.app.taoxin.model2.StoreInfo;
import com.app.taoxin.utils.JsonParser;
import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MModuleList;

import java.util.ArrayList;
import java.util.List;

public class ModuleListSource implements ListDataFormat {
    /**
     * Nothing in this class updates it, so it stays 1.
     */
    int itemCount = 1;
    /**
     * Allocated once in the constructor and cleared at the start of each createAdapter call rather
     * than replaced.
     */
    private List<AdapterItem<?>> items;
    /**
     * Passed into the blocks for types 101, 109, 103, 104, 106 and 107. The 110, 111, 105 and 108
     * blocks are built without it.
     */
    private String tabId;

    /**
     * Blocks live in fields and are cleared at the start of each load, so a response that omits a
     * type or sends it empty does not show that block.
     */
    private BannerPagerModule bannerBlock;
    private StoreDetailModule couponBlock;
    private MarqueeModule categoryBlock;
    private BannerPager2Module recommendBlock;
    private DropdownModule seckillBlock;
    private CommentModule brandBlock;
    private BannerListModule shortcutBlock;
    private StoreListModule storeBlock;
    private TrendModule goodsBlock;
    private GoodsRowModule footerBlock;

    /**
     * Not cleared between loads; it is overwritten only when a 109 entry carries data.
     */
    private List<ColorOption> productGroups;

    /**
     * Set only from a 102 entry with data. Unlike the block fields, it is not cleared at load
     * start, so it can carry over from an earlier load.
     */
    private StoreInfo headerBanner;

    public ModuleListSource(String tabId) {
        this.tabId = tabId;
        items = new ArrayList<AdapterItem<?>>();
    }

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult data, int type) {
        MModuleList mModuleList = (MModuleList) data.getData();
        items.clear();
        bannerBlock = null;
        couponBlock = null;
        categoryBlock = null;
        recommendBlock = null;
        seckillBlock = null;
        brandBlock = null;
        shortcutBlock = null;
        storeBlock = null;
        goodsBlock = null;
        footerBlock = null;
        // each module type fills its own block; the blocks are then added in a fixed order
        for (int i = 0; i < mModuleList.list.size(); i++) {
            // Entries of any other type are skipped, and a repeated type replaces the earlier
            // block. Type 101 needs only non-empty data, while the other types also reject the
            // literal "[]".
            if (mModuleList.list.get(i).type == 101) {
                if (!TextUtils.isEmpty(mModuleList.list.get(i).data)) {
                    bannerBlock = new BannerPagerModule(JsonParser.parseGoodsImages(mModuleList.list.get(i).data), tabId);
                }
            } else if (mModuleList.list.get(i).type == 102) {
                // Type 102 adds no block of its own; it only stores the header that a later 109
                // entry reads.
                if (!TextUtils.isEmpty(mModuleList.list.get(i).data) && !mModuleList.list.get(i).data.equals("[]")) {
                    headerBanner = JsonParser.parseStore(mModuleList.list.get(i).data);
                }
            } else if (mModuleList.list.get(i).type == 109) {
                // The 109 block takes whatever headerBanner holds at that moment. With the order
                // [102, 109] it uses this load's header; with [109, 102] it uses the header kept
                // from an earlier load, or null.
                if (!TextUtils.isEmpty(mModuleList.list.get(i).data) && !mModuleList.list.get(i).data.equals("[]")) {
                    productGroups = JsonParser.parseColors(mModuleList.list.get(i).data);
                    couponBlock = new StoreDetailModule(headerBanner, productGroups, tabId);
                } else {
                    // With empty 109 data, a block is still built from the header alone and null
                    // groups. With no header either, there is no block.
                    if (headerBanner != null) {
                        couponBlock = new StoreDetailModule(headerBanner, null, tabId);
                    }
                }
            } else if (mModuleList.list.get(i).type == 110) {
                if (!TextUtils.isEmpty(mModuleList.list.get(i).data) && !mModuleList.list.get(i).data.equals("[]")) {
                    categoryBlock = new MarqueeModule(JsonParser.parseValue(mModuleList.list.get(i).data));
                }
            } else if (mModuleList.list.get(i).type == 103) {
                if (!TextUtils.isEmpty(mModuleList.list.get(i).data) && !mModuleList.list.get(i).data.equals("[]")) {
                    recommendBlock = new BannerPager2Module(tabId, JsonParser.parseStorePrices(mModuleList.list.get(i).data));
                }
            } else if (mModuleList.list.get(i).type == 111) {
                if (!TextUtils.isEmpty(mModuleList.list.get(i).data) && !mModuleList.list.get(i).data.equals("[]")) {
                    seckillBlock = new DropdownModule(JsonParser.parseContents(mModuleList.list.get(i).data));
                }
            } else if (mModuleList.list.get(i).type == 104) {
                if (!TextUtils.isEmpty(mModuleList.list.get(i).data) && !mModuleList.list.get(i).data.equals("[]")) {
                    // Type 104 is the only type that yields a block even from empty or "[]" data;
                    // in that case it parses an empty string instead.
                    brandBlock = new CommentModule(tabId, JsonParser.parseComments(mModuleList.list.get(i).data));
                } else {
                    brandBlock = new CommentModule(tabId, JsonParser.parseComments(""));
                }
            } else if (mModuleList.list.get(i).type == 105) {
                if (!TextUtils.isEmpty(mModuleList.list.get(i).data) && !mModuleList.list.get(i).data.equals("[]")) {
                    shortcutBlock = new BannerListModule(JsonParser.parseImages(mModuleList.list.get(i).data));
                }
            } else if (mModuleList.list.get(i).type == 106) {
                if (!TextUtils.isEmpty(mModuleList.list.get(i).data) && !mModuleList.list.get(i).data.equals("[]")) {
                    storeBlock = new StoreListModule(tabId, JsonParser.parseGoods(mModuleList.list.get(i).data));
                }
            } else if (mModuleList.list.get(i).type == 107) {
                if (!TextUtils.isEmpty(mModuleList.list.get(i).data) && !mModuleList.list.get(i).data.equals("[]")) {
                    goodsBlock = new TrendModule(tabId, JsonParser.parseNotice(mModuleList.list.get(i).data));
                }
            } else if (mModuleList.list.get(i).type == 108) {
                if (!TextUtils.isEmpty(mModuleList.list.get(i).data) && !mModuleList.list.get(i).data.equals("[]")) {
                    footerBlock = new GoodsRowModule(JsonParser.parseGoodsList(mModuleList.list.get(i).data));
                }
            }
        }

        // The output order is fixed here, not taken from the response. For example, the order
        // [108, 101] still places the banner before the footer row, and absent types simply drop
        // out.
        if (bannerBlock != null) {
            items.add(bannerBlock);
        }
        if (couponBlock != null) {
            items.add(couponBlock);
        }
        if (categoryBlock != null) {
            items.add(categoryBlock);
        }
        if (recommendBlock != null) {
            items.add(recommendBlock);
        }
        if (seckillBlock != null) {
            items.add(seckillBlock);
        }
        if (brandBlock != null) {
            items.add(brandBlock);
        }
        if (shortcutBlock != null) {
            items.add(shortcutBlock);
        }
        if (storeBlock != null) {
            items.add(storeBlock);
        }
        if (goodsBlock != null) {
            items.add(goodsBlock);
        }
        if (footerBlock != null) {
            items.add(footerBlock);
        }
        // Each call makes a new adapter around the shared items list.
        return new ItemListAdapter(context, items);
    }

    @Override
    public boolean hasMore() {
        // itemCount stays 1, and 1 >= Integer.MAX_VALUE is false, so the whole screen comes from a
        // single load.
        return itemCount >= Integer.MAX_VALUE;
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public void reset() {

    }
}
