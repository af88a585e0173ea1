/*
 * A topic search result row. bind shows the title, the participant count, an optional remark and a
 * grid of thumbnails. The grid is rebuilt on each bind from the comma-separated image list.
 * Tapping a thumbnail opens a photo viewer over all the images, starting at the tapped one.
 */
package com.daltetia.psocial.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.dialog.PhotoShow;
import com.daltetia.common.proto.SLabel;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.model.ModelImage2;
import com.daltetia.psocial.view.FixGridLayout;

import java.util.Arrays;

public class SearchTopicHolder extends BaseItem {

    public LinearLayout layout;
    public TextView topicText;
    public TextView numText;
    public TextView remarkText;
    public FixGridLayout imageGrid;

    public SearchTopicHolder(View view) {
        this.itemView = view;
        this.context = this.itemView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_huati, null);
        view.setTag(new SearchTopicHolder(view));
        return view;
    }

    private void initViews() {
        itemView.setTag(this);
        layout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout);
        topicText = (TextView) itemView.findViewById(R.id.mTextView_huati);
        numText = (TextView) itemView.findViewById(R.id.mTextView_num);
        remarkText = (TextView) itemView.findViewById(R.id.mTextView_remark);
        imageGrid = (FixGridLayout) itemView.findViewById(R.id.mFixGridLayout);
    }

    public void bind(SLabel info) {
        // When the title is empty, the topic text is left as it was.
        if (!TextUtils.isEmpty(info.title))
            topicText.setText("#" + info.title);
        // For example, cnt 3 shows "3人参与".
        numText.setText(info.cnt + "人参与");
        // The remark is hidden when empty, but its text is still set on the next step.
        if (TextUtils.isEmpty(info.remark))
            remarkText.setVisibility(View.GONE);
        else
            remarkText.setVisibility(View.VISIBLE);
        remarkText.setText(info.remark);
        if (!ReplyUtils.isBlank(info.imgs)) {
            imageGrid.setVisibility(View.VISIBLE);
            final String[] images = info.imgs.split(",");
            // Clearing the grid first stops a rebind from appending thumbnails to those of an
            // earlier label.
            imageGrid.removeAllViews();
            for (int i = 0; i < images.length; i++) {
                final ModelImage2 image = new ModelImage2(context);
                imageGrid.addView(image);
                ((ModelImage2) imageGrid.getChildAt(i)).loadSmallImage(images[i], images.length);
                // The view id is set to the image's index so the click handler can pick the start
                // image. For example, tapping the third thumbnail opens images[2].
                image.setId(i);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PhotoShow(context, Arrays.asList(images), images[v.getId()]).show();
                    }
                });
            }
        } else {
            imageGrid.setVisibility(View.GONE);
        }
    }

}
