/*
 * Search screen that looks up goods or stores, with `type` (1 goods, 2 stores) as the mode shared
 * by onClick, the popup and every tag listener. On create it reads "mid" and "cateCode" from the
 * launching intent, binds views, requests hot-search tags with code "1006" (handled in
 * SysParamByCode) and draws fl_lishi from the goods history. Each history is one comma-terminated
 * string under key "history" in SharedPreferences "goods_history" or "store_history":
 * saveGoods/saveStore append to it, setGoodsHistory/setStoreHistory redraw fl_lishi from it, and
 * the clean methods wipe it. A goods search opens FrgStoreGoodslist when mid and cateCode are both
 * set, otherwise FrgGoodslist; a store search always opens FrgStorelist.
 */
package com.app.taoxin.frg;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daltetia.psocial.view.FixGridLayout;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

public class FrgSearch extends BaseFrg {

    public LinearLayout mLinearLayout_back;
    public ImageButton ibtn_back;
    public Button btn_delete;
    public ImageView clkiv_search;
    public FixGridLayout fl_lishi;
    public TextView tv_type;
    public FixGridLayout fl_remen;
    public EditText et_search;

    /**
     * Null when the intent lacks the extra; TextUtils.isEmpty treats null as empty, so every later
     * check handles it.
     */
    private String mid;//门店id
    private String cateCode;
    /**
     * Replaced on each PopClassify call; the popup's item listeners dismiss whichever instance is
     * stored here.
     */
    private PopupWindow window;
    /**
     * Only 1 and 2 are ever assigned; the value picks the history file that is shown, saved and
     * cleared, and the list screen a search opens.
     */
    private int type = 1;//默认为搜索商品

