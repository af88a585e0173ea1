/*
 * Lists the user's orders for one state filter in a paged, pull-to-refresh list and lets orders be
 * picked for payment. The filter in state drives the request parameter, the row provider and
 * whether the bottom pay bar is shown, which happens only for state 1. Rows report picks through
 * disposeMsg codes 1002 and 1003, which keep a running total in allPrice and the picked names in
 * ids. Code 1001 switches the filter and clears both. The submit button turns that selection into
 * a PayTypeAct launch.
 */
package com.daltetia.shoppingcar.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.PullRefreshView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.MyOrderListRequest;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.act.PayTypeAct;
import com.daltetia.shoppingcar.adapter2.OrderListItem;
import com.daltetia.shoppingcar.provider.OrderListProvider;
import com.daltetia.shoppingcar.view.PriceItem;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class OrderListFragment extends MFragment {
    private MPageListView mListv;
    private MyOrderListRequest apiorderlist;

    private int state;
    private TextView confirmorder_tvheji;
    private Button confirmorder_btntijiao;

    private RelativeLayout mRelativeLayout_bottom;
    private LinearLayout mLinearLayout_ele;

    /**
     * This is the initial filter. The bottom bar starts hidden whatever its value, and only code
     * 1001 can show it.
     */
    public OrderListFragment(int state) {
        this.state = state;
    }

    protected void create(Bundle paramBundle) {
        setId("OrderListFragment");
        setContentView(R.layout.fragment_orderlist);
        // initView must run first because it creates apiorderlist, which the next line uses.
        initView();

        // The state is sent as a double, and the list then pulls its first page through this
        // request.
        apiorderlist.buildRequest(getActivity(), this, "MMyOrderList", (double) state);
        mListv.setDataFormat(new OrderListProvider(state));
        mListv.setPullView(new PullRefreshView(getActivity()));
        mListv.setApiUpdate(apiorderlist);
        mListv.pullLoad();
    }

    public void disposeMsg(int what, Object obj) {
        switch (what) {
            // Reloads the current list; a failure is only printed.
            case 0x64:
                try {
                    mListv.reload();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Switches the filter. obj's text must parse as an integer. The field state is
            // updated, and that value is what the submit check reads.
            case 1001:
                state = Integer.valueOf(obj.toString());
                // The old picks belong to the previous list, so the total and ids start over at
                // zero.
                allPrice = 0;
                ids.clear();
                confirmorder_tvheji.setText("￥" + allPrice);
                mRelativeLayout_bottom.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
                apiorderlist.buildRequest(getActivity(), this, "MMyOrderList", Double.valueOf(obj.toString()));
                mListv.setDataFormat(new OrderListProvider(state));
                mListv.setPullView(new PullRefreshView(getActivity()));
                mListv.setApiUpdate(apiorderlist);
                mListv.pullLoad();
                break;
            case 1002:
                PriceItem item = (PriceItem) obj;
                // Example: picking items priced 12.5 and 7.5 gives 20.0, shown as ￥20.0. A later
                // 1003 for the 7.5 item drops it back to 12.5.
                allPrice += item.getPrice();
                ids.add(item.getName());
                confirmorder_tvheji.setText("￥" + allPrice);
                ((ItemListAdapter) mListv.getListAdapter()).notifyDataChanged();
                break;
            case 1003:
                PriceItem item2 = (PriceItem) obj;
                allPrice -= item2.getPrice();
                // remove takes out only the first matching name, so a name added twice needs two
                // 1003 messages.
                ids.remove(item2.getName());
                confirmorder_tvheji.setText("￥" + allPrice);
                ((ItemListAdapter) mListv.getListAdapter()).notifyDataChanged();
                break;
        }
    }

    /**
     * Running sum of picked prices and the names of picked items, in pick order. Code 1001 resets
     * both.
     */
    private double allPrice = 0;
    private List<String> ids = new ArrayList<>();
    private String storeId;

    public void initView() {
        mListv = (MPageListView) findViewById(R.id.fragmentorderlist_listview);
        confirmorder_tvheji = (TextView) findViewById(R.id.confirmorder_tvheji);
        confirmorder_btntijiao = (Button) findViewById(R.id.confirmorder_btntijiao);
        mRelativeLayout_bottom = (RelativeLayout) findViewById(R.id.mRelativeLayout_bottom);
        mLinearLayout_ele = (LinearLayout) findViewById(R.id.mLinearLayout_ele);
        apiorderlist = ProtoFactory.createMyOrderListRequest();
        mRelativeLayout_bottom.setVisibility(View.GONE);

        confirmorder_btntijiao.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // Cleared on each click so a store from an earlier vip pick does not carry over.
                storeId = null;
                if (state == 1) {
                    int ishuiyuanka = 0;
                    int ishuiyuankan = 0;
                    // Counts the orders marked selected in the provider, split by isVip == 1.
                    // storeId ends up as the store of the last selected vip order.
                    for (AdapterItem tempitem : ((OrderListProvider) mListv.getDataFormat()).getOrders()) {
                        if (tempitem instanceof OrderListItem) {
                            if (((OrderListItem) tempitem).getOrder().isSelected()) {
                                if (((OrderListItem) tempitem).getData().getOrder().isVip == 1) {
                                    ishuiyuanka++;
                                    storeId = ((OrderListItem) tempitem).getData().getOrder().storeId;
                                } else {
                                    ishuiyuankan++;
                                }
                            }
                        }
                    }
                    // A mix of vip and other orders stops here with a toast. Selections that are
                    // all vip or all other go on.
                    if (ishuiyuanka > 0 && ishuiyuankan > 0) {
                        ActivityLauncher.showToast("会员卡商品无法合并支付,请先单独支付会员卡商品", getContext());
                        return;
                    }
                }

                if (ids.size() > 0) {
                    // Joins the names with commas and then drops the trailing one: [a, b] gives
                    // "a,b," and then "a,b". The size check keeps the cut from running when
                    // nothing was joined.
                    String idss = "";
                    for (int i = 0; i < ids.size(); i++) {
                        idss += ids.get(i) + ",";
                    }
                    Intent intent = new Intent();
                    intent.setClass(getContext(), PayTypeAct.class);
                    intent.putExtra("ids", idss.substring(0, idss.length() - 1));
                    // price and alltotal carry the same total, written as the text of the double.
                    intent.putExtra("price", "" + allPrice);
                    // storeId is only set by the vip scan above. Otherwise it stays null.
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("offline", "");

                    intent.putExtra("isptuan", 1);
                    intent.putExtra("alltotal", "" + allPrice);

                    getContext().startActivity(intent);

                } else {
                    ActivityLauncher.showToast("您还没有选择商品哦", getContext());
                }
            }
        });
    }

}
