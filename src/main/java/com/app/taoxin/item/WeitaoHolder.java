/*
 * Shows one post in a feed: author avatar and name, time, counters, text, a highlighted type label
 * before the title, and a grid of the post's images. The constructor finds the views and attaches
 * the avatar and name listeners once. bind stores the MWeitao and sets typeLabel. The listeners
 * call openDetail, openStore and onImageItemClick, which read the stored post and label at the
 * moment of the tap. Where a tap leads depends on the post type: types 1 and 2 lead to a store or
 * to their own pages, type 3 avatars lead to a user page, and grid taps in other types show a
 * photo viewer.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.adapter.StringListAdapter2;
import com.app.taoxin.frg.FrgLcDarenxiuDetail;
import com.app.taoxin.frg.FrgLcRegouErjiList;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.frg.FrgTxFriendDetail;
import com.app.taoxin.view.MyGridViews;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MWeitao;
import com.daltetia.udowsmap.R;

import java.util.Arrays;
import java.util.List;

public class WeitaoHolder extends BaseHolder {
    public MImageView avatar;
    public TextView name;
    public TextView time;
    public LinearLayout bottomLayout;
    public TextView title;
    public TextView info;
    public MyGridViews imageGrid;
    public LinearLayout statsLayout;
    public MImageView coverImage;
    public TextView visits;
    public TextView praiseCount;
    public TextView shareCount;
    public TextView collectCount;
    public MWeitao weitao;

    /**
     * Starts empty and keeps the last label set by bind; onImageItemClick reads it to build the
     * detail page title.
     */
    public String typeLabel = "";

    public WeitaoHolder(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();

        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_leenweitao, null);
        root.setTag(new WeitaoHolder(root));
        return root;
    }

    private void initViews() {
        rootView.setTag(this);

        findViews();

        // The avatar goes to openDetail and the name goes to openStore; the two give the same
        // result for types 1 and 2 and differ only for type 3.
        avatar.setOnClickListener(DetailClickListener.of(this));
        name.setOnClickListener(StoreClickListener2.of(this));
    }

    final void onImageItemClick(MWeitao weitao, List<String> imgs, AdapterView<?> parent, View view, int position, long id) {
        // Type 2 opens the detail page titled with typeLabel followed by a fixed suffix. Type 1
        // opens a list titled with the post's name. Any other type shows the images in PhotoShow.
        if (weitao.type == 2) {
            ActivityLauncher.startActivity(context, FrgLcDarenxiuDetail.class,
                    TitleAct.class,
                    "id", weitao.id,
                    "title", typeLabel + "详情");
        }
        else if (weitao.type == 1) {
            ActivityLauncher.startActivity(context, FrgLcRegouErjiList.class,
                    TitleAct.class,
                    "id", weitao.id,
                    "title", weitao.name);
        } else {
            // position is used as an index into imgs, the same list the grid adapter was built
            // from, to choose the first image shown.
            new PhotoShow(context, imgs, imgs.get(position)).show();
        }
    }

    void openStore(View view) {
        if (weitao.type == 1 || weitao.type == 2) {
            // A storeId of "0" opens nothing; storeId must be non-null for types 1 and 2, since
            // equals is called on it.
            if (!weitao.storeId.equals("0")) {
                ActivityLauncher.startActivity(context, FrgStoreDetail.class,
                        TitleAct.class,
                        "mid", weitao.storeId);
            }
        }
    }

    final void openDetail(View view) {
        if (weitao.type == 1 || weitao.type == 2) {
            if (!weitao.storeId.equals("0")) {
                ActivityLauncher.startActivity(context, FrgStoreDetail.class,
                        TitleAct.class,
                        "mid", weitao.storeId);
            }
        }
        // 由微淘达人秀进来
        else if (weitao.type == 3) {
            // For type 3, the storeId value is passed as "id" to the user detail page, without the
            // "0" check used for types 1 and 2.
            ActivityLauncher.startActivity(context, FrgTxFriendDetail.class,
                    NoTitleAct.class,
                    "id", weitao.storeId);
        }
    }

    private void findViews() {
        avatar = (MImageView) rootView.findViewById(R.id.mMImageView);
        name = (TextView) rootView.findViewById(R.id.mTextView_name);
        time = (TextView) rootView.findViewById(R.id.mTextView_time);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_bottom);
        title = (TextView) rootView.findViewById(R.id.mTextView_title);
        info = (TextView) rootView.findViewById(R.id.mTextView_content);
        imageGrid = (MyGridViews) rootView.findViewById(R.id.mMyGridViews_images);
        statsLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_stats);
        coverImage = (MImageView) rootView.findViewById(R.id.mMImageView_cover);
        visits = (TextView) rootView.findViewById(R.id.mTextView_visits);
        praiseCount = (TextView) rootView.findViewById(R.id.mTextView_praiseCount);
        shareCount = (TextView) rootView.findViewById(R.id.mTextView_shareCount);
        collectCount = (TextView) rootView.findViewById(R.id.mTextView_collectCount);
    }

    /**
     * setCompoundDrawablesRelativeWithIntrinsicBounds exists from API 17 onward, and this
     * annotation silences lint's API-level check for it.
     */
    @SuppressLint("NewApi")
    public void bind(MWeitao weitao) {
        this.weitao = weitao;

        avatar.setObj(weitao.logo);
        time.setText(weitao.time);
        // Appending "" turns the value into a string; a numeric value passed alone would select
        // the setText overload that takes a resource id.
        praiseCount.setText(weitao.praiseCnt + "");
        visits.setText(weitao.visits + "");
        collectCount.setText(weitao.collectCnt + "");

        name.setText(weitao.name);

        // A null or empty info hides the text with GONE; the else branch makes it visible again,
        // because a recycled row may have hidden it.
        if (TextUtils.isEmpty(weitao.info)) {
            info.setVisibility(View.GONE);
        } else {
            info.setVisibility(View.VISIBLE);
            info.setText(weitao.info);
        }
        // The filled icon appears only when isPraise is 1, and it is placed on the start side of
        // the text.
        praiseCount.setCompoundDrawablesRelativeWithIntrinsicBounds(weitao.isPraise == 1 ? R.drawable.icon_hasze : R.drawable.icon_zhan_gray, 0, 0, 0);

        // Types outside 0 to 3 leave typeLabel as the previous bind set it, or empty on a fresh
        // holder.
        switch (weitao.type) {
            case 0:
                typeLabel = "广场";
                break;

            case 1:
                typeLabel = "上新";
                break;

            case 2:
                typeLabel = "广播";
                break;

            case 3:
                typeLabel = "达人秀";
                break;
        }

        // The label is wrapped as #label# in the highlight color and weitao.title is appended
        // after it, escaped, so markup inside the title shows as text.
        title.setText(Html.fromHtml("<font color=" + context.getResources().getColor(com.daltetia.ouyu.R.color.tag_highlight) + ">#" + typeLabel + "#</font>" + TextUtils.htmlEncode(String.valueOf(weitao.title))));

        if (!TextUtils.isEmpty(weitao.img)) {
            // img holds a comma-separated list; split drops trailing empty pieces, so
            // "a.jpg,b.jpg," yields two entries.
            List<String> imgs = Arrays.asList(weitao.img.split(","));

            // One image gets a single column; two or more images use three columns, so two images
            // fill two of the three cells.
            if (imgs.size() == 1) {
                imageGrid.setNumColumns(1);
            } else {
                imageGrid.setNumColumns(3);
            }

            imageGrid.setAdapter(new StringListAdapter2(context, imgs));
            // The listener captures this post and this list, so a tap uses what this bind showed.
            imageGrid.setOnItemClickListener(PostItemClickListener.of(this, weitao, imgs));
        } else {
            // Clearing the adapter and listener keeps a recycled row from showing or opening the
            // previous post's images.
            imageGrid.setAdapter(null);
            imageGrid.setOnItemClickListener(null);
        }
    }
}
