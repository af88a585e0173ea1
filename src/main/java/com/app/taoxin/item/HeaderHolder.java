/*
 * Builds the list header: a banner carousel, three category tiles, a tile for a second section,
 * and a handler that opens a web detail page. The constructor finds the views, wires each tile to
 * launch its page, and then starts loading the banner's focus list, so every new holder sends one
 * request. SSocialFocusList, whose name is passed to that load call, fills the banner from the
 * result. MSysParams takes a system-parameters result, keeps param9 as webUrl and opens
 * FrgPtDetail with it.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.taoxin.adapter.FocusAdapter2;
import com.app.taoxin.frg.FrgLcDarenxiu;
import com.app.taoxin.frg.FrgLcShangquan;
import com.app.taoxin.frg.FrgPtDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.common.proto.MSysParams;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MFocusList;
import com.daltetia.psocial.R;

public class HeaderHolder extends BaseHolder {
    public CirleCurr banner;
    public LinearLayout categoryOneLayout;
    public LinearLayout categoryTwoLayout;
    public LinearLayout categoryThreeLayout;
    public LinearLayout shangquanLayout;
    public String webUrl;

    public HeaderHolder(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();

        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_leenhearder, null);
        root.setTag(new HeaderHolder(root));
        return root;
    }

    private void initViews() {
        rootView.setTag(this);

        banner = (CirleCurr) rootView.findViewById(R.id.mCirleCurr);
        categoryOneLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_one);
        categoryTwoLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_two);
        categoryThreeLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_three);
        shangquanLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_shangquan);

        categoryOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three category tiles open the same FrgLcDarenxiu page and differ only in the
                // "type" extra: 1 for tile one, 2 for tile two, 3 for tile three.
                ActivityLauncher.startActivity(context, FrgLcDarenxiu.class,
                        TitleAct.class,
                        "type", 1);
            }
        });

        categoryTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(context, FrgLcDarenxiu.class,
                        TitleAct.class,
                        "type", 2);
            }
        });

        categoryThreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(context, FrgLcDarenxiu.class,
                        TitleAct.class,
                        "type", 3);
            }
        });

        shangquanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tile launches its page with no extras.
                ActivityLauncher.startActivity(context, FrgLcShangquan.class, TitleAct.class);
            }
        });

        loadFocusList();
    }

    public void MSysParams(ApiResult httpResult) {
        MSysParams sysParams = (MSysParams) httpResult.getData();
        // param9 is stored in webUrl before the launch, so the most recently received URL stays
        // readable on the holder.
        webUrl = sysParams.param9;
        // The page opens as soon as the result is handled, so each MSysParams result opens a new
        // detail page with the same fixed title and the new URL.
        ActivityLauncher.startActivity(context, FrgPtDetail.class,
                TitleAct.class,
                "title", "广场详情",
                "url", webUrl);
    }

    public void SSocialFocusList(ApiResult httpResult) {
        MFocusList focusList = (MFocusList) httpResult.getData();
        // Each response builds a new FocusAdapter2 from the focus field of the result and replaces
        // the banner's adapter with it.
        banner.setAdapter(new FocusAdapter2(context, focusList.focus));
    }

    /**
     * Called once from initViews; each further call sends another request, and that result again
     * replaces the banner adapter.
     */
    public void loadFocusList() {
        // 轮播图的焦点列表ID
        ProtoFactory.getSocialFocusApi().load(context, this, "SSocialFocusList", 19d);
    }
}
