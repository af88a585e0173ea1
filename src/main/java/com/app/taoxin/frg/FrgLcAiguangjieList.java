/*
 * Shows a paged product list with a banner header on top. initView finds the list, builds the
 * banner and hooks list reloads to it. loaddata then attaches the header, the
 * MiniGoodsPairProvider row format and a shopping list request before starting the first load.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.app.taoxin.item.BannerHolder3;
import com.app.taoxin.provider.MiniGoodsPairProvider;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class FrgLcAiguangjieList extends BaseFrg {
    public MPageListView mMPageListView;
    public View view_top;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_lc_aiguangjie_list);
        initView();
        loaddata();
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.act_image_list_list);

        // The banner view keeps its BannerHolder3 as its tag, which onReload casts back to refresh
        // the banner along with the list.
        view_top = BannerHolder3.create(getContext(), null);
        mMPageListView.setOnReLoad(new MListView.ReloadListener() {
            @Override
            public int getReloadType() {
                return 0;
            }

            @Override
            public boolean onReload() {
                ((BannerHolder3) view_top.getTag()).loadFocus();
                return false;
            }
        });
    }

    public void loaddata() {
        // The header is added before the first pullLoad, so it is in place when rows arrive.
        mMPageListView.addHeaderView(view_top);
        mMPageListView.setDataFormat(new MiniGoodsPairProvider());
        mMPageListView.setApiUpdate(ProtoFactory.createShoppingListRequest().toApiUpdate());
        mMPageListView.pullLoad();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("爱逛街");
    }
}
