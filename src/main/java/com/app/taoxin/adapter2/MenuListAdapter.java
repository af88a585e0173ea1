/*
 * Parses a JSON fragment of numbered menu keys into CatalogItem entries once, at construction. It
 * then binds the whole list to a GridHolder row each time the view is built.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.GridHolder;
import com.app.taoxin.model.CatalogItem;
import com.mdx.framework.adapter.AdapterItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuListAdapter extends AdapterItem<List<CatalogItem>> {

    public List<CatalogItem> menus;
    String json;
    JSONArray jsonArray;

    public MenuListAdapter(String json) {
        this.viewType = 8065;
        this.json = json;
        menus = new ArrayList<>();
        try {
            // Wrapping in brackets accepts one object or several comma-separated ones;
            // "{...},{...}" becomes a two-element array.
            jsonArray = new JSONArray("[" + this.json + "]");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = new JSONObject(
                        jsonArray.get(i).toString());
                // each menu entry is made of four keys: icon, title, type and value
                for (int k = 1; k <= jsonObject.length() / 4; k++) {
                    // Entries with this fixed title are left out, so menus can be shorter than the
                    // key count suggests.
                    if (!jsonObject.optString("title" + k).equals("分类")) {
                        CatalogItem catalogitem = new CatalogItem();
                        // Names are mapped across: icon goes to subtitle, type to sort order and
                        // value to image URL. A missing key reads as an empty string or 0.
                        catalogitem.setSubtitle(jsonObject.optString("icon" + k));
                        catalogitem.setTitle(jsonObject.optString("title" + k));
                        catalogitem.setSortOrder(jsonObject.optInt("type" + k));
                        catalogitem.setImageUrl(jsonObject.optString("value" + k));
                        menus.add(catalogitem);
                    }
                }
            }

        } catch (JSONException e) {
            // A parse error is only printed, and menus keeps any entries added before it.
            e.printStackTrace();
        }
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = GridHolder.create(context, null);
        }
        GridHolder holder = (GridHolder) view.getTag();
        holder.bind(menus);
        return view;
    }
}
