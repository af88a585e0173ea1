package com.daltetia.shoppingcar.util;


import com.mdx.framework.FrameworkInit;
import android.content.Context;
import android.text.TextUtils;

import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.common.proto.MShoppingCartList;
import com.daltetia.common.proto.api.ShopCartListRequest;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.shoppingcar.login.LoginHelper;

public class CartHelper {
    public static int cartNum;
    public static MShoppingCart cart;
    public static MShoppingCartList cartList;
    public static String storeId = "";

    public static void loadCartNum(final Context context, final OnCartBackListener listener) {
        if (LoginHelper.isLoggedIn()) {
            // run() is called directly, so the request is sent on the caller's thread. The
            // anonymous object is passed in as the target of the named callback.
            new Runnable() {
                @Override
                public void run() {
                    ProtoFactory.createShopCartNumRequest().send(context, this, "MShopCartNum");
                }

                // 请求结果按方法名回调
                public void MShopCartNum(ApiResult type) {
                    if (type.getCode() == 0 && type.getData() != null) {
                        // msg must hold a decimal integer, or Integer.valueOf throws
                        // NumberFormatException. The listener is called only when the code is 0
                        // and the body is non-null.
                        cartNum = Integer.valueOf(((MRet) (type.getData())).msg);
                        if (null != listener) {
                            listener.onCartBack(type);
                        }
                    }
                }
            }.run();

        }
    }

    public static void loadCartList(final Context context, final String storeUid, final OnCartBackListener listener) {
        if (LoginHelper.isLoggedIn()) {
            final ShopCartListRequest request = ProtoFactory.createShopCartListRequest();
            new Runnable() {
                @Override
                public void run() {
                    request.send(context, this, "MShopCartList");
                }

                // 请求结果按方法名回调
                public void MShopCartList(ApiResult type) {
                    if (type.getCode() == 0 && type.getData() != null) {
                        cartList = (MShoppingCartList) type.getData();
                        // An empty storeUid keeps the store id from an earlier call, because
                        // storeId is static.
                        if (!TextUtils.isEmpty(storeUid)) {
                            storeId = storeUid;
                        }
                        if (cartList.cart.size() > 0 && !TextUtils.isEmpty(storeId)) {
                            // cart ends as the first cart whose storeId matches, or as null when
                            // none matches or the list is empty.
                            for (MShoppingCart mShoppingCart : cartList.cart) {
                                if (mShoppingCart.storeId.equals(storeId)) {
                                    cart = mShoppingCart;
                                    break;
                                } else {
                                    cart = null;
                                }
                            }
                        } else {
                            cart = null;
                        }
                        if (null != listener) {
                            listener.onCartBack(type);
                        }
                        // 通知相关页面刷新购物车
                        FrameworkInit.executor.send(
                                "FrgCxHome,FrgGoodsDetail,FrgStoreDetail"
                                , 106
                                , null
                        );
                    }
                }
            }.run();
        }
    }
}
