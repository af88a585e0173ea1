/*
 * A swipeable row for one saved delivery address. Swiping left reveals a delete button, the edit
 * icon opens the address form, and tapping the row body or its check button re-submits the address
 * through an edit request. bindData must run before any tap, because every handler reads the
 * address stored there, and the edit paths also read the list item. The delete and edit requests
 * report back by method name to MDelMyAddress and MEditAddress. On success those broadcast refresh
 * messages to other screens.
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.SwipMoreView;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.DelMyAddress;
import com.daltetia.common.proto.api.EditAddress;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.act.AddAddressAct;
import com.daltetia.shoppingcar.adapter2.DeliveryAddressItem;

public class ItemDeliveryAddressLayout extends SwipMoreView implements CompoundButton.OnCheckedChangeListener {
    public LinearLayout moreLayout;
    public LinearLayout moveLayout;
    public Button deleteButton;
    public TextView nameView;
    public TextView phoneView;
    public TextView sexView;
    public ImageButton checkBox;
    public TextView detailView;
    public RelativeLayout allLayout;
    public ImageView editButton;


    private View swipeView;
    private View moreItem;

    /**
     * Both are set only by bindData and read by every click handler and result callback.
     */
    private MUserAddress address;
    private DeliveryAddressItem item;// 收货地址


    /**
     * These private references point at views the public fields also hold, looked up again from
     * the inflated root; setInfo writes through a mix of both sets.
     */
    private TextView nameText;
    private TextView phoneText;
    private TextView detailText;
    private Button swipeDeleteButton;
    public TextView labelView;
    private RelativeLayout allLayoutRef;
    private TextView defaultText;
    private ImageButton checkBoxView;

    public ItemDeliveryAddressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemDeliveryAddressLayout(Context context) {
        super(context);
        init();
    }

    private EditAddress editAddress;

    /**
     * Result callback named in onDeleteClick. A code of 0 with non-null data counts as success and
     * sends refresh messages to three screens, with codes 101, 100 and 101. Any other result sends
     * nothing.
     */
    public void MDelMyAddress(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            FrameworkInit.executor.send("DeliveryAddressAct", 101, "");
            FrameworkInit.executor.send("MyAddressListAct", 100, "");
            FrameworkInit.executor.send("FrgGeren", 101, "");
        }
    }

    /**
     * Deletes by the bound address id through the single request object created in init; the
     * response comes back to MDelMyAddress on this view.
     */
    final void onDeleteClick(View view) {
        delRequest.execute(getContext(), this, "MDelMyAddress",
                address.id
        );
    }

    /**
     * Opens AddAddressAct with the list item's default flag and the address id as extras. Before
     * starting it, the address is also placed in the shared CartHelper.selectedAddress field.
     */
    final void onEditClick(View view) {
		Intent intent = new Intent();
		intent.setClass(getContext(), AddAddressAct.class);
		intent.putExtra("ischeck", item.getData().isDefault);
		intent.putExtra("addressid", address.id);

		CartHelper.selectedAddress = address;
		getContext().startActivity(intent);
    }

    private void findViews() {
        deleteButton = (Button) findViewById(R.id.itemdeliveryaddress_delete);
        moreLayout = (LinearLayout) findViewById(R.id.itemdeliveryaddress_more);
        nameView = (TextView) findViewById(R.id.itemdeliveryaddress_tvname);
        phoneView = (TextView) findViewById(R.id.itemdeliveryaddress_tvphone);
        detailView = (TextView) findViewById(R.id.itemdeliveryaddress_tvdetail);
        moveLayout = (LinearLayout) findViewById(R.id.itemdeliveryaddress_moveview);
        allLayout = (RelativeLayout) findViewById(R.id.itemdeliveryaddress_relayoutall);
        editButton = (ImageView) findViewById(R.id.itemdeliveryaddress_btnedit);
        checkBox = (ImageButton) findViewById(R.id.itemdeliveryaddress_chckbox);
        defaultText=(TextView)findViewById(R.id.mTextView_moren);
        sexView=(TextView)findViewById(R.id.tv_sex);
        labelView=(TextView)findViewById(R.id.tv_lable);
    }

    private DelMyAddress delRequest;

    public void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_deliveryaddresslayout, this);
        findViews();
        // defaultTag_, swipeView, moreItem and the private view references are set only here,
        // after findViews has filled the public fields.
        defaultText = (TextView) view.findViewById(R.id.mTextView_moren);
        swipeView = view.findViewById(R.id.itemdeliveryaddress_moveview);
        moreItem = view.findViewById(R.id.itemdeliveryaddress_more);
        swipeDeleteButton = (Button) view.findViewById(R.id.itemdeliveryaddress_delete);
        detailText = (TextView) view.findViewById(R.id.itemdeliveryaddress_tvdetail);
        nameText = (TextView) view.findViewById(R.id.itemdeliveryaddress_tvname);
        phoneText = (TextView) view.findViewById(R.id.itemdeliveryaddress_tvphone);
        checkBoxView = (ImageButton) view.findViewById(R.id.itemdeliveryaddress_chckbox);
        allLayoutRef=(RelativeLayout)view.findViewById(R.id.itemdeliveryaddress_relayoutall);
        defaultTag_ = (TextView) view.findViewById(R.id.tv_moren_dizhi);

        // One delete request is created per row and reused for every delete from it.
        delRequest = ProtoFactory.createDelMyAddress();
        editButton.setOnClickListener(this::onEditClick);

        swipeDeleteButton.setOnClickListener(this::onDeleteClick);
        // The row body and the check button both run editAddress, each handler wrapped by
        // ActivityLauncher.clickListener.
        swipeView.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editAddress();
            }
        }));
        checkBoxView.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editAddress();
            }
        }));
    }

    public void bindData(MUserAddress address, DeliveryAddressItem item) {
        this.address = address;
        this.item = item;
        setInfo(address);
    }
   private TextView defaultTag_;
    public void editAddress() {
        // A new request object is built on each call. The fields go in this fixed order, with the
        // constant 1 as a double in the seventh slot and sex converted from its integer to a
        // double. The address is also sent with code 112 to the target string
        // "FrgShouye,FrgLocationAddress" right away, before any response arrives.
        editAddress = ProtoFactory.createEditAddress();
        editAddress.execute(getContext(), this, "MEditAddress",
                address.area,
                address.address,
                address.phone,
                address.name,
                address.zipCode,
                address.id,
                (double) 1,
                address.label,
                Double.valueOf(address.sex.intValue()),
                address.lat,
                address.lng,
                address.city
        );
        FrameworkInit.executor.send("FrgShouye,FrgLocationAddress", 112, address);
    }

    /**
     * On success the bound list item, not the address, is sent to DeliveryAddressAct with code 100
     * and to FrgGeren with code 101.
     */
    public void MEditAddress(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            FrameworkInit.executor.send("DeliveryAddressAct", 100, item);
            FrameworkInit.executor.send("FrgGeren", 101, item);

        }
    }

    @Override
    public View moreView() {
        return moreItem;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * A sex of 0 shows the title for women and any other value the one for men. An empty or null
     * label shows a placeholder. The default tag uses INVISIBLE rather than GONE, so rows keep the
     * same layout whether or not they are the default.
     */
    public void setInfo(MUserAddress address) {
        sexView.setText(address.sex.intValue()==0?"女士":"先生");
        detailText.setText(address.address);
        nameText.setText(address.name);
        phoneText.setText(address.phone);
        labelView.setText(TextUtils.isEmpty(address.label)?"无":address.label);
        defaultTag_.setVisibility(address.isDefault.intValue() == 1?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public boolean swipLeftAble() {
        return true;
    }

    @Override
    public boolean swipRightAble() {
        return false;
    }

    @Override
    public View swipView() {
        return swipeView;
    }


}
