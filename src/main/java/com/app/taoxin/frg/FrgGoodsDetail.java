/*
 * Shows one goods item, whose id comes from the launching intent's "mid" extra, and drives buying
 * it. create builds the views and the "more" popup, then loaddata starts the requests. Replies
 * come back to the methods whose names match the strings passed to each load call: GoodsDetail,
 * ShareGoods, addCollect, deleteCollect and MStoreDetail. GoodsDetail stores the goods and sets
 * which bottom controls appear. Clicks on add-to-cart, buy, cart and contact require login. They
 * either open a quantity dialog (goods without specs) or act on the spec and quantity already held
 * in AppConfig.specId, specName and goodsNum. Cart-count refreshes are driven by disposeMsg and by
 * successful cart adds.
 */
package com.app.taoxin.frg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.app.taoxin.AppConfig;
import com.app.taoxin.login.LoginCallback;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.utils.TimeWindowUtil;
import com.app.taoxin.wxapi.WXEntryActivity;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MVViewPager;
import com.taobao.openimui.F;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.fx.proto.MStore;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.ouyu.R;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.act.ConfirmOrderAct;
import com.daltetia.shoppingcar.act.ShoppingCarAct;
import com.daltetia.shoppingcar.dialog.DiaTipCenter;
import com.daltetia.shoppingcar.util.OnCartBackListener;

import java.util.ArrayList;

/**
 * 商品详情
 */
public class FrgGoodsDetail extends BaseFrg {

    // 来自FrgGoodsDetail跳转
    public final static int FROM_FRGGOODSDETAIL_JUMP = 888;

    /**
     * Goods id read from the intent; reused by every request, the share URL and both pager
     * fragments.
     */
    private String mid;
    /**
     * Null until GoodsDetail gets a successful reply, so every click handler that reads it returns
     * early while it is null.
     */
    private MScGoods goods;
    public ImageButton btn_left;
    public Button btn_add;
    public Button btn_buy;
    public TextView tv_num;

    public MVViewPager viewPage;
    public LinearLayout lin_lianxi;

    private PopupWindow popClassify;
    private View view_pop;

    public ImageView iv_more, iv_collect;

    public Button btn_preorder;
    public TextView tv_no_run_tip;
    public LinearLayout ll_no_in_runtime;
    private LinearLayout clklin_ererima, clklin_fenxiang, clklin_shoucang;

    public RelativeLayout rl_goods_bottom, rel_bottom;

    /**
     * Collect state copied from the loaded goods; stays -1 until details arrive, so the collect
     * menu item does nothing before then.
     */
    private int isCollect = -1;
    public int buyNum = 1;
    /**
     * Set just before showDialog so the dialog's confirm button knows whether to add to the cart
     * (1) or open the order page (2).
     */
    public int addOrbuy = 1;//1加入购物车，2立即购买
    public int isVip = -1;
    /**
     * Copied from goods.mode in GoodsDetail and sent as the "goodtype" extra to the order page.
     */
    public int goodsType = -1;
    public LinearLayout clklin_gouwuche, ll_back;
    public TextView tv_title;

