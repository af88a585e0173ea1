/*
 * Shows the detail view of one social activity and handles its buttons. The constructor resolves
 * every child view and makes this holder the click listener for the apply, group, expand and
 * first-image views. loadDetail then requests the activity by id and names MSocialActivityDetail
 * as the method that receives the result. That method stores the activity, fills the views and
 * hides the apply button when the viewer created the activity. Every branch of onClick reads the
 * stored activity, so clicks are meant to come after a load.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.view.DialogHandler;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.lcwh.proto.MSocialActivity;
import com.daltetia.udowsmap.R;

import java.util.Arrays;

public class SocialActivityHolder2 extends com.app.taoxin.item.BaseHolder {

    public MImageView banner;
    public RelativeLayout photoLayout;
    public MImageView firstImage;
    public LinearLayout contentLayout;
    public TextView title;
    public TextView imageCount;
    public TextView address;
    public TextView time;
    public TextView category;
    public TextView applyButton;
    public TextView groupButton;
    public TextView applyCount;
    public TextView priceText;
    public TextView contactText;
    public TextView info;
    public TextView expandButton;
    public TextView applyCountText;

    public String activityId;

    public MSocialActivity activity;

    public int expanded = 0;

    public SocialActivityHolder2(View rootView) {
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        ((MActivityActionbar) context).LoadingShow = true;
        findViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_social_activity_detail, null);
        itemView.setTag(new SocialActivityHolder2(itemView));
        return itemView;
    }

    private void findViews() {
        // The root view carries this holder as its tag, so code that holds only the view can get
        // the holder back with getTag().
        this.rootView.setTag(this);

        banner = (MImageView) rootView.findViewById(R.id.mMImageView);
        photoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_photo_container);
        firstImage = (MImageView) rootView.findViewById(R.id.iv_first_image);
        contentLayout = (LinearLayout) rootView.findViewById(com.daltetia.ouyu.R.id.mLinearLayout_content);
        title = (TextView) rootView.findViewById(R.id.tv_title);
        imageCount = (TextView) rootView.findViewById(R.id.tv_image_count);
        address = (TextView) rootView.findViewById(R.id.tv_address);
        time = (TextView) rootView.findViewById(R.id.tv_time);
        category = (TextView) rootView.findViewById(R.id.tv_category);
        applyButton = (TextView) rootView.findViewById(R.id.tv_apply_button);
        groupButton = (TextView) rootView.findViewById(R.id.tv_apply_button2);
        applyCount = (TextView) rootView.findViewById(R.id.tv_applies);
        priceText = (TextView) rootView.findViewById(R.id.tv_price);
        contactText = (TextView) rootView.findViewById(R.id.tv_contact);
        info = (TextView) rootView.findViewById(R.id.tv_info);
        expandButton = (TextView) rootView.findViewById(R.id.tv_detail_click_expand2);
        applyCountText = (TextView) rootView.findViewById(R.id.tv_apply_count);

        // Passing this compiles only because the holder type is a View.OnClickListener. All four
        // views share onClick below, which tells them apart by view id.
        applyButton.setOnClickListener(this);
        groupButton.setOnClickListener(this);
        expandButton.setOnClickListener(this);
        firstImage.setOnClickListener(this);
    }

    public void MSocialActivityDetail(ApiResult result) {

        // The cast expects the result to carry an MSocialActivity. The field keeps it for later
        // clicks.
        activity = (MSocialActivity) result.getData();

        title.setText(activity.title);
        address.setText(activity.address);
        time.setText(activity.time);
        category.setText(activity.cateName);
        applyCount.setText(activity.applyCnt + "人已报名");
        info.setText(activity.info);
        applyCountText.setText(activity.applyCnt+"");
        banner.setObj(activity.poster);

        // imgs is a comma-separated list. For a,b,c the first image shows a and the count shows 3
        // with its suffix. A null or empty string skips both views, which keep their earlier
        // values.
        if (!TextUtils.isEmpty(activity.imgs)) {
            firstImage.setObj(activity.imgs.split(",")[0]);
            imageCount.setText(activity.imgs.split(",").length + "张");
        }

        // Hides the apply button when the activity's userId equals the current user's id.
        if (activity.userId.equals(AppConfig.userId)) {

            applyButton.setVisibility(View.GONE);
        }

        // 获取详情消息广播
        FrameworkInit.executor.send("FrgHuodongDetail", 0, activity);
    }

    public void SShareChatGroupApply(ApiResult result) {

        ActivityLauncher.showToast("申请成功", context);
    }

    public void loadDetail(){
        ProtoFactory.createSocialActivityDetailApi().load(context, this, "MSocialActivityDetail", activityId);
    }

    /**
     * Stores the id first, so later reloads and the apply dialog use the same activity.
     */
    public void loadDetail(String id){
        activityId = id ;
        ProtoFactory.createSocialActivityDetailApi().load(context, this, "MSocialActivityDetail", activityId);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.tv_apply_button) {
            // 报名
            if (activity.isApply == 0) {
                final View dialogView = PhoneApplyHolder.create(context,null);
                AppConfig.showDialog(context, dialogView, new DialogHandler() {
                    @Override
                    public void handleDialog(Dialog dialog) {
                        ((PhoneApplyHolder) dialogView.getTag()).setDialog(dialog,activityId);
                    }
                });
            } else {
                ActivityLauncher.showToast("已报名", context);
            }
        }else if (view.getId() == R.id.tv_apply_button2) {
            // 加入群组
            ProtoFactory.createGroupApplyApi().load(context, this, "SShareChatGroupApply", activity.groupId);
        } else if (view.getId() == R.id.tv_detail_click_expand2) {
            // When collapsed, it reveals the photo area only if there are images, removes the line
            // limit and turns the arrow up. When expanded, it hides the photos, caps the text at 4
            // lines and turns the arrow down.
            if (expanded == 0) {
                if (!TextUtils.isEmpty(activity.imgs)) {
                    photoLayout.setVisibility(View.VISIBLE);
                }
                info.setMaxLines(Integer.MAX_VALUE);
                expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.yt_arrow_gray_up, 0);
                expanded = 1;
            } else {
                expanded = 0;
                photoLayout.setVisibility(View.GONE);
                info.setMaxLines(4);
                expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.yt_arrow_gray_down, 0);
            }

        } else if (view.getId() == R.id.iv_first_image) {
            // Opens a photo viewer over every image in the comma-separated list, not just the
            // first one.
            PhotoShow dialog = new PhotoShow(context, Arrays.asList(activity.imgs.split(",")));
            dialog.show();
        }
    }
}
