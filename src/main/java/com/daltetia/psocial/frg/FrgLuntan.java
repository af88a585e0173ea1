/*
 * Forum category screen: it loads the categories under the parent code from the intent into a
 * paged list. The message icon opens FrgTixing inside NoTitleAct.
 */
package com.daltetia.psocial.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;
import com.daltetia.psocial.c.ForumCategoryLoader;

public class FrgLuntan extends BaseFrg {

    public LinearLayout mLinearLayout;
    public TextView mTextView_title;
    public ImageView mImageView_dot;
    public ImageView mImageView_xiaoxi;
    public MPageListView mMPageListView;
    public String code = "";

    private void initView() {
        mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
        mTextView_title = (TextView) findViewById(R.id.mTextView_title);
        mImageView_dot = (ImageView) findViewById(R.id.mImageView_dot);
        mImageView_xiaoxi = (ImageView) findViewById(R.id.mImageView_xiaoxi);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mImageView_xiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), FrgTixing.class, NoTitleAct.class);
            }
        });
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_luntan);
        // Read before loaddata so that withParent receives it; null if the extra is missing.
        code = getActivity().getIntent().getStringExtra("code");
        initView();
        loaddata();
    }


    public void loaddata() {
        // The loader is set before the request and pull, the same order used by the other list
        // screens.
        mMPageListView.setDataFormat(new ForumCategoryLoader());
        mMPageListView.setApiUpdate(ProtoFactory.createForumCategoryList().withParent(code));
        mMPageListView.pullLoad();
    }

}
