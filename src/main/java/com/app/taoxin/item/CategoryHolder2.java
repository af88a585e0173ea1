/*
 * Inflates a category cell and fills its icon and title from one MCategory on each bind. create
 * builds the view and its holder together and tags the view with the holder, so a caller that
 * reuses the view can get the holder back with getTag instead of looking up the child views again.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MCategory;
import com.daltetia.ouyu.R;

public class CategoryHolder2 extends BaseHolder {

    public MImageView icon;
    public TextView titleText;

    public CategoryHolder2(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context mContext, ViewGroup mViewGroup) {
        View view = LayoutInflater.from(mContext).inflate(2130969248, null);
        CategoryHolder2 holder = new CategoryHolder2(view);
        view.setTag(holder);
        return view;
    }

    private void initViews() {
        // The constructor path tags the view as well, so a holder built directly on an existing
        // view is found through getTag too; create then sets the same tag again.
        rootView.setTag(this);
        titleText = (TextView) rootView.findViewById(R.id.mTextView);
        icon = (MImageView) rootView.findViewById(com.daltetia.udowsmap.R.id.mMImageView);
    }

    public void bind(MCategory g, int index) {
        icon.setObj(g.icon);
        titleText.setText(g.title);
    }

}
