/*
 * Shows a paged news list topped by a focus banner, with a back icon and a back-to-top button.
 * loaddata requests the focus items and starts the news list at once. The banner adapter is shared
 * with NewsSource, so SSocialFocusList can fill it later and redraw the rows. A scroll listener
 * shows the back-to-top button whenever the list is scrolled past its first item.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;

import com.app.taoxin.adapter2.FocusAdapter;
import com.app.taoxin.provider.NewsSource;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.GetNewsList;
import com.daltetia.common.proto.api.SocialFocusListApi;
import com.daltetia.fx.proto.MFocusList;
import com.daltetia.psocial.R;

public class FrgTopNews extends BaseFrg {
    public MPageListView mMPageListView;
    public ImageView iv_back;
    public Button btn_back_top;
    /**
     * One adapter for the whole fragment; NewsSource holds it, so setData on it changes what the
     * banner shows.
     */
    FocusAdapter cardTopnewsBanner = new FocusAdapter();
    SocialFocusListApi apiSSocialFocusList;
    GetNewsList apiMGetNewsList;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_topnews);

        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mMPageListView = (MPageListView) this.findViewById(R.id.mMPageListView);
        iv_back = (ImageView) this.findViewById(R.id.iv_back);
        btn_back_top = (Button) this.findViewById(R.id.btn_back_top);

        mMPageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int fitision = 0;
                // Position 0 at the top hides the button; any other first visible position, e.g. 1
                // or more, shows it.
                if (firstVisibleItem == fitision) {
                    btn_back_top.setVisibility(View.GONE);
                } else {
                    btn_back_top.setVisibility(View.VISIBLE);
                }
            }
        });
        btn_back_top.setOnClickListener(v -> scrollToTop(v));
        iv_back.setOnClickListener(v -> goBack(v));
    }

    final void scrollToTop(View v) {
        // After the list reaches position 0, onScroll hides this button again.
        mMPageListView.smoothScrollToPosition(0);
    }

    final void goBack(View v) {
        finish();
    }

    /**
     * The focus request is sent first, then the list is loaded with an empty banner, so the news
     * shows whether or not a focus reply with data comes.
     */
    public void loaddata() {
        apiSSocialFocusList = ProtoFactory.getSocialFocusApi();
        // Sends 30d as the request argument, and the reply is routed to SSocialFocusList by name.
        apiSSocialFocusList.sendRequest(getContext(), this, "SSocialFocusList", 30d);

        apiMGetNewsList = ProtoFactory.newsListApi();

        cardTopnewsBanner.setData(new MFocusList.Builder().build());
        mMPageListView.setDataFormat(new NewsSource(cardTopnewsBanner));
        mMPageListView.setApiUpdate(apiMGetNewsList.fetchNewsList());
        mMPageListView.reload();
    }

    /**
     * A successful focus reply with data fills the banner, and the rows shown are bound again so it
     * appears.
     */
    public void SSocialFocusList(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MFocusList list = (MFocusList) api.getData();
            cardTopnewsBanner.setData(list);
            mMPageListView.invalidateViews();
        }
    }

}
