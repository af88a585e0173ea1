/*
 * Shows a paged store list and reloads it whenever the user picks from one of three dropdown
 * popups under ll_tab. The popups are a server-loaded category list, a fixed five-row list that
 * sets sortType, and a filter panel whose choices (held in static fields) become expressType,
 * promotionType and supports. create reads the intent extras, binds views, starts the classify and
 * support requests, then runs the first page load. The two responses come back through the public
 * methods named by the strings passed to load. The popups share one popupWindow, and curSel
 * records which tab opened it.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.DetailAdapter;
import com.app.taoxin.adapter.ModelFragmentAdapter;
import com.app.taoxin.model.ClassifyItem;
import com.app.taoxin.model.FilterOption;
import com.app.taoxin.model.Section;
import com.app.taoxin.provider.StoreAppendSource;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MSupport;
import com.daltetia.fx.proto.MSupportList;
import com.daltetia.fx.proto.MUnionClassify;
import com.daltetia.fx.proto.MUnionClassifyList;
import com.daltetia.fx.proto.request.SupportListRequest;
import com.daltetia.fx.proto.request.UnionStoreListRequest;
import com.daltetia.ouyu.R;
import com.daltetia.shoppingcar.act.ShoppingCarAct;
import com.daltetia.shoppingcar.util.CartHelper;

import java.util.ArrayList;
import java.util.List;

public class FrgPuhuiStoreFenleiSort extends BaseFrg {

    public LinearLayout ll_tab;
    public LinearLayout ll_fenlei;
    public TextView tv_fenlei;
    public LinearLayout ll_paixu;
    public TextView tv_paixu;
    public LinearLayout ll_saixuan;
    public TextView tv_saixuan;
    public MPageListView mMPageListView;
    private UnionStoreListRequest apiMGetUnionStoreList;

    //popup控件
    private PopupWindow popupWindow;
    ListView listViewFilter;
    ListView listViewFenLei;
    //筛选数据
    public static List<FilterOption> FuWu = new ArrayList<FilterOption>();
    public static FilterOption PeiSong = null;
    public static FilterOption YouHui = null;
    private List<Section> mFilterList = new ArrayList<Section>();
    /**
     * Each row is {id, title, "", ""}, passed in that order to the FilterOption constructor in
     * initFilterData; a youhui id later becomes promotionType, e.g. row "1" gives 1.0.
     */
    private String[][] peisong = {{"0", "淘信专送", "", ""}};
    private String[][] youhui = {{"0", "立减优惠", "", ""}, {"1", "特价商品", "", ""}, {"2", "0元起送", "", ""}};
    //参数
    private String cate = "";
    private String defaultCate = "";
    private String defaultCateTitle = "全部";
    private int defaultCatePosition;
    private Double sortType = 0.0;
    private Double expressType = 0.0;
    private Double promotionType = 0.0;
    private String supports = "";
    private String keyword = "";
    /**
     * Rows are {code, title, Integer drawable id}, and each code equals its row index, so list
     * position 2 yields code "2" and sortType 2.0 in onPaiXuItemClick.
     */
    private Object[][] paixu = {{"0", "默认排序", 2130839606}, {"1", "销量最高", 2130839550}, {"2", "距离最近", 2130839451}, {"3", "评分最高", 2130839474}, {"4", "起送价最低", 2130839479}};
    //分类,排序
    public static ClassifyItem PaiXu;
    public static ClassifyItem FenLei;
    private List<ClassifyItem> fenleiList = new ArrayList<ClassifyItem>();
    private List<ClassifyItem> paixuList = new ArrayList<ClassifyItem>();
    private SupportListRequest apiMGetSupportList;
    /**
     * Tab whose popup was last opened by singleTvSelect; it is set to null when the same tab is
     * tapped again to close it.
     */
    TextView curSel = null;

    private void findVMethod() {

        mMPageListView = (MPageListView) findViewById(R.id.mPageListView);
        // The request object is created here, so loaddata and reload must not run before
        // findVMethod.
        apiMGetUnionStoreList = ProtoFactory.puhuiStoreList();
        mMPageListView.setDataFormat(new StoreAppendSource());
        tv_fenlei = (TextView) findViewById(R.id.tv_fenlei);
        ll_fenlei = (LinearLayout) findViewById(R.id.ll_fenlei);
        tv_paixu = (TextView) findViewById(R.id.tv_paixu);
        ll_paixu = (LinearLayout) findViewById(R.id.ll_paixu);
        tv_saixuan = (TextView) findViewById(R.id.tv_saixuan);
        ll_saixuan = (LinearLayout) findViewById(R.id.ll_saixuan);
        ll_tab = (LinearLayout) findViewById(R.id.ll_tab);

        tv_fenlei.setText(defaultCateTitle);
        // One popup is created and reused; each show method swaps in a freshly inflated content
        // view through singleTvSelect.
        popupWindow = new PopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ll_fenlei.setOnClickListener(this::showFenLeiPopup);
        ll_paixu.setOnClickListener(this::showPaiXuPopup);
        ll_saixuan.setOnClickListener(this::showFilterPopup);
    }

    /**
     * Both requests answer asynchronously, so fenleiList stays empty until MUnionClassifyList
     * runs, and the support section is appended to mFilterList whenever MGetSupportList runs.
     */
    private void initFilterData() {
        ProtoFactory.unionClassifyList().load(getContext(), this, "MUnionClassifyList");
        /**获取商家服务*/
        apiMGetSupportList = com.daltetia.fx.proto.ProtoFactory.createSupportListRequest();
        apiMGetSupportList.load(getContext(), this, "MGetSupportList");

        for (Object[] cs : paixu) {
            ClassifyItem ci = new ClassifyItem((String) cs[0], (String) cs[1], (Integer) cs[2]);
            paixuList.add(ci);
        }
        // Default row 0 is selected before any tap, matching sortType's initial 0.0.
        PaiXu = paixuList.get(0);
        //配送方式
        Section ggg = new Section("配送方式");
        for (String[] fw : peisong) {
            FilterOption oif = new FilterOption(fw[0], fw[1], fw[2], fw[3]);
            ggg.addItem(oif);
        }
        mFilterList.add(ggg);

        Section yh = new Section("优惠信息");
        for (String[] fw : youhui) {
            FilterOption oif = new FilterOption(fw[0], fw[1], fw[2], fw[3]);
            yh.addItem(oif);
        }
        mFilterList.add(yh);
    }

    private void initView() {
        findVMethod();
    }

    final void showFenLeiPopup(final View event) {
        // 一个自定义的布局，作为显示的内容
        View contentView = View.inflate(getContext(), 2130969585, null);
        singleTvSelect(contentView, tv_fenlei, tv_fenlei, tv_paixu, tv_saixuan);
        listViewFenLei = (ListView) contentView.findViewById(R.id.mListView);
        listViewFenLei.setAdapter(new DetailAdapter(getContext(), fenleiList));
        // listViewFenLei is shared with the paixu popup; this handler reads the tapped item back
        // from whichever adapter it currently holds.
        listViewFenLei.setOnItemClickListener(this::onFenLeiItemClick);
    }

    final void showPaiXuPopup(final View event) {
        // 一个自定义的布局，作为显示的内容
        View contentView = View.inflate(getContext(), 2130969585, null);
        singleTvSelect(contentView, tv_paixu, tv_fenlei, tv_paixu, tv_saixuan);
        listViewFenLei = (ListView) contentView.findViewById(R.id.mListView);
        listViewFenLei.setAdapter(new DetailAdapter(getContext(), paixuList));
        listViewFenLei.setOnItemClickListener(this::onPaiXuItemClick);
    }

    final void showFilterPopup(final View event) {
        // 一个自定义的布局，作为显示的内容
        View contentView = View.inflate(getContext(), 2130969575, null);
        singleTvSelect(contentView, tv_saixuan, tv_fenlei, tv_paixu, tv_saixuan);

        listViewFilter = (ListView) contentView.findViewById(R.id.listViewFilter);
        Button btn_reset = (Button) contentView.findViewById(R.id.btn_reset);
        Button btn_ok = (Button) contentView.findViewById(com.daltetia.psocial.R.id.btn_ok);

        listViewFilter.setAdapter(new ModelFragmentAdapter(getContext(), mFilterList));
        btn_reset.setOnClickListener(this::onFilterResetClick);
        btn_ok.setOnClickListener(this::onFilterConfirmClick);
    }

    /**
     * Position 0 is the entry that MUnionClassifyList inserts first with an empty code, so picking
     * it sends an empty cate and shows a fixed header title instead of the item title.
     */
    final void onFenLeiItemClick(final AdapterView parent, final View view, final int position, final long id) {
        FenLei = (ClassifyItem) listViewFenLei.getAdapter().getItem(position);
        cate = FenLei.getCode();
        title = FenLei.getTitle();
        if (position == 0) {
            mHeadlayout.setTitle("工会普惠商城");
        } else {
            mHeadlayout.setTitle(title);
        }
        // cate must already be updated at this point, because reload reads it to build the
        // request.
        reload();
        singleRest(tv_fenlei, tv_paixu, tv_saixuan);
        tv_fenlei.setText(title);
        popupWindow.dismiss();
    }

    final void onPaiXuItemClick(final AdapterView parent, final View view, final int position, final long id) {
        PaiXu = paixuList.get(position);
        // Parses the row code, e.g. "4" becomes 4.0.
        sortType = Double.valueOf(paixuList.get(position).getCode());
        reload();
        singleRest(tv_fenlei, tv_paixu, tv_saixuan);
        tv_paixu.setText(PaiXu.getTitle());
        popupWindow.dismiss();
    }

    /**
     * Only clears the shared selection and redraws the panel; the request parameters stay
     * unchanged until confirm is pressed.
     */
    final void onFilterResetClick(final View event) {
        PeiSong = null;
        YouHui = null;
        FuWu.clear();
        ((ModelFragmentAdapter) listViewFilter.getAdapter()).notifyDataChanged();

    }

    final void onFilterConfirmClick(final View event) {
        // Any PeiSong choice maps to 1.0 regardless of which option it is; supports is FuWu joined
        // with commas using each element's toString, and an empty FuWu gives "".
        expressType = PeiSong == null ? 0.0 : 1.0;
        promotionType = YouHui != null ? Double.valueOf(YouHui.getId()) : 0.0;
        supports = TextUtils.join(",", FuWu);
        reload();
        singleRest(tv_fenlei, tv_paixu, tv_saixuan);
        popupWindow.dismiss();
    }

    /**
     * Runs when the popup background is tapped. curSel is left set, but singleTvSelect still
     * reopens on the next tap because the popup is no longer showing.
     */
    final void onSingleTvSelectClick(final TextView tv_popdismiss, final View event) {
        tv_popdismiss.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2130839488, 0);
        tv_popdismiss.setTextColor(getResources().getColor(com.daltetia.psocial.R.color.E3));
        popupWindow.dismiss();
    }

    /**
     * Puts each given tab back to the unselected drawable and colour.
     */
    private void singleRest(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2130839488, 0);
            textView.setTextColor(getResources().getColor(com.daltetia.psocial.R.color.E3));
        }

    }

    /**
     * Runs only when the code is 0 and data is present. Each such response appends one more
     * section, and an empty list adds none.
     */
    public void MGetSupportList(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            MSupportList ml = (MSupportList) result.getData();
            if (ml.list.size() > 0) {
                Section yh = new Section("商家服务(多选)");
                for (MSupport fw : ml.list) {
                    FilterOption oif = new FilterOption(fw.id, fw.name, fw.icon, fw.remark);
                    yh.addItem(oif);
                }
                mFilterList.add(yh);
            }
        }
    }

    /**
     * The "全部" entry with an empty code is inserted first, so server item i lands at position i+1.
     * defaultCatePosition must be below the final list size or get throws
     * IndexOutOfBoundsException.
     */
    public void MUnionClassifyList(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            MUnionClassifyList ml = (MUnionClassifyList) result.getData();
            fenleiList.add(new ClassifyItem("", "全部", "", 0, "", 0, 2130839532));
            for (MUnionClassify fx : ml.list) {
                ClassifyItem ci = new ClassifyItem(fx.id, fx.name, fx.img, 0, "", 1, 0);
                fenleiList.add(ci);
            }
            FenLei = fenleiList.get(defaultCatePosition);
        }
    }

    @Override
    protected void create(Bundle paramBundle) {
        setContentView(2130969026);
        // getStringExtra returns null for a missing extra, which replaces the field initializers
        // (for example the "全部" default title).
        cate = getActivity().getIntent().getStringExtra("cate");
        defaultCate = getActivity().getIntent().getStringExtra("defaultCate");
        defaultCateTitle = getActivity().getIntent().getStringExtra("defaultCateTitle");
        defaultCatePosition = getActivity().getIntent().getIntExtra("defaultCatePosition", 0);
        super.create(paramBundle);
        // The order matters: views and the request object first, then the filter data, then the
        // first load that uses both.
        initView();
        initFilterData();
        loaddata();
    }

    @Override
    public void setActionBar(ActionBar actionbar, Context context) {
        super.setActionBar(actionbar, context);
        // The cart tip opens the shopping cart screen; its count badge is refreshed in onResume.
        mHeadlayout.setGwcTipVisibility(true);
        mHeadlayout.setGwcTipClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), ShoppingCarAct.class, NoTitleAct.class);
            }
        });

    }


    public void loaddata() {
        // The first load sends defaultCate, while every later reload sends cate.
        mMPageListView.setApiUpdate(apiMGetUnionStoreList.withParams(defaultCate, sortType, AppConfig.latitude, AppConfig.longitude, expressType, promotionType, supports,keyword));
        mMPageListView.pullLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume so the badge follows changes made on other screens; a count of 0
        // hides it.
        if (CartHelper.cartNum > 0) {
            mHeadlayout.setTvGwcTipVisible(true);
            mHeadlayout.setTvGwcTipContent(CartHelper.cartNum);
        } else {
            mHeadlayout.setTvGwcTipVisible(false);
        }

    }

    public void reload() {

        mMPageListView.setApiUpdate(apiMGetUnionStoreList.withParams(cate, sortType, AppConfig.latitude, AppConfig.longitude, expressType, promotionType, supports,keyword));
        mMPageListView.pullLoad();
    }

    /**
     * Acts as a toggle. Tapping the tab already marked as curSel while the popup shows only
     * dismisses the popup and clears curSel. Otherwise it resets all tabs, highlights itself and opens the popup below
     * ll_tab.
     */
    public void singleTvSelect(View event, TextView tv_popstyle, TextView... textViews) {
        // wasShowing must be read before dismiss. For example, tapping tv_paixu while its own
        // popup is open only closes it and sets curSel to null, whereas tapping tv_fenlei then
        // reopens the popup with the category content.
        boolean wasShowing = popupWindow.isShowing();
        popupWindow.dismiss();
        singleRest(textViews);
        if (tv_popstyle != curSel || !wasShowing) {
            curSel = tv_popstyle;
            tv_popstyle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2130839487, 0);
            tv_popstyle.setTextColor(getResources().getColor(R.color._A));
            //点击弹窗背景时复原标签并关闭弹窗
            event.findViewById(R.id.pop_style).setOnClickListener(v -> onSingleTvSelectClick(tv_popstyle, v));
            popupWindow.setContentView(event);
            popupWindow.showAsDropDown(ll_tab);
        } else {
            curSel = null;
        }
    }


}
