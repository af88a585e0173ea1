/*
 * Shows one credit-shop item and runs its exchange flow. Tapping the exchange button checks login,
 * loads the user's address list, confirms the default address in a dialog and then requests the
 * exchange. Control passes through named callbacks: the address request reports to MMyAddressList,
 * and the exchange request reports to MCreditExchange, which then notifies "FrgZhongjiang" with
 * code 1. bind must run before the button is tapped, because the exchange reads the goods field
 * that bind stores.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.common.proto.MUserAddressList;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MCreditGoods;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.act.DeliveryAddressAct;

public class CreditGoodsHolder2 extends BaseHolder
{
    @Override
    public void onClick(View v)
    {
        // The id belongs to the exchange button registered in initViews, so only that button
        // starts the flow.
        if (v.getId() == 2131757189)
        {
            // An empty userId counts as logged out, so the user is sent to login instead of
            // loading addresses.
            if (AppConfig.userId.equals(""))
            {
                AppConfig.toLogin(context);
            } else
            {
                // The last string names the method on this holder that receives the result, here
                // MMyAddressList.
                ProtoFactory.createMyAddressListRequest().load(context, this, "MMyAddressList");
            }
        }
    }

    public void MCreditExchange(ApiResult data)
    {
        // The reply payload is not read. Whatever it holds, this sends code 1 with an empty
        // payload to "FrgZhongjiang".
        FrameworkInit.executor.send("FrgZhongjiang", 1, "");
    }

    public void MMyAddressList(ApiResult data)
    {
        final MUserAddressList adds=(MUserAddressList)data.getData();
        MUserAddress add=null;
        boolean flag=false;
        // Use the default address if there is one, otherwise open the address list
        if(adds.address.size()!=0){
        // The first address with isDefault equal to 1 wins and later ones are ignored. Example:
        // flags 0,1,1 pick the second address.
        for (int i = 0; i < adds.address.size(); i++){
        	if(adds.address.get(i).isDefault==1){
        		flag=true;
        		add=adds.address.get(i);
        		break;
        	}
        }}
        // flag picks the branch: 1 shows the confirmation dialog for the found address, and 0 goes
        // straight to the address screen.
        switch(flag?1:0){
        case 1:
        	String name = add.name;
            final String phone = add.phone;
            final String address = add.address;
            final Dialog dialog = new Dialog(context, R.style.MyDialog);
            dialog.setContentView(2130968811);
            dialog.setCanceledOnTouchOutside(false);
            TextView tv_name = (TextView) dialog.findViewById(R.id.tv_name);
            TextView tv_phone = (TextView) dialog.findViewById(2131756128);
            TextView tv_address = (TextView) dialog.findViewById(R.id.tv_address);
            tv_address.setText(address);
            tv_name.setText(name);
            tv_phone.setText(phone);
            TextView queding = (TextView) dialog.findViewById(R.id.tv_queding);
            TextView quxiao = (TextView) dialog.findViewById(2131756123);
            queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Sends the bound goods id with the default address's name, phone and address,
                    // and the reply goes to MCreditExchange.
                    ProtoFactory.creditExchange().load(context, CreditGoodsHolder2.this, "MCreditExchange", goods.id,name, phone, address);
                    dialog.dismiss();
                }
            });
            quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The cancel button does more than close the dialog: it opens the address
                    // screen so the user can pick or edit an address.
                    context.startActivity(new Intent(context, DeliveryAddressAct.class));
                    dialog.dismiss();
                }
            });
            dialog.show();
        	break;
        case 0:
        	context.startActivity(new Intent(context, DeliveryAddressAct.class));
        	break;
        }
    }

    public void bind(final MCreditGoods goods)
    {
        this.goods = goods;
        image.setObj(goods.img);
        titleView.setText(goods.title);
        priceView.setText((new StringBuilder()).append("\uFFE5").append(goods.price).toString());
        creditView.setText((new StringBuilder()).append("(\u82B1\u8D39\u662F").append(goods.credit).append("\u4E2A\u79EF\u5206)").toString());
        // isOver is checked first, and 1 disables the button with an expiry label whatever state
        // is. With isOver 0, state 0 enables the button with a deadline label, while states 1 and
        // 2 disable it with an exchange-date label and different backgrounds.
        switch (goods.isOver)
        {
        case 0:
            switch (goods.state)
            {
            case 0:
                timeView.setText((new StringBuilder()).append("\u622A\u81F3\u65E5\u671F\uFF1A").append(goods.endTime).toString());
                exchangeButton.setBackgroundResource(2130838094);
                exchangeButton.setEnabled(true);
                // return and break end the method the same way here, since nothing follows the
                // outer switch.
                return;
            case 1:
            	timeView.setText((new StringBuilder()).append("兑换日期：").append(goods.endTime).toString());
            	exchangeButton.setBackgroundResource(2130838093)
                ;exchangeButton.setEnabled(false);
            	break;
            case 2:
                timeView.setText((new StringBuilder()).append("\u5151\u6362\u65E5\u671F\uFF1A").append(goods.endTime).toString());
                exchangeButton.setBackgroundResource(2130838092);
                exchangeButton.setEnabled(false);
                return;
            }
        	break;
        case 1:
        	timeView.setText((new StringBuilder()).append("过期日期：").append(goods.endTime).toString());
        	exchangeButton.setBackgroundResource(2130838151)
        	;
        	exchangeButton.setEnabled(false);
        }
        // Values outside these cases change neither the label nor the button, so a reused row
        // keeps the previous item's state.
        return;
    }

    private void initViews()
    {
        rootView.setTag(this);
        image = (MImageView)rootView.findViewById(R.id.iv_img);
        titleView = (TextView)rootView.findViewById(com.daltetia.ouyu.R.id.tv_title);
        priceView = (TextView)rootView.findViewById(R.id.tv_price);
        creditView = (TextView)rootView.findViewById(R.id.tv_jifen);
        timeView = (TextView)rootView.findViewById(R.id.tv_time);
        exchangeButton = (Button)rootView.findViewById(2131757189);
        exchangeButton.setOnClickListener(this);
    }

    public CreditGoodsHolder2(View rootView)
    {
        this.rootView = rootView;
        context = this.rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent)
    {
        View convertView = LayoutInflater.from(context).inflate(2130969537, null);
        CreditGoodsHolder2 holder = new CreditGoodsHolder2(convertView);
        convertView.setTag(holder);
        return convertView;
    }

    public MImageView image;
    public TextView titleView;
    public TextView priceView;
    public TextView creditView;
    public TextView timeView;
    public Button exchangeButton;
    public MCreditGoods goods;
}
