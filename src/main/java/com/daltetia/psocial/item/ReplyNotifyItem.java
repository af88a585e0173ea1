/*
 * Shows one reply notice. It has an avatar, the topic's first image and title in a tappable block,
 * the time text as received, a grid of the reply's own images, and the reply text. The topic block
 * opens FrgTieziDetail with the topic id under the key mid. Each grid image opens PhotoShow on the
 * full image list at that image's own index. The text comes from ReplyUtils.buildSimpleLinkText or
 * is rendered as HTML, chosen by both the type argument and the notice's own type.
 */
package com.daltetia.psocial.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.SForumNotify;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.fragment.FrgTieziDetail;
import com.daltetia.psocial.model.ModelImage2;
import com.daltetia.psocial.view.FixGridLayout;

import java.util.Arrays;

public class ReplyNotifyItem extends BaseItem {
    public LinearLayout topicLayout;
    public MImageView headView;
    public TextView contentView;
    public FixGridLayout imagesGrid;
    public MImageView topicImageView;
    public TextView topicTitleView;
    public TextView timeView;
    /**
     * Set by bind and read by the topic block's click handler, so the row must be bound before it
     * is tapped.
     */
    public SForumNotify notify;
    public LinearLayout layout;

    public ReplyNotifyItem(View view) {
        this.itemView = view;
        context = itemView.getContext();
        initViews();
    }

    public static View create(final Context context, final ViewGroup parent) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_wode_huitie, null);
        view.setTag(new ReplyNotifyItem(view));
        return view;
    }

    private void initViews() {
        itemView.setTag(this);
        layout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout);
        topicLayout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout_tiezi);
        headView = (MImageView) itemView.findViewById(R.id.mMImageView);
        contentView = (TextView) itemView.findViewById(R.id.mTextView_content);
        imagesGrid = (FixGridLayout) itemView.findViewById(R.id.mFixGridLayout);
        topicImageView = (MImageView) itemView.findViewById(R.id.mMImageView2);
        topicTitleView = (TextView) itemView.findViewById(R.id.mTextView_content2);
        timeView = (TextView) itemView.findViewById(R.id.mTextView_time);
        topicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(context, FrgTieziDetail.class, NoTitleAct.class,
                        "mid", notify.topicId);
            }
        });

    }

    public void bind(SForumNotify item, int type) {
        this.notify = item;
        headView.setObj(item.headImg);
        // An empty topicImgs hides the topic image. Otherwise only the first comma-separated URL
        // is loaded.
        if (TextUtils.isEmpty(item.topicImgs))
            topicImageView.setVisibility(View.GONE);
        else {
            topicImageView.setVisibility(View.VISIBLE);
            topicImageView.setObj(item.topicImgs.split(",")[0]);
        }
        topicTitleView.setText("" + item.topicTitle);
        timeView.setText(item.time);
        // a recycled row still holds the images of the notice it showed before
        imagesGrid.removeAllViews();
        if (!ReplyUtils.isBlank(item.imgs)) {
            imagesGrid.setVisibility(View.VISIBLE);
            // Declared final so the click listeners created in the loop can capture the array.
            final String[] imageUrls = item.imgs.split(",");
            for (int i = 0; i < imageUrls.length; i++) {
                ModelImage2 image2 = new ModelImage2(context);
                imagesGrid.addView(image2);
                // The grid was emptied above, so child i is the image2 that was just added.
                // loadSmallImage also receives the total image count.
                ModelImage2 image = (ModelImage2) imagesGrid.getChildAt(i);
                image.loadSmallImage(imageUrls[i], imageUrls.length);
                // the id is the index of the image to open in the viewer
                image2.setId(i);
                image2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PhotoShow(context, Arrays.asList(imageUrls),
                                imageUrls[v.getId()]).show();
                    }
                });
            }
        } else {
            imagesGrid.setVisibility(View.GONE);
        }
        // The type argument equal to 2 is checked first. Otherwise a notice whose own type is 3
        // also gets simple link text, with the argument passed as the mode. Every other case
        // renders the content as HTML. Example: argument 0 with notice type 3 calls
        // buildSimpleLinkText with mode 0; argument 0 with notice type 1 renders HTML.
        if (type == 2) {
            contentView.setText(ReplyUtils.buildSimpleLinkText(item.nickName, item.userId, item.targetId, item.targetNickName, context, type, item.content));
        } else if (item.type == 3) {
            contentView.setText(ReplyUtils.buildSimpleLinkText(item.nickName, item.userId, item.targetId, item.targetNickName, context, type, item.content));
        } else if (item.type == 1 || item.type == 2) {
            contentView.setText(Html.fromHtml("" + item.content));
        } else {
            contentView.setText(Html.fromHtml("" + item.content));
        }
        // Lets clickable spans from the link text, or links in the HTML, respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
