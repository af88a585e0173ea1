/*
 * Start menu with three buttons. Each click opens one screen: the shopping cart, the order list or
 * the address list.
 */
package com.daltetia.shoppingcar.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;

public class LoadingAct extends MActivity implements View.OnClickListener {
    private Button btn_car, btn_my, btn_buy;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_loading);
        btn_car = (Button) findViewById(R.id.btn_shoppingcar);
        btn_my = (Button) findViewById(R.id.btn_myorder);
        btn_buy = (Button) findViewById(R.id.btn_buy);
        btn_car.setOnClickListener(this);
        btn_my.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        if (v.getId() == R.id.btn_shoppingcar) {
            // Opens the cart screen through ActivityLauncher, with NoTitleAct as the host.
            ActivityLauncher.startActivity(getContext(), ShoppingCarAct.class, NoTitleAct.class);
        } else if (v.getId() == R.id.btn_myorder) {
            // Type 1 makes OrderListAct check the radio button at index 1 when it opens. Message
            // 1001 with value 1 also goes to OrderListFragment.
            startActivity(new Intent(this, OrderListAct.class).putExtra("type", 1));
            FrameworkInit.executor.send("OrderListFragment", 1001, 1);
        } else if (v.getId() == R.id.btn_buy) {
            intent.setClass(this, MyAddressListAct.class);
            // Only this branch uses the intent built above. It carries CartHelper.lastGoodsId as
            // "goods".
            intent.putExtra("goods", CartHelper.lastGoodsId);
            startActivity(intent);
        }

    }
}
