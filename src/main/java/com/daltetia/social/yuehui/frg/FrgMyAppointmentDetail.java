/*
 * Shows one date's detail above a paged list that switches between visits, replies and
 * applications. create reads the 'id' extra and loaddata requests the detail. getDetail fills the
 * header views and, only on its first successful load, initValue measures the header, adds a
 * placeholder header of the same height to the list and checks the visit tab. Checking a tab
 * builds a new API and loader for that list. onDataLoaded keeps the first item's id as the next
 * paging cursor. A pull-to-reload fetches the detail again and rebuilds the current tab's API, and
 * scrolling slides the header up by the list's scroll offset, down to a set limit.
 */
package com.daltetia.social.yuehui.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SSocialDate;
import com.daltetia.common.proto.SSocialDateReplyList;
import com.daltetia.common.proto.SSocialDateVisitList;
import com.daltetia.common.proto.api.SocialDateApplyListApi;
import com.daltetia.common.proto.api.SocialDateReplyListApi;
import com.daltetia.common.proto.api.SocialDateVisitListApi;
import com.daltetia.social.yuehui.DateConstants;
import com.daltetia.social.yuehui.DateTabStyle;
import com.daltetia.social.yuehui.R;
import com.daltetia.social.yuehui.loader.DateApplyLoader;
import com.daltetia.social.yuehui.loader.DateReplyLoader;
import com.daltetia.social.yuehui.loader.DateVisitLoader;

public class FrgMyAppointmentDetail extends BaseFrg {
    public LinearLayout head;
    public LinearLayout top;
    public MImageView user_head;
    public TextView tv_nickname;
    public LinearLayout llayout_user_info;
    public TextView tv_distance;
    public TextView tv_flag_type;
    public MImageView image;
    public RadioGroup rg;
    public RadioButton rbtn_visit;
    public RadioButton rbtn_comment;
    public RadioButton rbtn_apply;
    public MPageListView listview;
    private ImageView iv_type;
    private ImageView iv_point;
    private TextView tv_type;
    private TextView tv_info;
    private TextView tv_address;
    private TextView tv_time;
    private TextView tv_has_friends;

    /**
     * Measured height of head, read once in initValue; it stays 0 before that, so earlier scroll
     * math treats the header as empty.
     */
    private int headHeight;
    /**
     * Lowest allowed translation of head: with head 600px and rg 100px it is -500, so a strip as
     * tall as rg stays on screen.
     */
    private int headerTranslation;

    private SocialDateVisitListApi apiSSocialDateVisitList;
    private SocialDateReplyListApi apiSSocialDateReplyList;
    private SocialDateApplyListApi apiSSocialDateApplyList;

    /**
     * Paging cursors for the visit and reply lists; reset to empty when their tab is checked or
     * reloaded, then set from the first item of each loaded page.
     */
    private String visitLastId;
    private String commentLastId;

    private String id;

