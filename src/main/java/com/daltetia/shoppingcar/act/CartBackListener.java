package com.daltetia.shoppingcar.act;

import com.mdx.framework.server.api.ApiResult;
import com.daltetia.shoppingcar.util.OnCartBackListener;

final class CartBackListener implements OnCartBackListener {
	/**
	 * One shared instance is enough: it holds no state and forwards to the static onEmptyResult.
	 */
	private static final CartBackListener instance = new CartBackListener();

	private CartBackListener() {
	}

	public static OnCartBackListener getInstance() {
		return instance;
	}

	@Override
	public void onCartBack(final ApiResult bean) {
		ShoppingCarAct.onEmptyResult(bean);
	}
}
