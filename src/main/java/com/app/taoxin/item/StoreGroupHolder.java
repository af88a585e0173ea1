/*
 * Shows up to four store groups, each a title plus up to three images, and routes taps to store
 * screens. setData keeps the array in items and fills the slots: item 0 feeds titleFirst and
 * imageMain to imageThird, item 1 the fourth to sixth images, item 2 the seventh to ninth, and
 * item 3 the tenth to twelfth. Tapping a group takes that item's id and asks the store-is-new API
 * about it; MStroeIsNew then opens a detail screen chosen by the returned code. The group
 * listeners read items, so setData has to run before any group is tapped.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgFangchanDetail;
import com.app.taoxin.frg.FrgFxTuijiandian;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.view.BannerItem;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class StoreGroupHolder extends BaseHolder {
    public MImageView imageMain;
    public MImageView imageSecond;
    public MImageView imageThird;
    public TextView titleFirst;
    public MImageView imageFourth;
    public MImageView imageFifth;
    public MImageView imageSixth;
    public TextView titleSecond;
    public MImageView imageSeventh;
    public MImageView imageEighth;
    public MImageView imageNinth;
    public TextView titleThird;
    public MImageView imageTenth;
    public MImageView imageEleventh;
    public MImageView imageTwelfth;
    public TextView titleFourth;
    public LinearLayout rowFirst;
    public RelativeLayout groupOne;
    public RelativeLayout groupTwo;
    public RelativeLayout groupThree;
    public RelativeLayout groupFour;
    public LinearLayout container;
    /**
     * Holds the last array given to setData. Group n's listener reads items[n-1] and does nothing
     * when the array is shorter.
     */
    public BannerItem[] items;

    /**
     * Id of the last tapped group, written just before its request is sent.
     */
    private String selectedId = "";

    /**
     * Views are found and listeners attached at construction, before setData has given items a
     * value.
     */
    public StoreGroupHolder(View view) {
        this.rootView = view;
        this.context = this.rootView.getContext();

        this.bindViews();
    }

    @SuppressLint("InflateParams")
    public static View createView(Context context, ViewGroup parent) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so root layout attributes get no LayoutParams; the parent
        // argument is unused.
        view = inflater.inflate(R.layout.item_store_group, null);
        view.setTag(new StoreGroupHolder(view));
        return view;
    }

    private void bindViews() {
        // The tag is set to this holder here and again by createView. It is the same object either
        // way, so callers can recover the holder from the inflated view.
        this.rootView.setTag(this);

        this.imageMain = (MImageView) rootView.findViewById(R.id.imageMain);
        this.rowFirst = (LinearLayout) rootView.findViewById(R.id.rowFirst);

        // groupOne to groupFour stand for items 0 to 3 in the listeners below; groupOne's layout
        // id is mRelativeLayout_1.
        this.groupOne = (RelativeLayout) rootView.findViewById(R.id.mRelativeLayout_1);
        this.groupTwo = (RelativeLayout) rootView.findViewById(R.id.group2);
        this.groupThree = (RelativeLayout) rootView.findViewById(R.id.group3);
        this.groupFour = (RelativeLayout) rootView.findViewById(R.id.group4);


        this.imageSecond = (MImageView) rootView.findViewById(R.id.imageSecond);
        this.imageThird = (MImageView) rootView.findViewById(R.id.imageThird);
        this.titleFirst = (TextView) rootView.findViewById(R.id.titleFirst);
        this.imageFourth = (MImageView) rootView.findViewById(R.id.imageFourth);
        this.imageFifth = (MImageView) rootView.findViewById(R.id.imageFifth);
        this.imageSixth = (MImageView) rootView.findViewById(R.id.imageSixth);
        this.titleSecond = (TextView) rootView.findViewById(R.id.titleSecond);
        this.imageSeventh = (MImageView) rootView.findViewById(R.id.imageSeventh);
        this.imageEighth = (MImageView) rootView.findViewById(R.id.imageEighth);
        this.imageNinth = (MImageView) rootView.findViewById(R.id.imageNinth);
        this.titleThird = (TextView) rootView.findViewById(R.id.titleThird);
        this.imageTenth = (MImageView) rootView.findViewById(R.id.imageTenth);
        this.imageEleventh = (MImageView) rootView.findViewById(R.id.imageEleventh);
        this.imageTwelfth = (MImageView) rootView.findViewById(R.id.imageTwelfth);
        this.titleFourth = (TextView) rootView.findViewById(R.id.titleFourth);
        this.container = (LinearLayout) rootView.findViewById(R.id.container);

        // The header row needs no data and opens FrgFxTuijiandian without reading items.
        rowFirst.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(context, FrgFxTuijiandian.class, TitleAct.class);
            }
        }));
        groupOne.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length check stops a tap on a group with no matching item from indexing past
                // the array. With two items, for example, taps on groupThree and groupFour do
                // nothing.
                if(items.length>0){
                    selectedId = items[0].getId();
                    // The reply goes to MStroeIsNew, which the string names. The screen opened
                    // there takes its mid from the reply, not from this id.
                    ProtoFactory.createStoreIsNewApi().load(context, StoreGroupHolder.this, "MStroeIsNew", selectedId);
                }
            }
        }));
        groupTwo.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(items.length>1){
                    selectedId = items[1].getId();
                    ProtoFactory.createStoreIsNewApi().load(context, StoreGroupHolder.this, "MStroeIsNew", selectedId);
                }
            }
        }));
        groupThree.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(items.length>2){
                    selectedId = items[2].getId();
                    ProtoFactory.createStoreIsNewApi().load(context, StoreGroupHolder.this, "MStroeIsNew", selectedId);
                }
            }
        }));
        groupFour.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(items.length>3){
                    selectedId = items[3].getId();
                    ProtoFactory.createStoreIsNewApi().load(context, StoreGroupHolder.this, "MStroeIsNew", selectedId);
                }
            }
        }));
    }

    //是否是新店铺
    public void MStroeIsNew(ApiResult result) {
        // A failed call or empty data opens nothing.
        if (result.getCode() != 0 || result.getData() == null) return;
        MRet ret = (MRet) result.getData();
        // ret.code picks the screen: 0 opens FrgStoreDetail and 1 opens FrgFangchanDetail, both
        // with ret.msg as the mid extra. Any other code opens nothing.
        if (ret.code.intValue() == 0) {
            ActivityLauncher.startActivity(context, FrgStoreDetail.class, TitleAct.class, "mid", ret.msg);
        } else if (ret.code.intValue() == 1) {
            ActivityLauncher.startActivity(context, FrgFangchanDetail.class, TitleAct.class, "mid", ret.msg);
        }
    }

    /**
     * Titles and images are only set, never reset here. Slots filled by an earlier call keep their
     * content when a later call supplies fewer items or shorter image lists.
     */
    public void setData(BannerItem[] data) {
        this.items = data;
        // The container hides for an empty array, and the switch below then matches no case.
        this.container.setVisibility(data.length > 0 ? View.VISIBLE : View.GONE);
        // Each case fills as many items as the array holds. A length of 0 or more than 4 matches
        // no case, so only the visibility above changes.
        switch (data.length) {
            case 1:
                this.titleFirst.setText(data[0].getTitle());

                // TextUtils.isEmpty treats null and "" alike. Only a non-empty image string that
                // contains a comma is split; a value with no comma sets no image.
                if (TextUtils.isEmpty(data[0].getImg())) return;
                if (!data[0].getImg().contains(",")) {
                    return;
                }
                // split drops trailing empty strings, so "a," gives one part and sets only
                // imageMain, while "a,b,c" gives three. Four or more parts match no case and set
                // nothing.
                switch (data[0].getImg().split(",").length) {
                    case 1:
                        this.imageMain.setObj(data[0].getImg().split(",")[0]);
                        break;
                    case 2:
                        this.imageMain.setObj(data[0].getImg().split(",")[0]);
                        this.imageSecond.setObj(data[0].getImg().split(",")[1]);
                        break;
                    case 3:
                        this.imageMain.setObj(data[0].getImg().split(",")[0]);
                        this.imageSecond.setObj(data[0].getImg().split(",")[1]);
                        this.imageThird.setObj(data[0].getImg().split(",")[2]);
                        break;
                }
                // Returning here ends setData; the remaining cases repeat this pattern for more
                // items.
                return;
            case 2:
                this.titleFirst.setText(data[0].getTitle());
                this.titleSecond.setText(data[1].getTitle());
                // For items other than the last, the checks wrap the switch instead of returning.
                // A missing or comma-free string on item 0 therefore does not stop item 1 from
                // being filled.
                if (!TextUtils.isEmpty(data[0].getImg()) && data[0].getImg().contains(",")) {
                    switch (data[0].getImg().split(",").length) {
                        case 1:
                            this.imageMain.setObj(data[0].getImg().split(",")[0]);
                            break;
                        case 2:
                            this.imageMain.setObj(data[0].getImg().split(",")[0]);
                            this.imageSecond.setObj(data[0].getImg().split(",")[1]);
                            break;
                        case 3:
                            this.imageMain.setObj(data[0].getImg().split(",")[0]);
                            this.imageSecond.setObj(data[0].getImg().split(",")[1]);
                            this.imageThird.setObj(data[0].getImg().split(",")[2]);
                            break;
                    }
                }

                // Item 1 is the last one here, so returning early skips nothing else.
                if (TextUtils.isEmpty(data[1].getImg())) return;
                if (!data[1].getImg().contains(",")) {
                    return;
                }
                // Item 1's parts go to imageFourth, imageFifth and imageSixth in order.
                switch (data[1].getImg().split(",").length) {
                    case 1:
                        this.imageFourth.setObj(data[1].getImg().split(",")[0]);
                        break;
                    case 2:
                        this.imageFourth.setObj(data[1].getImg().split(",")[0]);
                        this.imageFifth.setObj(data[1].getImg().split(",")[1]);
                        break;
                    case 3:
                        this.imageFourth.setObj(data[1].getImg().split(",")[0]);
                        this.imageFifth.setObj(data[1].getImg().split(",")[1]);
                        this.imageSixth.setObj(data[1].getImg().split(",")[2]);
                        break;
                }

                return;
            // With three items, titles one to three are set, then items 0 and 1 are filled under
            // guards and item 2 with early returns.
            case 3:
                this.titleFirst.setText(data[0].getTitle());
                this.titleSecond.setText(data[1].getTitle());
                this.titleThird.setText(data[2].getTitle());

                if (!TextUtils.isEmpty(data[0].getImg()) && data[0].getImg().contains(",")) {
                    switch (data[0].getImg().split(",").length) {
                        case 1:
                            this.imageMain.setObj(data[0].getImg().split(",")[0]);
                            break;
                        case 2:
                            this.imageMain.setObj(data[0].getImg().split(",")[0]);
                            this.imageSecond.setObj(data[0].getImg().split(",")[1]);
                            break;
                        case 3:
                            this.imageMain.setObj(data[0].getImg().split(",")[0]);
                            this.imageSecond.setObj(data[0].getImg().split(",")[1]);
                            this.imageThird.setObj(data[0].getImg().split(",")[2]);
                            break;
                    }
                }

                if (!TextUtils.isEmpty(data[1].getImg()) && data[1].getImg().contains(",")) {
                    switch (data[1].getImg().split(",").length) {
                        case 1:
                            this.imageFourth.setObj(data[1].getImg().split(",")[0]);
                            break;
                        case 2:
                            this.imageFourth.setObj(data[1].getImg().split(",")[0]);
                            this.imageFifth.setObj(data[1].getImg().split(",")[1]);
                            break;
                        case 3:
                            this.imageFourth.setObj(data[1].getImg().split(",")[0]);
                            this.imageFifth.setObj(data[1].getImg().split(",")[1]);
                            this.imageSixth.setObj(data[1].getImg().split(",")[2]);
                            break;
                    }
                }

                // Item 2 fills imageSeventh to imageNinth under the same comma rule.
                if (TextUtils.isEmpty(data[2].getImg())) return;
                if (!data[2].getImg().contains(",")) {
                    return;
                }
                if (!data[2].getImg().contains(",")) {
                    return;
                }
                switch (data[2].getImg().split(",").length) {
                    case 1:
                        this.imageSeventh.setObj(data[2].getImg().split(",")[0]);
                        break;
                    case 2:
                        this.imageSeventh.setObj(data[2].getImg().split(",")[0]);
                        this.imageEighth.setObj(data[2].getImg().split(",")[1]);
                        break;
                    case 3:
                        this.imageSeventh.setObj(data[2].getImg().split(",")[0]);
                        this.imageEighth.setObj(data[2].getImg().split(",")[1]);
                        this.imageNinth.setObj(data[2].getImg().split(",")[2]);
                        break;
                }
                return;
            // With four items, this is the same as three, plus titleFourth and item 3's images in
            // imageTenth to imageTwelfth.
            case 4:
                this.titleFirst.setText(data[0].getTitle());
                this.titleSecond.setText(data[1].getTitle());
                this.titleThird.setText(data[2].getTitle());
                // titleFourth is set only when the array has exactly four items.
                this.titleFourth.setText(data[3].getTitle());

                if (!TextUtils.isEmpty(data[0].getImg()) && data[0].getImg().contains(",")) {
                    switch (data[0].getImg().split(",").length) {
                        case 1:
                            this.imageMain.setObj(data[0].getImg().split(",")[0]);
                            break;
                        case 2:
                            this.imageMain.setObj(data[0].getImg().split(",")[0]);
                            this.imageSecond.setObj(data[0].getImg().split(",")[1]);
                            break;
                        case 3:
                            this.imageMain.setObj(data[0].getImg().split(",")[0]);
                            this.imageSecond.setObj(data[0].getImg().split(",")[1]);
                            this.imageThird.setObj(data[0].getImg().split(",")[2]);
                            break;
                    }
                }

                if (!TextUtils.isEmpty(data[1].getImg()) && data[1].getImg().contains(",")) {
                    switch (data[1].getImg().split(",").length) {
                        case 1:
                            this.imageFourth.setObj(data[1].getImg().split(",")[0]);
                            break;
                        case 2:
                            this.imageFourth.setObj(data[1].getImg().split(",")[0]);
                            this.imageFifth.setObj(data[1].getImg().split(",")[1]);
                            break;
                        case 3:
                            this.imageFourth.setObj(data[1].getImg().split(",")[0]);
                            this.imageFifth.setObj(data[1].getImg().split(",")[1]);
                            this.imageSixth.setObj(data[1].getImg().split(",")[2]);
                            break;
                    }
                }


                // Item 2 is guarded here rather than returning, since item 3 still has to be
                // filled after it.
                if (!TextUtils.isEmpty(data[2].getImg()) && data[2].getImg().contains(",")) {
                    switch (data[2].getImg().split(",").length) {
                        case 1:
                            this.imageSeventh.setObj(data[2].getImg().split(",")[0]);
                            break;
                        case 2:
                            this.imageSeventh.setObj(data[2].getImg().split(",")[0]);
                            this.imageEighth.setObj(data[2].getImg().split(",")[1]);
                            break;
                        case 3:
                            this.imageSeventh.setObj(data[2].getImg().split(",")[0]);
                            this.imageEighth.setObj(data[2].getImg().split(",")[1]);
                            this.imageNinth.setObj(data[2].getImg().split(",")[2]);
                            break;
                    }
                }

                // Item 3 is last, so the early returns end the method without skipping anything.
                if (TextUtils.isEmpty(data[3].getImg())) return;
                if (!data[3].getImg().contains(",")) {
                    return;
                }
                switch (data[3].getImg().split(",").length) {
                    case 1:
                        this.imageTenth.setObj(data[3].getImg().split(",")[0]);
                        break;
                    case 2:
                        this.imageTenth.setObj(data[3].getImg().split(",")[0]);
                        this.imageEleventh.setObj(data[3].getImg().split(",")[1]);
                        break;
                    case 3:
                        this.imageTenth.setObj(data[3].getImg().split(",")[0]);
                        this.imageEleventh.setObj(data[3].getImg().split(",")[1]);
                        this.imageTwelfth.setObj(data[3].getImg().split(",")[2]);
                        break;
                }
                return;
        }
    }
}
