/*
 * Shows a news detail screen: create sets the layout, looks up the title text, the image container
 * and the content text, then calls loaddata.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.ouyu.R;

public class FrgTopNewsDetail extends BaseFrg {

    public TextView tv_title;
    public LinearLayout ll_images;
    public TextView tv_content;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_topnews_detail);
        initView();
        // Called after initView, so all three views have already been looked up when it runs.
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        tv_title = (TextView) this.findViewById(R.id.tv_title);
        ll_images = (LinearLayout) this.findViewById(R.id.ll_images);
        // This id comes from com.daltetia.psocial.R, while the layout and the other ids use
        // com.daltetia.ouyu.R.
        tv_content = (TextView) this.findViewById(com.daltetia.psocial.R.id.tv_content);
    }

    public void loaddata() {

    }
}
