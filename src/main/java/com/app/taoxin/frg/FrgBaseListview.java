/*
 * Base list screen that inflates a layout holding a paged list, a header, a submit button, a
 * bottom bar and an empty-state logo and tip. create binds the views through initView and
 * findVMethod and then calls loaddata. Only after that does it call the superclass create.
 * findVMethod, initView and loaddata are protected or public, so a subclass can replace any step
 * while keeping this order.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.view.Headlayout;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.ouyu.R;

public class FrgBaseListview extends BaseFrg {
    public MPageListView mMPageListView;
    public Headlayout mHeadlayout1;
    public Button btn_submit;
    public LinearLayout ll_bottom;
    public RelativeLayout rl_content;
    public ImageView iv_empty_logo;
    public TextView tv_empty_tip;


    @Override
    protected void create(Bundle savedInstanceState) {
        this.setContentView(2130968865);
        initView();
        loaddata();
        // The superclass create runs last, so whatever it does happens after the views are bound
        // and loaddata has run.
        super.create(savedInstanceState);
    }

    protected void findVMethod() {
        mMPageListView = (MPageListView) this.findViewById(R.id.mMPageListView);
        btn_submit = (Button) this.findViewById(R.id.btn_submit);
        mHeadlayout1 = (Headlayout) findViewById(R.id.mHeadlayout1);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        rl_content = (RelativeLayout) findViewById(R.id.rl_content);
        // These two ids come from the com.daltetia.psocial R class, not the ouyu R imported above;
        // the empty-state views start hidden.
        iv_empty_logo = (ImageView) findViewById(com.daltetia.psocial.R.id.iv_empty_logo);
        tv_empty_tip = (TextView) findViewById(com.daltetia.psocial.R.id.tv_empty_tip);
        // GONE keeps the empty-state views out of the layout until code makes them visible again.
        tv_empty_tip.setVisibility(View.GONE);
        iv_empty_logo.setVisibility(View.GONE);
    }

    protected void initView() {
        findVMethod();
    }

    /**
     * An empty hook: on this class create calls it and nothing loads, so an overriding subclass
     * must fill mMPageListView itself.
     */
    public void loaddata() {

    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
    }


}
