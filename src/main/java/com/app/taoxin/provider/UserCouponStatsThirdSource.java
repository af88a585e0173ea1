/*
 * Reads an MUserCoupon response for a paged list. The coupon totals go to the FrgWodeYouhuiquan
 * receiver before any row is built, and the page's row count then decides through hasMore whether
 * to fetch again.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter2.CouponXianjinAdapter;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MUserCoupon;
import com.daltetia.fx.proto.MUserCouponInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts the three coupon totals, then lists each coupon as a CouponXianjinAdapter item.
 */
public class UserCouponStatsThirdSource implements ListDataFormat {

    int itemCount = 1;
    private List<AdapterItem<?>> items;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult data, int type) {
        // Nothing is sent or built unless the code is 0 and a payload exists.
        if (data.getCode() == 0 && data.getData() != null) {
            MUserCoupon mUserCoupon = (MUserCoupon) data.getData();
            // The slots are fixed: 0 is manjianSum, 1 is valSum and 2 is goodsSum.
            int[] nums = new int[3];
            nums[0] = mUserCoupon.manjianSum;

            nums[1] = mUserCoupon.valSum;

            nums[2] = mUserCoupon.goodsSum;
            // Message code 119 goes out on every successful load, later pages included.
            FrameworkInit.executor.send("FrgWodeYouhuiquan", 119, nums);
            itemCount = mUserCoupon.list.size();
            // A new list is made for each load, so previous pages are not mixed in.
            items = new ArrayList<AdapterItem<?>>();
            // An empty page yields an adapter with no items and an itemCount of 0, which ends
            // paging.
            if (mUserCoupon.list.size() > 0) {
                for (MUserCouponInfo mUserCouponInfo : mUserCoupon.list) {
                    CouponXianjinAdapter xianjinCouponAdapter = new CouponXianjinAdapter(mUserCouponInfo);
                    items.add(xianjinCouponAdapter);
                }
            }

            return new ItemListAdapter(context, items);
        }
        // On failure, the ItemListAdapter is given a null list and itemCount is kept.
        return new ItemListAdapter(context, null);
    }

    @Override
    public boolean hasMore() {
        // For example, 10 rows gives true and 9 rows gives false.
        return itemCount >= 10;
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public void reset() {

    }
}
