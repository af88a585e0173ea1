/*
 * Builds the 工会普惠 store list with three header cards above it. The adapters exist from
 * construction, and each reply handler fills one adapter, then sends the next request. Only the
 * last handler calls getPuhuiStoreList, which hands all three adapters to the paged list and
 * reloads it. A non-zero code or null data at any step stops the chain, so the store list is never
 * loaded.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.view.View;

import com.app.taoxin.AppConfig;
import com.daltetia.psocial.R;
import com.app.taoxin.adapter2.FocusListAdapter;
import com.app.taoxin.adapter2.SalesActAdapter;
import com.app.taoxin.adapter2.UnionClassifyAdapter;
import com.app.taoxin.provider.StoreAppendSource;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MFocusList;
import com.daltetia.fx.proto.MSalesActList;
import com.daltetia.fx.proto.MUnionClassifyList;
import com.daltetia.shoppingcar.act.ShoppingCarAct;
import com.daltetia.shoppingcar.util.CartHelper;

/**
 * 工会普惠
 */
public class FrgGhph extends FrgBaseListview {
    /**
     * Header view, looked up in findVMethod. initView and onResume use it for the title, back
     * action and cart badge.
     */
    public Headlayout mHeadlayout;
    private FocusListAdapter cardStoreHeadBanner;
    private UnionClassifyAdapter cardPuhuiStoreCate;

    private SalesActAdapter cardStoreMenu;


    /**
     * Adapters are made here so the reply handlers and getPuhuiStoreList always have objects to
     * fill and pass on.
     */
    public FrgGhph() {
        cardStoreHeadBanner = new FocusListAdapter();
        cardPuhuiStoreCate = new UnionClassifyAdapter();
        cardStoreMenu = new SalesActAdapter();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_ghph);
        initView();
        loaddata();
    }

    @Override
    protected void findVMethod() {
        // Adds the header lookup on top of the base view binding.
        super.findVMethod();
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
    }


    public void MNewGetFocusList(ApiResult api) {
        // First reply: fills the banner adapter, then asks for the classify list.
        if (api.getCode() == 0 && api.getData() != null) {
            MFocusList m = (MFocusList) api.getData();
            cardStoreHeadBanner.setData(m);
            ProtoFactory.unionClassifyList().load(getContext(), this, "MUnionClassifyList");
        }
    }

    public void MUnionClassifyList(ApiResult api) {
        // Second reply: fills the classify adapter, then asks for the sales activity list.
        if (api.getCode() == 0 && api.getData() != null) {
            MUnionClassifyList m = (MUnionClassifyList) api.getData();
            cardPuhuiStoreCate.setData(m);
            ProtoFactory.createSalesActListRequest().load(getContext(), this, "MGetSalesActList");
        }
    }

    public void MGetSalesActList(ApiResult api) {
        // Third reply: fills the menu adapter, then builds the store list.
        if (api.getCode() == 0 && api.getData() != null) {
            MSalesActList mSalesActList = (MSalesActList) api.getData();
            cardStoreMenu.setData(mSalesActList);
            getPuhuiStoreList();
        }
    }

    @Override
    protected void initView() {
        // super.initView() comes first, and mHeadlayout must already be bound when the title, back
        // and cart tip are set below.
        super.initView();
        mHeadlayout.setTitle("工会普惠");
        mHeadlayout.setBackVisibility(true);
        mHeadlayout.bindBackListener(getActivity());
        mHeadlayout.setGwcTipVisibility(true);
        mHeadlayout.setGwcTipClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityLauncher.startActivity(getContext(), ShoppingCarAct.class, NoTitleAct.class);
            }
        });
    }

    @Override
    public void loaddata() {
        super.loaddata();
        //获取轮播图数据; then the classify list, the sales activities and last the store list, whose header cards they fill
        ProtoFactory.createFocusList().load(getContext(), this, "MNewGetFocusList", "", 35.0);
    }

    public void getPuhuiStoreList() {
        // The three header adapters go into the data format, so this must run only after all three
        // hold data, which the reply chain makes sure of.
        mMPageListView.setDataFormat(new StoreAppendSource(cardStoreHeadBanner, cardPuhuiStoreCate, cardStoreMenu));
        // Empty sort text and 0, with the AppConfig location read at the moment of this call.
        mMPageListView.setApiUpdate(ProtoFactory.puhuiStoreList().setSortAndLocation("", 0d, AppConfig.latitude, AppConfig.longitude));
        mMPageListView.reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        // CartHelper.cartNum is read on every resume. A count of 3 shows 3, and 0 or less hides
        // the badge.
        if (CartHelper.cartNum > 0) {
            mHeadlayout.setTvGwcTipVisible(true);
            mHeadlayout.setTvGwcTipContent(CartHelper.cartNum);
        } else {
            mHeadlayout.setTvGwcTipVisible(false);
        }
    }


}
