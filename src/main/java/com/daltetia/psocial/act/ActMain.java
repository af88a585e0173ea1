/*
 * Main screen activity: once the base class calls create, it inflates act_main, looks up a
 * container and five buttons, routes all their clicks to this activity's onClick, then calls
 * loaddata. onClick first lets cktm veto the click by id, then matches the id against the five
 * buttons.
 */
package com.daltetia.psocial.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.daltetia.psocial.R;

public class ActMain extends BaseAct {
    public LinearLayout mLinearLayout;
    public Button mButton_shejiao, mButton_pengyouquan, mButton_gerenziliao, mButton_haoyou, mButton_wode;

    /**
     * Must run after setContentView, because findViewById searches the inflated act_main layout
     * and would find none of these views before it.
     */
    private void initView() {
        mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
        mButton_shejiao = (Button) findViewById(R.id.mButton_shejiao);
        mButton_pengyouquan = (Button) findViewById(R.id.mButton_pengyouquan);
        mButton_gerenziliao = (Button) findViewById(R.id.mButton_gerenziliao);
        mButton_haoyou = (Button) findViewById(R.id.mButton_haoyou);
        mButton_wode = (Button) findViewById(R.id.mButton_wode);
        mButton_shejiao.setOnClickListener(this);
        mButton_pengyouquan.setOnClickListener(this);
        mButton_gerenziliao.setOnClickListener(this);
        mButton_haoyou.setOnClickListener(this);
        mButton_wode.setOnClickListener(this);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_main);
        initView();
        loaddata();
    }

    public void loaddata() {
    }

    @Override
    public void onClick(View v) {
        // When cktm returns true for this id, the click is dropped before any button branch is
        // checked.
        if (cktm(v.getId()))
            return;
        if (v.getId() == R.id.mButton_shejiao) {

        } else if (v.getId() == R.id.mButton_pengyouquan) {//朋友圈

        } else if (v.getId() == R.id.mButton_gerenziliao) {//个人资料

        } else if (v.getId() == R.id.mButton_haoyou) {//好友

        } else if (v.getId() == R.id.mButton_wode) {//我的

        }
    }
}
