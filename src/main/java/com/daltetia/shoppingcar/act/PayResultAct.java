/*
 * Shows a payment result screen whose header back arrow closes it and whose text view displays the
 * string passed in the CCBPARAM intent extra after a fixed label.
 */
package com.daltetia.shoppingcar.act;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

public class PayResultAct extends AppCompatActivity {



    public ItemCartHeadLayout head;

    public TextView tvResult;

    public RelativeLayout payResultLayout;



    /**
     * Must run after setContentView, since each findViewById here looks up views in that layout.
     */
    private void initView() {

        tvResult = (TextView) findViewById(R.id.tv_result);

        payResultLayout = (RelativeLayout) findViewById(R.id.activity_pay_result);

        head = (ItemCartHeadLayout) findViewById(R.id.head);

        head.setTitle("支付结果");

        head.setLeftClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                finish();

            }

        });

    }



    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_result);

        initView();

        // If the extra is absent, getStringExtra returns null and the concatenation displays it as
        // the text null.
        String result = getIntent().getStringExtra("CCBPARAM");

        tvResult.setText("支付结果:" + result);

    }

}
