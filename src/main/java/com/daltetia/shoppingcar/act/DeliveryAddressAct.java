/*
 * Shows the user's saved delivery addresses in a pull-to-refresh paged list and lets the user pick
 * one for the order confirmation screen. A pick arrives as message 100 in disposeMsg. The handler
 * marks the chosen row through setAddressCheck, forwards the item to ConfirmOrderAct and closes
 * the screen. Message 101 reloads the list, and the add row opens AddAddressAct.
 */
package com.daltetia.shoppingcar.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.PullRefreshView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.MyAddressListRequest;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.adapter2.DeliveryAddressItem;
import com.daltetia.shoppingcar.provider.AddressListProvider;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

public class DeliveryAddressAct extends MActivity {

    private LinearLayout ll_add;
    private ItemCartHeadLayout head;
    private MPageListView mListv;
    private Button mButton_add;
    private MyAddressListRequest apiaddresslist;

    final void onBackClicked(final View e) {
        finish();
    }

    final void onAddClicked(final View e) {

        add();
    }

    // 跳转添加地址的页面
    public void add() {
        Intent intent = new Intent();
        intent.setClass(getContext(), AddAddressAct.class);
        startActivity(intent);

    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Other screens pass this id to executor.send to reach this screen's disposeMsg.
        setId("DeliveryAddressAct");
        setContentView(R.layout.act_deliveryaddress);
        // initView must run first because it assigns mListv, which the following lines configure.
        initView();
        apiaddresslist = ProtoFactory.createMyAddressListRequest();
        mListv.setDataFormat(new AddressListProvider());
        mListv.setPullView(new PullRefreshView(getActivity()));
        // The list gets the request with its defaults applied. pullLoad then fetches the first
        // page, and AddressListProvider turns the result into rows.
        mListv.setApiUpdate(apiaddresslist.withDefaults());
        mListv.pullLoad();


    }

    // 100: 选中地址并回传给确认订单页；101: 刷新列表
    @Override
    public void disposeMsg(int msgId, Object msg) {
        switch (msgId) {
            case 101:
                mListv.pullLoad();
                break;
            case 100:
                setAddressCheck((DeliveryAddressItem) msg);
                // Forwards the same item to ConfirmOrderAct under message id 1000, then finish
                // returns the user to that screen.
                FrameworkInit.executor.send("ConfirmOrderAct", 1000, msg);
                finish();
                break;
            default:
                break;
        }
    }

    public void initView() {
        head = (ItemCartHeadLayout) findViewById(R.id.head);
        mButton_add = (Button) findViewById(R.id.mButton_add);
        ll_add = (LinearLayout) findViewById(R.id.ll_add);
        head.setTitle("收货地址");
        head.getBtn_right().setVisibility(View.GONE);
        head.setLeftClickListener(this::onBackClicked);
        ll_add.setOnClickListener(this::onAddClicked);
        mListv = (MPageListView) findViewById(R.id.deliveryaddress_listview);


    }

    /**
     * Walks every adapter row, giving level 1 to rows whose data id equals the selected item's id
     * and level 0 to all others. For three rows with the second picked, the levels become 0, 1, 0.
     * notifyDataChanged then redraws the rows. Every row must be a DeliveryAddressItem, and the
     * selected id must be non-null because equals is called on it.
     */
    public void setAddressCheck(DeliveryAddressItem selected) {


        for (int i = 0; i < mListv.getListAdapter().getCount(); i++) {
        /*
         * selected 代表用户点击的地址，判断当前用户点击的 地址是否和当前列表地址相同，
         * 如果不相同则level设置为0
         * 相同则level设置为1
         */
            if (!selected.getData().id
                    .equals(((DeliveryAddressItem) ((ItemListAdapter) mListv
                            .getListAdapter()).getItems().get(i)).getData().id)) {
                ((DeliveryAddressItem) ((ItemListAdapter) mListv.getListAdapter())
                        .getItems().get(i)).setLevel(0);
            } else {
                ((DeliveryAddressItem) ((ItemListAdapter) mListv.getListAdapter())
                        .getItems().get(i)).setLevel(1);
            }

        }
        ((ItemListAdapter) mListv.getListAdapter()).notifyDataChanged();
    }


    @Override
    protected void onRestart() {

        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
