/*
 * Row for one money record. bind shows the remark as the title, then the time, then the price with
 * a sign chosen by the record's type.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.fx.proto.MMoney;
import com.daltetia.psocial.R;

public class MoneyHolder extends BaseHolder{
    public TextView titleText,priceText,timeText;

    public MoneyHolder(View view){
        this.rootView=view;
        this.context=this.rootView.getContext();
        init();
    }
    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_money, null);
        MoneyHolder holder=new MoneyHolder(view);
        view.setTag(holder);
        return view;
    }
    private void init(){
        rootView.setTag(this);
        titleText=(TextView) rootView.findViewById(2131758127);
        priceText=(TextView) rootView.findViewById(R.id.tv_price);
        timeText=(TextView) rootView.findViewById(R.id.tv_time);
    }

    public void bind(MMoney data){
        titleText.setText(data.remark);
        timeText.setText(data.time);
        // Type 1 is income, type 2 is expense
        switch (data.type){
            // The price is concatenated as it is, so type 1 with price 12.5 shows "+12.5".
            case 1:
                priceText.setText("+"+data.price);
                break;
            // Type 2 with price 3 shows "-3". Any type other than 1 or 2 sets no price text, and
            // the view keeps its current text.
            case 2:
                priceText.setText("-"+data.price);
                break;
        }
    }
}
