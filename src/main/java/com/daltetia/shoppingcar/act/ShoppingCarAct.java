/*
 * Runs the shopping cart screen: a paged list backed by a ShoppingCartProvider shows the cart, and
 * a select-all box and a total line stay in step with it. After every load, a change listener on
 * the list adapter recomputes the total and re-syncs the select-all box. The header toggles edit
 * mode, which swaps the total for a delete button. Checkout and delete both read the provider's
 * selected ids. Messages handled in disposeMsg refresh the list or the counts, delete items,
 * switch between the list and the empty layout, or update the message badge.
 */
package com.daltetia.shoppingcar.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.framewidget.newMenu.MenuListener;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.PullRefreshView;
import com.taobao.openimui.custom.YWUtils;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.ShopCartListRequest;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.adapter2.StoreInfoItem;
import com.daltetia.shoppingcar.login.LoginHelper;
import com.daltetia.shoppingcar.provider.ShoppingCartProvider;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.util.OnCartBackListener;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

import java.util.List;

public class ShoppingCarAct extends MFragment implements View.OnClickListener, MenuListener {

    private CheckBox mChexkbox;
    private TextView tv_heji;
    private Button btn_jiesuan;
    private MPageListView mListv;
    private Button mButton_del;
    private LinearLayout mLinearLayout_ele;
    private RelativeLayout mRelativeLayout_bottom;
    private ItemCartHeadLayout head;
    /**
     * Defaults to true and is overridden by the boolean "closeable" argument; it decides whether
     * the header shows its back arrow.
     */
    private boolean closeable = true;

    @Override
    protected void create(Bundle savedInstanceState) {
        setId(this.getClass().getSimpleName());
        setContentView(R.layout.act_shoppingcar);
        if (getArguments() != null)
            closeable = getArguments().getBoolean("closeable", true);

        // initView assigns every view field, so it must run before the header calls below and
        // before loaddata uses mListv; its own setLeftVis(false) is then overridden by closeable.
        this.initView();
        head.setLeftVis(closeable);
        head.setMsgTipVisibility(true);
        // When logged out, nothing is loaded here; dataLoad_ICallback loads the cart when the tab
        // shows after login.
        {
            if (LoginHelper.isLoggedIn())
                loaddata();
            // The listener is registered even when logged out, so loads started later through
            // dataLoad_ICallback also report here.
            mListv.setOnDataLoaded(new MListView.DataLoadedListener() {
                @Override
                public void onDataLoaded(ApiResult arg0) {
                    // A new change listener is set on the adapter after each completed load, so
                    // edits to selections keep updating the total and the select-all box.
                    mListv.getListAdapter().setListener(new ArrayItemAdapter.ChangeListener() {
                        @Override
                        public void onAdapterChanged(ArrayItemAdapter adapter) {
                            tv_heji.setText("￥" + CartHelper.formatPrice(((ShoppingCartProvider) mListv.getDataFormat()).totalPrice()) + "不含运费");
                            // The click listener is detached while the box is synced, because
                            // firing it would call setAllChecked and overwrite the individual
                            // selections the box merely reflects.
                            mChexkbox.setOnCheckedChangeListener(null);
                            mChexkbox.setChecked(((ShoppingCartProvider) mListv.getDataFormat()).isAllStoresChecked());
                            mChexkbox.setOnCheckedChangeListener(click);
                        }
                    });
                }

                @Override
                public void onLoadStart() {
                    // At the start of a load, the box is unchecked without firing click, and the
                    // total is cleared until the new data arrives.
                    mChexkbox.setOnCheckedChangeListener(null);
                    mChexkbox.setChecked(false);
                    mChexkbox.setOnCheckedChangeListener(click);
                    tv_heji.setText("");
                };
            });
        }
    }

