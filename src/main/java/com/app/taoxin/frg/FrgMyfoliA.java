/*
 * Shows a header, a price line and a paged coupon list. create reads the "price" extra from the
 * hosting activity's intent, binds the views (writing that price into the label), then points the
 * list at the GetUserUnionDrawCouponList request with UnionDrawCouponProvider as row formatter and
 * reloads it. Tapping the price row opens FrgClFoliyktongN and passes the same price on.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.provider.UnionDrawCouponProvider;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyulib.R;

public class FrgMyfoliA extends BaseFrg {
    public Headlayout head;
    public MPageListView myfoli_listv_all;
    public RelativeLayout myfoli_relayout_yer;
    public TextView myfoli_tv_price;
    public TextView myfoli_tv_sming;
    private String price;

    private void findVMethod() {
        this.head = (Headlayout) findViewById(R.id.head);
        this.myfoli_listv_all = (MPageListView) findViewById(2131756849);
        this.myfoli_relayout_yer = (RelativeLayout) findViewById(2131756848);
        this.myfoli_tv_price = (TextView) findViewById(2131756828);
        this.myfoli_tv_sming = (TextView) findViewById(2131756829);
        // When the intent had no "price" extra, Java string concatenation makes the label read "¥
        // null".
        this.myfoli_tv_price.setText("¥ " + this.price);
        this.head.setTitle("我的福利");
        this.head.bindBackListener(getActivity());
        this.myfoli_relayout_yer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The page receives the price field read in create, not the label text.
                ActivityLauncher.startActivity(FrgMyfoliA.this.getActivity(), FrgClFoliyktongN.class, TitleAct.class, "price", FrgMyfoliA.this.price);
            }
        });
    }

    private void initView() {
        findVMethod();
    }

    protected void create(Bundle savedInstanceState) {
        setContentView(2130969008);
        // price must be set before initView, because findVMethod writes it into the label.
        this.price = getActivity().getIntent().getStringExtra("price");
        initView();
        loaddata();
    }

    public void loaddata() {
        // The formatter and the request are both set before reload, so the first page already uses
        // them.
        this.myfoli_listv_all.setDataFormat(new UnionDrawCouponProvider());
        this.myfoli_listv_all.setApiUpdate(ProtoFactory.createGetUserUnionDrawCouponList().withDefaults());
        this.myfoli_listv_all.reload();
    }
}
