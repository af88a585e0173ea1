/*
 * Lets the user search market posts by keyword and optional category, and keeps past keywords in
 * SharedPreferences. create builds the views, then loaddata draws the stored history as tappable
 * chips and requests the category list. That reply arrives in MarketTypeList, matched by method
 * name, and fills the grid. Category taps and the all button set marketTypeId, tapping a chip
 * copies its word into the input, and the search icon saves the keyword, redraws the history and
 * asks for the first page of matches. MarketInfoList then opens the result screen with the same
 * marketTypeId and searchTitle, or shows a toast when nothing matches.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.taoxin.adapter.MarketTypeAdapter2;
import com.app.taoxin.utils.TextViewUtil;
import com.daltetia.psocial.view.FixGridLayout;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MMarketInfo;
import com.daltetia.common.proto.MMarketInfoList;
import com.daltetia.common.proto.MMarketType;
import com.daltetia.common.proto.MMarketTypeList;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.MarketInfoListRequest;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

public class FrgJishiSearch extends BaseFrg {

    public LinearLayout ll_back;
    public ImageView clkiv_search;
    public EditText et_search;
    public GridView gridView_category;
    public FixGridLayout fl_lishi;
    public ImageButton ibtn_back;
    public Button btn_all;
    public Button btn_delete;

    public MarketTypeAdapter2 jiShiCategoryAdapter;//集市分类适配器

    public List<MMarketType> categroyList;//集市 分类列表

    /**
     * Sent as the category filter of the search and handed on to the result screen; a grid tap,
     * the all button and the category reply each set it.
     */
    public String marketTypeId = "";  // 分类id
    public String searchTitle = "";   //集市标题
    /**
     * Value that stands for no specific category; the all button and the category reply copy it
     * into marketTypeId.
     */
    public String allTypeId = "";   //集市全部分类id

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.layout_frg_jishi_search);
        initView();
        loaddata();

    }


    private void findVMethod()  //region   findViewById   //
    {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ibtn_back = (ImageButton) findViewById(R.id.ibtn_back);
        et_search = (EditText) findViewById(R.id.et_search);
        clkiv_search = (ImageView) findViewById(R.id.clkiv_search);
        btn_delete = (Button) findViewById(R.id.btn_delete);

        fl_lishi = (FixGridLayout) findViewById(R.id.fl_lishi);
        btn_all = (Button) findViewById(R.id.btn_all);
        gridView_category = (GridView) findViewById(R.id.gridView_category);

        // These clicks are routed to onClick, which handles the search icon, the delete button and
        // the back button.
        clkiv_search.setOnClickListener(ActivityLauncher.clickListener(this));
        btn_delete.setOnClickListener(ActivityLauncher.clickListener(this));
        // The listener set below replaces this one, since a view keeps only its last click
        // listener, so btn_all clicks never reach onClick.
        btn_all.setOnClickListener(ActivityLauncher.clickListener(this));
        ibtn_back.setOnClickListener(ActivityLauncher.clickListener(this));

        jiShiCategoryAdapter = new MarketTypeAdapter2(getContext());
        gridView_category.setAdapter(jiShiCategoryAdapter);
        gridView_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) { //集市分类点击
                // Positions match categroyList because the adapter was filled from that same list
                // in MarketTypeList; choosing a category also drops the red style of the all
                // button.
                jiShiCategoryAdapter.setSelectedIndex(position);
                btn_all.setBackgroundResource(R.drawable.border_all);
                btn_all.setTextColor(getResources().getColor(com.daltetia.ouyu.R.color.black));
                marketTypeId = categroyList.get(position).id;
            }
        });


        btn_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btn_all.setBackgroundResource(R.drawable.border_all_red);//改变按钮背景
                btn_all.setTextColor(getResources().getColor(com.daltetia.ouyu.R.color.shouye_red));
                // Undoes a category choice: index -1 leaves no grid cell highlighted.
                marketTypeId = allTypeId ; //变成全部
                if (jiShiCategoryAdapter != null) {
                    jiShiCategoryAdapter.setSelectedIndex(-1);  //恢复默认状态
                }
            }
        });

    }


    /**
     * Builds one history chip; tapping it only fills the input, and the search itself still needs
     * the search icon.
     */
    private View contentView(String data) {
        //新建一个item布局
        final View view = View.inflate(getContext(), R.layout.item_search, null);
        final TextView textView = (TextView) view.findViewById(R.id.tv_search);
        textView.setText(data);
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                et_search.setText(textView.getText().toString());

            }
        });
        return view;
    }


    private void initView() {
        findVMethod();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // The layout has its own back button (ibtn_back), so the framework action bar is hidden.
        actionBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (R.id.clkiv_search == view.getId()) {
            // 搜索
            if (TextUtils.isEmpty(et_search.getText().toString())) {
                ActivityLauncher.showToast("请输入要搜索的关键字", getContext());
            } else {
                // Input of only spaces gets past the emptiness check above, and searchTitle is
                // then the trimmed text.
                searchTitle = TextViewUtil.getTrimmedText(et_search);
                // Saving before setJiShiHistory makes the new keyword appear among the chips at
                // once.
                saveSearchInfo();
                setJiShiHistory();
                MarketInfoListRequest request = ProtoFactory.createMarketInfoListRequest();
                request.setShowLoading(true);
                // Only the first page of 10 is asked for; the reply is used just to tell whether
                // any post matches.
                request.setPage(1L);
                request.setPageSize(10L);
                // The reply comes back in MarketInfoList, matched by the method name passed here.
                request.load(getContext(), this, "MarketInfoList", marketTypeId, searchTitle, "", "");
            }
        } else if (R.id.btn_delete == view.getId()) {
            // 清除 搜索历史
            clearJiShiSearchHistory();
            setJiShiHistory();
        } else if (R.id.ibtn_back == view.getId()) {
            // 返回
            finish();
        }
    }

    private void setJiShiHistory() {  // 请求历史记录更新
        SharedPreferences shared = getActivity().getSharedPreferences(
                "jishi_history", Context.MODE_PRIVATE);
        // The history is one comma-joined string, oldest keyword first, as saveSearchInfo appends.
        // For "a,b," split gives ["a","b"], because Java's split drops trailing empty strings, so
        // two chips are shown.
        String historyString = shared.getString("history", "");

        if (!TextUtils.isEmpty(historyString)) {
            String[] acc = historyString.split(",");
            List<String> mAdapter = new ArrayList<String>();
            for (int i = 0; i < acc.length; i++) {
                mAdapter.add(acc[i]);
            }
            // Old chips are removed before adding, so redrawing after each search or clear never
            // doubles them.
            fl_lishi.removeAllViews();
            for (int i = 0; i < mAdapter.size(); i++) {
                fl_lishi.addView(contentView(mAdapter.get(i)));
            }
        } else {
            fl_lishi.removeAllViews();
        }
    }


    public void clearJiShiSearchHistory() {  //请求 清除搜索历史
        SharedPreferences shared = getActivity().getSharedPreferences(
                "jishi_history", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        // clear removes every key in the jishi_history file, not only history, so setJiShiHistory
        // afterwards finds the default and shows no chips.
        editor.clear();  //库存全部清除
        editor.commit();
    }


    public void loaddata() {
        setJiShiHistory();
        loadCategory();
    }


    public void loadCategory() {  //加载市分类
        ProtoFactory.createMarketTypeListRequest().load(getContext(), this, "MarketTypeList");
    }


    public void saveSearchInfo() {
        // Stores the untrimmed input, unlike searchTitle, and a keyword with a comma inside is
        // later split into several chips.
        final String text = et_search.getText().toString();
        SharedPreferences shared = getActivity().getSharedPreferences(
                "jishi_history", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        String historyString = shared.getString("history", "");
        StringBuilder historyBuilder = new StringBuilder(historyString);
        historyBuilder.append(text + ",");
        // A term is skipped when the stored string already holds it as a whole entry, so with
        // "ab," stored a new "b" is still saved.
        if (!("," + historyString).contains("," + text + ",")) {
            editor = shared.edit();
            editor.putString("history", historyBuilder.toString());
            editor.commit();
        }
    }


    public void MarketTypeList(ApiResult mApiResult) {  //加载分类列表的回调api
        if (0 == mApiResult.getCode() && null != mApiResult.getData()) {
            MMarketTypeList resultMsg = (MMarketTypeList) mApiResult.getData();
            List<MMarketType> data = new ArrayList<>(resultMsg.marketType); // a reply's list is read-only

            marketTypeId = allTypeId; // 初始的市场分类id是全部
            // The first entry is dropped as the all category, and the rest fill both categroyList
            // and the grid, so their indexes line up. An empty reply list makes remove(0) throw
            // IndexOutOfBoundsException.
            data.remove(0);           //除去全部分类名
            categroyList = data;
            jiShiCategoryAdapter.clear();
            jiShiCategoryAdapter.addItems(data);
        }
    }

    public void MarketInfoList(ApiResult mApiResult) {
        if (0 == mApiResult.getCode() && null != mApiResult.getData()) {
            MMarketInfoList result = (MMarketInfoList) mApiResult.getData();
            List<MMarketInfo> data = result.marketInfo;
            // An empty first page means no match, so the user stays on this screen with a toast.
            if (data.size() == 0) {
                Toast.makeText(getContext(), "亲，没有相关内容的集市帖子！", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Only the two filters are passed on, not the posts just fetched.
                ActivityLauncher.startActivity(getContext(), FrgJishiResult.class, TitleAct.class, "title", "搜索结果", "marketTypeId", marketTypeId, "searchTitle", searchTitle);
            }

        }
    }


}