    @Override
    public void setActionBar(ActionBar actionBar, Context mContext) {
        super.setActionBar(actionBar, mContext);
        // The layout has its own back controls (ll_back, ibtn_back), which onClick handles.
        actionBar.setVisibility(View.GONE);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_search);
        mid = getActivity().getIntent().getStringExtra("mid");
        cateCode = getActivity().getIntent().getStringExtra("cateCode");
        initView();
        loaddata();
    }

    //清除商品搜索记录
    private void cleanGoodsHistory() {
        // clear() removes every key in the file, not just "history"; commit() writes
        // synchronously, so a following setGoodsHistory already reads the empty file.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("goods_history", Activity.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    //清除店铺搜索记录
    private void cleanStoreHistory() {
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("store_history", Activity.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    //获取热搜标签
    private void getSysParamByCode() {
        // The string "SysParamByCode" matches the public handler below, which gets the reply;
        // "1006" is the parameter code sent with the request.
        ProtoFactory.createSysParamByCodeRequest().load(getActivity(), this, "SysParamByCode", "1006");
    }

    private void initView() {
        mLinearLayout_back = (LinearLayout) findViewById(R.id.ll_back);
        ibtn_back = (ImageButton) findViewById(R.id.ibtn_back);
        btn_delete = (Button) findViewById(R.id.btn_delete);
        clkiv_search = (ImageView) findViewById(R.id.clkiv_search);
        fl_lishi = (FixGridLayout) findViewById(R.id.fl_lishi);
        tv_type = (TextView) findViewById(R.id.tv_type);
        fl_remen = (FixGridLayout) findViewById(R.id.fl_remen);
        et_search = (EditText) findViewById(R.id.et_search);
        // All five controls share this fragment's onClick, which tells them apart by view id.
        btn_delete.setOnClickListener(this);
        tv_type.setOnClickListener(this);
        clkiv_search.setOnClickListener(this);
        mLinearLayout_back.setOnClickListener(this);
        ibtn_back.setOnClickListener(this);
    }

    public void loaddata() {
        // The hot-tag request finishes later, while the goods history is drawn at once, because
        // type starts at 1.
        getSysParamByCode();
        setGoodsHistory();
    }

    //设置商品搜索历史记录
    private void setGoodsHistory() {
        SharedPreferences read = getActivity().getSharedPreferences("goods_history", Activity.MODE_PRIVATE);
        // Entries are stored each followed by a comma, e.g. "tea,cup,"; split drops the trailing
        // empty piece and yields ["tea","cup"].
        String history = read.getString("history", "");
        System.out.println(">>>>>>>>>>>>>>>>>>>" + history);
        if (!TextUtils.isEmpty(history)) {
            String[] arrHistory = history.split(",");
            List<String> listHistory = new ArrayList<String>();
            for (int i = 0; i < arrHistory.length; i++) {
                listHistory.add(arrHistory[i]);
            }
            // Cleared first, so a redraw after a save or mode switch replaces the tags instead of
            // adding a second copy.
            fl_lishi.removeAllViews();
            for (int i = 0; i < listHistory.size(); i++) {
                fl_lishi.addView(goodsView(listHistory.get(i)));
            }
        } else {
            fl_lishi.removeAllViews();
        }
    }

    //设置店铺搜索历史记录
    private void setStoreHistory() {
        // Same format and redraw rule as setGoodsHistory, but reads the store file.
        SharedPreferences read = getActivity().getSharedPreferences("store_history", Activity.MODE_PRIVATE);
        String history = read.getString("history", "");
        System.out.println(">>>>>>>>>>>>>>>>>>>" + history);
        if (!TextUtils.isEmpty(history)) {
            String[] arrHistory = history.split(",");
            List<String> listHistory = new ArrayList<String>();
            for (int i = 0; i < arrHistory.length; i++) {
                listHistory.add(arrHistory[i]);
            }
            fl_lishi.removeAllViews();
            for (int i = 0; i < listHistory.size(); i++) {
                fl_lishi.addView(storeView(listHistory.get(i)));
            }
        } else {
            fl_lishi.removeAllViews();
        }
    }

    //商品历史标签
    private View goodsView(String name) {
        // Each tag is a new item_search view; the listener keeps its own TextView, so a click
        // reads that tag's text.
        View viewToolTip = View.inflate(this.getContext(), R.layout.item_search, null);
        final TextView tv_search = (TextView) viewToolTip.findViewById(R.id.tv_search);
        tv_search.setText(name);
        tv_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A goods history tag switches to goods mode and fills the input, then opens the
                // list without saving the word again.
                type = 1;
                tv_type.setText("商品");
                et_search.setText(tv_search.getText().toString());
                if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(cateCode)) {
                    ActivityLauncher.startActivity(getContext(), FrgStoreGoodslist.class, TitleAct.class, "title", "商品列表", "mid", mid, "keyword", tv_search.getText().toString(), "cateCode", cateCode);
                } else {
                    ActivityLauncher.startActivity(getContext(), FrgGoodslist.class, TitleAct.class, "keyword", tv_search.getText().toString());
                }
            }
        });
        return viewToolTip;
    }

    //店铺标签
    private View storeView(String name) {
        View viewToolTip = View.inflate(this.getContext(), R.layout.item_search, null);
        final TextView tv_search = (TextView) viewToolTip.findViewById(R.id.tv_search);
        tv_search.setText(name);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A store history tag switches to store mode and always opens FrgStorelist,
                // whatever mid and cateCode hold.
                type = 2;
                tv_type.setText("店铺");
                et_search.setText(tv_search.getText().toString());
                ActivityLauncher.startActivity(getContext(), FrgStorelist.class, TitleAct.class, "keyword", tv_search.getText().toString());
            }
        });
        return viewToolTip;
    }

    //热门搜索网络请求
    public void SysParamByCode(MRet mRet, ApiResult result) {
        // mRet.msg is a comma-separated tag list: "a,b" gives two tags, and a value with no comma
        // gives one tag. Tags are added to fl_remen after any already there.
        if (null != mRet && result.getCode() == 0) {
            List<String> listRemen = new ArrayList<String>();
            if (mRet.msg.contains(",")) {
                for (int i = 0; i < mRet.msg.split(",").length; i++) {
                    listRemen.add(mRet.msg.split(",")[i]);
                }
            } else {
                listRemen.add(mRet.msg);
            }
            for (int i = 0; i < listRemen.size(); i++) {
                fl_remen.addView(searchView(listRemen.get(i)));
            }
        }
    }

    //热门标签
    private View searchView(String name) {
        View viewToolTip = View.inflate(this.getContext(), R.layout.item_search, null);
        final TextView tv_search = (TextView) viewToolTip.findViewById(R.id.tv_search);
        tv_search.setText(name);
        tv_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike a history tag, a hot tag first saves the word into goods history and
                // redraws fl_lishi. The search then uses et_search, which was just set to the tag
                // text.
                type = 1;
                tv_type.setText("商品");
                et_search.setText(tv_search.getText().toString());
                if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(cateCode)) {
                    saveGoods();
                    setGoodsHistory();
                    ActivityLauncher.startActivity(getContext(), FrgStoreGoodslist.class, TitleAct.class, "title", "商品列表", "mid", mid, "keyword", et_search.getText().toString(), "cateCode", cateCode);
                } else {
                    saveGoods();
                    setGoodsHistory();
                    ActivityLauncher.startActivity(getContext(), FrgGoodslist.class, TitleAct.class, "keyword", et_search.getText().toString());
                }
            }
        });
        return viewToolTip;
    }

    //保存商品历史记录标签
    private void saveGoods() {
        // Worked case: with history "milk tea," and input "tea", ",milk tea," does not contain
        // ",tea,", so the write gives "milk tea,tea,". Input "milk tea" is found, and nothing is
        // written. An empty input would store "," as an entry.
        String s1 = et_search.getText().toString();
        SharedPreferences read = getActivity().getSharedPreferences("goods_history", Activity.MODE_PRIVATE);
        String allHistory = read.getString("history", "");
        StringBuilder sb = new StringBuilder(allHistory);
        String history = s1 + ",";
        sb.append(history);
        //只比较完整的记录，避免被更长的记录误判为已存在
        if (!("," + allHistory).contains("," + history)) {
            SharedPreferences.Editor editor = read.edit();
            editor.putString("history", sb.toString());
            editor.commit();
        }
    }

    //保存店铺历史记录标签
    private void saveStore() {
        // Same whole-entry duplicate rule as saveGoods, applied to the store history file.
        String s1 = et_search.getText().toString();
        SharedPreferences read = getActivity().getSharedPreferences("store_history", Activity.MODE_PRIVATE);
        String allHistory = read.getString("history", "");
        StringBuilder sb = new StringBuilder(allHistory);
        String history = s1 + ",";
        sb.append(history);
        //只比较完整的记录，避免被更长的记录误判为已存在
        if (!("," + allHistory).contains("," + history)) {
            SharedPreferences.Editor editor = read.edit();
            editor.putString("history", sb.toString());
            editor.commit();
        }
    }

    @Override
    public void onClick(View v) {
        // Delete clears only the history of the current mode and redraws it, leaving fl_lishi
        // empty.
        if (v.getId() == R.id.btn_delete) {
            switch (type) {
                case 1:
                    cleanGoodsHistory();
                    setGoodsHistory();
                    break;
                case 2:
                    cleanStoreHistory();
                    setStoreHistory();
                    break;
            }
        } else if (v.getId() == R.id.tv_type) {
            // The mode popup opens only when both extras are empty; if either is set, the screen
            // stays in goods mode.
            if (TextUtils.isEmpty(mid) && TextUtils.isEmpty(cateCode)) {
                PopClassify(getContext(), tv_type);
            }
        } else if (v.getId() == R.id.clkiv_search) {//点击搜索
            // Empty input only shows a toast; nothing is saved and no screen opens.
            if (TextUtils.isEmpty(et_search.getText().toString())) {
                ActivityLauncher.showToast("请输入要搜索的关键字", getContext());
            } else {
                switch (type) {
                    case 1://商品搜索
                        if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(cateCode)) {
                            // Saving and redrawing before the launch means fl_lishi already holds
                            // the new entry when the user comes back.
                            saveGoods();
                            setGoodsHistory();
                            ActivityLauncher.startActivity(getContext(), FrgStoreGoodslist.class, TitleAct.class, "title", "商品列表", "mid", mid, "keyword", et_search.getText().toString(), "cateCode", cateCode);
                        } else {
                            saveGoods();
                            setGoodsHistory();
                            ActivityLauncher.startActivity(getContext(), FrgGoodslist.class, TitleAct.class, "keyword", et_search.getText().toString());
                        }
                        break;
                    case 2://店铺搜索
                        // Store searches ignore mid and cateCode and pass only the keyword.
                        saveStore();
                        setStoreHistory();
                        ActivityLauncher.startActivity(getContext(), FrgStorelist.class, TitleAct.class, "keyword", et_search.getText().toString());
                        break;
                }

            }
        } else if (v.getId() == R.id.ll_back || v.getId() == R.id.ibtn_back) {
            // Both back controls finish the hosting activity.
            getActivity().finish();
        }
    }

    //搜索分类弹窗
    public void PopClassify(final Context context, View v) {
        // Builds a new focusable wrap-content popup each time and shows it 2 pixels below v. Its
        // two rows set the mode, hint and history, then dismiss it.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_searchclassify, null);
        window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        window.showAsDropDown(v, 0, 2);
        LinearLayout ll_goods = (LinearLayout) view.findViewById(R.id.ll_goods);
        LinearLayout ll_store = (LinearLayout) view.findViewById(R.id.ll_store);
        ll_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching mode clears the typed text, so the old keyword is not carried over to
                // the other kind of search.
                tv_type.setText("商品");
                et_search.setHint("请输入商品名称");
                et_search.setText("");
                type = 1;
                fl_lishi.removeAllViews();
                setGoodsHistory();
                window.dismiss();
            }
        });
        ll_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_type.setText("店铺");
                et_search.setHint("请输入店铺名称");
                et_search.setText("");
                type = 2;
                fl_lishi.removeAllViews();
                setStoreHistory();
                window.dismiss();
            }
        });
    }
}
