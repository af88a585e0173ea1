/*
 * Builds the booking confirmation screen. The back button is hidden and a right-side "完成" button
 * closes the screen. A share button shares a store page address built from the server base URL and
 * the mid received from the booking screen, along with a fixed description.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.app.taoxin.AppConfig;
import com.app.taoxin.R;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.widget.ActionBar;

public class FrgYuyueKanfangSuccess extends BaseFrg {

    public Button btn_share;
    private String mid;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_yuyue_kanfang_success);
        title = getActivity().getIntent().getStringExtra("title");
        // mid comes from the extra set by FrgYuyueKanfang; it is null when the launcher sent none.
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // Back is hidden, so the user leaves through the "完成" button, which calls finish.
        mHeadlayout.setBackVisibility(false);
        mHeadlayout.setRText("完成");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void findVMethod() {
        btn_share = (Button) findViewById(R.id.btn_share);
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is the server base URL plus the store path and mid; a null mid
                // yields "id=null".
                String u = ServerConfig.getBaseUrl() + "/m/share/store?id="+mid;
                String info = "示例购物APP,致力于工会创新、互联网+工会普惠服务机制。为用户打造了一个集合吃、住、行、游、娱、购的综合体，全行业商家覆盖，形成一站式购物体验。";
                // Shares the store address together with the fixed description text.
                AppConfig.share(getActivity(), u, info);
            }
        });
    }

    private void initView() {
        findVMethod();
    }

    public void loaddata() {

    }


}
