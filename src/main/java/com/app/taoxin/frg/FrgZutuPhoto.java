/*
 * Shows one image. newInstance puts the image string under "img", create reads it back after
 * finding the view, and loaddata gives it to MImageView.setObj.
 */
package com.app.taoxin.frg;

import android.os.Bundle;

import com.mdx.framework.widget.MImageView;
import com.daltetia.psocial.R;

public class FrgZutuPhoto extends BaseFrg {
    public MImageView mImageView;
    public String img = "";

    private void findVMethod() {
        this.mImageView = ((MImageView)findViewById(R.id.miv_img));
    }

    private void initView() {
        findVMethod();
    }

    public static FrgZutuPhoto newInstance(String photo){
        Bundle b = new Bundle();
        b.putString("img", photo);
        FrgZutuPhoto frgDet = new FrgZutuPhoto();
        frgDet.setArguments(b);
        return frgDet;
    }
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(2130969118);
        img = getArguments().getString("img");
        initView();
        loaddata();
    }

    public void loaddata() {
        // setObj receives the argument as it stands, which may be an empty string.
        mImageView.setObj(img);
    }

}
