/*
 * Seat picker that shows the seat categories passed in the launching intent as one row per
 * category and lets one seat be chosen and confirmed. A chosen seat arrives through disposeMsg
 * with code 0 and becomes the shared selection (item and its id). That same step updates the
 * summary texts and redraws every row against the new id. Confirming needs a selection; it then
 * sends the seat on with code 1009 and closes the screen.
 */
package com.daltetia.shoppingcar.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.view.Headlayout;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.MShopGoodsSeat;
import com.daltetia.common.proto.MShopGoodsSeatCate;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.view.SeatCateItem;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FrgXuanZuo extends MFragment {
    private Headlayout mHeadlayout;
    private LinearLayout mLinearLayout_content;
    private List<MShopGoodsSeatCate> mMShopGoodsSeatCates = new ArrayList();
    private View view_son;
    private MShopGoodsSeat item;
    /**
     * Stays empty until a seat is chosen. The confirm button treats empty as no selection, and
     * every row is bound and refreshed with this value.
     */
    private String id = "";
    private TextView mTextView_zuowei;
    private TextView mTextView_sure;
    private TextView mTextView_info;
    private String title;

    private void initView() {
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mLinearLayout_content = (LinearLayout) findViewById(R.id.mLinearLayout_content);
        mTextView_zuowei = (TextView) findViewById(R.id.mTextView_zuowei);
        mTextView_sure = (TextView) findViewById(R.id.mTextView_sure);
        mTextView_info = (TextView) findViewById(R.id.mTextView_info);
        mHeadlayout.setLeftBackground(R.drawable.bt_back_n);
        mHeadlayout.setGoBack(getActivity());
        mHeadlayout.setTitle(title);
        mTextView_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Without a chosen seat the click only shows a toast and the screen stays open.
                if (TextUtils.isEmpty(id)) {
                    ActivityLauncher.showToast("请选择座位", getContext());
                    return;
                }
                // Passes the whole seat object, not just its id, with code 1009 to the target
                // named ConfirmOrderAct.
                FrameworkInit.executor.send("ConfirmOrderAct", 1009, item);
                finish();
            }
        });
    }

    private void loadData() {
        // Row i of the layout is built from category i, and reFreash depends on that index match.
        for (int i = 0; i < mMShopGoodsSeatCates.size(); i++) {
            view_son = SeatCateItem.create(getContext(), null);
            ((SeatCateItem) view_son.getTag()).bindSeats(mMShopGoodsSeatCates.get(i), id);
            mLinearLayout_content.addView(view_son);
        }
    }

    private void reFreash() {
        // Updates the existing rows in place rather than adding new ones, pairing child i with
        // category i.
        for (int i = 0; i < mLinearLayout_content.getChildCount(); i++) {
            view_son = SeatCateItem.create(getContext(), null);
            ((SeatCateItem) view_son.getTag()).bindSeats(mMShopGoodsSeatCates.get(i), id);
            ((SeatCateItem) mLinearLayout_content.getChildAt(i).getTag()).refreshSeats(mMShopGoodsSeatCates.get(i), id);
        }
    }

    protected void create(Bundle paramBundle) {
        setId("FrgXuanZuo");
        setContentView(R.layout.frg_xuanzuo);
        // Title and categories are read before initView and loadData, which use them. The category
        // list from the intent replaces the empty default.
        title = getActivity().getIntent().getStringExtra("title");
        mMShopGoodsSeatCates = (List<MShopGoodsSeatCate>) getActivity().getIntent().getSerializableExtra("data");
        initView();
        loadData();
    }

    public void disposeMsg(int code, Object obj) {
        switch (code) {
            // Code 0 carries the chosen MShopGoodsSeat. Its id becomes the value that the confirm
            // check and the row refresh use.
            case 0:
                item = (MShopGoodsSeat) obj;
                id = item.id;
                mTextView_zuowei.setText(item.name);
                mTextView_info.setText(item.info);
                reFreash();
                break;
        }
    }
}
