/*
 * Shows one category group: a title plus a FixGridLayout holding one child view per entry in
 * category.sons, each built by its own CateAdapter.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.adapter2.CateAdapter;
import com.daltetia.psocial.view.FixGridLayout;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MCategory;
import com.daltetia.psocial.R;

public class CategoryHolder4 extends BaseHolder {
    public TextView title;
    public FixGridLayout cateGrid;

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(2130969368, null);
        view.setTag(new CategoryHolder4(view));
        return view;
    }

    public CategoryHolder4(View v) {
        rootView = v;
        context = rootView.getContext();
        init();
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        title = ((TextView) rootView.findViewById(R.id.tv_name));
        cateGrid = ((FixGridLayout) rootView.findViewById(R.id.cate_gridlayout));
        // Column and row gaps come from dimension resources, cut to whole pixels by the int cast.
        cateGrid.setDividerCol((int) context.getResources().getDimension(R.dimen.j20dp));
        cateGrid.setDividerLine((int) context.getResources().getDimension(com.daltetia.ouyu.R.dimen.j10dp));
    }

    //绘制页面数据
    public void bind(MCategory category) {
        title.setText(category.title);
        // Clearing first keeps a reused row from piling the previous category's children in with
        // the new ones; an empty sons list leaves the grid empty.
        cateGrid.removeAllViews();
        for (MCate cate : category.sons) {
            CateAdapter cateAdapter=new CateAdapter(cate);
            cateGrid.addView(cateAdapter.createView(context,null));
        }
    }
}
