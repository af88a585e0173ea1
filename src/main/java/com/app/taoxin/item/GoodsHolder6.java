/*
 * Renders one goods row in a store list and edits its cart quantity in place. The count shown
 * comes from the shared CartHelper.cart, found by goods id. The detail record (goodsDetail) is
 * fetched lazily on the first spec, plus or minus tap. When it arrives, MGoodsDetail either opens
 * the spec dialog or replays the tap's pendingDelta through changeQuantity. A successful edit or
 * add updates the count label locally, then reloads the cart count and then the store's cart list.
 * The holder keeps goods, goodsDetail, cartItem and pendingDelta between calls, and these fields
 * must stay consistent with the bound goods.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.dialog.DiaWmGuiGe;
import com.app.taoxin.frg.FrgGoodsDetail;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.login.LoginCallback;
import com.app.taoxin.login.LoginHelper;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.MCart;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.common.proto.api.GoodsDetailRequest;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.util.OnCartBackListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsHolder6 extends BaseHolder {

	public MImageView goodsImage;

	public TextView nameText;

	public TextView salesText;

	public TextView priceText;

	public TextView specButton;

	public TextView buyNowButton;

	public LinearLayout quantityLayout;

	public LinearLayout preOrderLayout;

    public TextView minusButton, countText;

    public GoodsHolder6(View v) {
        rootView = v;
        context = rootView.getContext();
        initialize();
    }

    @SuppressLint("InflateParams")
	public static View create(Context c, ViewGroup vg) {
		View v = LayoutInflater.from(c).inflate(R.layout.item_store_shopping, null);
		v.setTag(new GoodsHolder6(v));
		return v;
	}

	private void initialize() {
		findViews();
		rootView.setTag(this);
    }

    private void findViews() {
        goodsImage = (MImageView) rootView.findViewById(R.id.iv_logo);
        nameText = (TextView) rootView.findViewById(R.id.tv_name);
        salesText = (TextView) rootView.findViewById(R.id.tv_xiaoliang);
        priceText = (TextView) rootView.findViewById(R.id.tv_price);

        specButton = (TextView) rootView.findViewById(R.id.tv_tianjia);
        buyNowButton = (TextView) rootView.findViewById(R.id.tv_jia);
        minusButton = (TextView) rootView.findViewById(R.id.tv_jian);
        countText = (TextView) rootView.findViewById(R.id.tv_count);

        quantityLayout = (LinearLayout) rootView.findViewById(R.id.ll_jiajian);
        preOrderLayout = (LinearLayout) rootView.findViewById(R.id.ll_yushou);
    }

    MCart cartItem;
    MMiniGoods goods;

    public void bind(final MMiniGoods g) {
        // The detail is dropped when the row is rebound to a different goods id, so one item's
        // stock, limits and specs are never applied to another.
        if (goods == null || !goods.id.equals(g.id)) {
            goodsDetail = null;
        }
        goods = g;
        goodsImage.setObj(goods.logo);
        nameText.setText(goods.title);
        salesText.setText("月销" + goods.sellCnt + "笔");
        priceText.setText("￥" + goods.price);
        // Reads a static flag on FrgStoreDetail, so every bound row follows the same pre-order
        // setting.
        preOrderLayout.setVisibility(FrgStoreDetail.isCanPreOrderable ? View.VISIBLE : View.INVISIBLE);

        // Goods with hasSn == 1 are edited only through the spec dialog, so the plus and minus
        // controls are removed with GONE.
        boolean hasGuige = (goods.hasSn == 1);
        specButton.setVisibility(hasGuige ? View.VISIBLE : View.INVISIBLE);
        quantityLayout.setVisibility(hasGuige ? View.GONE : View.VISIBLE);
        findCart(goods.id);

        specButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onAddClick(v);
            }
        });
        buyNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onPlus(v);
            }
        });
        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onMinus(v);
            }
        });

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openDetail(g, v);
            }
        });
    }

    /**最近一次点击的数量变化，商品详情加载完成后用它继续修改数量*/
    public int pendingDelta = 0;
    private void onAddClick(View view) {
        if (goodsDetail == null) {
            loadGoodsDetail(goods.id);
        } else {
            showSpecDialog(goodsDetail);
        }
    }

    /**
     * Finds the cart entry whose goodsId equals id, records it in cartItem, and sets the minus
     * button and count label from it. A count of 0 hides both controls and writes "0", which
     * updateCount later parses. Without a cart, or without a match, the controls are hidden too
     * and null is returned.
     */
    public MCart findCart(String id) {
        if (CartHelper.cart != null) {
            for (MCart c : CartHelper.cart.goods) {
                if (c.goodsId.equals(id)) {
                    cartItem = c;
                    if (c.num > 0) {
                        Log.i(GoodsHolder6.class.getSimpleName().toString(), "减号和文本显示");
                        minusButton.setVisibility(View.VISIBLE);
                        countText.setVisibility(View.VISIBLE);
                        countText.setText("" + c.num);
                        return c;
                    }
                    minusButton.setVisibility(View.INVISIBLE);
                    countText.setVisibility(View.INVISIBLE);
                    countText.setText("0");
                    return c;
                }
            }
            List<String> lstId = new ArrayList<String>();
            for (int i = 0; i < CartHelper.cart.goods.size(); i++) {
                lstId.add(CartHelper.cart.goods.get(i).goodsId);
            }
            if (lstId.contains(goods.id)) {
                return null;
            }
        }
        minusButton.setVisibility(View.INVISIBLE);
        countText.setVisibility(View.INVISIBLE);
        countText.setText("0");
        return null;
    }

    private void onPlus(View v) {
        // Set before changeQuantity because the first tap may only start the detail load, and
        // MGoodsDetail replays this value once the load finishes.
        pendingDelta = 1;
        changeQuantity(1);
    }

    private void onMinus(View v) {
        pendingDelta = -1;
        changeQuantity(-1);
    }
    public void changeQuantity(final int delta) {
        // Runs first so cartItem and the count label reflect the current cart before any check
        // uses them.
        MCart c = this.findCart(goods.id);
        // Without detail nothing is edited: the load starts and the change is replayed later
        // through pendingDelta.
        if (goodsDetail == null) {
            this.loadGoodsDetail(goods.id);
            return;
        }
        // Goods that are not in the cart are added with quantity 1 after login, whatever delta was
        // requested.
        if (c == null) {
            LoginHelper.requireLogin(context, new LoginCallback() {
                @Override
                public void onLoggedIn(Context context, Object tag) {
                    addToCart(context, tag);
                }
            });
            return;
        }

        // Example: with total 3 and num 3, a delta of +1 needs 4, which exceeds 3, so the "库存不足"
        // toast shows and nothing is sent.
        if (delta > 0 && (c.total <= 0 || c.total < c.num + delta)) {
            ActivityLauncher.showToast("库存不足", context);
            return;
        }
        // With num 2 and max 2, a +1 is blocked, while a −1 still passes. A detail max of 0 skips
        // this limit check.
        if (c.num >= c.max && delta >= 0 && goodsDetail.max != 0 ) {
            ActivityLauncher.showToast("已达限购数量", context);
            return;
        }
        // The new quantity is built from the cart entry's count.
        Double num = Double.valueOf(c.num + delta);
        // cartItem is the same entry as c here, because findCart assigned it at the start of this
        // call. For example, num 2 with delta −1 sends 1.0.
        CartHelper.editCart(context, cartItem.id, num, new OnCartBackListener() {
            @Override
            public void onCartBack(ApiResult api) {
                onAddCartResult(delta, api);
            }
        });
    }

    private void openDetail(MMiniGoods goods, View view) {
        ActivityLauncher.startActivity(context, FrgGoodsDetail.class, TitleAct.class, "title", "商品详情", "mid", goods.id);
    }
    
    public void showSpecDialog(MScGoods goods) {
        DiaWmGuiGe dia = new DiaWmGuiGe(context);
        dia.show();
        dia.setScGoods(goods);
    }

    private MScGoods goodsDetail;
    private GoodsDetailRequest goodsService;
    /**
     * Handles the detail reply. A nonzero code or null data leaves goodsDetail null, so the next
     * tap requests it again.
     */
    public void MGoodsDetail(final com.mdx.framework.server.api.ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            goodsDetail = (MScGoods) api.getData();
            if (goods.hasSn == 1) {
                showSpecDialog(goodsDetail);
            } else {
                changeQuantity(pendingDelta);
            }

        }
    }
    public void loadGoodsDetail(String id) {
        goodsService  = ProtoFactory.createGoodsDetailRequest();
        goodsService.send(context, this, "MGoodsDetail", id).setTarget(false);
    }

    static void ignoreCartResult(com.mdx.framework.server.api.ApiResult api) {
    }

    /**
     * Needs goodsDetail for the store id. It is reached only after a successful edit, and an edit
     * needs a loaded detail.
     */
    private void onCartRefresh(final com.mdx.framework.server.api.ApiResult api) {
        CartHelper.loadCartList(context, goodsDetail.store.id, new OnCartBackListener() {
            @Override
            public void onCartBack(ApiResult api) {
                ignoreCartResult(api);
            }
        });
    }
    static void ignoreCartReply(final com.mdx.framework.server.api.ApiResult api) {
    }
    /**
     * Same reload as onCartRefresh, but it uses the context handed in from the add flow.
     */
    final void refreshCart(Context context,final com.mdx.framework.server.api.ApiResult api) {
        CartHelper.loadCartList(context, goodsDetail.store.id, new OnCartBackListener() {
            @Override
            public void onCartBack(com.mdx.framework.server.api.ApiResult api) {
                ignoreCartReply(api);
            }
        });
    }

    /**
     * Handles the reply for a first-time add. On success the label goes up by exactly 1 to match
     * the quantity sent, followed by the count reload and then the list reload. Otherwise it shows
     * the "购物车加入失败" toast.
     */
    private void onAddCartToast(final Context context, final com.mdx.framework.server.api.ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            updateCount(1);
            CartHelper.loadCartNum(context, new OnCartBackListener() {
                @Override
                public void onCartBack(com.mdx.framework.server.api.ApiResult api) {
                    refreshCart(context,api);
                }
            });
        } else {
            ActivityLauncher.showToast((CharSequence) "购物车加入失败", context);
            return;
        }
    }

    /**
     * On success the label moves by the same delta that was sent, and the cart count and then the
     * store's cart list are reloaded. On failure the label keeps its old value.
     */
    private void onAddCartResult(int delta, final com.mdx.framework.server.api.ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            updateCount(delta);
            CartHelper.loadCartNum(context, new OnCartBackListener() {
                @Override
                public void onCartBack(ApiResult api) {
                    onCartRefresh(api);
                }
            });
        }
    }

    /**
     * Only reached after changeQuantity has confirmed the detail is loaded, so goodsDetail.total
     * is available. Zero or negative stock stops the add before any request is made.
     */
    private void addToCart(final Context context, Object tag) {
        if (goodsDetail.total <= 0) {
            ActivityLauncher.showToast((CharSequence) "库存不足", context);
            return;
        }
        CartHelper.addToCart(context, goods.id, 1.0, "", "", new OnCartBackListener() {
            @Override
            public void onCartBack(ApiResult api) {
                onAddCartToast(context, api);
            }
        });
    }

    /**
     * Parses the label that findCart always sets to a number. For example, "1" with −1 gives 0,
     * which hides both the minus button and the label.
     */
    private void updateCount(Integer delta) {
        int count = Integer.valueOf(countText.getText().toString());
        count += delta;
        minusButton.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        countText.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        countText.setText(""+count);
    }

}
