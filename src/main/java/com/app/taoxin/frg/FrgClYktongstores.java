/*
 * Lists discount stores in a paged list and sets no action bar title of its own. create inflates
 * the layout, binds the list and loads it through DiscountStoreSimpleSource with the discount
 * store request.
 */
package com.app.taoxin.frg;

import android.os.Bundle;

import com.app.taoxin.AppConfig;
import com.daltetia.psocial.R;
import com.app.taoxin.provider.DiscountStoreSimpleSource;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ProtoFactory;

public class FrgClYktongstores extends BaseFrg {

    public MPageListView id_stickynavlayout_innerscrollview;

    private void findVMethod() {
        id_stickynavlayout_innerscrollview = (MPageListView) findViewById(R.id.id_stickynavlayout_innerscrollview);
    }

    private void initView() {
        findVMethod();

    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_cl_yktongstores);
        initView();
        loaddata();
    }

    public void loaddata() {
        DiscountStoreSimpleSource source = new DiscountStoreSimpleSource();
        id_stickynavlayout_innerscrollview.setDataFormat(source);
        // The request gets an empty first parameter plus the latitude and longitude in AppConfig.
        // Both are read here once, so a later location change has no effect until loaddata runs
        // again.
        id_stickynavlayout_innerscrollview.setApiUpdate(ProtoFactory.createDiscountStoreList().withParams("", AppConfig.latitude, AppConfig.longitude));
        id_stickynavlayout_innerscrollview.reload();
    }

}
