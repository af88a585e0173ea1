/*
 * Receives cart results through OnCartBackListener for one FrgStoreDetail and hands each
 * ApiResult, unexamined, to that fragment's _lambda$loaddata$14; unlike StoreDetailCartSingleton,
 * it holds a fragment instance, so create builds a new one each time.
 */
package com.app.taoxin.frg;

import com.mdx.framework.server.api.ApiResult;
import com.daltetia.shoppingcar.util.OnCartBackListener;

import java.lang.invoke.LambdaForm$Hidden;

final class StoreDetailCartCallback implements OnCartBackListener {
    private final FrgStoreDetail detail;

    private StoreDetailCartCallback(FrgStoreDetail detail) {
        this.detail = detail;
    }

    public static OnCartBackListener create(FrgStoreDetail detail) {
        return new StoreDetailCartCallback(detail);
    }

    @Override
    @LambdaForm$Hidden
    public void onCartBack(ApiResult result) {
        detail._lambda$loaddata$14(result);
    }
}
