/*
 * Shows the group-buy goods of one category in a paged list view, using the category id kept in
 * the fragment's arguments.
 */
package com.app.taoxin.frg;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.daltetia.psocial.R;
import com.app.taoxin.provider.PinGoodsListSource;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;

@SuppressLint("ValidFragment")
public class FrgClPintuanSon extends BaseFrg {
    public MPageListView pintuan_mlistv;
    private String mid;

    /**
     * The system uses this constructor when it recreates the fragment. mid is then still read from
     * the saved arguments.
     */
    public FrgClPintuanSon() {
    }

    /**
     * mid is kept in the fragment arguments, so a tab the system recreates has it too.
     */
    @SuppressLint("ValidFragment")
    public FrgClPintuanSon(String id) {
        Bundle b = new Bundle();
        b.putString("mid", id);
        setArguments(b);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        this.setContentView(R.layout.frg_cl_pintuanson);
        // mid has to be read before loaddata, which passes it to the list request.
        mid = getArguments().getString("mid");
        this.initView();
        this.loaddata();
    }

    private void initView() {
        this.findVMethod();
    }

    private void findVMethod() {
        this.pintuan_mlistv = (MPageListView) this.findViewById(R.id.pintuan_mlistv);
    }

    public void loaddata() {
        // The data format and the request must both be set before reload, which fetches the first
        // page with them.
        pintuan_mlistv.setDataFormat(new PinGoodsListSource());
        pintuan_mlistv.setApiUpdate(ProtoFactory.createGetPinGoodsList().set(mid));
        pintuan_mlistv.reload();
    }

}
