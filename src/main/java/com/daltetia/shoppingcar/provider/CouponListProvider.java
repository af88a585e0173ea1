/*
 * Builds, for each loaded page of an MCouponList, an anonymous adapter that draws the coupons with
 * ItemCashCouponLayout. It also judges from the page size whether to ask for another page.
 * lastCount links createAdapter to hasMore, so hasMore always answers for the page loaded most
 * recently.
 */
package com.daltetia.shoppingcar.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.common.proto.MCouponList;
import com.daltetia.shoppingcar.widget.ItemCashCouponLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * My cash coupons as coupon rows, page by page; a tap on a row hands the coupon to the pay screen.
 */
public class CouponListProvider implements ListDataFormat {
    private int lastCount;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int page) {
        MCouponList list = (MCouponList) result.getData();
        // A null result or a null list becomes an empty list, which also sets lastCount to 0 and
        // stops paging.
        List<MCoupon> coupons = list == null || list.list == null ? new ArrayList<MCoupon>() : list.list;
        lastCount = coupons.size();
        return new ArrayItemAdapter<MCoupon>(context, coupons) {
            @Override
            public View createItemView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = new ItemCashCouponLayout(getContext(), null);
                }
                ((ItemCashCouponLayout) convertView).setValues(getItemAt(position));
                return convertView;
            }
        };
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public boolean hasMore() {
        // Ten items count as a full page: a page of 10 asks for more and a page of 9 ends paging,
        // so a last page of exactly 10 still leads to one more request.
        return lastCount >= 10;
    }

    @Override
    public void reset() {
        // Cleared so that a fresh load does not inherit the count of the previous page.
        lastCount = 0;
    }
}
