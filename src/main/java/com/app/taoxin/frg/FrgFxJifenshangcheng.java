/*
 * Credit mall screen showing the user's credit balance, a horizontal strip of goods categories and
 * a grid of goods for the selected category. loaddata issues two requests whose replies arrive in
 * UserInfo and CreditGoods. UserInfo caches the user and fills the balance; CreditGoods selects
 * the first category, loads its goods and builds the strip's adapter. The field tag holds the
 * selected category id, which the adapter reads to highlight that cell. Clicks on the history and
 * the two credit-log entries open other screens when a user id is set, and otherwise go to login.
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

import com.app.taoxin.AppConfig;
import com.app.taoxin.provider.CreditGoodsGridProvider;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.HorizontalListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MUser;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MCateList;
import com.daltetia.ouyu.R;

import java.util.List;

public class FrgFxJifenshangcheng extends BaseFrg {

    public MPageListView mMPageListView;
    /**
     * Holds the last user returned by UserInfo. It stays null until the first successful reply,
     * and the lin_shouru and lin_zhichu clicks depend on it.
     */
    private MUser user;
    /**
     * Id of the selected category. It is null until CreditGoods gets a non-empty list, and it is
     * set before the adapter exists so getView can compare against it.
     */
    private String tag;
    public TextView mTextView_jifen, clk_mTextView_jifenjilu;
    public LinearLayout lin_shouru, lin_zhichu;
    public HorizontalListView hlv_fenlei;

    /**
     * The reply goes to UserInfo. This is called on load, on message 8, and again by a click that
     * finds user still null.
     */
    private void getUse() {
        ProtoFactory.createGetUserInfoRequest().load(getActivity(), this, "UserInfo");
    }

    private void initView() {
        mTextView_jifen = (TextView) findViewById(R.id.mTextView_jifen);
        clk_mTextView_jifenjilu = (TextView) findViewById(R.id.clk_mTextView_jifenjilu);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        hlv_fenlei = (HorizontalListView) findViewById(R.id.hlv_fenlei);
        lin_shouru = (LinearLayout) findViewById(R.id.lin_shouru);
        lin_zhichu = (LinearLayout) findViewById(R.id.lin_zhichu);

        clk_mTextView_jifenjilu.setOnClickListener(this);
        lin_shouru.setOnClickListener(this);
        lin_zhichu.setOnClickListener(this);
    }

    /**
     * 积分说明
     */
    final void openCreditInfo(View v) {
        // The page address is the server base URL with /singlePage?code=creditInfo appended. The
        // View argument is not used.
        ActivityLauncher.startActivity(getContext(), FrgPtDetail.class, TitleAct.class, "url",
                ServerConfig.getBaseUrl() + "/singlePage?code=creditInfo",
                "title", "积分说明");
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.pt_frg_fx_jifenshangcheng);

        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        switch (what) {
            // Message 8 only re-requests the user info, which refreshes the balance text through
            // UserInfo.
            case 8:
                getUse();
                break;
        }
    }

    public void loaddata() {
        getUse();
        ProtoFactory.creditGoodsCates().load(getActivity(), this, "CreditGoods");
    }

    /**
     * Adapter for the category strip that keeps the list it is given. It highlights the cell whose
     * id equals the outer fragment's tag, so notifyDataSetChanged must follow any change to tag
     * for the highlight to move.
     */
    public class CreditGoodsAdapter extends BaseAdapter {
        private Context context;
        private List<MCate> cates;

        public CreditGoodsAdapter(Context context, List<MCate> cates) {
            this.context = context;
            this.cates = cates;
        }

        @Override
        public int getCount() {
            return this.cates.size();
        }

        @Override
        public Object getItem(int position) {
            return this.cates.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated only when no recycled one is given. A recycled view still
            // gets its title and background reset below, since it may have shown another category.
            if (convertView == null) {
                convertView = View.inflate(
                        this.context,
                        R.layout.pt_item_fenleishaixuan, null);
            }
            TextView titleView = (TextView) convertView.findViewById(R.id.b);
            titleView.setText(cates.get(position).title);

            // tag is the receiver of equals, so the selected cell gets the drawable background and
            // every other cell gets the plain colour.
            if (tag.equals(cates.get(position).id)) {
                titleView.setBackgroundResource(R.drawable.login_dialog_background2);
            } else {
                titleView.setBackgroundColor(this.context
                        .getResources()
                        .getColor(
                        		R.color.login_dialog_background));
            }
            return convertView;
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch returns after launching a screen. Falling out of a branch means no user id
        // is set, which reaches toLogin at the end; clicks on any other view return early.
        if (v.getId() == R.id.clk_mTextView_jifenjilu) {
            if (!AppConfig.isEmpty(AppConfig.userId)) {
                ActivityLauncher.startActivity(this.getContext(),
                        FrgFxJifenduihuanHistory.class, TitleAct.class);
                return;
            }
        } else if (v.getId() == R.id.lin_zhichu) {
            if (!TextUtils.isEmpty(AppConfig.userId)) {
                // user is filled only by UserInfo, so until that reply arrives it is requested again.
                if (user == null) {
                    getUse();
                    return;
                }
                // Both entries open FrgJiFenRiZhi with the totals as strings; for example,
                // creditCnt 120 and credit 80 give totle "120" and now "80". Only type differs: 2
                // here and 1 for lin_shouru.
                ActivityLauncher.startActivity(getContext(), FrgJiFenRiZhi.class,
                        TitleAct.class, "totle", user.creditCnt + "", "now",
                        user.credit + "", "type", 2);
                return;
            }
        } else if (v.getId() == R.id.lin_shouru) {
            if (!TextUtils.isEmpty(AppConfig.userId)) {
                if (user == null) {
                    getUse();
                    return;
                }
                ActivityLauncher.startActivity(getContext(), FrgJiFenRiZhi.class,
                        TitleAct.class, "totle", user.creditCnt + "", "now",
                        user.credit + "", "type", 1);
                return;
            }
        } else {
            return;
        }
        AppConfig.toLogin(getContext());
    }

    /**
     * An empty category list leaves tag null, the grid unloaded and the strip without an adapter.
     * Otherwise the first category is selected and its goods requested before the strip is built.
     */
    public void CreditGoods(MCateList mCredites, ApiResult api) {
        if (mCredites != null && api.getCode() == 0) {
            if (mCredites.cate.size() > 0) {
                tag = mCredites.cate.get(0).id;
                mMPageListView.setDataFormat(new CreditGoodsGridProvider());
                mMPageListView.setApiUpdate(ProtoFactory.createCreditGoodsList().createUpdate(
                        mCredites.cate.get(0).id));
                mMPageListView.reload();

                final CreditGoodsAdapter creditGoodsAdapter = new CreditGoodsAdapter(
                        getContext(), mCredites.cate);
                hlv_fenlei.setAdapter(creditGoodsAdapter);
                hlv_fenlei
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent,
                                                    View view, int position, long id) {
                                // Reads the category back from the adapter, updates tag, reloads
                                // the grid for that id and redraws the strip so the highlight
                                // moves.
                                MCate mCate = (MCate) hlv_fenlei
                                        .getAdapter().getItem(position);
                                tag = mCate.id;
                                mMPageListView.setDataFormat(new CreditGoodsGridProvider());
                                mMPageListView.setApiUpdate(ProtoFactory
                                        .createCreditGoodsList().createUpdate(mCate.id));
                                mMPageListView.reload();
                                creditGoodsAdapter.notifyDataSetChanged();
                            }
                        });
            }
        }
    }

    public void UserInfo(MUser mUser, ApiResult api) {
        // A failed reply leaves both the cached user and the shown balance unchanged.
        if (mUser != null && api.getCode() == 0) {
            this.user = mUser;
            mTextView_jifen.setText(mUser.credit + "");
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);

        mHeadlayout.setTitle("积分商城");
        mHeadlayout.setRightBacgroud(R.drawable.icon_jifen_jifenshuoming);
        mHeadlayout.setRightOnclicker(v -> openCreditInfo(v));
    }
}
