/*
 * Shows a screen of recommended goods: a horizontal category strip, a paged goods list and a
 * header with two promo images. Loading is chained: loaddata requests system params, MSysParams
 * keeps two image URLs and requests the categories, and GoodGoodsRec adds the header, points the
 * paged list at the first category and binds the strip. Tapping a category switches the list to
 * that category's code and updates tag, which the strip adapter uses to highlight the selected
 * entry. The promo images are set only by getData, which runs on disposeMsg code 1; code 0 reloads
 * the list.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.provider.GoodGoodsProvider;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.HorizontalListView;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MSysParams;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.lcwh.proto.MGoodGoodsCate;
import com.daltetia.lcwh.proto.MGoodGoodsCateList;
import com.daltetia.ouyu.R;

import java.util.List;

public class FrgTxGoodGoods extends BaseFrg {
    public HorizontalListView hlv_fenlei;
    public LinearLayout mLinearLayout_con;
    public MPageListView mMPageListView;
    /**
     * Category list from the last accepted response, read by both header image click handlers.
     */
    private MGoodGoodsCateList mMGoodGoodsCateList;
    /**
     * Header view inflated once in initView and added to mLinearLayout_con when categories arrive.
     */
    private View view;
    private MImageView iv_store, iv_goods;
    /**
     * Code of the selected category; the strip adapter compares every row against it.
     */
    private String tag;
    /**
     * URLs taken from param4 and param5 of the system params response.
     */
    private String img_url_1,img_url_2;

    private void getData(){
        iv_goods.setObj(img_url_1);
        iv_store.setObj(img_url_2);
    }
    private void initView() {
        hlv_fenlei = (HorizontalListView) findViewById(R.id.hlv_fenlei);
        mLinearLayout_con = (LinearLayout) findViewById(R.id.linearLayout_con);
        mMPageListView = (MPageListView) findViewById(R.id.mPageListView);
        view = View.inflate(getContext(), R.layout.item_good_tui, null);
        iv_goods = (MImageView) view.findViewById(R.id.iv_goods);
        iv_store = (MImageView) view.findViewById(R.id.iv_store);

        iv_goods.setOnClickListener(this::onGoodsImageClick);
        iv_store.setOnClickListener(this::onStoreImageClick);
    }

    /**
     * Before categories load this does nothing; otherwise it opens goods detail with the first
     * category's goodsId as "mid".
     */
    final void onGoodsImageClick(View sender) {
        if(mMGoodGoodsCateList!=null){
            if(mMGoodGoodsCateList.mini.size()>0&&TextUtils.isEmpty(mMGoodGoodsCateList.mini.get(0).goodsId)){
                return;
            }
            ActivityLauncher.startActivity(getContext(), FrgGoodsDetail.class, TitleAct.class, "mid", mMGoodGoodsCateList.mini.get(0).goodsId);
        }
    }

    /**
     * Returns when there are no categories or the first one has no storeId; otherwise it opens
     * store detail with that storeId as "mid".
     */
    final void onStoreImageClick(View sender) {
        if(mMGoodGoodsCateList!=null){
            if(mMGoodGoodsCateList.mini.size()==0||TextUtils.isEmpty(mMGoodGoodsCateList.mini.get(0).storeId)){
                return;
            }
            ActivityLauncher.startActivity(getContext(), FrgStoreDetail.class, TitleAct.class, "mid", mMGoodGoodsCateList.mini.get(0).storeId);
        }
    }

    public void GoodGoodsRec(final MGoodGoodsCateList mMGoodGoodsCateList, ApiResult api) {
        // Acts only on result code 0 with a non-empty category list; any other response leaves the
        // screen unchanged.
        if (mMGoodGoodsCateList != null && api.getCode() == 0 && !mMGoodGoodsCateList.mini.isEmpty()) {
            this.mMGoodGoodsCateList = (MGoodGoodsCateList) api.getData();
            // tag is set before the adapter is built so the first category draws highlighted.
            tag= mMGoodGoodsCateList.mini.get(0).code;
            mLinearLayout_con.addView(view);
            // The paged list's request is bound to the first category's code, with
            // GoodGoodsProvider shaping its rows.
            mMPageListView.setApiUpdate(ProtoFactory.createGoodsByCate().set(mMGoodGoodsCateList.mini.get(0).code));
            mMPageListView.setDataFormat(new GoodGoodsProvider());
            mMPageListView.reload();

            final GoodsCategoryAdapter adapter = new GoodsCategoryAdapter(getContext(), mMGoodGoodsCateList.mini);
            hlv_fenlei.setAdapter(adapter);
            hlv_fenlei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the tapped category back from the strip's own adapter.
                    MGoodGoodsCate mGoodGoodsCate = (MGoodGoodsCate) hlv_fenlei.getAdapter().getItem(position);
                    tag=mGoodGoodsCate.code;
                    mMPageListView.setDataFormat(new GoodGoodsProvider());
                    mMPageListView.setApiUpdate(ProtoFactory.createGoodsByCate().set(mGoodGoodsCate.code));
                    mMPageListView.pullLoad();
                    // Redraws the strip so the highlight follows the new tag.
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Stores the two image URLs, then starts the category request, so params always arrive before
     * GoodGoodsRec runs.
     */
    public void MSysParams(ApiResult api) {
        MSysParams param = (MSysParams) api.getData();
        img_url_1 = param.param4;
        img_url_2 = param.param5;
        ProtoFactory.createGoodGoodsRec().load(getActivity(), this, "GoodGoodsRec");
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_good_good);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        switch (what) {
            case 0:
                mMPageListView.reload();
                break;
            case 1:
                getData();
                break;
        }
    }

    public void loaddata() {
        ProtoFactory.createSysParamsRequest().load(getContext(), FrgTxGoodGoods.this,
                "MSysParams");
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("有好货");
    }

    /**
     * Adapter for the category strip, one text row per category, with the selected one
     * highlighted.
     */
    public class GoodsCategoryAdapter extends BaseAdapter {

        private Context context;
        private List<MGoodGoodsCate> categories;

        public GoodsCategoryAdapter(Context context, List<MGoodGoodsCate> categories) {
            this.context = context;
            this.categories = categories;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int position) {
            return categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just its position.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup arg2) {
            // Reuses the recycled view when given one and inflates a new row only otherwise.
            if (view == null) {
                view = View.inflate(context, R.layout.item_fenlei, null);
            }
            TextView tvCategory = (TextView) view.findViewById(R.id.tv_name);
            tvCategory.setText(categories.get(position).name);
            // With tag "A" and codes "A" and "B", row 0 gets bg_fenlei and row 1 gets the plain
            // background color.
            if (tag.equals(categories.get(position).code))
                tvCategory.setBackgroundResource(R.drawable.bg_fenlei);
            else
                tvCategory.setBackgroundColor(context.getResources().getColor(R.color.login_dialog_background));
            return view;
        }
    }
}
