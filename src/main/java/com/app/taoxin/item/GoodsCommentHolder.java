/*
 * Fills one goods-comment row: avatar, name, text, time, a five-star score and up to four photo
 * thumbnails. setComment parses the score string to decide which stars are yellow or gray. It then
 * splits the comma-separated imgs string into a list that decides which thumbnails show and what
 * each opens. Each visible thumbnail opens a PhotoShow dialog given the whole list and its own
 * entry. Views are found once in the constructor and reused on every bind, so the branches below
 * reset the stars and visibility that an earlier comment may have changed.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MGoodsComment;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentHolder extends BaseHolder {
    /**
     * Lookups happen once per row here rather than on every setComment.
     */
    public GoodsCommentHolder(View view) {
        this.rootView = view;
        this.context = view.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_goods_comment, null);
        GoodsCommentHolder h = new GoodsCommentHolder(v);
        v.setTag(h);
        return v;
    }

    private void bindViews() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        avatar = (MImageView) rootView.findViewById(R.id.avatar);
        nickName = (TextView) rootView.findViewById(R.id.tv_name);
        star1 = (ImageView) rootView.findViewById(R.id.star_one);
        star2 = (ImageView) rootView.findViewById(R.id.star_two);
        star3 = (ImageView) rootView.findViewById(R.id.star_three);
        star4 = (ImageView) rootView.findViewById(R.id.star_four);
        star5 = (ImageView) rootView.findViewById(R.id.star_five);
        content = (TextView) rootView.findViewById(R.id.tv_content);
        time = (TextView) rootView.findViewById(R.id.tv_time);
        imageContainer = (LinearLayout) rootView.findViewById(R.id.image_container);
        image1 = (MImageView) rootView.findViewById(R.id.image1);
        image2 = (MImageView) rootView.findViewById(R.id.image2);
        image3 = (MImageView) rootView.findViewById(R.id.image3);
        image4 = (MImageView) rootView.findViewById(R.id.image4);
    }

    public MImageView avatar;
    public TextView nickName, content, time;
    /**
     * The five star views run left to right; the score decides how many turn yellow.
     */
    public ImageView star1, star2, star3, star4, star5;
    public LinearLayout imageContainer;
    /**
     * These are four fixed thumbnail slots inside imageContainer. image1 is never hidden on its
     * own, only together with the whole container.
     */
    public MImageView image1, image2, image3, image4;

    public void setComment(MGoodsComment mGoodsComment) {
        avatar.setObj(mGoodsComment.headImg);
        // A null name, content or time shows as empty text, since TextView treats null text as
        // empty.
        nickName.setText(mGoodsComment.nickName);
        content.setText(mGoodsComment.content);
        time.setText(mGoodsComment.time);
        // parseInt needs a plain decimal string: null, or text such as 4.5, throws
        // NumberFormatException, and the images below are then not bound. Scores 1 to 5 light that
        // many stars. Zero, negatives and values above 5 take the default branch, so a score of 7
        // shows five gray stars.
        switch (Integer.parseInt(mGoodsComment.score)) {
            // Each case sets all five stars, because a reused row may still show the stars of a
            // previous comment.
            case 1:
                star1.setBackgroundResource(R.mipmap.mine_yellow_star);
                star2.setBackgroundResource(R.mipmap.mine_gray_star);
                star3.setBackgroundResource(R.mipmap.mine_gray_star);
                star4.setBackgroundResource(R.mipmap.mine_gray_star);
                star5.setBackgroundResource(R.mipmap.mine_gray_star);
                break;
            case 2:
                star1.setBackgroundResource(R.mipmap.mine_yellow_star);
                star2.setBackgroundResource(R.mipmap.mine_yellow_star);
                star3.setBackgroundResource(R.mipmap.mine_gray_star);
                star4.setBackgroundResource(R.mipmap.mine_gray_star);
                star5.setBackgroundResource(R.mipmap.mine_gray_star);
                break;
            case 3:
                star1.setBackgroundResource(R.mipmap.mine_yellow_star);
                star2.setBackgroundResource(R.mipmap.mine_yellow_star);
                star3.setBackgroundResource(R.mipmap.mine_yellow_star);
                star4.setBackgroundResource(R.mipmap.mine_gray_star);
                star5.setBackgroundResource(R.mipmap.mine_gray_star);
                break;
            case 4:
                star1.setBackgroundResource(R.mipmap.mine_yellow_star);
                star2.setBackgroundResource(R.mipmap.mine_yellow_star);
                star3.setBackgroundResource(R.mipmap.mine_yellow_star);
                star4.setBackgroundResource(R.mipmap.mine_yellow_star);
                star5.setBackgroundResource(R.mipmap.mine_gray_star);
                break;
            case 5:
                star1.setBackgroundResource(R.mipmap.mine_yellow_star);
                star2.setBackgroundResource(R.mipmap.mine_yellow_star);
                star3.setBackgroundResource(R.mipmap.mine_yellow_star);
                star4.setBackgroundResource(R.mipmap.mine_yellow_star);
                star5.setBackgroundResource(R.mipmap.mine_yellow_star);
                break;
            default:
                star1.setBackgroundResource(R.mipmap.mine_gray_star);
                star2.setBackgroundResource(R.mipmap.mine_gray_star);
                star3.setBackgroundResource(R.mipmap.mine_gray_star);
                star4.setBackgroundResource(R.mipmap.mine_gray_star);
                star5.setBackgroundResource(R.mipmap.mine_gray_star);
        }

        // Null or empty imgs hides the whole thumbnail strip. The slots keep any old images, but
        // they are not shown.
        if (TextUtils.isEmpty(mGoodsComment.imgs)) {
            // GONE rather than INVISIBLE, so the strip takes no space and the row shrinks.
            imageContainer.setVisibility(View.GONE);
        } else {
            imageContainer.setVisibility(View.VISIBLE);
            // A new list per bind means listeners from an earlier comment keep pointing at their
            // own list.
            List<String> images = new ArrayList<>();
            // Example: a.jpg,b.jpg splits into two entries and takes case 2, while a.jpg with no
            // comma becomes a single entry. split drops trailing empty strings, so a.jpg, gives
            // one entry, while a.jpg,,b.jpg gives three with an empty middle one.
            if (mGoodsComment.imgs.contains(",")) {
                for (int i = 0; i < mGoodsComment.imgs.split(",").length; i++) {
                    images.add(mGoodsComment.imgs.split(",")[i]);
                }
            } else {
                images.add(mGoodsComment.imgs);
            }
            // The list size picks which slots show. Slots past the count are hidden, and slots up
            // to it are made visible again, since an earlier bind may have hidden them. Five or
            // more entries match no case, so slot images, visibility and click handlers stay as
            // the previous bind left them.
            switch (images.size()) {
                case 1:
                    image1.setObj(images.get(0));
                    // With one entry, slots 2 to 4 are hidden; their old images are kept but not
                    // shown.
                    image2.setVisibility(View.GONE);
                    image3.setVisibility(View.GONE);
                    image4.setVisibility(View.GONE);
                    // The listener captures this bind's images list and passes the dialog the
                    // whole list together with this slot's own entry, index 0.
                    image1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            (new PhotoShow(context, images, images.get(0))).show();
                        }
                    });
                    break;
                case 2:
                    image1.setObj(images.get(0));
                    image2.setObj(images.get(1));
                    // image2 is shown again here because a previous one-image comment may have
                    // hidden it.
                    image2.setVisibility(View.VISIBLE);
                    image3.setVisibility(View.GONE);
                    image4.setVisibility(View.GONE);
                    image1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            (new PhotoShow(context, images, images.get(0))).show();
                        }
                    });
                    image2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            (new PhotoShow(context, images, images.get(1))).show();
                        }
                    });
                    break;
                case 3:
                    image1.setObj(images.get(0));
                    image2.setObj(images.get(1));
                    image3.setObj(images.get(2));
                    image2.setVisibility(View.VISIBLE);
                    image3.setVisibility(View.VISIBLE);
                    image4.setVisibility(View.GONE);
                    image1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            (new PhotoShow(context, images, images.get(0))).show();
                        }
                    });
                    image2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            (new PhotoShow(context, images, images.get(1))).show();
                        }
                    });
                    image3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            (new PhotoShow(context, images, images.get(2))).show();
                        }
                    });
                    break;
                case 4:
                    // With four entries all slots show, and each gets its own listener. Listeners
                    // from an earlier bind are replaced, since a view keeps only one click
                    // listener.
                    image1.setObj(images.get(0));
                    image2.setObj(images.get(1));
                    image3.setObj(images.get(2));
                    image4.setObj(images.get(3));
                    image2.setVisibility(View.VISIBLE);
                    image3.setVisibility(View.VISIBLE);
                    image4.setVisibility(View.VISIBLE);
                    image1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            (new PhotoShow(context, images, images.get(0))).show();
                        }
                    });
                    image2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            (new PhotoShow(context, images, images.get(1))).show();
                        }
                    });
                    image3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            (new PhotoShow(context, images, images.get(2))).show();
                        }
                    });
                    image4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            (new PhotoShow(context, images, images.get(3))).show();
                        }
                    });
                    break;
            }
        }
    }
}
