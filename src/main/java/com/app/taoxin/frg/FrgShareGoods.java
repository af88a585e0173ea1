/*
 * Lists one store's goods, with "mid" from the launching intent, in a paged MPageListView whose
 * rows come from CheckableGoodsProvider. The share button joins the checked goods ids, sends them
 * to the share-goods request, and hands a successful reply's msg to AppConfig.share. disposeMsg
 * with what 1 refreshes the list adapter. listToString is a static helper that joins non-empty
 * strings with commas.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.app.taoxin.AppConfig;
import com.app.taoxin.provider.CheckableGoodsProvider;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.StoreGoodsListApi;
import com.daltetia.ouyu.R;

import java.util.List;

public class FrgShareGoods extends BaseFrg {
    public MPageListView mMPageListView;
    public Button btn_share;

    private String mid;

    @Override
    protected void create(Bundle savedInstanceState) {
       setContentView(R.layout.frg_share_goods);
       initView();
       loaddata();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context mContext) {
        Headlayout view = new Headlayout(getContext());
        actionBar.addView(view);
        view.bindBackListener(getActivity());
        view.setLeftBackground(R.drawable.bt_back_n);
        view.setTitle("推广产品");
    }

    private void initView(){
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        btn_share = (Button) findViewById(R.id.btn_share);
        btn_share.setOnClickListener(this);
    }

    public void loaddata() {
        // Read here rather than in create, so getStoreGoods gets whatever the intent holds, null
        // included.
        mid = getActivity().getIntent().getStringExtra("mid");
        getStoreGoods(mid);
    }

    //获取店铺所有商品
    private void getStoreGoods(String mid) {
        StoreGoodsListApi api = ProtoFactory.createStoreGoodsListApi();
        api.withTypeFilter(mid, 0d);
        mMPageListView.setApiUpdate(api);
        // The data format must be this provider: onClick casts getDataFormat() back to
        // CheckableGoodsProvider to read the selection.
        mMPageListView.setDataFormat(new CheckableGoodsProvider());
        mMPageListView.reload();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_share) {
            // Both "" and "," count as nothing selected and give a toast instead of a request.
            if (((CheckableGoodsProvider) mMPageListView.getDataFormat()).joinCheckedIds().equals("") || ((CheckableGoodsProvider) mMPageListView.getDataFormat()).joinCheckedIds().equals(",")) {
                ActivityLauncher.showToast("请选择要推广的商品", getContext());
            } else {
                getShareGoods(((CheckableGoodsProvider) mMPageListView.getDataFormat()).joinCheckedIds());
            }
        }
    }

    //获取分享数据
    private void getShareGoods(String gids) {
        // "ShareGoods" matches the public handler below, which gets the reply.
        ProtoFactory.createShareGoodsApi().load(getActivity(), this, "ShareGoods", gids);
    }

    public void ShareGoods(MRet mRet, ApiResult apiResult) {
        // Both the call result and mRet.code must be 0; any other reply is ignored without a
        // message.
        if (null != mRet && apiResult.getCode() == 0 && mRet.code == 0) {
            AppConfig.share(getContext(), mRet.msg);
        }
    }

    /**
     * A null list returns null. Empty strings are skipped, and a comma goes before each kept item
     * except the first: ["a","","b"] gives "a,b", and an all-empty list gives "".
     */
    public static String listToString(List<String> stringList) {
        if (stringList == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean flag = false;
        for (String string : stringList) {
            if (!string.equals("")) {
                if (flag) {
                    result.append(",");
                } else {
                    flag = true;
                }
                result.append(string);
            }
        }
        return result.toString();
    }

    @Override
    public void disposeMsg(int what, Object bdl) {
        super.disposeMsg(what, bdl);
        // Only what 1 is handled here, by refreshing the list adapter; all values also go to the
        // superclass first.
        switch (what) {
            case 1:
                mMPageListView.getListAdapter().notifyDataChanged();
                break;
        }
    }
}
