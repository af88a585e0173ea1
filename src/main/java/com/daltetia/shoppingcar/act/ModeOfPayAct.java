/*
 * Option picker shared by two flows, chosen by the "status" extra. "paytype" lists payment methods
 * from CartHelper.pickerPayTypes, and "express" lists delivery methods from
 * CartHelper.expressList. A tap reaches disposeMsg as message 100 for payment or 200 for delivery.
 * The handler marks that row selected, sends its label to ConfirmOrderAct under the same message
 * id and finishes. Any other status, including none, leaves the list without an adapter.
 */
package com.daltetia.shoppingcar.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ItemListAdapter;
import com.daltetia.common.proto.MExpress;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.adapter2.ExpressModeItem;
import com.daltetia.shoppingcar.adapter2.PayModeItem;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

import java.util.ArrayList;
import java.util.List;

public class ModeOfPayAct extends MActivity {

    private ItemCartHeadLayout head;
    private List<AdapterItem<?>> listcard;
    private ListView mlistv;
    private String status;
    private int paytype;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Messages sent to this id arrive in disposeMsg.
        setId("ModeOfPayAct");
        setContentView(R.layout.act_modepay);
        initView();
    }

    @Override
    public void disposeMsg(int msgId, Object msg) {
        switch (msgId) {
            case 100:
                PayModeItem payItem = (PayModeItem) msg;
                setCheck(payItem);
                FrameworkInit.executor.send("ConfirmOrderAct", 100, payItem.getLabel());
                break;
            case 200:
                ExpressModeItem expressItem = (ExpressModeItem) msg;
                setExpressCheck(expressItem);
                FrameworkInit.executor.send("ConfirmOrderAct", 200, expressItem.getLabel());
                break;
            default:
                // Unknown ids return early, so the screen stays open. Only 100 and 200 reach
                // finish.
                return;
        }
        finish();

    }

    // 根据 status 显示支付方式列表或配送方式列表
    public void initView() {
        head = (ItemCartHeadLayout) findViewById(R.id.head);
        head.getBtn_right().setVisibility(View.GONE);
        head.setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // "type" holds the current payment type and defaults to 0. It only matters in the paytype
        // flow.
        paytype = getIntent().getIntExtra("type", 0);
        status = getIntent().getStringExtra("status");
        mlistv = (ListView) findViewById(R.id.modepay_listv);

        if (status != null && status.equals("paytype")) {
            head.setTitle("选择支付方式");
            listcard = new ArrayList<AdapterItem<?>>();
            // One entry per value in CartHelper.pickerPayTypes. 1 is labelled online payment and any
            // other value cash on delivery. The entry equal to the "type" extra (default 0) starts
            // selected.
            for (int i = 0; i < CartHelper.pickerPayTypes.size(); i++) {
                PayModeItem payItem = new PayModeItem(CartHelper.pickerPayTypes.get(i));
                listcard.add(payItem);
                payItem.setLabel(CartHelper.pickerPayTypes.get(i) == 1 ? "在线支付" : "货到付款");
                payItem.setType(CartHelper.pickerPayTypes.get(i));
                if (paytype == CartHelper.pickerPayTypes.get(i)) {
                    payItem.setSelected(true);
                }
            }
            mlistv.setAdapter(new ItemListAdapter(getActivity(), listcard));
        } else if (status != null && status.equals("express")) {
            head.setTitle("选择配送方式");
            listcard = new ArrayList<AdapterItem<?>>();
            // Each delivery row is labelled with its name followed by its price in parentheses. No
            // delivery row starts selected.
            for (MExpress express : CartHelper.expressList) {
                ExpressModeItem expressItem = new ExpressModeItem(express);
                listcard.add(expressItem);
                expressItem.setLabel(express.name + "(" + express.price + ")");
            }
            mlistv.setAdapter(new ItemListAdapter(getActivity(), listcard));

        }
    }

    /**
     * Selects the row whose type equals the picked item's type, clears the rest, then redraws.
     * With types 1 and 2 and type 2 picked, only the second row stays selected. Every row is cast
     * to PayModeItem, so this is valid only when the list was built for "paytype".
     */
    public void setCheck(PayModeItem selected) {
        for (int i = 0; i < mlistv.getAdapter().getCount(); i++) {
            if (selected.getType() != ((PayModeItem) ((ItemListAdapter) mlistv
                    .getAdapter()).getItems().get(i)).getType()) {
                ((PayModeItem) ((ItemListAdapter) mlistv.getAdapter())
                        .getItems().get(i)).setSelected(false);
            } else {
                ((PayModeItem) ((ItemListAdapter) mlistv.getAdapter())
                        .getItems().get(i)).setSelected(true);
            }
        }
        ((ItemListAdapter) mlistv.getAdapter()).notifyDataChanged();
    }

    /**
     * Same selection pass for delivery rows, matching on the express data's id. Every row is cast
     * to ExpressModeItem, so the list must have been built for "express".
     */
    public void setExpressCheck(ExpressModeItem selected) {
        for (int i = 0; i < mlistv.getAdapter().getCount(); i++) {
            if (selected.getData().id != ((ExpressModeItem) ((ItemListAdapter) mlistv
                    .getAdapter()).getItems().get(i)).getData().id) {
                ((ExpressModeItem) ((ItemListAdapter) mlistv.getAdapter())
                        .getItems().get(i)).setSelected(false);
            } else {
                ((ExpressModeItem) ((ItemListAdapter) mlistv.getAdapter())
                        .getItems().get(i)).setSelected(true);
            }
        }
        ((ItemListAdapter) mlistv.getAdapter()).notifyDataChanged();
    }

}
