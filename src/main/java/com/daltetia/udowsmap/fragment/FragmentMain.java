/*
 * Start screen with two buttons: one opens ActivityMap, and the other opens ActivityRoute with a
 * fixed store name, address and coordinates.
 */
package com.daltetia.udowsmap.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mdx.framework.activity.MFragment;
import com.daltetia.udowsmap.R;
import com.daltetia.udowsmap.activity.ActivityMap;
import com.daltetia.udowsmap.activity.ActivityRoute;

public class FragmentMain extends MFragment {
    private Button btn_map;
    private Button btn_route;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_main);

        btn_map= (Button) findViewById(R.id.btn_map);
        btn_route= (Button) findViewById(R.id.btn_route);
        btn_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the map screen with no extras.
                Intent intent = new Intent(getContext(), ActivityMap.class);
                getContext().startActivity(intent);
            }
        });
        btn_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ActivityRoute.class);
                intent.putExtra("storename","示例酒店");
                intent.putExtra("storeinfo","示例路1号");
                // storelat and storelog carry the coordinates as strings, latitude first, so
                // ActivityRoute must parse them into numbers.
                intent.putExtra("storelat","31.810728");
                intent.putExtra("storelog","119.981662");
                getContext().startActivity(intent);
            }
        });
    }
}
