/*
 * Lists cities through CityNameHolder. Tapping a city stores it as the current city in AppConfig,
 * then sends its code and name as a StringPair with message code 1 via FrameworkInit.executor
 * under the name FrgFxChooseCity,FrgFxMain.
 */
package com.app.taoxin.adapter;


import com.mdx.framework.FrameworkInit;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.AppConfig;
import com.app.taoxin.item.CityNameHolder;
import com.app.taoxin.view.StringPair;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MCity;

import java.util.List;

public class CityAdapter extends ArrayItemAdapter<MCity> {
    public CityAdapter(Context context, List<MCity> items) {
        super(context, items);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final MCity item = getItemAt(i);
        if (view == null) {
            view = CityNameHolder.create(getContext(), viewGroup);
        }
        CityNameHolder c = (CityNameHolder) view.getTag();
        c.bind(item);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AppConfig is updated before the message is sent, so receivers that read it while
                // handling the message see the new city.
                AppConfig.cityCode = item.code;
                AppConfig.setCity(item.name);
                // first holds the city code and second the city name.
                StringPair sp = new StringPair();
                sp.setSecond(item.name);
                sp.setFirst(item.code);
                FrameworkInit.executor.send("FrgFxChooseCity,FrgFxMain", 1, sp);
            }
        });
        return view;
    }
}
