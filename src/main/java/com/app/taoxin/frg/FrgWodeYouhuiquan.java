/*
 * Shows the user's coupons in three tabs, each a radio button that loads its own row source with
 * request type 1, 2 or 3. All three tabs share one request object, whose type is changed before it
 * is handed to the list again. The starting tab comes from the type extra on the activity's
 * intent, and checking that tab triggers the first load. Messages can reload a named tab or write
 * counts into the three labels.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.app.taoxin.provider.UserCouponStatsAltSource;
import com.app.taoxin.provider.UserCouponStatsSource;
import com.app.taoxin.provider.UserCouponStatsThirdSource;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.UserCouponApi;
import com.daltetia.ouyu.R;

public class FrgWodeYouhuiquan extends BaseFrg {
    public RadioButton rb_shiwu_coupon;
    public RadioButton rb_manjian_coupon;
    public RadioButton rb_xianjin_coupon;
    public MPageListView mMPageListView;
    /**
     * One instance serves all three tabs. withType is called on it and its return value is
     * ignored, so each loader relies on the type being stored in this object before reload.
     */
    private UserCouponApi apiMUserCoupon;

    private void initView() {
            rb_manjian_coupon = (RadioButton) findViewById(R.id.rb_manjian_coupon);
            rb_xianjin_coupon = (RadioButton) findViewById(R.id.rb_xianjin_coupon);
            rb_shiwu_coupon = (RadioButton) findViewById(R.id.rb_shiwu_coupon);
            mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);

            // Created before the listeners are attached and before the starting tab is checked,
            // because checking fires a loader that uses this object.
            apiMUserCoupon = ProtoFactory.createUserCouponApi();
            rb_manjian_coupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked) {
                        getManJianQuan();
                    }
                }
            });
            rb_xianjin_coupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked) {
                        getXianJinQuan();
                    }
                }
            });
            rb_shiwu_coupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked) {
                        getShiWuQuan();
                    }
                }
            });
            // Type 2 selects the 现金券 tab and 3 the 实物券 tab. Any other value opens the 满减券 tab,
            // including 1 and the default 0 used when the extra is missing, so type 5, for
            // example, opens 满减券.
            int type = getActivity().getIntent().getIntExtra("type", 0);
            RadioButton rb_sel;
            switch (type) {
                case 2:
                    rb_sel = rb_xianjin_coupon;
                    break;
                case 3:
                    rb_sel = rb_shiwu_coupon;
                    break;
                default:
                    rb_sel = rb_manjian_coupon;
                    break;
            }
            // Checking the chosen button fires its listener and loads that tab, provided the
            // layout has not already checked it.
            rb_sel.setChecked(true);
    }


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.layout_wodeyouhuiquan);
        initView();
    }

    public void getManJianQuan() {
        mMPageListView.setDataFormat(new UserCouponStatsSource());
        apiMUserCoupon.withType(1D);
        mMPageListView.setApiUpdate(apiMUserCoupon);
        mMPageListView.reload();
    }

    public void getXianJinQuan() {
        mMPageListView.setDataFormat(new UserCouponStatsThirdSource());
        apiMUserCoupon.withType(2D);
        mMPageListView.setApiUpdate(apiMUserCoupon);
        mMPageListView.reload();
    }

    public void getShiWuQuan() {
        mMPageListView.setDataFormat(new UserCouponStatsAltSource());
        apiMUserCoupon.withType(3D);
        mMPageListView.setApiUpdate(apiMUserCoupon);
        mMPageListView.reload();
    }

    @Override
    public void setActionBar(ActionBar mActionBar, Context context) {
        Headlayout h = new Headlayout(getContext());
        mActionBar.addView(h);
        h.bindBackListener(getActivity());
        h.setLeftBackground(R.drawable.bt_back_n);
        h.setTitle("我的优惠券");
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            // Messages 124, 121 and 125 reload the named tab's list directly, without touching the
            // radio buttons.
            case 124:
                getManJianQuan();
                break;
            case 121:
                getShiWuQuan();
                break;
            case 125:
                getXianJinQuan();
                break;
            case 119:
                if (obj != null) {
                    // obj must be an int[] of at least 3 entries; a shorter array throws.
                    int[] nums = (int[]) obj;
                    // Index 0 goes to 满减券, 1 to 现金券 and 2 to 实物券, matching the tab types 1, 2 and
                    // 3.
                    rb_manjian_coupon
                            .setText("满减券 ("+nums[0]+")");
                    rb_xianjin_coupon
                            .setText("现金券 ("+nums[1]+")");
                    rb_shiwu_coupon
                            .setText("实物券 ("+nums[2]+")");
                }
                break;
        }
    }
}
