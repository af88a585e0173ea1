package com.daltetia.shoppingcar.util;


import com.mdx.framework.FrameworkInit;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.common.proto.MShoppingCartList;
import com.daltetia.common.proto.api.ShopCartListRequest;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.shoppingcar.callback.ObjectCallback;
import com.daltetia.common.proto.MExpress;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.adapter2.ConfirmOrderItem;
import com.daltetia.shoppingcar.adapter2.StoreInfoItem;
import com.daltetia.shoppingcar.login.LoginHelper;
import com.daltetia.shoppingcar.view.DialogCallback;
import com.daltetia.shoppingcar.view.ShippingPickHolder;
import com.daltetia.shoppingcar.view.TimeSelectHolder;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java.util.function.Consumer;

/**
 * The cart module's one shared state and helpers (count, list, host hooks, pay settings, the
 * pickers the order screens open).
 */
public class CartHelper {
    public static int cartNum;
    public static MShoppingCart cart;
    public static MShoppingCartList cartList;
    public static String storeId = "";

    // host hooks, set by the app's home screen
    /** Goods page the cart rows open ("mid" = goods id). */
    public static Class<?> goodsPageClass;
    /** Container activity for goodsPageClass when openInHostActivity is set. */
    public static Class<?> defaultActivityClass;
    public static Class<?> payWebViewClass;
    public static Class<?> storePageClass;
    public static Class<?> giftCouponListClass;
    public static Class<?> myCouponListClass;
    /** Told the push alias to use. */
    public static Consumer<String> pushAliasListener;
    /** Opens a store by its id (store headers in cart, order and order list). */
    public static ObjectCallback storeOpener;
    public static boolean openInHostActivity;

    // online payment: which platforms the pay screens offer (Alipay, UnionPay, WeChat)
    public static boolean alipayOffered = true;
    public static boolean unionPayOffered = true;
    public static boolean weChatPayOffered = true;
    // payment platform settings; empty here, the payment stand-ins need none
    public static String alipayPartner = "";
    public static String alipayAccount = "";
    public static String alipaySeller = "";
    public static String alipayPrivateKey = "";
    public static String alipayRsaPrivate = "";
    public static String rsaPrivateKey = "";
    public static String alipayNotifyUrl = "";
    public static String mobilePayNotifyUrl = "";
    public static String vipRechargeNotifyUrl = "";

    // order screens
    /** Store id of the order row whose picker is open. */
    public static String pickerStoreId = "";
    /** Pay types (1 online, 2 on delivery) the open pay-type picker offers. */
    public static List<Integer> pickerPayTypes = new ArrayList<Integer>();
    public static List<MExpress> expressList = new ArrayList<MExpress>();
    public static MUserAddress selectedAddress;
    /** Order ids of the last online payment, for the result page. */
    public static String paidOrderIds = "";
    public static String lastGoodsId = "";
    /** Spec value id to its title / image, filled from the goods detail of a cart row. */
    public static Map<String, String> specTitles = new HashMap<String, String>();
    public static Map<String, String> specImages = new HashMap<String, String>();
    /** City chosen on the home screen / location page. */
    public static String city = "";
    public static String baseUrl = "";

    public static String formatPrice(double price) {
        return new DecimalFormat("0.00").format(price);
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static void openStore(String storeId) {
        if (storeOpener != null) {
            storeOpener.call(storeId);
        }
    }

    /**
     * Adds num of the goods to the cart (MEditShopCart with the goods id), of the chosen spec: specId is the goods'
     * price entry (its value ids, "sn"; "" for none); the server names the spec (the row's info) from it.
     */
    public static void addToCart(Context context, String goodsId, double num, String specName, String specId, final OnCartBackListener listener) {
        com.daltetia.common.proto.api.EditShopCart api = com.daltetia.common.proto.ProtoFactory.createEditShopCart();
        api.buildRequest(context, new Object() {
            public void MEditShopCart(ApiResult result) {
                if (listener != null) {
                    listener.onCartBack(result);
                }
            }
        }, "MEditShopCart", goodsId, num).data = new String[][]{{"shopCartId", goodsId}, {"num", com.mdx.framework.util.ImageUtils.doubleToString(num)}, {"sn", specId}};
        api.send();
    }

    /** Sets a cart item's count. */
    public static void editCart(Context context, String cartId, double num, final OnCartBackListener listener) {
        com.daltetia.common.proto.ProtoFactory.createEditShopCart().execute(context, new Object() {
            public void MEditShopCart(ApiResult result) {
                if (listener != null) {
                    listener.onCartBack(result);
                }
            }
        }, "MEditShopCart", cartId, num);
    }

    private static Dialog bottomDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.dialog_1);
        dialog.setContentView(view);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /** Pay-type ("paytype", payType 1/2) or delivery ("express") picker of an order row. */
    public static void showInputDialog(Context context, int payType, String type, TextView target) {
        View view = ShippingPickHolder.create(context, null);
        Dialog dialog = bottomDialog(context, view);
        ((ShippingPickHolder) view.getTag()).bindData(payType, type, dialog, target);
        dialog.show();
    }

    /** Delivery time picker of an order row. */
    public static void showCartEditDialog(Context context, MShoppingCart cart, TextView target, ConfirmOrderItem item) {
        View view = TimeSelectHolder.create(context, null);
        Dialog dialog = bottomDialog(context, view);
        ((TimeSelectHolder) view.getTag()).bind(dialog, cart, target, item);
        dialog.show();
    }

    /** Shows view in a centred dialog and hands the dialog to the callback. */
    public static void showCustomDialog(Context context, View view, DialogCallback callback) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        if (callback != null) {
            callback.onCallback(dialog);
        }
        dialog.show();
    }

    /** Tells the user that goods which can't be bought any more are taken out of the cart. */
    public static void showSelectDialog(Context context, List<StoreInfoItem> goods) {
        StringBuilder names = new StringBuilder();
        for (StoreInfoItem item : goods) {
            names.append(item.getCart().title).append("\n");
        }
        new android.app.AlertDialog.Builder(context).setTitle("以下商品已失效，已从购物车移除")
                .setMessage(names.toString()).setPositiveButton("确定", null).show();
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** Whether date a is not after date b, both in pattern; unreadable dates count as not after. */
    public static boolean isDateNotAfter(String a, String b, String pattern) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            return !f.parse(a).after(f.parse(b));
        } catch (ParseException e) {
            return true;
        }
    }

    /** The image at path as JPEG bytes, scaled down to at most 1280 px on its longer side. */
    public static byte[] compressBitmapToBytes(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int sample = 1;
        while (Math.max(o.outWidth, o.outHeight) / sample > 1280) {
            sample *= 2;
        }
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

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
                public void MShopCartNum(ApiResult result) {
                    if (result.getCode() == 0 && result.getData() != null) {
                        // msg must hold a decimal integer, or Integer.valueOf throws
                        // NumberFormatException. The listener is called only when the code is 0
                        // and the body is non-null.
                        cartNum = Integer.valueOf(((MRet) (result.getData())).msg);
                        if (null != listener) {
                            listener.onCartBack(result);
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
                public void MShopCartList(ApiResult result) {
                    if (result.getCode() == 0 && result.getData() != null) {
                        cartList = (MShoppingCartList) result.getData();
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
                            listener.onCartBack(result);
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
