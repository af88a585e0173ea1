/*
 * Binds one market post into a list row and wires its clicks. bindInfo fills the avatar, nickname,
 * tag, title, an image grid of at most three thumbnails with a total-count label, the description,
 * time and comment count, and records userNickName, userId and marketType in fields. The
 * detail-screen listeners read those fields when clicked, and the chat button reads them inside
 * its login callback, so they reflect the latest bind. The more button is hidden for the current
 * user's own posts; otherwise it requires login and opens a chat with the poster.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.StringListAdapter;
import com.app.taoxin.frg.FrgJishiDetail;
import com.app.taoxin.frg.FrgJubao;
import com.app.taoxin.login.LoginCallback;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.view.MyGridViews;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.taobao.openimui.F;
import com.daltetia.common.proto.MMarketInfo;
import com.daltetia.ouyu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 集市列表 item的holder
 */

public class MarketInfoHolder extends BaseHolder {

    public MImageView avatarView, moreButton, tagIcon;
    public TextView nickView, titleView;
    public RelativeLayout rootLayout;
    public MyGridViews imageGrid; // 自定义图片gridview
    public TextView imageCountView, descView, timeView, commentCountView;
    public ImageView reportButton;

    /**
     * These three are written by bindInfo and read later by click handlers at click time, not
     * captured when the row is bound.
     */
    public String marketType = ""; // 市场类型
    public String userNickName = "";
    public String userId = "";

    //构造函数 item的根视图
    public MarketInfoHolder (View v) {
        this.rootView = v;
        this.context = this.rootView.getContext(); // 获取上下文

        init();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.item_fragment_jishi, null);
        parentView.setTag(new MarketInfoHolder(parentView));

