/*
 * Shows MWeitao items as WeitaoHolder rows and opens a detail screen when a row is tapped. Each
 * bind installs a new WeitaoClickListener holding that row's item, which calls back into
 * handleClick; handleClick then picks the screen and title from the item's type.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.frg.FrgLcDarenxiuDetail;
import com.app.taoxin.frg.FrgLcRegouErjiList;
import com.app.taoxin.item.WeitaoHolder;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.fx.proto.MWeitao;

import java.util.List;

public class WeitaoAdapter extends ArrayItemAdapter<MWeitao> {

    public WeitaoAdapter(Context context, List<MWeitao> dataSource) {
        super(context, dataSource);
    }

    void handleClick(MWeitao bean, View view) {

        // Types 0, 2 and 3 open FrgLcDarenxiuDetail with the id and a fixed title that differs per
        // type; type 1 opens FrgLcRegouErjiList titled with the item's name; any other type opens
        // nothing.
        switch (bean.type) {
            case 0:
                ActivityLauncher.startActivity(getContext(), FrgLcDarenxiuDetail.class, TitleAct.class, "id", bean.id, "title", "官方详情");
                break;

            case 1:

                ActivityLauncher.startActivity(getContext(), FrgLcRegouErjiList.class, TitleAct.class, "id", bean.id, "title", bean.name);
                break;

            case 2:
                ActivityLauncher.startActivity(getContext(), FrgLcDarenxiuDetail.class, TitleAct.class, "id", bean.id, "title", "广播详情");
                break;

            case 3:
                ActivityLauncher.startActivity(getContext(), FrgLcDarenxiuDetail.class, TitleAct.class, "id", bean.id, "title", "达人秀详情");
                break;
        }

    }


    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MWeitao bean = getItemAt(position);
        if (convertView == null) {
            convertView = WeitaoHolder.create(getContext(), parent);
        }

        WeitaoHolder h = (WeitaoHolder) convertView.getTag();
        h.bind(bean);

        // Replaced on every bind, so a recycled view never keeps the previous row's item.
        convertView.setOnClickListener(WeitaoClickListener.create(this, bean));

        return convertView;
    }


}
