/*
 * Shows one image fetched from the server. create inflates the layout and binds mImageView,
 * loaddata sends the invite swap image request, and the reply arrives in MInviteSwopImg, which
 * loads the returned msg into the image view.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class FrgDuihuanqingdan extends BaseFrg {

    public MImageView mImageView;

    private void findVMethod() {
        mImageView = (MImageView)findViewById(R.id.mImageView);

    }
    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
    }

    private void initView() {
        findVMethod();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_duihuanqingdan);
        title=getActivity().getIntent().getStringExtra("title");
        initView();
        loaddata();
    }

    public void loaddata() {
        // The callback is named by a string, so it must match the MInviteSwopImg method name
        // exactly.
        ProtoFactory.createInviteSwopImgRequest().request(getContext(),this,"MInviteSwopImg");
    }

    public void MInviteSwopImg(ApiResult api) {
        // A nonzero code or null data leaves the image view untouched.
        if (api.getCode() == 0 && api.getData() != null) {
            MRet ret = (MRet) api.getData();
            mImageView.setObj(ret.msg);
        }
    }
}
