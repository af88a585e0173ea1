/*
 * Shows the codes for the ids passed in the "ids" extra. create loads the layout and runs
 * initView, which builds the API object, then runs the request; MGetGoodsCodeList fills the list
 * when the result arrives.
 */
package com.daltetia.shoppingcar.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.mdx.framework.activity.MActivity;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.MGoodsCodeList;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.GetGoodsCodeList;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.adapter2.CouponCodeAdapter;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

public class CouponCodeList extends MActivity {
    private ListView mlistv;
    private String mid;
    private ItemCartHeadLayout head;
    private GetGoodsCodeList apicode;


    public void MGetGoodsCodeList(ApiResult api) {
        // A failed call, null data or an empty list leaves the ListView with no adapter.
        if (api.getCode() == 0 && api.getData() != null) {
            MGoodsCodeList m = (MGoodsCodeList) api.getData();
            if (m.list.size() > 0) {
                CouponCodeAdapter adapter = new CouponCodeAdapter(getActivity(), m.list);
                mlistv.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void create(Bundle arg0) {
        setId("CouponCodeList");
        setContentView(R.layout.act_couponcode);
        mid = getIntent().getStringExtra("ids");
        // initView must run first, since it creates apicode, which the next line uses.
        initView();
        // "MGetGoodsCodeList" names the method that receives the result.
        apicode.execute(getActivity(), this, "MGetGoodsCodeList", mid);
    }

    public void initView() {
        head = (ItemCartHeadLayout) findViewById(R.id.head);
        head.setTitle("兑换码");
        head.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mlistv = (ListView) findViewById(R.id.couponcode_listv);
        apicode = ProtoFactory.createGetGoodsCodeList();

    }
}
