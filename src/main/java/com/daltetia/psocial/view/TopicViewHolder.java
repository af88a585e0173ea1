/*
 * Holds the views of one topic list row and fills them from an STopic. create inflates the row and
 * attaches a new holder as its tag. bind must run before any click, since the head-image and
 * image-grid listeners read the topic and image URLs it stores. bind sets title, label, author,
 * content, counts, address, hot and sex icons, then rebuilds the image grid from the
 * comma-separated image list. Each image view gets its index as id, so onClick can open a
 * PhotoShow gallery at that image. SEditTopicPraise only redraws the praise icon and count from
 * the stored topic.
 */
package com.daltetia.psocial.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.model.ModelImage2;

import java.util.Arrays;

public class TopicViewHolder implements View.OnClickListener {
    private View itemView;
    private Context context;
    public MImageView headImage;
    public TextView nameText, timeText, titleText, contentText, labelText, praiseText, commentText, addressText;
    public ImageView sexIcon, hotIcon;
    public FixGridLayout imageGrid;
    public LinearLayout labelLayout;
    private STopic topic;
    private String sourceId;
    private String[] imageUrls;
    private int position;
    private String tagName;

    public TopicViewHolder(View itemView) {
        this.itemView = itemView;
        this.context = itemView.getContext();
        this.bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        // Inflated with a null parent, and the parent argument is unused, so layout params on the
        // item's root element are not applied.
        View converView = LayoutInflater.from(context).inflate(
                R.layout.item_dazhongba_list_new , null);
        TopicViewHolder holder = new TopicViewHolder(converView);
        converView.setTag(holder);
        return converView;
    }

    private void bindViews() {
        // Also set by create; either way getTag on the row returns this holder, which lets a list
        // reuse it.
        itemView.setTag(this);
        headImage = (MImageView) itemView.findViewById(R.id.mMImageView);
        nameText = (TextView) itemView.findViewById(R.id.mTextView_name);
        labelLayout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout_huati);
        hotIcon = (ImageView) itemView.findViewById(R.id.mImageView_jin);
        sexIcon = (ImageView) itemView.findViewById(R.id.mImageView_sex);
        addressText = (TextView) itemView.findViewById(R.id.mTextView_address);
        labelText = (TextView) itemView.findViewById(R.id.mTextView_huati);
        timeText = (TextView) itemView.findViewById(R.id.mTextView_time);
        titleText = (TextView) itemView.findViewById(R.id.mTextView_title);
        contentText = (TextView) itemView.findViewById(R.id.mTextView_content);
        imageGrid = (FixGridLayout) itemView.findViewById(R.id.mFixGridLayout);
        praiseText = (TextView) itemView.findViewById(R.id.mTextView_zan);
        commentText = (TextView) itemView.findViewById(R.id.mTextView_pinglun);
        this.setListeners();
    }

    private void setListeners() {
        headImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Reads topic at tap time, so it sends the author id of whatever topic was bound
                // last.
                ReplyUtils.notifyCallback(context, topic.lz.id);
            }
        });
    }

    /**
     * Ignores the result and redraws from topic as already stored; it does not change isPraised or
     * praiseCnt itself.
     */
    public void SEditTopicPraise(ApiResult g) {
        updatePraiseView();
    }

    @SuppressLint("NewApi")
    void updatePraiseView() {
        if (topic.isPraised == 1)
            praiseText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.py_bt_zan_h, 0, 0, 0);
        else
            praiseText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.py_bt_zan_n, 0, 0, 0);
        // Concatenated with an empty string so setText gets text, not an int that would be taken
        // as a resource id.
        praiseText.setText(""+topic.praiseCnt);
    }

    @SuppressLint("NewApi")
    public void bind(STopic data, String preId, int position, String tagName, String tag) {
        this.topic = data;
        // The field tagName is set from the last argument, while the header choice below tests the
        // fourth argument.
        this.tagName = tag;
        this.sourceId = preId;
        this.position = position;
        // With no tag name the title is plain, and the label row shows "#label" only when a label
        // exists. Otherwise the label row hides, and the title gets the tag name as a colored "#"
        // prefix; tag name and title are both HTML-encoded.
        if (TextUtils.isEmpty(tagName)) {
            labelLayout.setVisibility(View.VISIBLE);
            titleText.setText(topic.title);
            if (TextUtils.isEmpty(topic.label)) {
                labelLayout.setVisibility(View.GONE);
            }else {
                labelLayout.setVisibility(View.VISIBLE);
                labelText.setText("#"+topic.label);
            }
        } else {

            labelLayout.setVisibility(View.GONE);
            titleText.setText(Html.fromHtml("<font color=\""
                    + context.getResources().getColor(R.color.tyE7) + "\">#"
                    + TextUtils.htmlEncode(tagName) + "</font> "
                    + TextUtils.htmlEncode(String.valueOf(topic.title))));
        }
        headImage.setObj(data.lz.headImg);
        nameText.setText(data.lz.nickName);
        timeText.setText(data.time);

        if (!TextUtils.isEmpty(data.content)) {
            contentText.setVisibility(View.VISIBLE);
            // Only content of exactly 20 characters gets "..." appended, so a 20-character text
            // shows as 23 characters, while texts of 19 or 21 characters stay as given.
            if (data.content.length() == 20) {
                contentText.setText(data.content + "...");
            } else {
                contentText.setText(data.content);
            }
        } else {
            contentText.setVisibility(View.GONE);
        }
        praiseText.setText(""+data.praiseCnt);
        commentText.setText(""+data.commentCnt);
        if (TextUtils.isEmpty(data.address)) {
            // INVISIBLE keeps the address slot's space in the row, unlike the GONE used for the
            // other optional views.
            addressText.setVisibility(View.INVISIBLE);
        } else {
            addressText.setVisibility(View.VISIBLE);
            addressText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.py_ic_dingwei, 0, 0, 0);
            addressText.setText(data.address);
        }
        if (data.isHot == 1) {
            hotIcon.setVisibility(View.VISIBLE);
        } else {
            hotIcon.setVisibility(View.GONE);
        }
        // Any sex value other than 1 shows the py_ic_nv icon.
        if(data.lz.sex==1){
            sexIcon.setImageResource(R.drawable.py_ic_nan);
        }else{
            sexIcon.setImageResource(R.drawable.py_ic_nv);
        }
        commentText.setText("" + data.commentCnt);
        // Sets the praise icon from isPraised and writes the praise count again, replacing what
        // was set above.
        this.updatePraiseView();
        // Rows are reused, so old images are cleared and imageUrls is reset before a new topic is
        // drawn.
        imageGrid.removeAllViews();
        imageUrls = null;
        if (!ReplyUtils.isBlank(data.imgs)) {
            imageGrid.setVisibility(View.VISIBLE);

            // Example: "a.jpg,b.jpg" gives two image views with ids 0 and 1.
            imageUrls = data.imgs.split(",");
        } else {
            imageGrid.setVisibility(View.GONE);
        }
        if (imageUrls != null) {
            for (int i = 0; i < imageUrls.length; i++) {
                ModelImage2 model = new ModelImage2(context);
                imageGrid.addView(model);
                ((ModelImage2) imageGrid.getChildAt(i)).loadImage(imageUrls[i], imageUrls.length);
                // the view id is the image's index, used by onClick
                model.setId(i);
                model.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The clicked view's id is its index, so tapping id 1 opens the gallery at imageUrls[1],
        // with all URLs listed.
        new PhotoShow(context, Arrays.asList(imageUrls), imageUrls[view.getId()])
                .show();
    }
}