    private void findVMethod() {
        btn_left = (ImageButton) findViewById(R.id.btn_left);
        ll_back = (LinearLayout) findViewById(com.daltetia.psocial.R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_more = (ImageView) findViewById(R.id.iv_more);
        viewPage = (MVViewPager) findViewById(R.id.viewpage);
        tv_num = (TextView) findViewById(com.daltetia.psocial.R.id.tv_num);
        clklin_gouwuche = (LinearLayout) findViewById(R.id.clklin_gouwuche);
        lin_lianxi = (LinearLayout) findViewById(R.id.lin_lianxi);
        btn_add = (Button) findViewById(R.id.btn_add);
        btn_buy = (Button) findViewById(com.daltetia.psocial.R.id.btn_buy);
        tv_no_run_tip = (TextView) findViewById(R.id.tv_no_run_tip);
        btn_preorder = (Button) findViewById(R.id.btn_preorder);
        ll_no_in_runtime = (LinearLayout) findViewById(R.id.ll_no_in_runtime);
        rel_bottom = (RelativeLayout) findViewById(R.id.rel_bottom);
        rl_goods_bottom = (RelativeLayout) findViewById(R.id.rl_goods_bottom);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_goodsdetail);
        mid = getActivity().getIntent().getStringExtra("mid");
        // Clears any spec chosen on a previously viewed goods item, so the first add or buy tap
        // here asks for a spec instead of reusing a stale one.
        AppConfig.specId = "";//把之前选中的规格置空
        AppConfig.specName = "";//把之前选中的规格置空
        // initView must run before loaddata, because loaddata attaches listeners to views and
        // popup items that initView looks up.
        initView();
        loaddata();
    }

    private void getShareGoods(String userId) {
        ProtoFactory.createShareGoodsApi().load(getActivity(), this, "ShareGoods", userId);
    }

    private void getGoodsDetail(String mid) {
        ProtoFactory.createGoodsDetailRequest().load(getActivity(), this, "GoodsDetail", mid);
    }

    private void getdeleteCollect(String mid) {
        // Differs from the add request only in the final argument, which tells the server which
        // edit to make.
        ProtoFactory.createEditCollect().load(getActivity(), this, "deleteCollect", 1.0D, mid, 2.0D);
    }

    private void getaddCollect(String mid) {
        ProtoFactory.createEditCollect().load(getActivity(), this, "addCollect", 1.0D, mid, 1.0D);
    }

    public void showPop(View view) {
        // Drops the popup below the anchor, then shifts it up by half the anchor's height and down
        // by one dimension value, so it overlaps the anchor.
        popClassify.showAsDropDown(view, 0, -view.getHeight() / 2 + (int) getResources().getDimension(R.dimen.j5dp));

    }

    public void loaddata() {
        // Records the view of this goods item; the reply is not routed to any handler in this
        // class.
        ProtoFactory.createGoodsBrowseApi().load(getContext(), this, "", mid);
        // 点击弹出视图
        iv_more.setOnClickListener(view -> {
            showPop(iv_more);
        });
        clklin_ererima.setOnClickListener(view -> {
            popClassify.dismiss();
            if (goods == null) return;
            ActivityLauncher.startActivity(getContext(), FrgLcErweimaJieGuo.class, TitleAct.class, "title", goods.title, "url", goods.qrMsg);
        });
        // 收藏或取消
        clklin_shoucang.setOnClickListener(view -> {
            popClassify.dismiss();
            if (!AppConfig.needLogin(AppConfig.userId)) {
                // Only 0 and 1 are handled, so a click while isCollect is still -1 sends nothing.
                switch (isCollect) {
                    case 0:
                        getaddCollect(mid);
                        break;
                    case 1:
                        getdeleteCollect(mid);
                        break;
                }
            } else {
                AppConfig.toLogin(getContext());
            }
        });
        // 分享商品
        clklin_fenxiang.setOnClickListener(view -> {
            popClassify.dismiss();
            if (goods == null) return;
            // Only asks the server; the actual share is started in ShareGoods once the reply
            // succeeds.
            getShareGoods(mid);
        });

        getGoodsDetail(mid);

        // Builds both pages from mid right away, without waiting for the details reply.
        viewPage.setAdapter(new GoodsDetailPagerAdapter(getChildFragmentManager()));
        // The cart badge is only loaded for a user who has an id.
        if (!TextUtils.isEmpty(AppConfig.userId)) updateShopCartNum();
    }

