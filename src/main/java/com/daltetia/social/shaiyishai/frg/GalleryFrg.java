/*
 * Shows a swipeable gallery of shared user posts, with like, dislike, comment and share buttons
 * for the page in view. create reads the origin tag, the user list and the start page from the
 * fragment arguments, which the from-constructor and setData fill, and init wires up the views,
 * the pager and the share dialog. Swiping updates position, redraws the buttons through setView
 * and reports the new page, and the last page, to the listeners of from. Like and dislike send a
 * praise request whose result arrives in zan or taoyan; these update the item, the icons and the
 * adapter. isPageChanged, shared by the pager listener and onClick, drops a result when the page
 * changed after the click.
 */
package com.daltetia.social.shaiyishai.frg;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.SShareUser;
import com.daltetia.social.shaiyishai.AppConfig;
import com.daltetia.social.shaiyishai.R;
import com.daltetia.social.shaiyishai.adapter.ShareUserPhotoAdapter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class GalleryFrg extends MFragment implements View.OnClickListener {

    private ViewPager viewpager;
    private ShareUserPhotoAdapter adapter;
    private FrameLayout bt_xihuan;// 喜欢按钮
    private FrameLayout bt_taoyan;// 讨厌按钮
    private FrameLayout bt_ping;// 评论按钮
    private FrameLayout bt_share;// 分享按钮
    private ImageView iv_xihuan_icon;
    private ImageView iv_taoyan_icon;
    private TextView tv_zan;
    private TextView tv_ping;
    private TextView tv_description;

    /**
     * Index into data of the page in view. Every button and result handler reads the item at this
     * index.
     */
    private int position;// 当前页码
    private List<SShareUser> data;
    private boolean isPageChanged = false;// 点击后切换了页面时忽略该次请求的结果
    private FrontiaSocialShare mSocialShare;// 分享
    private FrontiaSocialShareContent mImageContent = new FrontiaSocialShareContent();
    /**
     * Tag of the page that opened the gallery; every executor message from this fragment goes to
     * it.
     */
    private String from;

    public GalleryFrg() {
    }

    /**
     * from is kept in the fragment arguments, as are the list and page that setData gives, so a
     * gallery the system recreates has them too.
     */
    public GalleryFrg(String from) {
        Bundle b = new Bundle();
        b.putString("from", from);
        setArguments(b);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_gallery);
        // Reads the bundle that the from-constructor sets. data stays null unless setData stored a
        // list before this runs, and init and setView index into it.
        from = getArguments().getString("from");
        data = (List<SShareUser>) getArguments().getSerializable("data");
        position = getArguments().getInt("position");
        init();

    }

    private void init() {
        adapter = new ShareUserPhotoAdapter(getContext(), data);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        bt_xihuan = (FrameLayout) findViewById(R.id.bt_xihuan);
        bt_taoyan = (FrameLayout) findViewById(R.id.bt_taoyan);
        bt_ping = (FrameLayout) findViewById(R.id.bt_ping);
        bt_share = (FrameLayout) findViewById(R.id.bt_share);

        iv_xihuan_icon = (ImageView) findViewById(R.id.iv_xihuan_icon);
        iv_taoyan_icon = (ImageView) findViewById(R.id.iv_taoyan_icon);
        tv_zan = (TextView) findViewById(R.id.tv_zan);
        tv_ping = (TextView) findViewById(R.id.tv_ping);
        tv_description = (TextView) findViewById(R.id.tv_description);
        bt_ping.setOnClickListener(this);
        bt_share.setOnClickListener(this);
        bt_taoyan.setOnClickListener(this);
        bt_xihuan.setOnClickListener(this);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                // Marks that the page moved, so a like or dislike result still pending for the old
                // page is ignored.
                isPageChanged = true;
                position = index;
                setView();
                // Reports the new index to the listeners of from under code 1001.
                com.mdx.framework.FrameworkInit.executor.send(from, 1001, position);
                //滑动到最后一项时通知来源页面
                if (adapter.getCount() - index == 1) {
                    // With 10 pages, count minus index is 1 only at index 9.
                    com.mdx.framework.FrameworkInit.executor.send(from, 1002, getHId());
                }
                // Asks for the detail of the item now in view; the name "topicDetail" matches the
                // handler method below.
                com.daltetia.common.proto.ProtoFactory.createShareDetailApi().load(getContext(), GalleryFrg.this,
                        "topicDetail", data.get(position).id);
            }

            @Override
            public void onPageScrolled(int index, float offset, int offsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Draws the button state for the start position before the adapter is attached.
        setView();
        // Keeps up to three pages on each side of the current one alive, so nearby pages are not
        // rebuilt on every swipe.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(adapter);
        // Passing false jumps straight to the start page without the scroll animation.
        viewpager.setCurrentItem(position, false);
        //分享相关
        mSocialShare = Frontia.getSocialShare();
        // The share dialog gets a client id per target service, plus a fixed title, text and
        // download link that every share sends.
        mSocialShare.setContext(getContext());
        mSocialShare.setClientId(FrontiaAuthorization.MediaType.SINAWEIBO.toString(), "YOUR_SINA_WEIBO_APP_KEY");
        mSocialShare.setClientId(FrontiaAuthorization.MediaType.QZONE.toString(), "YOUR_QQ_APP_ID");
        mSocialShare.setClientId(FrontiaAuthorization.MediaType.QQFRIEND.toString(), "YOUR_QQ_APP_ID");
        mSocialShare.setClientId(FrontiaAuthorization.MediaType.WEIXIN.toString(), AppConfig.wechatAppId);
        mSocialShare.setClientName(FrontiaAuthorization.MediaType.QQFRIEND.toString(), "乐橙");

        mImageContent.setTitle("购物生活,快乐有您");
        mImageContent.setContent("分享最高可领88元红包，乐橙海量红包、礼品来袭。乐橙APP为用户打造一个集合吃住行娱乐购综合服务平台，更多优惠折扣尽在乐橙APP。");
        mImageContent.setLinkUrl(AppConfig.downloadUrl);
    }

    /**
     * Stores the list and the start page in the arguments that create reads. It must therefore run
     * after the from-constructor and before the fragment is created, and the list must be
     * Serializable for the cast to pass.
     */
    public void setData(List<SShareUser> data, int position) {
        getArguments().putSerializable("data", (Serializable) data);
        getArguments().putInt("position", position);
    }

    @Override
    public void onClick(View v) {
        // Clears the flag, so the result of this click is applied unless the page changes before
        // it returns.
        isPageChanged = false;
        if (v == bt_xihuan) {
            // Sends 1 as the praise value for a like; the name "zan" matches the result handler
            // below.
            com.daltetia.common.proto.ProtoFactory.createPraise().load(getContext(), this, "zan",
                    data.get(position).id, 1d);
        } else if (v == bt_taoyan) {
            // The same request with 2 for a dislike, answered in taoyan.
            com.daltetia.common.proto.ProtoFactory.createPraise().load(getContext(), this, "taoyan",
                    data.get(position).id, 2d);
        } else if (v == bt_ping) {
            // Opens the reply page for the current item, passing its id under "id".
            ActivityLauncher.startActivity(getContext(), ReplyFrg.class, NoTitleAct.class, new HashMap<String, Object>() {
                {
                    put("id", data.get(position).id);
                }
            });
        } else if (v == bt_share) {
            // Shows the share menu anchored on the window's decor view; ShareListener only reports
            // the outcome.
            mSocialShare.show(getActivity().getWindow().getDecorView(), mImageContent, FrontiaSocialShare.FrontiaTheme.DARK, new ShareListener());
        }
    }

    public void zan(ApiResult apiResult) {
        if (apiResult.getCode() == 0 && apiResult.getData() != null) {
            // The request was for the item that was in view at click time; after a swipe, position
            // points to another item, so the result is dropped.
            if (isPageChanged) return;
            MRet ret = (MRet) apiResult.getData();
            // ret.code is the new like state and ret.msg the new like count as text;
            // Integer.valueOf throws if msg is not a number.
            data.get(position).isPraise = ret.code;
            data.get(position).praiseCnt = Integer.valueOf(ret.msg);
            // Codes other than 0 and 1 store the state but leave the icons unchanged.
            switch (ret.code) {
                case 0:
                    iv_xihuan_icon.setBackgroundResource(R.drawable.sj_bt_xihuan_n);
                    break;
                case 1:
                    iv_xihuan_icon.setBackgroundResource(R.drawable.sj_bt_xihuan_h);
                    // A like clears any dislike on the same item, both in data and in the icon.
                    data.get(position).isHate = 0;
                    iv_taoyan_icon.setBackgroundResource(R.drawable.sj_bt_taoyan_n);
                    break;
            }
            adapter.notifyDataSetChanged();
            setZan(Integer.valueOf(ret.msg));
            // Tells the listeners of from, under code 1000, that an item changed.
            com.mdx.framework.FrameworkInit.executor.send(from, 1000, true);
        }
    }

    public void taoyan(ApiResult apiResult) {
        if (apiResult.getCode() == 0 && apiResult.getData() != null) {
            if (isPageChanged) return;
            MRet ret = (MRet) apiResult.getData();
            // Here ret.code is the new dislike state; ret.msg is not read.
            data.get(position).isHate = ret.code;
            switch (ret.code) {
                case 0:
                    iv_taoyan_icon.setBackgroundResource(R.drawable.sj_bt_taoyan_n);
                    break;
                case 1:
                    iv_taoyan_icon.setBackgroundResource(R.drawable.sj_bt_taoyan_h);
                    // A dislike drops the like and, if the item was liked, lowers the count locally,
                    // e.g. 5 becomes 4; the count is not read back from the server.
                    if (data.get(position).isPraise == 1) {
                        data.get(position).praiseCnt--;
                    }
                    data.get(position).isPraise = 0;
                    setZan(data.get(position).praiseCnt);
                    iv_xihuan_icon.setBackgroundResource(R.drawable.sj_bt_xihuan_n);
                    break;
            }
            adapter.notifyDataSetChanged();
            com.mdx.framework.FrameworkInit.executor.send(from, 1000, true);
        }
    }

    public void topicDetail(ApiResult apiResult) {
        if (apiResult.getCode() == 0 && apiResult.getData() != null) {
            SShareUser sShareUser = (SShareUser) apiResult.getData();
        }
    }

    private void setView() {
        // Only 0 and 1 change an icon; any other value keeps the icon from the previously shown
        // page.
        switch (data.get(position).isPraise) {
            case 0:
                iv_xihuan_icon.setBackgroundResource(R.drawable.sj_bt_xihuan_n);
                break;
            case 1:
                iv_xihuan_icon.setBackgroundResource(R.drawable.sj_bt_xihuan_h);
                break;
        }
        switch (data.get(position).isHate) {
            case 0:
                iv_taoyan_icon.setBackgroundResource(R.drawable.sj_bt_taoyan_n);
                break;
            case 1:
                iv_taoyan_icon.setBackgroundResource(R.drawable.sj_bt_taoyan_h);
                break;
        }
        setZan(data.get(position).praiseCnt);
        setPinglun(data.get(position).replyCnt);
        tv_description.setText(data.get(position).info);
    }

    private void setPinglun(int pinglun) {
        // Zero or a negative count hides the label; e.g. 3 shows "3 评论".
        if (pinglun > 0) {
            tv_ping.setVisibility(View.VISIBLE);
            tv_ping.setText(pinglun + " 评论");
        } else {
            tv_ping.setVisibility(View.GONE);
        }
    }

    private void setZan(int zan) {
        // Same rule as setPinglun: zero or a negative count hides the label.
        if (zan > 0) {
            tv_zan.setVisibility(View.VISIBLE);
            tv_zan.setText(zan + " 赞");
        } else {
            tv_zan.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the pages from data, for changes made to the list's items outside this fragment.
     */
    public void updateData() {
        adapter.notifyDataSetChanged();
    }


    /**
     * Success shows a toast; failure and cancel are only logged.
     */
    private class ShareListener implements FrontiaSocialShareListener {

        @Override
        public void onSuccess() {
            ActivityLauncher.showToast((CharSequence) "分享成功", getContext());
            Log.d("Test", "share success");
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            Log.d("Test", "share errCode " + errCode);
        }

        @Override
        public void onCancel() {
            Log.d("Test", "cancel ");
        }
    }

}
