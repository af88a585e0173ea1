/*
 * Shows the user's store list in one paged list, loaded once on create with the request's default
 * parameters.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.app.taoxin.provider.StoreGridSource;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.UserStoreListApi;
import com.daltetia.ouyu.R;

public class FrgWodeTuiguangshang extends BaseFrg {
    public MPageListView lv_renwu;

    private void initView() {
        lv_renwu = (MPageListView) findViewById(R.id.lv_renwu);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.layout_wodetuiguangshang);
        initView();
        loaddata();
    }

    public void loaddata() {
        getUserStore();
    }

    @Override
    public void setActionBar(ActionBar mActionBar, Context context) {
        Headlayout h = new Headlayout(getContext());
        mActionBar.addView(h);
        h.bindBackListener(getActivity());
        h.setLeftBackground(R.drawable.bt_back_n);
        h.setTitle("我的推广商");
    }

    private void getUserStore() {
        // withDefaults configures the request before the list receives it, and the row source is
        // set before reload starts the fetch.
        UserStoreListApi api = ProtoFactory.createUserStoreListApi();
        api.withDefaults();
        lv_renwu.setDataFormat(new StoreGridSource());
        lv_renwu.setApiUpdate(api);
        lv_renwu.reload();
    }
}