        return parentView;
    }

    /**
     * 初始化
     */
    private void init() {
        this.rootView.setTag(this);

        bindViews();
    }

    /**
     * 绑定UI组件
     */
    private void bindViews() {
        this.avatarView = (MImageView) this.rootView.findViewById(R.id.iv_avatar);
        this.nickView = (TextView) this.rootView.findViewById(R.id.tv_nick);
        this.moreButton = (MImageView) this.rootView.findViewById(R.id.iv_more);
        this.tagIcon = (MImageView) this.rootView.findViewById(R.id.iv_trade_tag);
        this.titleView = (TextView) this.rootView.findViewById(R.id.tv_title);
        this.rootLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_jishi_root);
        this.imageGrid = (MyGridViews) this.rootView.findViewById(R.id.gv_images);
        this.imageCountView = (TextView) this.rootView.findViewById(R.id.tv_images_count);
        this.descView = (TextView) this.rootView.findViewById(R.id.tv_desc);
        this.timeView = (TextView) this.rootView.findViewById(com.daltetia.psocial.R.id.tv_time);
        this.reportButton = (ImageView) this.rootView.findViewById(R.id.iv_report);
        this.commentCountView = (TextView) this.rootView.findViewById(R.id.tv_comment);

        avatarView.setCircle(true);

        // This listener is set once in bindViews, not per bind, so it must read the current userId
        // and userNickName fields rather than a bound MMarketInfo.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat opens only after LoginHelper.requireLogin invokes onLoggedIn; the
                // callback's own context argument is used to start the activity.
                LoginHelper.requireLogin(context, new LoginCallback() {
                    @Override
                    public void onLoggedIn(Context context, Object data) {
                        F.showDefStoreName = true;
                        F.defStoreName = userNickName;

                        // The IM kit instance is cast to YWIMKit to build a chat intent for the
                        // poster's userId.
                        context.startActivity(((YWIMKit) YWAPI.getIMKitInstance()).getChattingActivityIntent(userId));
                    }
                });
            }
        });
    }

    public void bindInfo(final MMarketInfo info) {

        this.avatarView.setObj(info.userLog);
        if (!TextUtils.isEmpty(info.nickName)) {
            this.nickView.setText(info.nickName);
            // userNickName and userId are set on every bind; an empty nickName is stored as "".
            this.userNickName = info.nickName;
            this.userId = info.userId;
        } else {
            this.nickView.setText("");
            this.userNickName = "";
            this.userId = info.userId;
        }
        this.tagIcon.setObj(info.tag);
        if (!TextUtils.isEmpty(info.title)) {
            this.titleView.setText(info.title);
        } else {
            this.titleView.setText("");
        }
        // 处理图片组
        if (!TextUtils.isEmpty(info.imgList)) {
            // split(",") drops trailing empty strings, so "a.jpg,b.jpg," gives two entries, while
            // "a.jpg,,b.jpg" keeps an empty middle entry.
            List<String> images = Arrays.asList(info.imgList.split(","));
            // 数组长度等于1 单栏布局填充 大于1 三列布局
            if (images.size() == 1) {
                imageGrid.setNumColumns(1);
            } else {
                imageGrid.setNumColumns(3);
            }

            List<String> firstImages = new ArrayList<>();
            // With "1,2,3,4,5" the list has five entries: the grid uses three columns, shows the
            // first three, and the label reads "5张图片". With exactly three entries the label is
            // hidden and all three are shown.
            if (images.size() > 3) { // 图片组数量大于3
                for (int i = 0; i < 3; i++) {
                    firstImages.add(images.get(i));
                }
                // 显示图片总数
                imageCountView.setVisibility(View.VISIBLE);
                imageCountView.setText(images.size() + "张图片");
                // Swapping in the trimmed list means the adapter never receives more than three
                // URLs.
                images = firstImages;
            } else {
                // 隐藏图片总数
                imageCountView.setVisibility(View.GONE);
            }
            // A new adapter is set on each bind. When imgList is empty, the grid gets an empty
            // adapter.
            imageGrid.setAdapter(new StringListAdapter(context, images));
        } else {
            imageCountView.setVisibility(View.GONE);
            imageGrid.setAdapter(new StringListAdapter(context, new ArrayList<String>()));
        }
        if (!TextUtils.isEmpty(info.content)) {
            // The four leading spaces and the label are part of the displayed text.
            this.descView.setText("    描述:" + info.content);
        } else {
            this.descView.setText("");
        }
        if (!TextUtils.isEmpty(info.creatTime)) {
            this.timeView.setText(info.creatTime);
        } else {
            this.timeView.setText("");
        }
        // Appending "" passes a String; setText with an int would be read as a string resource id
        // instead.
        this.commentCountView.setText(info.commentNum + "");

        // "0" is not stored. marketType is then "".
        // marketTypeId must be non-null.
        if (!info.marketTypeId.equals("0")) {
            marketType = info.marketTypeId;
        } else {
            marketType = "";
        }

        // info.userId must be non-null. INVISIBLE rather than GONE keeps the button's space, so
        // the row layout is the same for own and other posts.
        if(info.userId.equals(AppConfig.userId)){
            moreButton.setVisibility(View.INVISIBLE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
        }

        // Any grid cell opens the post's detail screen, the same destination as tapping the row;
        // the tapped position is ignored.
        imageGrid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                // Extras are alternating key and value arguments, and the three field values are
                // read when the click happens.
                ActivityLauncher.startActivity(context, FrgJishiDetail.class, NoTitleAct.class,
                        "id", info.id,
                        "tagName", info.tagName,
                        "marketType", marketType,
                        "userNickName", userNickName,
                        "userId", userId);
            }
        });

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report screen receives only the post id.
                ActivityLauncher.startActivity(context, FrgJubao.class, TitleAct.class, "id", info.id);
            }
        });

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same extras as the grid click, so both entry points open an identical detail
                // screen.
                ActivityLauncher.startActivity(context, FrgJishiDetail.class, NoTitleAct.class, "id", info.id, "tagName", info.tagName,
                        "marketType", marketType,
                        "userNickName", userNickName,
                        "userId", userId);
            }
        });
    }

}
