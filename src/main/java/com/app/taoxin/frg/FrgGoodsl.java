/*
 * Goods list screen with a bottom bar holding a cart entry, an add button and a buy button. create
 * inflates act_goodlist, binds the list and the bottom-bar views, and makes this fragment the
 * click listener for all three controls. onClick matches each of those ids and returns without
 * further action. loaddata has an empty body, so no request is sent for the list.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.psocial.R;

public class FrgGoodsl extends com.app.taoxin.frg.BaseFrg {

    public Button btn_add;

    public TextView tv_num;

    public Button btn_buy;

    public MPageListView mMPageListView;

    public RelativeLayout rel_bottom;

    public LinearLayout clklin_gouwuche;

    public LinearLayout lin_lianxi;


    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        rel_bottom=(RelativeLayout)findViewById(R.id.rel_bottom);
        clklin_gouwuche=(LinearLayout)findViewById(R.id.clklin_gouwuche);
        tv_num= (TextView) findViewById(R.id.tv_num);
        lin_lianxi=(LinearLayout)findViewById(R.id.lin_lianxi);
        btn_add= (Button) findViewById(R.id.btn_add);
        btn_buy= (Button) findViewById(R.id.btn_buy);

        // All three controls share this fragment's onClick, which tells them apart by view id.
        clklin_gouwuche.setOnClickListener(this);

        btn_add.setOnClickListener(this);

        btn_buy.setOnClickListener(this);


    }

    @Override
    protected void create(Bundle savedInstanceState) {
       setContentView(R.layout.act_goodlist);
        initView();
        loaddata();
    }

    public void loaddata() {


    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.clklin_gouwuche){
            return;
        }else if (v.getId()==R.id.btn_add){
            return;
        }else if (v.getId()==R.id.btn_buy){
            return;
        }

    }
}
