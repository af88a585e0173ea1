/*
 * Fetches the first page of market posts for a type as soon as the holder is built and shows only
 * the first post in the row. The constructor binds the views and then calls loadList, whose
 * response arrives in MarketInfoList. When the code is 0, data is present and the list is
 * non-empty, bindInfo fills the avatar, nickname, tag, title, image grid, description, time and
 * comment count from entry 0. Tapping an image opens a photo viewer over every image of that post.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.StringListAdapter;
import com.app.taoxin.view.MyGridViews;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MMarketInfo;
import com.daltetia.common.proto.MMarketInfoList;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.MarketInfoListRequest;
import com.daltetia.ouyu.R;

import java.util.Arrays;
import java.util.List;

/**
 * 加载集市列表并显示第一条信息
 */

public class MarketListHolder extends BaseHolder {

    public MImageView avatarView, moreButton, tagIcon;
    public TextView nickView, titleView;
    public RelativeLayout rootLayout;
    public MyGridViews imageGrid; // 自定义图片gridview
    public TextView descView, timeView, commentCountView;

    public String marketType = "";

    /**
     * init runs before loadList so the views exist by the time the response calls bindInfo.
     */
    public MarketListHolder (View v, String typeId) {
        this.rootView = v;
        this.context = this.rootView.getContext(); // 获取上下文

        init();

        loadList(typeId);
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent, String typeId) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.item_fragment_lcjishi, null);
        parentView.setTag(new MarketListHolder(parentView, typeId));

        return parentView;
    }

    private void init() {
        this.rootView.setTag(this);

        bindViews();
    }

    private void bindViews() {
        this.avatarView = (MImageView) this.rootView.findViewById(R.id.iv_avatar);
        this.nickView = (TextView) this.rootView.findViewById(R.id.tv_nick);
        this.moreButton = (MImageView) this.rootView.findViewById(R.id.iv_more);
        this.tagIcon = (MImageView) this.rootView.findViewById(R.id.iv_trade_tag);
        this.titleView = (TextView) this.rootView.findViewById(R.id.tv_title);
        this.rootLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_jishi_root);
        this.imageGrid = (MyGridViews) this.rootView.findViewById(R.id.gv_images);
        this.descView = (TextView) this.rootView.findViewById(R.id.tv_desc);
        this.timeView = (TextView) this.rootView.findViewById(com.daltetia.psocial.R.id.tv_time);
        this.commentCountView = (TextView) this.rootView.findViewById(R.id.tv_comment);

        avatarView.setCircle(true);

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the more button sends a FrgJishiDetail message through
                // FrameworkInit.executor rather than starting an activity.
                FrameworkInit.executor.send("FrgJishiDetail", 1000, "");
            }
        });
    }

    public void MarketInfoList(ApiResult result) {
        // A non-zero code, missing data or an empty list leaves the views as they were inflated.
        if (result.getCode() == 0 && result.getData() != null) {
            final MMarketInfoList list = (MMarketInfoList) result.getData();
            if (list.marketInfo.size() > 0) {
                // Only entry 0 is shown, even though up to ten entries were requested.
                MMarketInfo marketInfo = list.marketInfo.get(0);
                bindInfo(marketInfo);
            }
        }
    }

    public void bindInfo(final MMarketInfo info) {
        this.avatarView.setObj(info.userLog);
        // Text fields are written only for non-empty values; empty ones keep their current text.
        if (!TextUtils.isEmpty(info.nickName)) {
            this.nickView.setText(info.nickName);
        }
        this.tagIcon.setObj(info.tag);
        if (!TextUtils.isEmpty(info.title)) {
            this.titleView.setText(info.title);
        }
        // 处理图片组
        if (!TextUtils.isEmpty(info.imgList)) {
            // Unlike MarketInfoHolder, all images are shown with no three-image cap; the list is
            // final so the click listener below can capture it.
            final List<String> images = Arrays.asList(info.imgList.split(","));
            int size = images.size();
            // 数组长度等于1 单栏布局填充 大于1 三列布局
            if (size == 1) {
                imageGrid.setNumColumns(1);
            } else {
                imageGrid.setNumColumns(3);
            }
            imageGrid.setAdapter(new StringListAdapter(context, images));
            imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Opens the viewer over the whole list starting at the tapped URL; with images
                    // "a,b,c", tapping position 1 starts at "b".
                    new PhotoShow(context, images, images.get(i)).show();
                }
            });
        }
        if (!TextUtils.isEmpty(info.content)) {
            this.descView.setText("    描述:" + info.content);
        }
        if (!TextUtils.isEmpty(info.creatTime)) {
            this.timeView.setText(info.creatTime);
        }
        // Appending "" turns the number into a String; setText with an int would be read as a
        // resource id.
        this.commentCountView.setText(info.commentNum + "");

        // info.userId must be non-null; for the current user's own post the button is made
        // invisible but keeps its space.
        if(info.userId.equals(AppConfig.userId)){
            moreButton.setVisibility(View.INVISIBLE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
        }
    }

    public void loadList(String typeId) {
        MarketInfoListRequest marketInfoList = ProtoFactory.createMarketInfoListRequest();
        // Page 1 with a page size of 10; the "MarketInfoList" string passed to send matches the
        // callback method's name.
        marketInfoList.setPage(1L); // 第1页
        marketInfoList.setFlag(true);
        marketInfoList.setPageSize(10L); // 每页10条记录
        marketInfoList.send(context, this, "MarketInfoList", "", "", typeId, "");
    }

}
