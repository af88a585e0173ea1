/*
 * Shows a header text above a paged list of recommended stores. loaddata adds the header first,
 * then starts the store list and requests a system parameter whose msg becomes the header text.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.taoxin.provider.StoreListSource;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.RecommendStoreListApi;
import com.daltetia.psocial.R;

/*
* 申请成为推广成员
* */
public class FrgTgzy extends BaseFrg {

    public TextView tv_info;
    public MPageListView mMPageListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_tgzy);
        initView();
        loaddata();
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    public void loaddata() {
        // The header is inflated here, before getSysParamByCode, so tv_info exists when its reply
        // arrives.
        mMPageListView.addHeaderView(gethead());

        getRecommendStore();
        getSysParamByCode();
    }

    private View gethead() {
        View view = View.inflate(getContext(), R.layout.headlayout_tgdzy, null);
        tv_info = (TextView) view.findViewById(R.id.tv_info);
        return view;
    }

    private void getSysParamByCode() {
        // The reply is routed to SysParamByCode by name, with "1003" as the parameter code sent.
        ProtoFactory.createSysParamByCodeRequest().sendRequest(getActivity(), this, "SysParamByCode", "1003");
    }

    public void SysParamByCode(MRet ret, ApiResult apiResult) {
        // A null MRet or failed reply leaves the header text as the layout sets it.
        if (ret != null && apiResult.getCode() == 0) {
            tv_info.setText(ret.msg);
        }
    }

    private void getRecommendStore() {
        RecommendStoreListApi api = ProtoFactory.createRecommendStoreListApi();
        // Requests recommended stores of type 2d, shown with StoreListSource; format and API are
        // set before reload.
        api.withType(2d);

        mMPageListView.setDataFormat(new StoreListSource());
        mMPageListView.setApiUpdate(api);
        mMPageListView.reload();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        Headlayout headlayout = new Headlayout(getContext());
        actionBar.addView(headlayout);
        headlayout.bindBackListener(getActivity());
        headlayout.setLeftBackground(com.daltetia.ouyu.R.drawable.bt_back_n);
        headlayout.setTitle("申请成为推广成员");
    }
}
