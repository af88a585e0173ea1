/*
 * Content of a selection dialog that lists either payment types or delivery options, chosen by the
 * type string given to bindData. Rows are built from the lists in CartHelper and handed to an
 * ItemListAdapter. Tapping a row marks that entry selected, reports its label to ConfirmOrderAct
 * through the framework executor, refreshes the list and dismisses the dialog. bindData must run
 * before any tap, because the click handlers read the dialog, type and options that it sets.
 */
package com.daltetia.shoppingcar.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ItemListAdapter;
import com.daltetia.common.proto.MExpress;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.adapter2.ExpressModeItem;
import com.daltetia.shoppingcar.adapter2.PayModeItem;

import java.util.ArrayList;
import java.util.List;

// 支付方式与配送方式选择Dialog
public class ShippingPickHolder {

    public Dialog dialog;
    public TextView titleText;
    public ListView optionList;
    public ImageView deleteIcon;

    private Context context;
    private View rootView;
    /**
     * Holds "paytype" or "express"; any other value leaves the title and list untouched.
     */
    private String type;
    /**
     * The same list is handed to the adapter, so a row position indexes both.
     */
    private List<AdapterItem<?>> options;

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_peisong_shijian_diaolog, null);
        view.setTag(new ShippingPickHolder(view));
        return view;
    }

    public ShippingPickHolder(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();

        initViews();
    }

    private void initViews() {
        rootView.setTag(this);

        titleText = (TextView) rootView.findViewById(R.id.mTextView_title);
        optionList = (ListView) rootView.findViewById(R.id.mListView);
        deleteIcon = (ImageView) rootView.findViewById(R.id.mImageView_del);

        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type != null && type.equals("paytype")) { //判断支付方式
                    // The cast holds because bindData filled options with PayModeItem rows for
                    // this type.
                    selectPayType((PayModeItem) options.get(position));
                } else if (type != null && type.equals("express")) { //判断快递方式
                    selectExpress((ExpressModeItem) options.get(position));
                    // Runs after selectExpress, which has already sent the label with code 200 and
                    // dismissed the dialog; this second message carries the MExpress object with
                    // code 2001.
                    FrameworkInit.executor.send("ConfirmOrderAct", 2001, ((ExpressModeItem) options.get(position)).getData());
                }
            }
        });
    }

    // 绑定数据，type参数标识type标识的是支付类型还是配送方式
    public void bindData(final int payType, String type, Dialog dialog, TextView targetText) {
        // The dialog and type are stored first because the row and delete-icon handlers use them
        // later.
        this.dialog = dialog;
        this.type = type;

        if (type != null && type.equals("paytype")) {
            titleText.setText("选择支付方式");
            options = new ArrayList<>();
            for (int i = 0; i < CartHelper.pickerPayTypes.size(); i++) {
                PayModeItem payItem = new PayModeItem(CartHelper.pickerPayTypes.get(i));
                options.add(payItem);
                // Code 1 gets the online-payment label; every other code gets the cash-on-delivery
                // label.
                payItem.setLabel(CartHelper.pickerPayTypes.get(i) == 1 ? "在线支付" : "货到付款");
                payItem.setType(CartHelper.pickerPayTypes.get(i));

                // Pre-selects the entry equal to payType, so payType 2 with the list [1, 2]
                // selects the second row; if nothing matches, no row is selected.
                if (payType == CartHelper.pickerPayTypes.get(i)) {
                    payItem.setSelected(true);
                }
            }

            optionList.setAdapter(new ItemListAdapter(
                    context, options));
        } else if (type != null && type.equals("express")) {
            titleText.setText("选择配送方式");
            options = new ArrayList<>();
            // Delivery rows get no pre-selection.
            for (MExpress express : CartHelper.expressList) {
                ExpressModeItem expressItem = new ExpressModeItem(express);
                options.add(expressItem);
                expressItem.setLabel(express.name);
            }
            optionList.setAdapter(new ItemListAdapter(
                    context, options));
        }
    }

    // 选择配送方式
    public void selectExpress(ExpressModeItem expressItem) {
        // Code 200 marks a delivery label, while selectPayType uses code 100.
        FrameworkInit.executor.send("ConfirmOrderAct", 200, expressItem.getLabel());

        for (int i = 0; i < optionList.getAdapter().getCount(); i++) {
            // Rows are matched by express id, so every row sharing the tapped id is selected and
            // all others are cleared.
            if (expressItem.getData().id
                    != ((ExpressModeItem) ((ItemListAdapter) optionList.getAdapter()).getItems().get(i)).getData().id) {
                ((ExpressModeItem) ((ItemListAdapter) optionList.getAdapter()).getItems().get(i)).setSelected(false);
            } else {
                ((ExpressModeItem) ((ItemListAdapter) optionList.getAdapter()).getItems().get(i)).setSelected(true);
            }
        }

        ((ItemListAdapter) optionList.getAdapter()).notifyDataChanged();
        dialog.dismiss();
    }

    // 选择支付方式
    public void selectPayType(PayModeItem payItem) {
        FrameworkInit.executor.send("ConfirmOrderAct", 100, payItem.getLabel());
        for (int i = 0; i < optionList.getAdapter().getCount(); i++) {
            // Rows are matched by type code rather than by object, so tapping type 1 selects every
            // row of type 1 and clears the rest.
            if (payItem.getType() != ((PayModeItem) ((ItemListAdapter) optionList.getAdapter()).getItems().get(i)).getType()) {
                ((PayModeItem) ((ItemListAdapter) optionList.getAdapter()).getItems().get(i)).setSelected(false);
            } else {
                ((PayModeItem) ((ItemListAdapter) optionList.getAdapter()).getItems().get(i)).setSelected(true);
            }
        }
        ((ItemListAdapter) optionList.getAdapter()).notifyDataChanged();
        dialog.dismiss();
    }

}
