/*
 * Shows a filterable list of stores, with three tabs above it for category, sort order and extra
 * filters. create reads the starting category from the intent, sends the category and service
 * requests, and loads the first page. Each tab opens one shared PopupWindow under the tab bar, and
 * curSel records which tab is open so a second tap closes it. Choosing a category or sort, or
 * confirming the filters, stores the choice in fields and static members. reload then rebuilds the
 * store request from those fields and pulls the list again.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.CategoryModelAdapter;
import com.app.taoxin.adapter.DetailAdapter;
import com.app.taoxin.model.ClassifyItem;
import com.app.taoxin.model.FilterOption;
import com.app.taoxin.model.Section;
import com.app.taoxin.provider.StoreAppendSource;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.StoreCateListRequest;
import com.daltetia.common.proto.MStoreCate;
import com.daltetia.common.proto.MStoreCateList;
import com.daltetia.fx.proto.MSupport;
import com.daltetia.fx.proto.MSupportList;
import com.daltetia.fx.proto.request.StoreListRequest;
import com.daltetia.fx.proto.request.SupportListRequest;
import com.daltetia.ouyu.R;
import com.daltetia.shoppingcar.act.ShoppingCarAct;
import com.daltetia.shoppingcar.util.CartHelper;

import java.util.ArrayList;
import java.util.List;

public class FrgStoreFenleiSort extends BaseFrg {

    /**
     * Current selections, held as static members. FenLei and PaiXu are set from the category and
     * sort lists here; PeiSong, YouHui and FuWu are cleared on reset and read on confirm.
     */
    public static ClassifyItem FenLei;
    public static ClassifyItem PaiXu;
    public static FilterOption PeiSong;
    public static FilterOption YouHui;
    public static List<FilterOption> FuWu = new ArrayList<FilterOption>();

    /**
     * Index into fenleiList that becomes FenLei once categories arrive. Index 0 is the prepended
     * 全部 item, so position n means the nth server category.
     */
    private int defaultCatePosition;

    public MPageListView mMPageListView;

    public LinearLayout ll_tab;

    public TextView tv_fenlei;
    public TextView tv_paixu;
    public TextView tv_saixuan;

    public LinearLayout ll_fenlei;
    public LinearLayout ll_paixu;
    public LinearLayout ll_saixuan;

    private StoreListRequest apiMGetStoreList;
    private SupportListRequest apiMGetSupportList;
    private StoreCateListRequest apiMStoreCateList;

    // 各种条件值
    //    配送
    private List<Section> mFilterList = new ArrayList<>();
    /**
     * Each row becomes one FilterOption, with its four strings passed in order; the first string
     * is the option code.
     */
    private String peisong[][] = {
            {"0", "速达专送", "", ""},
    };
    private String youhui[][] = {
            {"0", "立减优惠", "", ""},
            {"1", "特价商品", "", ""},
            {"2", "0元起送", "", ""}
    };

    //    通过分类Code查找
    private String cate = "0";
    //    默认加载的分类
    private String defaultCate = "0";
    //    全部，用于分类列表
    private String defaultCateTitle = "全部";
    //    查找类型 0 (default): 默认排序, 1: 销量最高, 2: 距离最近, 3: 评分最高, 4: 起送价最低
    private Double sortType = 0.0;
    //    是否为速达专送 0:不是, 1:是
    private Double expressType = 0.0;
    //    立减优惠
    private Double promotionType = 0.0;
    //    商家服务
    private String supports = "";
    private String keyword = "";

    //        排序选项：编码、名称、图标
    private Object paixu[][] = {
            {"0", "默认排序", 2130839606},
            {"1", "销量最高", 2130839550},
            {"2", "距离最近", 2130839451},
            {"3", "评分最高", 2130839474},
            {"4", "起送价最低", 2130839479}
    };

    // 初始化数据
    private List<ClassifyItem> fenleiList = new ArrayList<>();
    private List<ClassifyItem> paixuList = new ArrayList<>();

    // 弹框需要用到的组件
    private PopupWindow popupWindow;
    ListView listViewFenLei;
    ListView listViewFilter;
    /**
     * The tab whose popup is open, or null. singleTvSelect compares the tapped tab against it so
     * that tapping the same tab twice closes the popup instead of reopening it.
     */
    TextView curSel = null;

    /**
     * One PopupWindow is created here and shared by all three tabs. The store request object made
     * here is reused by loaddata and reload, which only change its filters.
     */
    private void findVMethod() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        apiMGetStoreList = ProtoFactory.createStoreListRequest();
        mMPageListView.setDataFormat(new StoreAppendSource());

        // 查找组件
        tv_fenlei = (TextView) findViewById(R.id.tv_fenlei);
        ll_fenlei = (LinearLayout) findViewById(R.id.ll_fenlei);
        tv_paixu = (TextView) findViewById(R.id.tv_paixu);
        ll_paixu = (LinearLayout) findViewById(R.id.ll_paixu);
        tv_saixuan = (TextView) findViewById(R.id.tv_saixuan);
        ll_saixuan = (LinearLayout) findViewById(R.id.ll_saixuan);
        ll_tab = (LinearLayout) findViewById(R.id.ll_tab_fenlei_sort);

        tv_fenlei.setText(defaultCateTitle);

        // 设置组件
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置监听器
        ll_fenlei.setOnClickListener(this::showFenLeiPopup);
        ll_paixu.setOnClickListener(this::showPaixuPopup);
        ll_saixuan.setOnClickListener(this::showFilterPopup);
    }

    private void initFilterData() {
        // 查找分类
        apiMStoreCateList = ProtoFactory.createStoreCateListRequest();
        // The category request goes out with cate still holding the intent's "cate" extra; create
        // replaces cate with defaultCate only after this call returns.
        apiMStoreCateList.send(getContext(), this, "MStoreCateList", cate);

        // 查找服务
        apiMGetSupportList = com.daltetia.fx.proto.ProtoFactory.createSupportListRequest();
        apiMGetSupportList.sendRequest(getContext(), this, "MGetSupportList");

        // 排序
        for (Object p[] : paixu) {
            // Each paixu row gives a code, a title and an icon resource id. The first row, code
            // "0", becomes the initial PaiXu.
            ClassifyItem classifyItem = new ClassifyItem((String) p[0]
                    , (String) p[1], (int) p[2]);
            paixuList.add(classifyItem);
        }
        PaiXu = paixuList.get(0);

//        配送方式
        Section rv = new Section("配送方式");
        for (String s[] : peisong) {
            rv.addItem(new FilterOption(s[0], s[1], s[2], s[3]));
        }
        mFilterList.add(rv);

//        优惠信息
        Section youhuixx = new Section("优惠信息");
        for (String s[] : youhui) {
            youhuixx.addItem(new FilterOption(s[0], s[1], s[2], s[3]));
        }
        mFilterList.add(youhuixx);
    }

    private void initView() {
        findVMethod();
    }

    //    分类弹框点击事件
    final void showFenLeiPopup(View view) {
        // The category and sort popups share this layout and the listViewFenLei field.
        // singleTvSelect shows the popup, or closes it on a repeat tap, before the list is filled.
        View contentView = View.inflate(getContext(), 2130969585, null);
        // 加载分类选项
        singleTvSelect(contentView, tv_fenlei, tv_fenlei, tv_paixu, tv_saixuan);

        listViewFenLei = (ListView) contentView.findViewById(R.id.mListView);
        listViewFenLei.setAdapter(new DetailAdapter(getContext(), fenleiList));
        listViewFenLei.setOnItemClickListener(this::onFenLeiItemSelected);
    }

    //    排序弹框点击事件
    final void showPaixuPopup(View view) {
        // 加载菜单项
        View contentView = View.inflate(getContext(), 2130969585, null);
        singleTvSelect(contentView, tv_paixu
                , tv_fenlei, tv_paixu, tv_saixuan);

        listViewFenLei = (ListView) contentView.findViewById(R.id.mListView);
        listViewFenLei.setAdapter(new DetailAdapter(getContext(), paixuList));
        listViewFenLei.setOnItemClickListener(this::onPaixuItemSelected);
    }

    //    筛选弹框点击事件
    final void showFilterPopup(View view) {
        // 加载筛选选项
        View contentView = View.inflate(getContext(), 2130969575, null);
        singleTvSelect(contentView, tv_saixuan
                , tv_fenlei, tv_paixu, tv_saixuan);

        // Reset and confirm only touch the selection fields; the store list is not reloaded until
        // confirm.
        listViewFilter = (ListView) contentView.findViewById(2131758202);
        Button bt_reset = (Button) contentView.findViewById(R.id.bt_reset);
        Button bt_confirm = (Button) contentView.findViewById(com.daltetia.psocial.R.id.btn_ok);

        listViewFilter.setAdapter(new CategoryModelAdapter(getContext(), mFilterList));
        bt_reset.setOnClickListener(this::onFilterReset);
        bt_confirm.setOnClickListener(this::onFilterConfirm);
    }

    //    筛选区-选择分类项事件
    final void onFenLeiItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from whichever adapter listViewFenLei holds now. Its code becomes cate,
        // so reload uses it from now on, and its title is shown in both the header and the tab.
        FenLei = (ClassifyItem) listViewFenLei.getAdapter().getItem(position);
        /**设置新文本信息*/
        cate = FenLei.getCode();
        title = FenLei.getTitle();
        mHeadlayout.setTitle(title);
        reload();
        singleRest(tv_fenlei, tv_paixu, tv_saixuan);
        tv_fenlei.setText(title);
        curSel = null;
        popupWindow.dismiss();
    }

    //    筛选区-选择排序项事件
    final void onPaixuItemSelected(AdapterView<?> parent, View view, int position, long id) {
        PaiXu = paixuList.get(position);
        // The code string is parsed into the number sent as sortType; for example, the row {"2",
        // "距离最近"} gives 2.0.
        sortType = Double.valueOf(paixuList.get(position).getCode());

        reload();
        singleRest(tv_fenlei, tv_paixu, tv_saixuan);
        tv_paixu.setText(PaiXu.getTitle());
        curSel = null;
        popupWindow.dismiss();
    }

    //    筛选区-重置事件
    final void onFilterReset(View view) {
        // Only the static selections are cleared, and the adapter is told to redraw. expressType,
        // promotionType and supports keep their old values until the next confirm.
        PeiSong = null;
        YouHui = null;
        FuWu.clear();
        ((CategoryModelAdapter) listViewFilter.getAdapter()).notifyDataChanged();
    }

    //    筛选区-确认事件
    final void onFilterConfirm(View view) {
        // Delivery is sent as a flag: any PeiSong gives 1.0. YouHui's value must parse as a
        // number, so "1" gives 1.0. FuWu entries are joined with commas, and an empty list gives
        // an empty string.
        expressType = PeiSong == null ? 0.0 : 1.0;
        promotionType = YouHui == null ? 0.0 : Double.valueOf(YouHui.getValue());
        supports = TextUtils.join(",", FuWu);
        reload();
        singleRest(tv_fenlei, tv_paixu, tv_saixuan);
        curSel = null;
        popupWindow.dismiss();
    }

    //    点击弹框空白区域：复位标签并关闭弹框
    final void onSingleTvClick(TextView textView, View v) {
        // Resets only the tab that opened the popup. curSel is cleared, so the next tap on any tab
        // opens a popup again.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2130839488, 0);
        textView.setTextColor(getResources().getColor(com.daltetia.psocial.R.color.E3));
        curSel = null;
        popupWindow.dismiss();
    }

    private void singleRest(TextView... textViews) {
        // Puts each label back to the closed-state icon and the E3 color; curSel and the popup are
        // left alone.
        for (TextView v : textViews) {
            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2130839488, 0);
            v.setTextColor(getResources().getColor(com.daltetia.psocial.R.color.E3));
        }
    }

    public void MGetSupportList(com.mdx.framework.server.api.ApiResult s) {
        // This callback is reached by its name, given as a string when the request is sent. The
        // services section is added only for a successful response with data and at least one
        // entry; otherwise the filter popup keeps just the two fixed sections.
        if (s.getCode() == 0
                && s.getData() != null) {
            MSupportList m = (MSupportList) s.getData();
            if (m.list.size() > 0) {
                Section sv = new Section("商家服务(多选)");
                for (MSupport ms : m.list) {
                    sv.addItem(new FilterOption(ms.id, ms.name, ms.icon, ms.remark));
                }
                mFilterList.add(sv);
            }
        }
    }

    public void MStoreCateList(com.mdx.framework.server.api.ApiResult s) {
        if (s.getCode() == 0
                && s.getData() != null) {
            MStoreCateList m = (MStoreCateList) s.getData();
            // 全部 with code "0" always comes first, so server categories start at index 1.
            // defaultCatePosition must be at most the number of server categories, or get throws.
            fenleiList.add(new ClassifyItem("0", "全部", "", Integer.valueOf(0), "", 0, 2130839532));

            for (MStoreCate k : m.cate) {
                ClassifyItem classifyItem = new ClassifyItem(
                        k.code, k.title, k.icon, k.num, k.param, 1, 0);
                fenleiList.add(classifyItem);
            }
            FenLei = fenleiList.get(defaultCatePosition);
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout is set and the extras are read before super.create. A missing string extra
        // comes back as null and replaces the field's default; defaultCatePosition falls back to
        // 0.
        setContentView(2130969055);
        cate = getActivity().getIntent().getStringExtra("cate");
        defaultCate = getActivity().getIntent().getStringExtra("defaultCate");
        defaultCateTitle = getActivity().getIntent().getStringExtra("defaultCateTitle");
        defaultCatePosition = getActivity().getIntent().getIntExtra("defaultCatePosition", 0);
        super.create(savedInstanceState);
        /** 初始化控件*/
        initView();
        initFilterData();
        // From here on cate holds defaultCate, so reloads filter by the default category until a
        // new one is picked in the category popup.
        cate = defaultCate;
        loaddata();
    }

    /**
     * The first load filters by defaultCate. reload, run after every tab choice, filters by cate,
     * the category the tab shows (defaultCate until one is picked in the category popup).
     */
    public void loaddata() {
        mMPageListView.setApiUpdate(
                apiMGetStoreList.setFilters(defaultCate, sortType, AppConfig.latitude, AppConfig.longitude,
                        expressType, promotionType, supports, keyword)
        );
        mMPageListView.pullLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the cart badge with CartHelper.cartNum when it is positive, and hides it
        // otherwise; this runs on every resume, so the badge follows cart changes made elsewhere.
        if (CartHelper.cartNum > 0) {
            mHeadlayout.setTvGwcTipVisible(true);
            mHeadlayout.setTvGwcTipContent(CartHelper.cartNum);
        } else {
            mHeadlayout.setTvGwcTipVisible(false);
        }
    }

    public void reload() {
        // The three selection handlers call this after updating their fields. Latitude and
        // longitude are read from AppConfig on each call.
        mMPageListView.setApiUpdate(
                apiMGetStoreList.setFilters(cate, sortType, AppConfig.latitude, AppConfig.longitude,
                        expressType, promotionType, supports, keyword)
        );
        mMPageListView.pullLoad();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // Shows the cart badge area; tapping it starts ShoppingCarAct through ActivityLauncher,
        // with NoTitleAct as the host.
        mHeadlayout.setGwcTipVisibility(true);
        mHeadlayout.setGwcTipClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), ShoppingCarAct.class, NoTitleAct.class);
            }
        });
    }

    public void singleTvSelect(View contentView, TextView textView, TextView... tvs) {
        // The popup is closed and all tabs are reset first. Then the tapped tab either opens: it
        // is highlighted, the layout's blank container closes it on tap, and it shows under
        // ll_tab. Or, if it was already open, curSel is cleared so it stays closed. For example,
        // tapping 排序 twice opens its popup and then closes it.
        popupWindow.dismiss();
        singleRest(tvs);
        if (textView != curSel) {
            curSel = textView;
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2130839487, 0);
            textView.setTextColor(getResources().getColor(R.color._A));
            // 为布局设置单击事件
            contentView.findViewById(R.id.ll_mContainer).setOnClickListener(
                    v -> onSingleTvClick(textView, v)
            );
            // 设置布局
            popupWindow.setContentView(contentView);
            // 在标签栏下方显示弹框
            popupWindow.showAsDropDown(ll_tab);
        } else {
            curSel = null;
        }

    }

}
