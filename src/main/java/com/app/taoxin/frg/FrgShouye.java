/*
 * Home screen fragment: a custom header with scan, title and search actions, over a two-page
 * pager. It tracks the device location through LocationHelper. Each successful fix is copied into
 * AppConfig, ReplyUtils, CartHelper and saved preferences, then shown as the title and, when
 * logged in, sent to the server. A failed fix opens DiaLocationFault, which offers a manual pick
 * or a retry. Other screens reach this fragment through disposeMsg keys and onActivityResult,
 * where scanned codes are routed to detail or payment pages. create must run setContentView, then
 * initView, then loaddata, because loaddata uses views that initView looks up.
 */
package com.app.taoxin.frg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.app.taoxin.AppConfig;
import com.app.taoxin.login.LoginCallback;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.view.Headlayout;
import com.app.taoxin.view.StringPair;
import com.framewidget.newMenu.MenuListener;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MVViewPager;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUser;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.UpdateUserAddressApi;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.qrdecode.CaptureActivity;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.dialog.DiaLocationFault;
import com.daltetia.shoppingcar.util.LocationHelper;

import java.util.ArrayList;

public class FrgShouye extends BaseFrg implements MenuListener {


    /**
     * Created at the end of loaddata; onReloadClick resumes it, and onResult pauses it after every
     * non-null fix.
     */
    private LocationHelper locationHelper;
    /**
     * Request code shared by onManualClick and the KEY_ADRESS_RESULT branch of onActivityResult.
     */
    public final static int KEY_ADRESS_RESULT = 1;

    /**
     * Builds both page fragments eagerly in the constructor, so the page count is always two:
     * position 0 is FrgFxMain and position 1 is FrgFxMainShangpingList.
     */
    public static class HomePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();

