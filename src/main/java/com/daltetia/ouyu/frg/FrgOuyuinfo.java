package com.daltetia.ouyu.frg;

import android.os.Bundle;
import android.widget.ImageView;

import com.ui.transition.ActivityTransitions;
import com.ui.transition.SharedElementTransition;
import com.daltetia.ouyu.R;

public class FrgOuyuinfo extends BaseFrg {

    public ImageView ouyuinfo_imageView;


    private void initView() {
        ouyuinfo_imageView = (ImageView) findViewById(R.f.ouyuinfo_imageView);

    }

    /**
     * The transition is started only after initView, so ouyuinfo_imageView is already resolved
     * when it is passed in.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.g.frg_ouyuinfo);
        initView();
        loaddata();
        // 返回过渡动画
        exitTransition = ActivityTransitions.from(this.getActivity().getIntent())
                .to(ouyuinfo_imageView)
                .start(savedInstanceState);

    }

    private SharedElementTransition exitTransition;

    public void loaddata() {
    }
}
