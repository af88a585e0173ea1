/*
 * One shared OnCartBackListener with no state; every cart result goes to the static
 * FrgStoreDetail._lambda$null$13, so no fragment instance is held or needed.
 */
package com.app.taoxin.frg;

import com.mdx.framework.server.api.ApiResult;
import com.daltetia.shoppingcar.util.OnCartBackListener;

import java.lang.invoke.LambdaForm$Hidden;

final class StoreDetailCartSingleton implements OnCartBackListener {
    private static final StoreDetailCartSingleton INSTANCE = new StoreDetailCartSingleton();

    private StoreDetailCartSingleton() {
    }

    public static OnCartBackListener getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public void onCartBack(ApiResult result) {
        FrgStoreDetail._lambda$null$13(result);
    }
}
