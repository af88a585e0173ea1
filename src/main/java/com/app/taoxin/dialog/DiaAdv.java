/*
 * Shows the category images of an MCateImgList in a circular banner dialog. The dialog is closed
 * through its close button, because touches outside it do not cancel it. The constructor only
 * keeps the list. create sets the dia_adv layout, then findVMethod looks up the views and builds
 * the banner adapter from that list.
 */
package com.app.taoxin.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.app.taoxin.adapter.CateImageAdapter;
import com.mdx.framework.widget.banner.CirleCurr;
import com.mdx.framework.prompt.MDialog;
import com.daltetia.fx.proto.MCateImgList;
import com.daltetia.psocial.R;

public class DiaAdv extends MDialog {
    public Button btn_close;
    public CirleCurr mCircleCurr;

    public DiaAdv(Context context, MCateImgList mCateImgList) {
        super(context, 2131558847);
        this.mCateImgList = mCateImgList;
    }

    private MCateImgList mCateImgList;

    final void onCloseClick(View view) {
        this.dismiss();
    }

    private void findVMethod() {
        this.btn_close = ((Button) this.findViewById(R.id.btn_close));
        this.mCircleCurr = ((CirleCurr) this.findViewById(R.id.mCirleCurr));
        // The list's cate field is first read here, at create time, not in the constructor.
        this.mCircleCurr.setAdapter(new CateImageAdapter(this.getContext(), this.mCateImgList.cate));
        this.btn_close.setOnClickListener(this::onCloseClick);
    }

    @Override
    protected void create(Bundle bundle) {
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.dia_adv);
        this.findVMethod();
    }
}
