/*
 * Builds the home screen as a flat sequence of view modules from an MModuleList, choosing a module
 * for each entry by its numeric type code and, for type 103, by a style code. Each call first
 * notifies the "FrgShouye" handler, clears the item lists, and puts a search module at the top
 * when FrgFxMain.mMStore has a non-empty id. Several module kinds are also kept in public fields
 * that outlive the call, so a later entry with empty data can re-add the module built earlier.
 * hasMore always returns false because loadedCount stays 1.
 */
package com.app.taoxin.provider;


import com.mdx.framework.FrameworkInit;
import android.content.Context;
import android.text.TextUtils;

import com.app.taoxin.frg.FrgFxMain;
import com.app.taoxin.adapter2.ActivityModule;
import com.app.taoxin.adapter2.BannerModule;
import com.app.taoxin.adapter2.ButtonModule;
import com.app.taoxin.adapter2.CityModule;
import com.app.taoxin.adapter2.CouponModule;
import com.app.taoxin.adapter2.DividerModule;
import com.app.taoxin.adapter2.EmptyModule;
import com.app.taoxin.adapter2.HeaderModule;
import com.app.taoxin.adapter2.SectionModule;
import com.app.taoxin.adapter2.IndexedAdapter;
import com.app.taoxin.adapter2.ItemDetailAdapter;
import com.app.taoxin.adapter2.ItemGridAdapter;
import com.app.taoxin.adapter2.ItemHeaderAdapter;
import com.app.taoxin.adapter2.ItemListAdapter;
import com.app.taoxin.adapter2.ItemSearchAdapter;
import com.app.taoxin.adapter2.MenuListAdapter;
import com.app.taoxin.adapter2.NoticeModule;
import com.app.taoxin.adapter2.SearchModule;
import com.app.taoxin.adapter2.SpacerModule;
import com.app.taoxin.adapter2.TextListAdapter;
import com.app.taoxin.adapter2.TextModule;
import com.app.taoxin.view.BannerItem;
import com.app.taoxin.view.DarenxiuEntry;
import com.app.taoxin.view.HomeIconConfig;
import com.app.taoxin.view.LinkItem;
import com.app.taoxin.view.OptionItem;
import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MModule;
import com.daltetia.fx.proto.MModuleList;

import java.util.ArrayList;
import java.util.List;

public class HomeModuleProvider implements ListDataFormat {

    int loadedCount = 1;

    /**
     * Items for the adapter being built; cleared on every call and passed to the returned
     * ItemListAdapter.
     */
    private List<AdapterItem<?>> items = new ArrayList<>();
    /**
     * Items produced by the most recent type-103 entry; each such entry replaces the earlier
     * contents before they are appended to items.
     */
    public List<AdapterItem<?>> moduleItems = new ArrayList<>();
    /**
     * Last banner built; it is kept across entries and calls, so a 101 entry with empty data
     * re-adds it, and adds nothing only while it is still null. noticeModule, goodsModule,
     * buttonModule and textModule behave the same way.
     */
    public BannerModule bannerModule;
    public MenuListAdapter navModule;
    public NoticeModule noticeModule;
    public IndexedAdapter goodsModule;
    public DividerModule dividerModule;
    public ButtonModule buttonModule;
    public TextModule textModule;

