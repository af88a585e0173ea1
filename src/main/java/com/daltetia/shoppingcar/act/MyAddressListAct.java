/*
 * Fragment that lists the user's addresses for management in a pull-to-refresh paged list. create
 * builds the address-list request with "MMyAddressList" as its callback name and gives it to the
 * list as its loader. Messages 100 and 101 and a restart each reload the list.
 */
package com.daltetia.shoppingcar.act;

import android.os.Bundle;
import android.view.View;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.PullRefreshView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.MyAddressListRequest;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.provider.AddressListProvider;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

public class MyAddressListAct extends MFragment {

    private ItemCartHeadLayout head;
    private MPageListView mListv;
    private MyAddressListRequest apiaddresslist;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Messages sent to this id arrive in disposeMsg.
        setId("MyAddressListAct");
        setContentView(R.layout.act_deliveryaddress);
        // initView runs first because it assigns mListv, which the calls below need.
        initView();
        apiaddresslist = ProtoFactory.createMyAddressListRequest();
        apiaddresslist.buildRequest(getActivity(), this, "MMyAddressList");
        mListv.setDataFormat(new AddressListProvider());
        mListv.setPullView(new PullRefreshView(getActivity()));
        mListv.setApiUpdate(apiaddresslist);
        mListv.pullLoad();
    }

    @Override
    public void disposeMsg(int msgId, Object msg) {

        switch (msgId) {

            case 100:
            case 101:
                mListv.pullLoad();
                break;

        }
    }

    public void initView() {
        head = (ItemCartHeadLayout) findViewById(R.id.head);
        head.setTitle("地址管理");
        head.setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back closes the hosting activity, not just this fragment.
                getActivity().finish();

            }
        });
        mListv = (MPageListView) findViewById(R.id.deliveryaddress_listview);

    }

    protected void onRestart() {
        super.onResume();
        mListv.pullLoad();
    }

}
