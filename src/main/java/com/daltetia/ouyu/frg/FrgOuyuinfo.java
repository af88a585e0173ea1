/*
 * Detail screen that shows one image and runs a shared-element transition from the launching
 * activity's intent onto that image view. create inflates the layout and finds the view before it
 * starts the transition, because the transition targets that view.
 */
package com.daltetia.ouyu.frg;

import android.os.Bundle;
import android.widget.ImageView;

import com.activity.transition.TransitionStarter;
import com.activity.transition.SharedElementTransition;
import com.daltetia.ouyu.R;

public class FrgOuyuinfo extends BaseFrg {

    public ImageView ouyuinfo_imageView;


    private void initView() {
        ouyuinfo_imageView = (ImageView) findViewById(R.id.ouyuinfo_imageView);

    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_ouyuinfo);
        initView();
        loaddata();
        // 返回过渡动画
        exitTransition = TransitionStarter.from(this.getActivity().getIntent())
                .to(ouyuinfo_imageView)
                .start(savedInstanceState);

    }

    /**
     * Holds the transition started in create; no other code in this class reads it.
     */
    private SharedElementTransition exitTransition;

    public void loaddata() {
    }
}
