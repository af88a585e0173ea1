/*
 * Loads a list of goods of a given type from the server and shows them in a grid. load starts the
 * request through ProtoFactory with this holder as the target, and the response is then handed to
 * GuessGoods, which sets a new GoodsAdapter2 on the grid. Renaming GuessGoods requires changing
 * the string passed in requestGuessGoods to match.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.R;
import com.app.taoxin.adapter.GoodsAdapter2;
import com.app.taoxin.view.MyGridViews;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.fx.proto.MMiniGoodsList;
import com.daltetia.fx.proto.ProtoFactory;

public class GuessGoodsHolder extends BaseHolder {

    public MyGridViews gridView;

    public GuessGoodsHolder(View view) {
        rootView = view;
        context = rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_guessgoods, null);
        view.setTag(new GuessGoodsHolder(view));

        return view;
    }

    private void initViews() {
        rootView.setTag(this);
        gridView = (MyGridViews) rootView.findViewById(R.id.mGridView);
    }


    // "GuessGoods" names the callback method below
    private void requestGuessGoods(final String type) {
        ProtoFactory.createGuessGoodsListApi().load(context, this, "GuessGoods", type);
    }

    public void GuessGoods(MMiniGoodsList res, ApiResult apiResult) {
        if (res != null) {
            if (apiResult.getCode() == 0) {
                // The adapter is replaced only when the response exists, its code is 0 and its
                // list is non-empty; in every other case the grid keeps what it showed before.
                if (res.list.size() > 0) {
                    gridView.setAdapter(new GoodsAdapter2(context, res.list));
                }
            }
        }
    }

    public void load(String type) {
        requestGuessGoods(type);
    }
}