    /**
     * Maps a type-103 entry's style code to its items, parsing mod.data with HomeIconConfig; style
     * 10301 gives a list plus a SpacerModule, each other style from 10300 to 10306 gives one item,
     * and any other style gives an empty list.
     */
    private List<AdapterItem<?>> parseModules(MModule mod) {
        List<AdapterItem<?>> itemsa = new ArrayList<>();
        AdapterItem<?> si = null;
        if (mod.style == 10300)
            si = new SectionModule(HomeIconConfig.parse(mod.data));
        else if (mod.style == 10301){
            itemsa.add(new ItemListAdapter(HomeIconConfig.parse(mod.data)));
            itemsa.add(new SpacerModule());
        } else if (mod.style == 10302)
            si = new ItemHeaderAdapter(HomeIconConfig.parse(mod.data));
        else if (mod.style == 10303)
            si = new ItemGridAdapter(HomeIconConfig.parse(mod.data));
        else if (mod.style == 10304)
            si = new HeaderModule(HomeIconConfig.parse(mod.data));
        else if (mod.style == 10305)
            si = new ItemDetailAdapter(HomeIconConfig.parse(mod.data));
        else if (mod.style == 10306)
            si = new ItemSearchAdapter(HomeIconConfig.parse(mod.data));

        if (si != null)
            itemsa.add(si);

        return itemsa;
    }

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int pageIndex) {
        // Sent before any parsing, even when the data turns out to be null.
        FrameworkInit.executor.send("FrgShouye", 2, "");
        MModuleList data = (MModuleList) result.getData();
        items.clear();
        moduleItems.clear();

        // The search module goes first, ahead of every server-defined module.
        if (FrgFxMain.mMStore != null && !TextUtils.isEmpty(FrgFxMain.mMStore.id)) {
            SearchModule searchModule = new SearchModule();
            items.add(searchModule);
        }

        // Without a module list the adapter holds at most the search module and no trailing
        // TextListAdapter.
        if (data == null || data.list == null) {
            return new com.mdx.framework.adapter.ItemListAdapter(context, items);
        }

        for (int i = 0; i < data.list.size(); i++) {
            if (data.list.get(i).type == 101) {
                if (!TextUtils.isEmpty(data.list.get(i).data)) {
                    bannerModule = new BannerModule(OptionItem.parseList(data.list.get(i).data));
                }
                if (bannerModule != null) {
                    items.add(bannerModule);
                }
            } else if (data.list.get(i).type == 102) {
                if (!TextUtils.isEmpty(data.list.get(i).data)) {
                    // Added only when this entry has data, unlike the banner, so a navigation
                    // module from an earlier entry or call is not re-added here.
                    navModule = new MenuListAdapter(data.list.get(i).data);
                    if (navModule != null) {
                        items.add(navModule);
                    }
                }
            } else if (data.list.get(i).type == 103) {
                // Clearing first means moduleItems reflects only the latest 103 entry, while items
                // keeps the modules from every 103 entry.
                moduleItems.clear();
                moduleItems.addAll(parseModules(data.list.get(i)));
                items.addAll(moduleItems);
            } else if (data.list.get(i).type == 104) {
                if (!TextUtils.isEmpty(data.list.get(i).data)) {
                    textModule = new TextModule(data.list.get(i).data);
                }
                if (textModule != null) {
                    items.add(textModule);
                }
            } else if (data.list.get(i).type == 105) {
                CityModule cityModule = new CityModule();
                items.add(cityModule);
            } else if (data.list.get(i).type == 106) {
                // type 106 adds no item
            } else if (data.list.get(i).type == 107) {
                dividerModule = new DividerModule();
                if (dividerModule != null) {
                    items.add(dividerModule);
                }
            } else if (data.list.get(i).type == 120) {
                ActivityModule actAdapter = new ActivityModule(BannerItem.parseList(data.list.get(i).data));
                items.add(actAdapter);
            } else if (data.list.get(i).type == 121) {
                if (!TextUtils.isEmpty(data.list.get(i).data)) {
                    buttonModule = new ButtonModule(BannerItem.parseList(data.list.get(i).data));
                }
                if (buttonModule != null) {
                    items.add(buttonModule);
                }
            } else if (data.list.get(i).type == 122) {
                CouponModule couponModule = new CouponModule(DarenxiuEntry.parseList(data.list.get(i).data));
                items.add(couponModule);
            } else if (data.list.get(i).type == 108) {
                if (!TextUtils.isEmpty(data.list.get(i).data)) {
                    noticeModule = new NoticeModule(LinkItem.parseList(data.list.get(i).data));
                }
                if (noticeModule != null) {
                    items.add(noticeModule);
                }
            } else if (data.list.get(i).type == 801) {
                if (!TextUtils.isEmpty(data.list.get(i).data)) {
                    // The entry's own type, which is 801 on this branch, is passed to the adapter
                    // together with the parsed config.
                    goodsModule = new IndexedAdapter(data.list.get(i).type, HomeIconConfig.parse(data.list.get(i).data));
                }
                if (goodsModule != null) {
                    items.add(goodsModule);
                }
            } else if (data.list.get(i).type == 901) {
                EmptyModule emptyModule = new EmptyModule();
                if (emptyModule != null) {
                    items.add(emptyModule);
                }
            }
        }
        // A TextListAdapter closes the list whenever the response had any entries, even if none
        // matched a known type; e.g. entries 101 (with data) and 107 for a store with an id give
        // search, banner, divider and text list, four items.
        if (data.list.size() > 0) {
            TextListAdapter textListAdapter = new TextListAdapter();
            items.add(textListAdapter);
        }
        return new com.mdx.framework.adapter.ItemListAdapter(context, items);
    }

    @Override
    public boolean hasMore() {
        return loadedCount >= Integer.MAX_VALUE;
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public void reset() {

    }

}
