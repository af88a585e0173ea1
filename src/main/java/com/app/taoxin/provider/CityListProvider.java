/*
 * Groups a city list by the uppercase first letter that PinyinConverter gives for the first
 * character of each name, sorts the groups with GroupComparator and shows them in an
 * IndexedListAdapter. The full, ungrouped city list is also sent to the "FrgFxChooseCity" handler.
 * loadedCount never leaves 1, so hasMore always returns false and the list is a single page.
 */
package com.app.taoxin.provider;


import com.mdx.framework.FrameworkInit;
import android.annotation.SuppressLint;
import android.content.Context;

import com.app.taoxin.adapter.IndexedListAdapter;
import com.app.taoxin.list.CityGroup;
import com.app.taoxin.list.GroupComparator;
import com.app.taoxin.list.PinyinConverter;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MCityList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("DefaultLocale")
public class CityListProvider implements ListDataFormat {

    int loadedCount = 1;

    /**
     * Letter groups shared across calls; cleared at the start of createAdapter, so they only hold
     * the latest response.
     */
    List<CityGroup> sections = new ArrayList<>();

    @Override
    @SuppressLint("DefaultLocale")
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int pageIndex) {
        sections.clear();
        for (int i = 0; i < ((MCityList) result.getData()).list.size(); i++) {
            boolean isNewGroup = true;
            // Every name must be non-empty, because charAt(0) throws otherwise; e.g. two names
            // whose first characters convert to strings starting with "b" both get the letter "B".
            String firstLetter = PinyinConverter.getInstance().toPinyin(((MCityList) result.getData()).list.get(i).name.charAt(0) + "").substring(0, 1).toUpperCase();

            // Linear search for an existing group with this letter; the first match takes the city
            // and ends the scan, so each letter has at most one group.
            for (int j = 0; j < sections.size(); j++) {
                if (sections.get(j).getLetter().equals(firstLetter.toUpperCase())) {
                    sections.get(j).getCities().add(((MCityList) result.getData()).list.get(i));
                    isNewGroup = false;//判断是否是不同的首字母
                    break;
                }
            }

            if (isNewGroup) {
                CityGroup g = new CityGroup();
                g.getCities().add(((MCityList) result.getData()).list.get(i));
                g.setLetter(firstLetter.toUpperCase());
                sections.add(g);
            }

        }
        Collections.sort(sections, new GroupComparator());
        FrameworkInit.executor.send("FrgFxChooseCity", 0, ((MCityList) result.getData()).list);
        return new IndexedListAdapter(context, sections);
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
