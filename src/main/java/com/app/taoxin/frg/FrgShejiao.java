/*
 * Shows a paged list of nearby users, reloaded with filter values that arrive as messages, under a
 * header view built by SocialFocusHolder. create wires the views in initView and then calls
 * loaddata, which adds the header and does the first load only when a longitude is known. Every
 * load sets a fresh UserListSource and a social-near request built from AppConfig's coordinates
 * plus the four filter values, then pulls the list. The right button opens a popup with three
 * choices, and each choice closes the popup before it opens a screen.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.utility.IMPrefsTools;
import com.app.taoxin.AppConfig;
import com.app.taoxin.item.SocialFocusHolder;
import com.app.taoxin.provider.UserListSource;
import com.app.taoxin.view.NearFilterParams;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class FrgShejiao extends BaseFrg {

    public ImageButton btn_right;
    /**
     * These four defaults are sent unchanged on every load that does not come from a message
     * 10001. The filter values from that message are never stored here, so a later reload uses
     * these defaults again.
     */
    private double sex = -1;
    private double beginAge = -1;
    private double endAge = -1;
    private String time = "-1";
    public MPageListView mMPageListView;
    public TextView tv_title;
    /**
     * Set only by loaddata; the reload listener reads its tag as a SocialFocusHolder.
     */
    private View top_view = null;

    /**
     * initView must run before loaddata, because loaddata adds a header to mMPageListView and may
     * start a load on it.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shejiao);
        initView();
        loaddata();
        super.create(savedInstanceState);
    }

    /**
     * With no logged-in user id this opens the login flow and loads nothing; otherwise it swaps in
     * a new data source and request and pulls the list.
     */
    private void SocialNear(double Gender, String Time, double BeginAge,
                            double EndAge) {
        if (TextUtils.isEmpty(AppConfig.userId)) {
            AppConfig.toLogin(getContext());
            return;
        }

        mMPageListView.setDataFormat(new UserListSource());
        mMPageListView.setApiUpdate(ProtoFactory.createSocialNear().set(AppConfig.longitude,
                AppConfig.latitude, Gender, Time, BeginAge, EndAge));
        mMPageListView.pullLoad();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        btn_right = (ImageButton) findViewById(R.id.btn_right);
        mMPageListView = (MPageListView) findViewById(R.id.scroll_view);

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopPaiXu(getContext(), btn_right);
            }
        });

        // Reloading refreshes the header's focus data through the holder in top_view's tag, so it
        // depends on loaddata having set top_view, which create does straight after initView.
        mMPageListView.setOnReLoad(new MListView.ReloadListener() {
            @Override
            public boolean onReload() {
                ((SocialFocusHolder) FrgShejiao.this.top_view.getTag()).loadFocus();
                return false;
            }

            @Override
            public int getReloadType() {
                return 0;
            }
        });
    }

    /**
     * Replaced on each call to PopPaiXu; the click handlers dismiss whichever popup is current.
     */
    private PopupWindow popClassify;

    public void PopPaiXu(Context context, View view1) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_txshaixuan,
                null);
        // The popup spans the full width (-1, MATCH_PARENT), takes its content's height (-2,
        // WRAP_CONTENT) and is focusable.
        popClassify = new PopupWindow(view, -1, -2, true);

        popClassify.setBackgroundDrawable(new BitmapDrawable(context
                .getResources()));
        popClassify.showAsDropDown(view1);
        LinearLayout yqhy = (LinearLayout) view
                .findViewById(R.id.pop_txshaixuan_ly_shaixuan);
        LinearLayout pop_txshaixuan_ly_youxiang = (LinearLayout) view
                .findViewById(R.id.pop_txshaixuan_ly_youxiang);
        LinearLayout pop_txshaixuan_ly_mingpianxiangce = (LinearLayout) view
                .findViewById(R.id.pop_txshaixuan_ly_mingpianxiangce);

        yqhy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popClassify.dismiss();
                ActivityLauncher.startActivity(getContext(),
                        FrgTxShaixuan.class, TitleAct.class);
            }
        });

        pop_txshaixuan_ly_youxiang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popClassify.dismiss();

                // The IM preference "userId" must exist before the IM kit's conversation screen is
                // opened; until then only a toast is shown.
                if (TextUtils.isEmpty(IMPrefsTools.getStringPrefs(getContext(),
                        "userId"))) {
                    ActivityLauncher.showToast("初始化openid，请稍后...",
                            getContext());
                    return;
                }

                Intent intent = ((YWIMKit) YWAPI.getIMKitInstance())
                        .getConversationActivityIntent();
                startActivity(intent);
            }
        });

        pop_txshaixuan_ly_mingpianxiangce.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popClassify.dismiss();
                // Opens the detail screen for the logged-in user, passing AppConfig.userId as the
                // "id" extra.
                ActivityLauncher.startActivity(getContext(), FrgTxFriendDetail.class, NoTitleAct.class, "id", AppConfig.userId);
            }
        });
    }

    /**
     * The parent handles the message first; only ids 10001, 112, 10002 and 0 trigger a load here.
     */
    @Override
    public void disposeMsg(int userId, Object data) {
        super.disposeMsg(userId, data);
        switch (userId) {
            // 按筛选条件加载
            case 10001:
                NearFilterParams nearFilterParams = (NearFilterParams) data;
                SocialNear(nearFilterParams.getSex(), nearFilterParams.getActiveTime(), nearFilterParams.getMinAge(),
                        nearFilterParams.getMaxAge());
                break;
            // 列表未加载时按默认条件加载
            case 112:
            case 10002:
                // A non-null adapter means the list has already been filled, so these messages
                // leave it as it is.
                if (mMPageListView.getListAdapter() != null)
                    break;
                SocialNear(sex, time, beginAge, endAge);
                break;
            // 按默认条件重新加载
            case 0:
                // Unlike SocialNear, this reload does not check for a logged-in user id first.
                mMPageListView.setDataFormat(new UserListSource());
                mMPageListView.setApiUpdate(ProtoFactory.createSocialNear().set(
                        AppConfig.longitude, AppConfig.latitude, sex, time, beginAge, endAge));
                mMPageListView.pullLoad();
                break;
        }
    }

    public void loaddata() {
        top_view = SocialFocusHolder.create(getContext(), null);
        mMPageListView.addHeaderView(top_view);

        // Without a longitude the first load waits for a 112 or 10002 message, which loads only
        // while the list has no adapter.
        if (!TextUtils.isEmpty(AppConfig.longitude))
            SocialNear(sex, time, beginAge, endAge);
    }

}
