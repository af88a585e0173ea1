/*
 * Shows a store card with a logo, a title and counts, plus three actions: sharing the store,
 * sharing its goods and opening the store page. bind stores the MStore in a field and sets the
 * store-page listener. The two share buttons are wired once in findViews to the holder itself, and
 * onClick reads the stored store, so bind must run before they are tapped. Sharing the store sends
 * a request whose reply arrives in ShareStore.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.frg.FrgShareGoods;
import com.app.taoxin.frg.FrgTgcy;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.MStore;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class StoreCardHolder2 extends BaseHolder {
    public TextView storeNameText;
    public TextView subordinateCountText;
    public MImageView logo;
    public TextView goodsCountText;
    public TextView actCountText;
    public TextView newCountText;
    public LinearLayout shareStoreButton;
    public LinearLayout shareGoodsButton;
    public LinearLayout storeButton;

    /**
     * Written by bind; onClick reads its id for both share actions.
     */
    public MStore store;

    public StoreCardHolder2(View view) {
        super();
        this.rootView = view;
        this.context = rootView.getContext();
        init();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                2130969486, null);
        view.setTag(new StoreCardHolder2(view));
        return view;
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        storeNameText = (TextView) rootView.findViewById(R.id.tv_store_name);
        subordinateCountText = (TextView) rootView.findViewById(R.id.tv_subordinate_count);
        logo = (MImageView) rootView.findViewById(R.id.iv_logo);
        goodsCountText = (TextView) rootView.findViewById(R.id.tv_all);
        actCountText = (TextView) rootView.findViewById(R.id.tv_act);
        newCountText = (TextView) rootView.findViewById(R.id.tv_new);
        shareStoreButton = (LinearLayout) rootView.findViewById(R.id.btn_share_store);
        shareGoodsButton = (LinearLayout) rootView.findViewById(R.id.btn_share_goods);
        storeButton = (LinearLayout) rootView.findViewById(2131758054);

        logo.setCircle(true);

        // Both share buttons use the holder as their listener, so onClick below tells them apart
        // by id. The store-page button instead gets its own listener on each bind.
        shareStoreButton.setOnClickListener(this);
        shareGoodsButton.setOnClickListener(this);
    }

    private void requestShareStore(String id) {
        // The string "ShareStore" passed here matches the name of the reply method below, so keep
        // the two in step.
        ProtoFactory.createShareStoreApi().request(context, this, "ShareStore", id);
    }

    public void ShareStore(MRet ret, ApiResult result) {
        // A toast appears only when the call returns a non-null ret with result code 0 and
        // ret.code is also 0; any other reply shows nothing.
        if (ret != null && result.getCode() == 0) {
            if (ret.code == 0) {
                AppConfig.showToast(context, ret.msg);
            }
        }
    }

    public void bind(final MStore store) {
        this.store = store;
        logo.setObj(store.logo);
        storeNameText.setText(store.title);
        // sonCnt is shown after the 下级： label, as "下级：4" for 4.
        subordinateCountText.setText("下级：" + store.sonCnt);
        goodsCountText.setText(store.goodsCnt + "");
        actCountText.setText(store.actCnt + "");
        newCountText.setText(store.newCnt + "");
        // The anonymous listener captures the bind parameter, which shadows the field. It passes
        // that store's id, logo and title to the FrgTgcy screen.
        storeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(context, FrgTgcy.class, TitleAct.class, "mid", store.id, "storeImg", store.logo, "storeName", store.title);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_share_store) {
            requestShareStore(store.id);
        } else if (id == R.id.btn_share_goods) {
            ActivityLauncher.startActivity(context, FrgShareGoods.class, TitleAct.class, "mid", store.id);
        }
    }
}
