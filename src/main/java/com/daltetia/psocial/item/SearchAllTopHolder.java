/*
 * The header row of the search results. Once, at construction, it builds a grid of check tags from
 * the stored search history. The shared callback keeps at most one tag checked and forwards every
 * change to FrgSearchAll with code 102 through the framework executor. The delete icon clears the
 * stored history and hides the panel. bind sets the section title, its color and its icon from the
 * section's type and title.
 */
package com.daltetia.psocial.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.model.LabelSelectModel;
import com.daltetia.psocial.model.SearchTipModel;
import com.daltetia.psocial.view.DialogCallback;
import com.daltetia.psocial.view.FixGridLayout;

public class SearchAllTopHolder extends BaseItem {

    public LinearLayout layout;
    public LinearLayout historyLayout;
    public FixGridLayout tagGrid;
    public ImageView deleteImage;
    public TextView titleText;

    /**
     * Shared with every history tag. Each TagCheckHolder reports its check changes through this
     * one callback.
     */
    public DialogCallback callback;
    public SearchTipModel section;

    public SearchAllTopHolder(View view) {
        this.itemView = view;
        this.context = this.itemView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_all_top, null);
        view.setTag(new SearchAllTopHolder(view));
        return view;
    }

    private void initViews() {
        itemView.setTag(this);
        layout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout);
        historyLayout = (LinearLayout) itemView
                .findViewById(R.id.mLinearLayout_hist);
        deleteImage = (ImageView) itemView.findViewById(R.id.mImageView_del);
        tagGrid = (FixGridLayout) itemView.findViewById(R.id.mFixGridLayout);
        titleText = (TextView) itemView.findViewById(R.id.mTextView_name);

        // Clearing hides the panel but leaves the tag views in the grid.
        deleteImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ReplyUtils.clearSearchHistory();
                hideHistory();
            }
        });
        callback = new DialogCallback() {
            @Override
            public void onCallback(Object listener) {
                LabelSelectModel select = (LabelSelectModel) listener;
                if (select.isChecked()) {
                    // Keeps single selection. When a tag becomes checked, every other tag is
                    // unchecked through uncheck(), which does not call this callback again. Child
                    // indexes match tag positions because the tags are added in history order with
                    // index i.
                    for (int i = 0; i < tagGrid.getChildCount(); i++) {
                        if (i != select.getPosition()) {
                            ((TagCheckHolder) tagGrid.getChildAt(i).getTag()).uncheck();
                        }
                    }
                }
                // Both checks and unchecks are forwarded, each carrying the state, the position
                // and the label.
                com.mdx.framework.FrameworkInit.executor.send("FrgSearchAll", 102, listener);
            }
        };
        // History is read only here, so later changes to it show only in holders created
        // afterwards.
        if (TextUtils.isEmpty(ReplyUtils.getSearchHistory())) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            String[] his = ReplyUtils.getSearchHistory().split(",");
            for (int i = 0; i < his.length; i++) {
                View view = TagCheckHolder.create(context, null);
                tagGrid.addView(view);
                ((TagCheckHolder) view.getTag()).bind(his[i], callback, i);
            }

        }
    }

    public void hideHistory() {
        historyLayout.setVisibility(View.GONE);
    }

    public void bind(Object section) {
        this.section = (SearchTipModel) section;
        // Type 0 or 1 with a null title gets a fixed heading, color and icon, then returns. Either
        // type with a title falls through to the generic styling below. Any other type leaves the
        // title view unchanged. For example, type 1 with title "abc" shows "abc" with the tyE3
        // color.
        if (this.section.getType() == 0) {
            if (this.section.getTitle() == null) {
                titleText.setText("精品帖子");
                titleText.setTextColor(context.getResources().getColor(R.color.tyE9));
                titleText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.lt_ic_jptz, 0, 0, 0);
                return;
            }
        } else if (this.section.getType() == 1) {
            if (this.section.getTitle() == null) {
                titleText.setText("热门话题");
                titleText.setTextColor(context.getResources().getColor(R.color.tyE7));
                titleText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.py_ic_rmht, 0, 0, 0);
                return;
            }
        } else {
            return;
        }
        titleText.setText(this.section.getTitle());
        titleText.setTextColor(context.getResources().getColor(R.color.tyE3));
        titleText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.lt_ic_xght, 0, 0, 0);
    }

}
