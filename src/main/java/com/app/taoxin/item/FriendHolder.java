/*
 * Shows one user in a friend list and opens that user's detail screen on tap. bind stores the
 * SUser and fills the avatar, name, distance, time, info and age. onClick reads the stored user,
 * so bind must run before the row can be tapped. The holder is the container's click listener and
 * tells taps apart by view id.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgTxFriendDetail;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.SUser;
import com.daltetia.psocial.R;

public class FriendHolder extends BaseHolder {
    public LinearLayout container;
    public MImageView avatar;
    public TextView nameText;
    public TextView distanceText;
    public TextView timeText;
    public TextView ageText;
    public TextView infoText;

    /**
     * Set by bind and read by onClick to pass isFocus and id to the detail screen.
     */
    private SUser user;

    public FriendHolder(View view) {
        super();
        this.rootView = view;
        this.context = rootView.getContext();
        init();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                2130969489, null);
        view.setTag(new FriendHolder(view));
        return view;
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        container = (LinearLayout) rootView.findViewById(2131757705);
        avatar = (MImageView) rootView.findViewById(R.id.iv_logo);
        nameText = (TextView) rootView.findViewById(R.id.tv_name);
        distanceText = (TextView) rootView.findViewById(R.id.tv_distance);
        timeText = (TextView) rootView.findViewById(R.id.tv_time);
        ageText = (TextView) rootView.findViewById(R.id.tv_age);
        infoText = (TextView) rootView.findViewById(R.id.tv_info);

        container.setOnClickListener(this);
    }

    public void bind(final SUser item) {
        user = item;
        // An empty or null headImg falls back to the bundled default avatar instead of loading an
        // image.
        if (TextUtils.isEmpty(item.headImg)) {
            avatar.setImageResource(com.daltetia.ouyu.R.drawable.default_avatar);
        } else {
            avatar.setObj(item.headImg);
        }

        avatar.setCircle(true);

        nameText.setText(item.nickName);
        distanceText.setText(item.distance);
        timeText.setText(item.time);
        infoText.setText(item.info);

        ageText.setText(item.age);
        // Sex 0 and sex 1 each pick a background for the age view. Any other value leaves whatever
        // background the view had before, such as one set by an earlier bind.
        switch (item.sex) {
            case 0:
                ageText.setBackgroundResource(2130837936);
                break;
            case 1:
                ageText.setBackgroundResource(2130837963);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // This is the same id used to find container in findViews, so only taps on the container
        // open the screen.
        if (v.getId()==2131757705){
            ActivityLauncher.startActivity(context, FrgTxFriendDetail.class, NoTitleAct.class,
                    "isFocus", user.isFocus,
                    "id", user.id);
        }
    }
}