    public void initView() {
        head = (ItemCartHeadLayout) findViewById(R.id.head_a);
        head.setLeftVis(false);
        head.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                getActivity().finish();
            }
        });
        head.setTitle("购物车");

        mChexkbox = (CheckBox) findViewById(R.id.shoppingcar_checkboxall);
        tv_heji = (TextView) findViewById(R.id.shoppingcar_tvheji);
        btn_jiesuan = (Button) findViewById(R.id.shoppingcar_btnjiesuan);
        mButton_del = (Button) findViewById(R.id.mButton_del);
        mListv = (MPageListView) findViewById(R.id.shoppingcar_listview);
        mLinearLayout_ele = (LinearLayout) findViewById(R.id.mLinearLayout_ele);
        mRelativeLayout_bottom = (RelativeLayout) findViewById(R.id.mRelativeLayout_bottom);
        mChexkbox.setOnCheckedChangeListener(click);

        head.setMsgTipClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The message tip goes through LoginHelper.checkLogin with a callback built by
                // ShoppingCarActCallback.create from this fragment.
                LoginHelper.checkLogin(getContext(), ShoppingCarActCallback.create(ShoppingCarAct.this));

            }
        });

        head.getmTextView_right().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The right header label doubles as the edit-mode state: "编辑" means not editing,
                // and tapping it switches every store to editing and shows the delete button in
                // place of the total.
                if (head.getmTextView_right().getText().equals("编辑")) {
                    head.getmTextView_right().setText("完成");
                    ((ShoppingCartProvider) mListv.getDataFormat()).setAllEditing(true);
                    mListv.getListAdapter().notifyDataChanged();
                    mButton_del.setVisibility(View.VISIBLE);
                    tv_heji.setVisibility(View.GONE);
                } else {
                    head.getmTextView_right().setText("编辑");
                    // When edit mode is left, the cart counts are refreshed before editing is
                    // switched off and the list redraws.
                    updateShopCount();
                    ((ShoppingCartProvider) mListv.getDataFormat()).setAllEditing(false);
                    mListv.getListAdapter().notifyDataChanged();
                    mButton_del.setVisibility(View.GONE);
                    tv_heji.setVisibility(View.VISIBLE);
                }
            }
        });
        btn_jiesuan.setOnClickListener(this);
        mButton_del.setOnClickListener(this);
    }

    /**
     * Each call installs a new ShoppingCartProvider, so the selection and edit state of the
     * previous one are dropped; reload then drives onLoadStart and onDataLoaded above.
     */
    public void loaddata() {
        final ShopCartListRequest request = ProtoFactory.createShopCartListRequest();
        mListv.setDataFormat(new ShoppingCartProvider());
        mListv.setPullView(new PullRefreshView(getActivity()));
        mListv.setApiUpdate(request.withDefaults());
        mListv.reload();
        // The badge shows CartHelper.cartNum as it is at this moment, before the reload returns.
        if (LoginHelper.isLoggedIn()) {
            // The badge shows CartHelper.cartNum as it stands now, before the reload
            // returns.
            updateUnReadMsg(head, CartHelper.cartNum);
        }
    }

    @Override
    public void dataLoad_ICallback() {
        if (LoginHelper.isLoggedIn())
            loaddata();
    }

    /**
     * Select-all handler that checks or unchecks every item through the provider; if that throws,
     * the box is unchecked and the stack trace is printed.
     */
    CompoundButton.OnCheckedChangeListener click = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                ((ShoppingCartProvider) mListv.getDataFormat()).setAllChecked(isChecked);
                mListv.getListAdapter().notifyDataChanged();
            } catch (Exception ex) {
                mChexkbox.setChecked(false);
                ex.printStackTrace();
            }
        }
    };

    static void onEmptyResult(ApiResult result) {
    }

    /**
     * Starts the conversation screen from the intent YWUtils supplies, using this fragment's
     * context.
     */
    final void openConversation(Context context, Object o) {
        YWIMKit imKitInstance = (YWIMKit) YWAPI.getIMKitInstance();
        Intent conversationActivityIntent = YWUtils.getConversationActivityIntent();
        getContext().startActivity(conversationActivityIntent);
    }

    @Override
    public void onClick(View v) {
        // Checkout runs its checks in order: a selection must exist, where "" and "," both count
        // as none; all selected items must share a VIP type; and fewer than two stores may be
        // involved. For example, ids "12,15," from one store pass and open ConfirmOrderAct with
        // "ids" set to that string.
        Intent intent = new Intent();
        try {
            if (v.getId() == R.id.shoppingcar_btnjiesuan) {
                ShoppingCartProvider provider = (ShoppingCartProvider) mListv.getDataFormat();
                if (provider.getSelectedIds().equals("") || provider.getSelectedIds().equals(",")) {
                    Toast.makeText(getActivity(), "请选择商品", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!provider.isSameVipType()) {
                    ActivityLauncher.showToast((CharSequence) "会员卡商品无法合并支付,请先单独支付会员卡商品", getContext());
                    return;
                }
                // Two or more entries in getStoreTotals mean the selection spans several stores,
                // so the tip dialog is shown instead of the order screen.
                if (provider.getStoreTotals().size() >= 2) {
                    showTipDialog();
                    return;
                }
                intent.setClass(getActivity(), ConfirmOrderAct.class);
                intent.putExtra("ids", ((ShoppingCartProvider) mListv.getDataFormat()).getSelectedIds());
                getContext().startActivity(intent);
            } else if (v.getId() == R.id.mButton_del) {
                // Delete sends a request only for a non-empty selection and tags it
                // "MDelShopCart", the same name as the handler method below.
                if (!((ShoppingCartProvider) mListv.getDataFormat()).getSelectedIds().equals("")
                        && !((ShoppingCartProvider) mListv.getDataFormat()).getSelectedIds().equals(",")) {
                    ProtoFactory.createDelShopCart().load(getContext(), this, "MDelShopCart", ((ShoppingCartProvider) mListv.getDataFormat())
                            .getSelectedIds());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles the what codes 1, 2, 3, 4 and 111; every other code is ignored.
     */
    @Override
    public void disposeMsg(final int what, final Object result) {
        switch (what) {
            case 1:
                mListv.getListAdapter().notifyDataChanged();
                updateShopCount();
                break;
            case 2:
                // Code 2 rebuilds the provider through loaddata, which clears selections, and then
                // refreshes the counts.
                loaddata();
                updateShopCount();
                break;
            case 3:
                updateShopCount();
                @SuppressWarnings("unchecked")
                List<StoreInfoItem> selectGoods = (List<StoreInfoItem>) result;
                // An empty list skips the dialog and the deletion, but the list view is still
                // restored below.
                if (selectGoods.size() > 0) {
                    List<StoreInfoItem> dgbegoods = selectGoods;
                    CartHelper.showSelectDialog(getContext(), dgbegoods);
                    String ids = "";
                    // Builds a comma-terminated id string, so items with cart ids 7 and 9 produce
                    // "7,9,".
                    for (int f = 0; f < dgbegoods.size(); f++) {
                        ids += dgbegoods.get(f).getCart().id + ",";
                    }
                    ProtoFactory.createDelShopCart().load(getContext(), this, "MDelShopCart", ids);
                }
                // Code 3 ends with the list, the bottom bar and the edit label shown and the empty
                // layout hidden; code 4 does the reverse.
                mLinearLayout_ele.setVisibility(View.GONE);
                mRelativeLayout_bottom.setVisibility(View.VISIBLE);
                mListv.setVisibility(View.VISIBLE);
                head.getmTextView_right().setVisibility(View.VISIBLE);
                break;
            case 4:
                updateShopCount();
                mLinearLayout_ele.setVisibility(View.VISIBLE);
                mRelativeLayout_bottom.setVisibility(View.GONE);
                mListv.setVisibility(View.GONE);
                head.getmTextView_right().setVisibility(View.GONE);
                break;
            case 111:
                // The badge count comes from parsing result's string form as an integer.
                updateUnReadMsg(head, Integer.valueOf(result.toString()));
                break;

        }
    }

    public void MCatchStoreCoupon(ApiResult result) {
        if (result.getCode() == 0) {
            result.getData();
        }
    }

    /**
     * After a delete reply, the list is pulled again and the cart counts are refreshed.
     */
    public void MDelShopCart(ApiResult result) {
        mListv.pullLoad();
        updateShopCount();
    }

    public void updateShopCount() {
        // Issues two count requests; only the first has a callback, which then loads the cart list
        // into the CartBackListener singleton.
        CartHelper.loadCartNum(getContext(), new OnCartBackListener() {
            @Override
            public void onCartBack(ApiResult result) {
                CartHelper.loadCartList(getContext(), "", CartBackListener.getInstance());
            }
        });
        CartHelper.loadCartNum(getContext(), new OnCartBackListener() {

            @Override
            public void onCartBack(ApiResult result) {
            }
        });

    }

    /**
     * Counts above zero are shown, and any count with three or more digits is capped to "99": 5
     * shows "5", 42 shows "42", 150 shows "99". Zero or negative counts hide the badge, and
     * exceptions are only printed.
     */
    public void updateUnReadMsg(ItemCartHeadLayout v, int count) {
        try {
            if (count > 0) {
                String tips = String.valueOf(count).length() > 2 ? "99" : String.valueOf(count);
                v.getMsgTipView().setText(tips);
                v.setTvMsgTipVisible(true);
            } else {
                v.setTvMsgTipVisible(false);
            }
        } catch (Exception o) {
            o.printStackTrace();
        }
    }

    /**
     * 商品不能合并支付的提示对话框
     */
    public void showTipDialog() {
        // The dialog closes on a touch outside it or a tap on tv_queding; it gives no other way to
        // continue checkout.
        final Dialog dialog = new Dialog(getContext(),R.style.dialog);
        dialog.setContentView(R.layout.dialog_not_pay_together);
        dialog.setCanceledOnTouchOutside(true);
        TextView mText = (TextView) dialog.findViewById(R.id.tv_queding);
        mText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