    private void initView() {
        findVMethod();
        // These lookups repeat ones already done in findVMethod and yield the same views.
        btn_left = (ImageButton) findViewById(R.id.btn_left);
        iv_more = (ImageView) findViewById(R.id.iv_more);
        tv_num = (TextView) findViewById(com.daltetia.psocial.R.id.tv_num);
        btn_add = (Button) findViewById(R.id.btn_add);
        btn_buy = (Button) findViewById(com.daltetia.psocial.R.id.btn_buy);
        viewPage = (MVViewPager) findViewById(R.id.viewpage);
        lin_lianxi = (LinearLayout) findViewById(R.id.lin_lianxi);
        clklin_gouwuche = (LinearLayout) findViewById(R.id.clklin_gouwuche);
        rel_bottom = (RelativeLayout) findViewById(R.id.rel_bottom);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_goods_more, null);
        // The last argument makes the popup focusable, so it takes touches and back presses while
        // shown.
        popClassify = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background is what lets a PopupWindow close on outside touches on older
        // platform versions.
        popClassify.setBackgroundDrawable(new BitmapDrawable(getContext().getResources()));

        iv_collect = (ImageView) view.findViewById(R.id.iv_collect);
        clklin_ererima = (LinearLayout) view.findViewById(R.id.clklin_ererima);
        clklin_fenxiang = (LinearLayout) view.findViewById(R.id.clklin_fenxiang);
        clklin_shoucang = (LinearLayout) view.findViewById(R.id.clklin_shoucang);
        btn_add.setOnClickListener(this);
        btn_left.setOnClickListener(this);
        // 立即购买
        btn_buy.setOnClickListener(this);
        // 去往购物车页面
        clklin_gouwuche.setOnClickListener(this);
        // 联系商家
        lin_lianxi.setOnClickListener(v -> {
            if (goods == null) return;
            // Chatting needs a logged-in user; the target id is the store id with an "@store"
            // suffix. goods.store is read without a check, but GoodsDetail hides this row when the
            // goods has no store.
            LoginHelper.requireLogin(getContext(), (context, data) -> {
                F.showDefStoreName = true;
                F.defStoreName = goods.store.title;
                startActivity(((YWIMKit) YWAPI.getIMKitInstance()).getChattingActivityIntent(goods.store.id + "@store"));
            });
        });
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        super.disposeMsg(what, msg);
        // Cases 100, 103 and 106 only refresh the cart badge. Case 126 asks for store details,
        // whose reply goes to MStoreDetail.
        switch (what) {
            case 100:
            case 103:
            case 106:
                updateShopCartNum();
                break;
            case 126:
                // Skips the store request when the loaded goods has no store.
                if (goods.store == null) return;
                ProtoFactory.createStoreDetailApi().load(getActivity(), this, "MStoreDetail", goods.store.id);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Set by the add and cart branches and run at the end through LoginHelper.requireLogin.
        // The buy, back and unknown-id branches return before that point.
        LoginCallback loginCallback;
        if (view.getId() == R.id.btn_add) {
            if (goods == null) return;
            loginCallback = (context, data) -> {
                // Goods without specs open the quantity dialog in add mode. Goods with specs use
                // the spec and count already in AppConfig. If no spec is chosen, a "ShowGuiGe"
                // broadcast with type 1 asks for one.
                switch (goods.hasSn) {
                    case 0://无规格
                        addOrbuy = 1;
                        showDialog();
                        break;
                    case 1://有规格
                        if (TextUtils.isEmpty(AppConfig.specId)) {
                            Intent intent = new Intent();
                            intent.setAction("ShowGuiGe");
                            intent.putExtra("type", 1);
                            getContext().sendBroadcast(intent);
                        } else if (goods.total > 0 && goods.total >= Integer.valueOf(AppConfig.goodsNum)) {
                            CartHelper.addToCart(getContext(), goods.id, Integer.parseInt(AppConfig.goodsNum), AppConfig.specName, AppConfig.specId, result -> {
                                if (result.getCode() == 0) {
                                    ActivityLauncher.showToast("添加购物车成功", getContext());
                                    // Reloads the cart count and then the cart list. The badge
                                    // here is not redrawn, unlike the dialog path, which calls
                                    // updateShopCartNum.
                                    CartHelper.loadCartNum(getContext(), numResult -> CartHelper.loadCartList(getContext(), "", cartResult -> {
                                    }));
                                }
                            });
                        } else {
                            ActivityLauncher.showToast("", getContext());
                        }
                        break;
                }
            };
        } else if (view.getId() == com.daltetia.psocial.R.id.btn_buy) {//立即购买
            if (goods == null) return;
            // Unlike the add branch, buy checks login itself and sends the user to login instead
            // of using the callback path.
            if (!AppConfig.needLogin(AppConfig.userId)) {
                switch (goods.hasSn) {
                    case 0://无规格
                        addOrbuy = 2;
                        showDialog();
                        break;
                    case 1://有规格
                        if (!TextUtils.isEmpty(AppConfig.specId)) {
                            if (goods.total > 0 && goods.total >= Integer.valueOf(AppConfig.goodsNum)) {
                                //检测订单起送金额
                                if (goods.store == null || Integer.valueOf(AppConfig.goodsNum) * Double.valueOf(goods.price) >= goods.store.deliverValue) {
                                    //跳转确认订单页面
                                    Intent intent = new Intent(getContext(), ConfirmOrderAct.class);
                                    intent.putExtra("goods", goods.id);
                                    intent.putExtra("guige", AppConfig.specName);
                                    intent.putExtra("guigeId", AppConfig.specId);
                                    intent.putExtra("goodNum", AppConfig.goodsNum);
                                    intent.putExtra("goodtype", goodsType);
                                    getContext().startActivity(intent);
                                } else {
                                    ActivityLauncher.showToast("您所选的商品还不满起送最低金额", getContext());
                                }
                            } else {
                                ActivityLauncher.showToast("", getContext());
                            }
                        } else {
                            // No spec chosen yet, so the same "ShowGuiGe" broadcast is sent with
                            // type 2 to mark a buy rather than an add.
                            Intent intent = new Intent();
                            intent.setAction("ShowGuiGe");
                            intent.putExtra("type", 2);
                            getContext().sendBroadcast(intent);
                        }
                        break;
                }
            } else {
                AppConfig.toLogin(getContext());
            }
            return;
        } else if (view.getId() == R.id.btn_left) {

            getActivity().finish();
            return;

        } else if (view.getId() == R.id.clklin_gouwuche) {//去往购物车页面
            loginCallback = (context, data) -> ActivityLauncher.startActivity(getContext(), ShoppingCarAct.class, NoTitleAct.class);
        } else {
            return;
        }
        LoginHelper.requireLogin(getContext(), loginCallback);
    }

