/*
 * Lists activities for the category code passed in the "cateCode" intent extra, using "title" as
 * the header title. The first load runs only when AppConfig.userId is non-empty, and uses 1.0 as
 * the first query value. Any later framework message rebuilds the query with its what-code in that
 * slot and reloads. The right header button opens a ShareMenuPopup anchored to itself.
 */
package com.app.taoxin.frg;

import android.text.TextUtils;

import com.app.taoxin.AppConfig;
import com.app.taoxin.view.ShareMenuPopup;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

//活动分类大分类
public class FrgFenLeiHuodong extends BaseFrg {
    public MPageListView mMPageListView;
    public String cateCode;
    public String title;

    private void initView() {
        this.mMPageListView = (MPageListView) this.findViewById(R.id.mMPageListView);
    }

    protected void create(android.os.Bundle savedInstanceState) {
        this.setContentView(2130968918);
        this.cateCode = this.getActivity().getIntent().getStringExtra("cateCode");
        this.title = this.getActivity().getIntent().getStringExtra("title");
        this.initView();
        this.loaddata();
    }


    public void disposeMsg(int what, Object obj) {
        // The what-code becomes the first query value as a double; for example, what 3 queries
        // with 3.0 and cateCode.
        this.mMPageListView.setApiUpdate(ProtoFactory.getActivityListApi().buildUpdate(Double.valueOf(what), this.cateCode));
        this.mMPageListView.pullLoad();
    }

    public void loaddata() {
        // With an empty userId, no item format or update API is set here, so the list is not
        // loaded.
        if(!TextUtils.isEmpty(AppConfig.userId)) {
            this.mMPageListView.setDataFormat(new com.app.taoxin.provider.SocialActivityProvider());
            this.mMPageListView.setApiUpdate(ProtoFactory.getActivityListApi().buildUpdate(Double.valueOf(1.0), this.cateCode));
            this.mMPageListView.pullLoad();
        }
    }

    public void setActionBar(com.mdx.framework.widget.ActionBar actionBar, android.content.Context context) {
        super.setActionBar(actionBar, context);
        this.mHeadlayout.setTitle(this.title);
        this.mHeadlayout.setRightBacgroud(R.drawable.ic_shaixuan);
        this.mHeadlayout.setRightOnclicker(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {
                // The popup is anchored at the right header button and tagged "FrgFenLeiHuodong".
                new ShareMenuPopup(FrgFenLeiHuodong.this.getContext(), FrgFenLeiHuodong.this.mHeadlayout.btnRight, "FrgFenLeiHuodong")
                        .show();
            }
        });
    }
}