        public HomePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            fragments.add(new FrgFxMain());
            fragments.add(new FrgFxMainShangpingList());
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance; a position other than 0 or 1 throws
            // IndexOutOfBoundsException from ArrayList.
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Logs the position to standard output, then lets the base class detach the page.
            System.out.println("position Destory" + position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Only delegates; FragmentPagerAdapter reuses an already added fragment for this
            // position and calls getItem only when none exists.
            return super.instantiateItem(container, position);
        }

    }

    public TextView mTextView_city;
    public ImageView mImageView_xiaoxi;

    public ImageView mImageView_hot;
    public ImageView mImageView_erweima;
    public RelativeLayout mRelativeLayout_xiaoxi;
    public LinearLayout lin_city;
    public LinearLayout clk_mLinearLayout_search;
    public MVViewPager viewPage;
    /**
     * Built once in loaddata; onResult checks isShowing so repeated failures do not stack dialogs.
     */
    DiaLocationFault diaLocationFault;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Content goes in first because findViewById in initView needs it; loaddata then depends
        // on viewPage and mHeadlayout being set.
        setContentView(2130969049);
        initView();
        loaddata();
        super.create(savedInstanceState);
    }

    @Override
    public void dataLoad_ICallback() {

    }

    /**
     * Created once in loaddata and reused by every updateAddress call, so updateAddress needs
     * loaddata to have run first.
     */
    private UpdateUserAddressApi apiMUpdateUserAddress;

    @SuppressWarnings("deprecation")
    public void loaddata() {

        apiMUpdateUserAddress = com.daltetia.common.proto.ProtoFactory.apiUpdateUserAddress();
        // The unread badge is filled from AppConfig.unreadMsgCount only for a logged-in user.
        if (LoginHelper.isLoggedIn())
            updateUnReadMsg(mHeadlayout, AppConfig.unreadMsgCount);
        if (LoginHelper.isLoggedIn()) {
            // The string matches the handler method MReturnRedPacket below, which receives the
            // response.
            com.daltetia.common.proto.ProtoFactory.createReturnRedPacketApi().execute(getContext(),this,"MReturnRedPacket",1.0);
        }
        FrameworkInit.checkUpdate(getActivity(), false);
        // Pages are attached through the activity's fragment manager, not this fragment's child
        // manager.
        viewPage.setAdapter(new HomePagerAdapter(getActivity()
                .getSupportFragmentManager()));
        //init定位失败dialog
        diaLocationFault = new DiaLocationFault(getContext(), new DiaLocationFault.OnButtonClickListener() {
            // The manual choice opens FrgLocationAddress for a result; the chosen PoiItem returns
            // through onActivityResult under KEY_ADRESS_RESULT.
            @Override
            public void onManualClick(Dialog dialog) {
                ActivityLauncher.startActivityForResult(FrgShouye.this
                                .getActivity(), KEY_ADRESS_RESULT, FrgLocationAddress.class,
                        NoTitleAct.class, new Object[]{"title", "选择收货地址"});
                dialog.dismiss();
            }

            @Override
            public void onReloadClick(Dialog dialog) {
                // Dismisses first, then resumes tracking, so the next fix re-enters onResult.
                dialog.dismiss();
                locationHelper.resumeLocation();
            }
        });
        locationHelper = new LocationHelper(getContext());
        // Every fix, or failed fix, from the helper lands in onResult.
        locationHelper.setLocationListener(this::onResult);
    }


    /**
     * Uploads the address together with the "adcode" preference that onResult stored earlier, with
     * no loading indicator, but only when logged in. The header title then shows address2, a short
     * form such as a road or snippet.
     */
    public void updateAddress(final String city, final String address, String address2) {
        if (LoginHelper.isLoggedIn()) {
            apiMUpdateUserAddress.execute(getContext(), this, "MUpdateUserAddress", LoginHelper.getPref("adcode"), address).setShowLoading(false);
        }
        mHeadlayout.setTitle(address2);
        // Restores both the left and right title drawables; the failure state in onResult sets
        // only the left one.
        mHeadlayout.getTv_title().setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(2130839518), null, getResources().getDrawable(2130839520), null);

    }

    /**
     * A code of 1 shows the red dot; any other code hides it.
     */
    public void MHasNews(ApiResult api) {
        MRet ret = (MRet) api.getData();
        if (ret.code == 1) {//有消息
            mImageView_hot.setVisibility(View.VISIBLE);
        } else {
            mImageView_hot.setVisibility(View.GONE);
        }
    }

    /**
     * Applies only if ret is non-null and both the call code and ret.code are 0. The first
     * comma-separated part of msg becomes the city code, so "12,x" gives "12". Message 101 then
     * goes to both main pages.
     */
    public void CityMatch(MRet ret, ApiResult api) {

        if (ret != null && api.getCode() == 0 && ret.code == 0) {
            AppConfig.cityCode = ret.msg.split(",")[0];
            FrameworkInit.executor.send("FrgFxMain,FrgFxMainShangpingList", 101, "");
        }

    }

    // Asks the user to confirm switching to the given city.
    private void dialog(final String city) {
        // Closing by an outside touch is turned off below, so the user must confirm or cancel.
        final Dialog dialog = new Dialog(getContext(), 2131558847);
        dialog.setContentView(2130968812);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvContent = (TextView) dialog.findViewById(2131756130);
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_queding);
        TextView tvCancel = (TextView) dialog.findViewById(2131756123);
        tvContent.setText(city);
        // The label and AppConfig change at once, before the server match; CityMatch handles the
        // reply.
        tvConfirm.setOnClickListener(v -> {
            mTextView_city.setText(city);
            AppConfig.setCity(city);
            com.daltetia.common.proto.ProtoFactory.createCityMatchApi().execute(getActivity(), this, "CityMatch", city);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }


    /**
     * Answers a type-2 coupon scan. ret.code 0 opens the store detail and 1 opens
     * FrgFangchanDetail, each with ret.msg as "mid"; other codes do nothing.
     */
    public void MStroeIsNew(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {

            MRet ret = (MRet) api.getData();
            if (ret.code == 0) {
                ActivityLauncher.startActivity(getContext(), FrgStoreDetail.class, TitleAct.class, "mid", ret.msg, "state", "collect");
            } else if (ret.code == 1) {
                ActivityLauncher.startActivity(getContext(), FrgFangchanDetail.class, TitleAct.class, "mid", ret.msg, "state", "collect");
            }
        }
    }

    /**
     * Receives the silent address upload sent from updateAddress.
     */
    public void MUpdateUserAddress(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {

            MRet ret = (MRet) api.getData();
        }
    }

    public void MReturnRedPacket(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MRet ret = (MRet) api.getData();
        }
    }

    /**
     * Shows the success toast whenever the code is 0, even if there is no data.
     */
    public void MV2BindInviteId(ApiResult api) {

        if (api.getCode() == 0) {
            MRet ret = (MRet) api.getData();
            Toast.makeText(getActivity(), "绑定成功", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void disposeMsg(int key, Object object) {
        if (key == 1) {
            StringPair stringPair = (StringPair) object;
            mTextView_city.setText(stringPair.getSecond());
        } else if (key == 2) {
        } else if (key == 111) {
            updateUnReadMsg(mHeadlayout, Integer.valueOf(object.toString()));
        } else if (key == 112) {
            if (object instanceof MUserAddress) {
                MUserAddress mUserAddress = (MUserAddress) object;
                // The area is uploaded as the address, and the detailed address becomes the title.
                updateAddress(AppConfig.city, mUserAddress.area, mUserAddress.address);
            } else if (object instanceof PoiItem) {
                PoiItem poiItem = (PoiItem) object;
                // The upload text joins province, city, district and snippet with no separator;
                // the title shows only the snippet.
                updateAddress(poiItem.getCityName(), poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet(), poiItem.getSnippet());
            } else if (object instanceof AMapLocation) {
                AMapLocation aMapLocation = (AMapLocation) object;
                updateAddress(aMapLocation.getCity(), aMapLocation.getAddress(), aMapLocation.getRoad());
            }
        } else if (key == 115) {
            MUser user = (MUser) object;
            AppConfig.saveUser(getContext(), user);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // The framework action bar is hidden; mHeadlayout serves as the header instead.
        actionBar.setVisibility(View.GONE);
    }

    private void initView() {
        findVMethod();
        initHeadView();
    }

    @Override
    public void onClick(View v2) {
        if (v2.getId() == R.id.clk_mLinearLayout_search) {
            ActivityLauncher.startActivity(getContext(), FrgSearch.class, TitleAct.class);
        } else if (v2.getId() == R.id.mTextView_city) {
            ActivityLauncher.startActivity(getContext(), FrgFxChooseCity.class, TitleAct.class);
        } else if (v2.getId() == R.id.mRelativeLayout_xiaoxi) {
            // An empty userId sends the user to login. Otherwise the red dot is cleared before the
            // notice list opens.
            if (AppConfig.isEmpty(AppConfig.userId)) {
                AppConfig.toLogin(getContext());
            } else {
                mImageView_hot.setVisibility(View.GONE);
                ActivityLauncher.startActivity(getContext(), FrgFxGonggao.class, NoTitleAct.class, "type", 1);
            }
        } else if (v2.getId() == R.id.mImageView_erweima) {
            // Request code 10 is the scan branch in onActivityResult.
            getActivity().startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 10);
        }
    }

    /**
     * Must run after setContentView, or every lookup returns null.
     */
    private void findVMethod() {
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mTextView_city = (TextView) findViewById(R.id.mTextView_city);
        lin_city = (LinearLayout) findViewById(R.id.lin_city);
        mImageView_erweima = (ImageView) findViewById(R.id.mImageView_erweima);
        mImageView_xiaoxi = (ImageView) findViewById(R.id.mImageView_xiaoxi);

        mImageView_hot = (ImageView) findViewById(R.id.mImageView_hot);
        mRelativeLayout_xiaoxi = (RelativeLayout) findViewById(R.id.mRelativeLayout_xiaoxi);

        clk_mLinearLayout_search = (LinearLayout) findViewById(R.id.clk_mLinearLayout_search);
        viewPage = (MVViewPager) findViewById(R.id.mPager);
        mImageView_erweima.setOnClickListener(this);
        mTextView_city.setOnClickListener(this);
        mRelativeLayout_xiaoxi.setOnClickListener(this);
    }

    final void onScanClick(View view){
        // The scanner opens only from the onLoggedIn callback, so scanning from the header needs a
        // logged-in user.
        LoginHelper.requireLogin(getContext(), new LoginCallback() {
            @Override
            public void onLoggedIn(Context from, Object data) {
                FrgShouye.this.getActivity().startActivityForResult(new Intent(FrgShouye.this.getActivity(), CaptureActivity.class), 10);
            }
        });
    }

    /**
     * 定位
     *
     * @param view
     */
    final void onTitleClick(View view) {
        // Goes through the same login gate; onLocationPicked then opens the picker.
        LoginHelper.requireLogin(getContext(), this::onLocationPicked);
    }

    final void onSearchClick(View view){
        ActivityLauncher.startActivity(getContext(), FrgSearch.class, TitleAct.class);
    }

    /**
     * "定位中..." stays as a placeholder title until onResult sets the address or the failure text.
     */
    private void initHeadView() {
        mHeadlayout.setLeftBackground(2130839750);
        mHeadlayout.setLeftOnclicker(this::onScanClick);
        mHeadlayout.getTv_title().setText("定位中...");
        mHeadlayout.getTv_title().setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.j4dp));
        mHeadlayout.setSearchVisibility(false);
        mHeadlayout.setRightBacgroud(2130838372);
        mHeadlayout.setRightOnclicker(this::onSearchClick);
        mHeadlayout.setMsgTipVisibility(true);
        mHeadlayout.getTv_title().setOnClickListener(this::onTitleClick);

    }

    final void onLocationPicked(Context from, Object data){
        // Uses startActivity, not startActivityForResult, so this pick never reaches the
        // KEY_ADRESS_RESULT branch.
        ActivityLauncher.startActivity(getContext(), FrgLocationAddress.class, NoTitleAct.class, "title", "选择当前位置");
    }

    /**
     * A null location is ignored and tracking keeps running. Error code 0 counts as success: the
     * fix is spread to shared state, message 10002 goes to two fragments, preferences are saved,
     * and the title is updated. Any other code shows the failure dialog. Tracking pauses in both
     * cases.
     */
    final void onResult(AMapLocation location, String Address){

        if (location != null) {
            if (location.getErrorCode() == 0) {
                AppConfig.city = Address;
                AppConfig.address = location.getAddress();
                // Coordinates are kept as text by concatenation, so 31.5 becomes "31.5".
                AppConfig.latitude = "" + location.getLatitude();
                AppConfig.longitude = "" + location.getLongitude();

                ReplyUtils.latitude = location.getLatitude();
                ReplyUtils.longitude = location.getLongitude();
                ReplyUtils.city = Address;
                //购物车
                CartHelper.city = Address;
                FrameworkInit.executor.send("FrgShejiao,FrgFujiaHuodong", 10002, null);

                LoginHelper.putPref("cityname", Address);
                LoginHelper.putPref("address", location.getAddress());
                // Stored before updateAddress runs, because that method reads "adcode" back for
                // the upload.
                LoginHelper.putPref("adcode", location.getAdCode());//区域码
                LoginHelper.putPref("latitude", AppConfig.latitude);
                LoginHelper.putPref("longitude", AppConfig.longitude);

                updateAddress(Address, location.getAddress(), location.getRoad());

            } else {
                // Skipped while the dialog is visible; the title keeps only its left drawable in
                // this state.
                if (!diaLocationFault.isShowing()) {
                    mHeadlayout.getTv_title().setText("定位失败");
                    mHeadlayout.getTv_title().setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(2130839518), null, null, null);
                    diaLocationFault.show();
                }

            }
            // Tracking stays paused until the user taps reload in the failure dialog.
            locationHelper.pauseLocation();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result without data returns here, before super is called.
        if(data==null) return;
        // Branches are tested in order and the first match wins. For "x/goods/42", the last "/"
        // segment "42" is passed as "mid".
        if (requestCode == 10) {
            String code = data.getStringExtra("codedContent");
            if (code.contains("goods/")) {//跳去商品详情
                ActivityLauncher.startActivity(getActivity(), FrgGoodsDetail.class, TitleAct.class, "mid", code.split("/")[code.split("/").length - 1]);
            } else if (code.contains("type") && code.split("&").length > 1 && code.split("&")[0].split("=").length > 1 && code.split("&")[1].split("/")[0].split("=").length > 1) { // 优惠券type=1&storeId=***/couponId=***/couponType=***
                // For "type=1&storeId=5/couponId=7/couponType=1", the first pair's value is "1"
                // and the store id, "5", is passed on.
                if (code.split("&")[0].split("=")[1].equals("1")) {//线下支付

                    // The condition above guarantees that indexes [1] exist in both splits before
                    // they are read.
                    ActivityLauncher.startActivity(getActivity(), FrgToStorePay.class, TitleAct.class, "mid", code.split("&")[1].split("/")[0].split("=")[1]);
                } else if (code.split("&")[0].split("=")[1].equals("2")) {
                    // For type 2 the store id is sent too.
                    ProtoFactory.createStoreIsNewApi().execute(getActivity(), this, "MStroeIsNew", code.split("&")[1].split("/")[0].split("=")[1]);
                }
            } else if (code.contains("store/")) {//跳转商家图文详情
                // As with goods, the last path segment is the store id.
                ActivityLauncher.startActivity(getActivity(), FrgStoreDetail.class, TitleAct.class, "mid", code.split("/")[code.split("/").length - 1]);
            } else if (code.startsWith("storeId=")) {
                // Drops the 8-character "storeId=" prefix, so "storeId=5" gives "5".
                ActivityLauncher.startActivity(getContext(), FrgToStorePay.class, TitleAct.class, "mid", code.substring(8, code.length()));
            } else if (code.toUpperCase().startsWith("HTTP")) {
                // The prefix test ignores case; a URL that also contains "store/" was already
                // taken by the store branch.
                ActivityLauncher.startActivity(getContext(), FrgPtDetail.class, TitleAct.class, "title", "详情", "url", code);
            } else if (code.contains("share")) {
                // Sends the text after the first "=", so "share?id=9" gives "9"; with no "="
                // nothing is sent.
                if (code.split("=").length > 1) {
                    com.daltetia.common.proto.ProtoFactory.createBindInviteIdApi().execute(getActivity(), this, "MV2BindInviteId", code.split("=")[1]);
                }
            }
        } else if (requestCode == KEY_ADRESS_RESULT) {
            // For a manual pick, the city and district name from the PoiItem become the current
            // location, and its snippet becomes the title.
            PoiItem poiItem = data.getParcelableExtra("data");
            AppConfig.city = poiItem.getCityName();
            AppConfig.address = poiItem.getAdName();
            updateAddress(poiItem.getCityName(), poiItem.getAdName(), poiItem.getSnippet());
        }
        // Reached only when data is non-null.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