    private SSocialDate data;
    /**
     * Ensures initValue runs only after the first successful detail load, so the placeholder
     * header is added once.
     */
    private boolean isReload = false;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_my_appointment_detail);
        id = getActivity().getIntent().getStringExtra("id");
        initView();
        loaddata();
    }

    private void initView() {
        head = (LinearLayout) findViewById(R.id.head);
        top = (LinearLayout) findViewById(R.id.top);
        user_head = (MImageView) findViewById(R.id.user_head);
        user_head.setCircle(true);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        llayout_user_info = (LinearLayout) findViewById(R.id.llayout_user_info);
        tv_distance = (TextView) findViewById(R.id.tv_distance);
        tv_flag_type = (TextView) findViewById(R.id.tv_flag_type);
        image = (MImageView) findViewById(R.id.image);
        rg = (RadioGroup) findViewById(R.id.rg);
        rbtn_visit = (RadioButton) findViewById(R.id.rbtn_visit);
        rbtn_comment = (RadioButton) findViewById(R.id.rbtn_comment);
        rbtn_apply = (RadioButton) findViewById(R.id.rbtn_apply);
        listview = (MPageListView) findViewById(R.id.listview);
        iv_type = (ImageView) findViewById(R.id.iv_type);
        iv_point = (ImageView) findViewById(R.id.iv_point);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_info = (TextView) findViewById(R.id.tv_info);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_has_friends = (TextView) findViewById(R.id.tv_has_friends);

        // Each check builds a new API and loader for the chosen list; the visit and reply lists
        // start from an empty cursor, the apply list takes only the date id.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbtn_visit) {
                    visitLastId = "";
                    apiSSocialDateVisitList = ProtoFactory.createVisitListApi();
                    apiSSocialDateVisitList.setParams(id, visitLastId);
                    listview.setApiUpdate(apiSSocialDateVisitList);
                    listview.setDataFormat(new DateVisitLoader());
                } else if (checkedId == R.id.rbtn_comment) {
                    commentLastId = "";
                    apiSSocialDateReplyList = ProtoFactory.createSocialDateReplyListApi();
                    apiSSocialDateReplyList.setParams(id, commentLastId);
                    listview.setApiUpdate(apiSSocialDateReplyList);
                    listview.setDataFormat(new DateReplyLoader("FrgMyAppointmentDetail"));
                } else if (checkedId == R.id.rbtn_apply) {
                    apiSSocialDateApplyList = ProtoFactory.createSocialDateApplyList();
                    apiSSocialDateApplyList.setParams(id);
                    listview.setApiUpdate(apiSSocialDateApplyList);
                    listview.setDataFormat(new DateApplyLoader());
                } else {
                    // Other ids, such as -1 when the group's check is cleared, return before
                    // reload and leave the list as it was.
                    return;
                }
                listview.reload();
            }
        });
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Passes true because initValue puts a placeholder header in the list's first row.
                scrollHeader(getScrollY(view, true));
            }
        });
        listview.setOnDataLoaded(new MListView.DataLoadedListener() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onDataLoaded(ApiResult apiResult) {
                // The data is cast to the type of the checked tab; the apply tab keeps no cursor,
                // so its pages are not read here.
                if (rbtn_visit.isChecked()) {
                    SSocialDateVisitList visitList = (SSocialDateVisitList) apiResult.getData();
                    if (visitList.visit != null && !visitList.visit.isEmpty()) {
                        // The first item's id becomes the cursor, set on the same API object the
                        // list already uses, so the next request continues from it.
                        visitLastId = visitList.visit.get(0).id;
                        apiSSocialDateVisitList.setParams(id, visitLastId);
                    }
                }
                if (rbtn_comment.isChecked()) {
                    SSocialDateReplyList replyList = (SSocialDateReplyList) apiResult.getData();
                    if (replyList.reply != null && !replyList.reply.isEmpty()) {
                        commentLastId = replyList.reply.get(0).id;
                        apiSSocialDateReplyList.setParams(id, commentLastId);
                    }
                }
            }
        });
        listview.setOnReLoad(new MListView.ReloadListener() {
            @Override
            public boolean onReload() {
                // Fetches the detail again; initValue does not rerun, because isReload is already
                // true after the first success.
                loaddata();
                if (rbtn_visit.isChecked()) {
                    visitLastId = "";
                    apiSSocialDateVisitList = ProtoFactory.createVisitListApi();
                    apiSSocialDateVisitList.setParams(id, visitLastId);
                    listview.setApiUpdate(apiSSocialDateVisitList);
                    listview.setDataFormat(new DateVisitLoader());
                } else if (rbtn_comment.isChecked()) {
                    commentLastId = "";
                    apiSSocialDateReplyList = ProtoFactory.createSocialDateReplyListApi();
                    apiSSocialDateReplyList.setParams(id, commentLastId);
                    listview.setApiUpdate(apiSSocialDateReplyList);
                    listview.setDataFormat(new DateReplyLoader("FrgMyAppointmentDetail"));
                } else if (rbtn_apply.isChecked()) {
                    apiSSocialDateApplyList = ProtoFactory.createSocialDateApplyList();
                    apiSSocialDateApplyList.setParams(id);
                    listview.setApiUpdate(apiSSocialDateApplyList);
                    listview.setDataFormat(new DateApplyLoader());
                } else {
                    return false;
                }
                // Every path returns false, including when no tab is checked.
                return false;
            }

            @Override
            public int getReloadType() {
                return 0;
            }
        });
    }

    /**
     * Estimates the list's scroll distance in pixels, taking every row to be as tall as the first
     * visible child and adding headHeight once the header slot has scrolled past. Example with the
     * header: first visible position 3, rows 200px tall, child top -50 gives headHeight + 2*200 +
     * 50.
     */
    private int getScrollY(AbsListView view, boolean hasHeaderView) {
        int scrollY = 0;
        View child = view.getChildAt(0);
        if (child != null) {
            int firstVisiblePosition = view.getFirstVisiblePosition();
            if (hasHeaderView) {
                // 第一项是占位的HeaderView, 计算位置时不算在内
                if (firstVisiblePosition >= 2) {
                    scrollY = headHeight;
                }
                // At position 1 the row term is zero, so a child top of -30 gives 30.
                scrollY += (firstVisiblePosition - 1) * child.getHeight() - child.getTop();
            } else {
                // Without a header, rows count from position 0 and headHeight is added from
                // position 1 on.
                if (firstVisiblePosition >= 1) {
                    scrollY = headHeight;
                }
                scrollY += -child.getTop() + firstVisiblePosition * child.getHeight();
            }
        }
        return scrollY;
    }

    private void initValue() {
        // Measured heights are 0 until a view has gone through a measure pass.
        headHeight = head.getMeasuredHeight();
        headerTranslation = -headHeight + rg.getMeasuredHeight();

        // Inflating with listview as parent but not attaching builds the row without adding it;
        // the layout params then fix its height to headHeight, so list rows start where the head
        // view ends.
        View paddingView = LayoutInflater.from(getContext()).inflate(R.layout.header_placeholder, listview, false);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headHeight);
        paddingView.setLayoutParams(lp);

        listview.addHeaderView(paddingView);

        // setChecked fires the group listener, which loads the first list; this runs only after
        // the placeholder header is in place.
        rbtn_visit.setChecked(true);
    }

    private void scrollHeader(int scrollY) {
        // max keeps the less negative value: scrollY 120 gives -120, while scrollY 800 with
        // headerTranslation -500 stops at -500.
        float translation = Math.max(-scrollY, headerTranslation);
        head.setTranslationY(translation);
    }

    /**
     * Named as the callback in loaddata. A non-zero code or missing data leaves every view
     * unchanged.
     */
    public void getDetail(ApiResult apiResult) {
        if (apiResult.getCode() == 0 && apiResult.getData() != null) {
            data = (SSocialDate) apiResult.getData();
            user_head.setObj(data.user.headImg);
            tv_nickname.setText(data.user.nickName);
            tv_distance.setText(data.distance);
            tv_flag_type.setText(data.type);
            tv_type.setText("约人" + data.item);
            image.setObj(data.img);
            DateTabStyle style = DateConstants.typeStyles.get(data.item);
            iv_type.setBackgroundResource(style.textRes);
            // iv_point and tv_info are updated only when info is non-empty, so an empty info
            // leaves their earlier content in place.
            if (!TextUtils.isEmpty(data.info)) {
                iv_point.setBackgroundResource(style.iconRes);
                tv_info.setText(data.info);
            }
            tv_address.setText(data.address);
            tv_time.setText(data.time);
            // takeFriend values other than 0 and 1 leave the text as it was; likewise a sex other
            // than 0 or 1 below shows the age with no icon or background.
            switch (data.takeFriend) {
                case 0:
                    tv_has_friends.setText("不允许带朋友");
                    break;
                case 1:
                    tv_has_friends.setText("允许带朋友");
                    break;
            }
            TextView age = new TextView(getContext());
            age.setTextColor(getResources().getColor(R.color.E1));
            age.setTextSize(10);
            age.setPadding(8, 0, 8, 0);
            age.setGravity(Gravity.CENTER);
            age.setText(data.user.age);
            switch (data.sex) {
                case 0:
                    age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.yh_ic_nvbai, 0, 0, 0);
                    age.setBackgroundResource(R.drawable.bg_nv);
                    break;
                case 1:
                    age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.yh_ic_nanbai, 0, 0, 0);
                    age.setBackgroundResource(R.drawable.bg_nan);
                    break;
            }
            // The age badge is a new TextView on each load; clearing the layout first keeps only
            // one badge after repeated reloads.
            llayout_user_info.removeAllViews();
            llayout_user_info.addView(age);
            rbtn_visit.setText("看过" + data.visit);
            rbtn_comment.setText("评论" + data.replyCnt);
            rbtn_apply.setText("报名" + data.applyCnt);
            if (!isReload) {
                isReload = true;
                initValue();
            }
        }
    }

    public void loaddata() {
        // Passes this fragment, the method name 'getDetail' and the date id.
        ProtoFactory.createDetailApi().load(getContext(), this, "getDetail", id);
    }

    @Override
    public void setActionBar(ActionBar mActionBar, Context mContext) {
        super.setActionBar(mActionBar, mContext);
        headlayout.setTitle("详情");
    }
}
