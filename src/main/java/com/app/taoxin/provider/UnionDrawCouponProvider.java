/*
 * Builds a CouponAdapter2 from the coupons of a successful result whose num is set and non-zero,
 * and passes a null list on a non-zero code. Only the code is checked, so data must be present
 * whenever it is 0.
 */
package com.app.taoxin.provider;

import android.content.Context;

import com.app.taoxin.adapter.CouponAdapter2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.MUserUnionDrawCouponList;

import java.util.ArrayList;
import java.util.List;

public class UnionDrawCouponProvider implements ListDataFormat {

    int lastCount = 1;

    @Override
    public ArrayItemAdapter<?> createAdapter(Context paramContext, ApiResult paramApiResult, int paramInt) {
        if (paramApiResult.getCode() == 0) {
            MUserUnionDrawCouponList mil = (MUserUnionDrawCouponList) paramApiResult.getData();
            // Counted before filtering: 10 coupons with 3 at num 0 show 7 rows, yet hasMore is
            // true.
            lastCount = mil.list.size();

            // keep only coupons that still have a count left
            List list = new ArrayList();
            for (int i = 0; i < mil.list.size(); i++) {
                // num is unboxed for the comparison, so the null check must come first.
                if (mil.list.get(i).num != null && mil.list.get(i).num != 0)
                    list.add(mil.list.get(i));
            }

            return new CouponAdapter2(paramContext, list);
        } else {
            return new CouponAdapter2(paramContext, null);
        }
    }

    @Override
    public boolean hasMore() {
        return lastCount >= 10;
    }

    @Override
    public String[][] getParams() {
        return null;
    }

    @Override
    public void reset() {

    }
}
