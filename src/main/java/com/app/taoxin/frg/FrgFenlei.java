/*
 * Shows a two-pane category browser. Top-level categories fill the left list; tapping one fetches
 * its subcategories into the right list. getcate's reply, Cate, fills the left list and
 * immediately requests the first entry's subcategories. Each CateTwo reply replaces the right list
 * and updates its header image, which opens the theme page for themeId. The search bar opens
 * FrgSearch.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.taoxin.adapter.CategoryAdapter;
import com.app.taoxin.adapter.CategorySelectAdapter;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MCategory;
import com.daltetia.fx.proto.MCategoryList;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class FrgFenlei extends BaseFrg {
    public LinearLayout clkrel_search;
    public MImageView iv_theme;
    public ListView lv_fenlei;
    public ListView lv_fenlei_two;
    /**
     * The index of the selected left row, handed to the adapter so it can highlight that row.
     */
    private int weizhi = 0;

    private void getcate() {
        this.LoadingShow = true;
        ProtoFactory.createCategoryList().load(this.getActivity(), this, "Cate");
    }

    private void getcateTwo(String id) {
        ProtoFactory.createCategoryList().load(this.getActivity(), this, "CateTwo", id);
    }

    /**
     * iv_theme is assigned only here. loaddata must therefore add this header before any CateTwo
     * reply uses iv_theme.
     */
    private View getzuanti() {
        View view = View.inflate(this.getContext(), 2130969650, null);
        this.iv_theme = (MImageView) view.findViewById(R.id.iv_theme);
        return view;
    }

    /**
     * An empty list shows nothing and sends no subcategory request.
     */
    public void Cate(MCategoryList categoryList, ApiResult result) {
        if ((categoryList != null) && (result.getCode() == 0)) {
            if (categoryList.list.size() > 0) {
                this.getcateTwo(categoryList.list.get(0).id);
                CategorySelectAdapter adapter = new CategorySelectAdapter(this.getContext(), categoryList.list);
                this.lv_fenlei.setAdapter(adapter);
                this.lv_fenlei.setOnItemClickListener((parent, view, position, id) -> {
                    // The left list has no header, so position maps straight to the adapter item
                    // whose id is requested.
                    this.getcateTwo(((MCategory) this.lv_fenlei.getAdapter().getItem(position)).id);
                    // Scrolls the tapped row to the top over 250 ms, then moves the highlight to
                    // it.
                    this.lv_fenlei.smoothScrollToPositionFromTop(position, 0, 250);
                    this.weizhi = position;
                    adapter.setSelectedIndex(this.weizhi);
                    adapter.notifyDataChanged();
                });
            }
        }
    }

    public void CateTwo(MCategoryList categoryList, ApiResult result) {
        if ((categoryList != null) && (result.getCode() == 0)) {
            // The header image is hidden when themeImg is empty, but setObj and the click listener
            // are still applied.
            if (TextUtils.isEmpty(categoryList.themeImg)) {
                this.iv_theme.setVisibility(View.GONE);
            } else {
                this.iv_theme.setVisibility(View.VISIBLE);
            }

            this.iv_theme.setObj(categoryList.themeImg);
            // Each reply replaces the listener, so a tap opens the themeId from the latest reply.
            this.iv_theme.setOnClickListener(view -> ActivityLauncher.startActivity(this.getContext(), FrgFxZhuantiDetail.class,
                    TitleAct.class, "mid", categoryList.themeId));
            this.lv_fenlei_two.setAdapter(new CategoryAdapter(this.getContext(), categoryList.list));
        }
    }


    protected void create(Bundle bundle) {
        this.setContentView(2130968913);
        this.initView();
        this.loaddata();
    }

    private void initView() {
        this.clkrel_search = (LinearLayout) this.findViewById(R.id.clkrel_search);
        this.lv_fenlei = (ListView) this.findViewById(R.id.lv_fenlei);
        this.lv_fenlei_two = (ListView) this.findViewById(R.id.lv_fenlei_two);
        this.clkrel_search.setOnClickListener(this);
    }

    public void loaddata() {
        // The header is added before CateTwo calls setAdapter, the order that ListView requires
        // for headers on older Android versions.
        this.lv_fenlei_two.addHeaderView(this.getzuanti());
        this.getcate();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.clkrel_search) {
            ActivityLauncher.startActivity(this.getContext(), FrgSearch.class, TitleAct.class);
        }
    }

    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        this.mHeadlayout.setTitle("");
    }
}
