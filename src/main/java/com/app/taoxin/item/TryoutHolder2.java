/*
 * Shows one trial application in a list: image, title, value, application time and a status line.
 * The constructor finds the views and attaches two click listeners. Both listeners read the
 * tryCenter stored by bind at click time, so bind must run before any tap. The status line text
 * depends on the state code, and a tap on it opens a page only in state 2. A tap on the content
 * area opens the trial detail page in every state.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgLcFabuWodeshiyong;
import com.app.taoxin.frg.FrgTxTryoutDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MTryCenter;
import com.daltetia.udowsmap.R;

public class TryoutHolder2 extends BaseHolder {
    public MImageView image;
    private LinearLayout contentLayout;     // 适用于点击的时候跳转到试用标详情
    public TextView title;
    public TextView priceView;
    public TextView applyTimeView;
    public TextView stateButton;

    public MTryCenter tryCenter;

    public TryoutHolder2(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();

        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_leentryout2, null);
        root.setTag(new TryoutHolder2(root));
        return root;
    }

    private void initViews() {
        rootView.setTag(this);

        image = (MImageView) rootView.findViewById(R.id.mMImageView);
        // contentLayout and priceView use ids from other R classes, so the inflated layout must
        // contain views with those ids; otherwise findViewById returns null.
        contentLayout = (LinearLayout) rootView.findViewById(com.daltetia.ouyu.R.id.mLinearLayout_content);
        title = (TextView) rootView.findViewById(R.id.mTextView_title);
        priceView = (TextView) rootView.findViewById(com.daltetia.psocial.R.id.mTextView_price);
        applyTimeView = (TextView) rootView.findViewById(R.id.mTextView_time);
        stateButton = (TextView) rootView.findViewById(R.id.mTextView_state);

        stateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps in states other than 2 are ignored; state 2 opens FrgLcFabuWodeshiyong with
                // the trial id under "mid".
                if (tryCenter.state == 2) {
                    ActivityLauncher.startActivity(context, FrgLcFabuWodeshiyong.class,
                            TitleAct.class,
                            "mid", tryCenter.id);
                }
            }
        });

        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state code is passed on as "from"; for example, an approved application
                // sends 2 to the detail page.
                ActivityLauncher.startActivity(context, FrgTxTryoutDetail.class,
                        TitleAct.class,
                        "mid", tryCenter.id,
                        "from", tryCenter.state);
            }
        });
    }

    public void bind(MTryCenter tryCenter) {
        this.tryCenter = tryCenter;

        image.setObj(tryCenter.img);
        title.setText(tryCenter.title);
        // Price and application time get fixed text prefixes; for example, a price of 199 appears
        // after the value label and the currency sign.
        priceView.setText("价值：￥" + tryCenter.price);
        applyTimeView.setText("申请时间：" + tryCenter.applyTime);

        // A state other than 1, 2 or 3 leaves the text and drawable from the previous bind in
        // place.
        switch (tryCenter.state) {
            // 申请中
            case 1:
                stateButton.setText("申请审核中，请耐心等待！");
                // States 1 and 3 clear the drawables to remove the arrow that a recycled row may
                // still carry from state 2.
                stateButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;

            // 申请成功
            case 2:
                stateButton.setText("申请成功，请填写试用评价！");
                // The arrow sits on the right side of the only state whose tap on this line opens
                // a page.
                stateButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow, 0);
                break;

            // 申请失败
            case 3:
                stateButton.setText("申请失败，再接再厉！");
                stateButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
        }
    }
}
