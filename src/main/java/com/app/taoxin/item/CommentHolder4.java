/*
 * Renders one store review: the avatar, a masked account, the time, an expandable text body, a
 * star rating and an optional grid of photos. bindComment writes every field each time it is
 * called, and the photo grid is either filled or hidden, so a reused row never shows the previous
 * review's images. Tapping a photo opens a viewer over all of that review's photos, starting at
 * the one tapped.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.taoxin.adapter.GridImageAdapter;
import com.app.taoxin.utils.RatingBar;
import com.app.taoxin.view.ExpandableTextView;
import com.app.taoxin.view.MyGridViews;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MComment;
import com.daltetia.psocial.R;

import java.util.Arrays;
import java.util.List;

public class CommentHolder4 extends BaseHolder {

    public MImageView avatar;

    public TextView accountText;

    public TextView timeText;

    public ImageView extraIcon;

    public ExpandableTextView contentText;

    public MyGridViews imageGrid;

    public RatingBar ratingBar;

    public TextView tagText;

    public CommentHolder4(View v) {
        rootView = v;
        context = rootView.getContext();
        initialize();
    }

    @SuppressLint("InflateParams")
    public static View create(Context c, ViewGroup vg) {
        View v = LayoutInflater.from(c).inflate(R.layout.item_store_comment4, null);
        v.setTag(new CommentHolder4(v));
        return v;
    }

    private void initialize() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {

        avatar = (MImageView) rootView.findViewById(R.id.comm_img_head);
        accountText = (TextView) rootView.findViewById(R.id.tv_acc);
        timeText = (TextView) rootView.findViewById(R.id.tv_time);

        ratingBar = (RatingBar) rootView.findViewById(R.id.st_ratbr_stars);
        tagText = (TextView) rootView.findViewById(R.id.tv_tag1);

        extraIcon = (ImageView) rootView.findViewById(R.id.iv_vertical_divider2);

        contentText = (ExpandableTextView) rootView.findViewById(R.id.tv_content);

        imageGrid = (MyGridViews) rootView.findViewById(R.id.grid_title2);
        
        // Runs once per holder during construction, so every later avatar load is drawn as a
        // circle.
        avatar.setCircle(true);
    }

    public void bindComment(MComment c) {
        avatar.setObj(c.headImg);
        timeText.setText(c.createTime);
        // Hides the middle four digits of each 11-digit run: an account of 13812345678 shows as
        // 138****5678. Text without such a run is shown unchanged.
        accountText.setText(c.account.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        contentText.setText(c.content);
        contentText.setShowUpFoldBtn(true);
        ratingBar.setClickable(false);
        // intValue drops the fraction before the star count is set, so a score of 4.7 shows 4
        // stars.
        ratingBar.setStar(Float.valueOf(c.score.intValue()));

        // A null or empty imgs hides the grid with GONE, which also removes the space it would
        // take up.
        if (c.imgs != null && !c.imgs.equals("")) {
            imageGrid.setVisibility(View.VISIBLE);
            // imgs is a comma-separated list. A single image gets one full-width column, and any
            // other count gets three: "a,b" gives 3 columns.
            imageGrid.setNumColumns(c.imgs.split(",").length == 1 ? 1 : 3);
            imageGrid.setAdapter(new GridImageAdapter(context, Arrays.asList(c.imgs.split(","))));
            // The listener keeps this list, so position indexes the same order the adapter shows,
            // and the viewer receives every URL plus the tapped one.
            final List<String> imageUrls = Arrays.asList(c.imgs.split(","));
            imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                    new PhotoShow(context, imageUrls, imageUrls.get(position)).show();
                }
            });
        } else {
            imageGrid.setVisibility(View.GONE);
        }
    }
}