    @Override
    public void setActionBar(ActionBar bar, Context context) {
        super.setActionBar(bar, context);
        mHeadlayout.setRightBacgroud(R.drawable.icon_more);
        // The header's right button opens the same "more" popup, anchored to that button.
        mHeadlayout.setRightOnclicker(v -> showPop(mHeadlayout.getIBtnRight()));
    }

    public void showDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_shopcar, null);
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        //获取当前Activity所在的窗体
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        //获取对话框当前的参数值
        WindowManager.LayoutParams lp;
        lp = dialog.getWindow().getAttributes();
        // Uses the full display width and pins the dialog to the bottom, so it shows as a bottom
        // sheet.
        lp.width = display.getWidth();  //宽度
        lp.gravity = Gravity.BOTTOM; //显示的位置
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        LinearLayout dialogAdd = (LinearLayout) view.findViewById(R.id.dialog_lin_add);
        LinearLayout dialogMinus = (LinearLayout) view.findViewById(R.id.dialog_lin_minus);
        TextView tv_mun = (TextView) view.findViewById(R.id.tv_mun);
        Button btn_queding = (Button) view.findViewById(com.daltetia.psocial.R.id.btn_queding);
        // The count restarts at 1 on every opening, whatever was chosen before.
        buyNum = 1;
        dialogAdd.setOnClickListener((v1) -> {
            // Increments only while stock allows one more. A max of 0 means no per-order cap;
            // otherwise buyNum stops at max. For example, with max 3 and buyNum 3, 3 > 2 shows the
            // toast.
            if (goods.total > 0 && goods.total >= buyNum + 1) {
                if (goods.max == 0) {
                    buyNum += 1;
                    tv_mun.setText("" + buyNum);
                    return;
                }
                if (goods.max == 0) {
                    buyNum += 1;
                    tv_mun.setText("" + buyNum);
                    return;
                }
                if (buyNum > goods.max - 1) {
                    ActivityLauncher.showToast("", getContext());
                    return;
                } else {
                    buyNum += 1;
                    tv_mun.setText("" + buyNum);
                }
            } else {
                ActivityLauncher.showToast("", getContext());
            }
        });
        dialogMinus.setOnClickListener((v1) -> {
            // The count never goes below 1.
            if (buyNum < 2) return;
            buyNum -= 1;
            tv_mun.setText("" + buyNum);

        });
        btn_queding.setOnClickListener((v1) -> {
            // The shown count becomes the shared quantity that both the cart add and the order
            // page read.
            AppConfig.goodsNum = tv_mun.getText().toString();
            switch (addOrbuy) {
                case 1:
                    CartHelper.addToCart(getActivity(), goods.id, Integer.parseInt(AppConfig.goodsNum), AppConfig.specName, AppConfig.specId, new OnCartBackListener() {

                        @Override
                        public void onCartBack(ApiResult result) {
                            // The dialog stays open when the add fails; it is dismissed and the
                            // badge refreshed only on code 0.
                            if (result.getCode() == 0) {
                                ActivityLauncher.showToast("添加购物车成功", getContext());
                                dialog.dismiss();
                                updateShopCartNum();
                            }
                        }
                    });

                    break;
                // Opens the order page with the same extras as the spec buy path in onClick, using
                // the dialog's count.
                case 2:
                    Intent intent = new Intent(getContext(), ConfirmOrderAct.class);
                    intent.putExtra("goods", goods.id);
                    intent.putExtra("guige", AppConfig.specName);
                    intent.putExtra("guigeId", AppConfig.specId);
                    intent.putExtra("goodNum", AppConfig.goodsNum);
                    intent.putExtra("goodtype", goodsType);
                    startActivity(intent);
                    dialog.dismiss();
                    break;
            }
        });
    }

    private void updateShopCartNum() {
        // Reads the shared CartHelper.cartNum once the count has loaded; the badge is hidden when
        // the count is zero.
        CartHelper.loadCartNum(getContext(), (ApiResult api) -> {
            tv_num.setVisibility(CartHelper.cartNum > 0 ? View.VISIBLE : View.GONE);
            tv_num.setText("" + CartHelper.cartNum);
        });
    }

    public void GoodsDetail(MScGoods goods, ApiResult api) {
        // Ignores a null body or a non-zero code, leaving goods null so the click handlers keep
        // returning early.
        if (goods == null || api.getCode() != 0) return;
        this.goods = goods;
        mHeadlayout.setTitle(goods.title);

        // When the store is outside its ordering time, a rest banner replaces the bottom bar and a
        // tip dialog is shown. Stores that take preorders also get a button that hides the banner
        // and brings the bar back.
        if (goods.store != null && !TimeWindowUtil.isInExpressTime(getContext(), goods.store.time)) {

            ll_no_in_runtime.setVisibility(View.VISIBLE);
            rl_goods_bottom.setVisibility(View.GONE);

            //不在订货时间
            if (goods.store.isPreorder == 1) {
                tv_no_run_tip.setText("商家休息中   (可接受预定,正常营业时间派送)");
                btn_preorder.setVisibility(View.VISIBLE);

            } else {
                tv_no_run_tip.setText("商家休息中   不接受预定");
                btn_preorder.setVisibility(View.GONE);

            }

            new DiaTipCenter(getContext()).show();

            btn_preorder.setOnClickListener(v -> {

                ll_no_in_runtime.setVisibility(View.GONE);
                rl_goods_bottom.setVisibility(View.VISIBLE);
            });
        } else {

            rl_goods_bottom.setVisibility(View.VISIBLE);
        }
        // Sets the collect state the popup toggles. Any value other than 0 or 1 leaves the icon as
        // it was.
        isCollect = goods.isCollect;
        isVip = goods.source;
        switch (goods.isCollect) {
            case 0:
                iv_collect.setBackgroundDrawable(getContext().getResources().getDrawable(com.daltetia.psocial.R.drawable.bt_shoucang_n));
                break;
            case 1:
                iv_collect.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.red_heart));
                break;
        }
        // Hides the contact row when the goods has no store, which keeps the chat handler from
        // reading a null store.
        if (goods.store == null) lin_lianxi.setVisibility(View.GONE);

        //商品类型判断
        goodsType = goods.mode;
        // In mode 1 with source 2, the bottom bar shows only when the user's vip level reaches
        // AppConfig.vipLevel. In mode 2, the add button is hidden and the buy button's text is
        // replaced.
        switch (goods.mode) {
            case 1:
                switch (goods.source) {
                    case 1:
                    case 3:
                        break;
                    case 2://需要判断用户等级
                        if (AppConfig.UserConfig.vip < AppConfig.vipLevel) {
                            rel_bottom.setVisibility(View.GONE);
                        } else {
                            rel_bottom.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
            case 2:
                btn_add.setVisibility(View.GONE);
                btn_buy.setText("");
                break;
        }
    }

    public void MStoreDetail(ApiResult api) {
        if (api.getCode() != 0) return;
        MStore store = (MStore) api.getData();
        // isOpenShare is a boxed value, so it is checked for null before being compared. Only 1
        // opens the red-packet page for this goods, with "from" set to 2.
        if (store.isOpenShare != null && store.isOpenShare == 1) {
            ActivityLauncher.startActivity(getContext(), FrgGetRedPacket.class, TitleAct.class, "goodsId", mid, "from", 2);
        }
    }

    public void ShareGoods(MRet ret, ApiResult api) {
        if (ret != null && api.getCode() == 0) {
            if (ret.code == 0) {
                // Tags the redirect type with this fragment's constant before the share starts.
                // The shared link is AppConfig.shareUrl followed by mid.
                WXEntryActivity.redirectType = FROM_FRGGOODSDETAIL_JUMP;
                AppConfig.share(getActivity(), AppConfig.shareUrl + mid, "" + goods.title);
            }
        }
    }

    public void addCollect(MRet ret, ApiResult api) {
        if (ret != null && api.getCode() == 0) {
            ActivityLauncher.showToast("收藏商品成功", getContext());
            iv_collect.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.red_heart));
            // Updates the local state so the next tap on the collect item sends a delete request.
            isCollect = 1;
        }
    }

    public void deleteCollect(MRet ret, ApiResult api) {
        if (ret != null && api.getCode() == 0) {
            ActivityLauncher.showToast("取消收藏商品成功", getContext());
            iv_collect.setBackgroundDrawable(getContext().getResources().getDrawable(com.daltetia.psocial.R.drawable.bt_shoucang_n));
            // Updates the local state so the next tap on the collect item sends an add request.
            isCollect = 0;
        }
    }

    /**
     * Two fixed pages, both built from mid: the goods page first, then the web view page.
     */
    public class GoodsDetailPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
        ArrayList<Fragment> fragments = new ArrayList<>();

        public GoodsDetailPagerAdapter(FragmentManager fm) {
            super(fm);
            // Both fragments are created once here, and getItem hands back these same instances
            // rather than building new ones.
            fragments.add(new FrgGoods(mid));
            fragments.add(new FrgGoodsWebview(mid));
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            System.out.println("position Destory" + position);
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }
}
