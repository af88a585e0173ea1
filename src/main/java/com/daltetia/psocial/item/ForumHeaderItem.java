/*
 * Fills the header of a forum's post list from an SForumDetail: title, logo, heat and post counts,
 * a reply-count badge, the essence-post count, and a stack of recommended and top posts built from
 * PinnedItemHolder rows. Tapping the essence section opens FrgPubTieZiList with the cateCode
 * stored by the latest bind(). Tapping the reply badge opens FrgWodeXinXiaoXi. bind() should run
 * before the essence section can be tapped, so that cateCode is set when the click passes it on.
 */
package com.daltetia.psocial.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.SForumDetail;
import com.daltetia.psocial.R;
import com.daltetia.psocial.fragment.FrgPubTieZiList;
import com.daltetia.psocial.frg.FrgWodeXinXiaoXi;

public class ForumHeaderItem extends BaseItem {
    public RelativeLayout layout;
    public MImageView avatarView;
    public TextView lineView;
    public LinearLayout topLayout;
    public MImageView logoView;
    public TextView nameView;
    public TextView heatView;
    public TextView postCountView;
    public LinearLayout replyLayout;
    public TextView countView;
    public TextView emptyView;
    public LinearLayout essenceLayout;
    public TextView essenceView;
    public TextView line2View;
    public LinearLayout contentLayout;
    public TextView line3View;
    public TextView empty2View;
    /**
     * Saved by bind() and read only when the essence section is clicked, so the launched list
     * always gets the code from the most recent bind.
     */
    public String cateCode;

    public ForumHeaderItem(View view) {
        this.itemView = view;
        context = itemView.getContext();
        initViews();
    }

    public static View create(final Context context, final ViewGroup parent) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_tiezilistop, null);
        view.setTag(new ForumHeaderItem(view));
        return view;
    }

    private void initViews() {
        itemView.setTag(this);
        layout = (RelativeLayout) itemView.findViewById(R.id.mLinearLayout);
        avatarView = (MImageView) itemView.findViewById(R.id.mMImageView);
        lineView = (TextView) itemView.findViewById(R.id.mTextView_line);
        topLayout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout_top);
        logoView = (MImageView) itemView.findViewById(R.id.mMImageView_2);
        nameView = (TextView) itemView.findViewById(R.id.mTextView_name);
        heatView = (TextView) itemView.findViewById(R.id.mTextView_redu);
        postCountView = (TextView) itemView.findViewById(R.id.mTextView_tiezi);
        replyLayout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout_huifu);
        countView = (TextView) itemView.findViewById(R.id.mTextView_count);
        emptyView = (TextView) itemView.findViewById(R.id.mTextView_kong);
        essenceLayout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout_jinhuatie);
        essenceView = (TextView) itemView.findViewById(R.id.mTextView_jinghua);
        line2View = (TextView) itemView.findViewById(R.id.mTextView_line2);
        contentLayout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout_content);
        line3View = (TextView) itemView.findViewById(R.id.mTextView_line3);
        empty2View = (TextView) itemView.findViewById(R.id.mTextView_kong2);

        essenceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category travels as a named extra under the key cateCode, taken from the
                // field at click time.
                com.mdx.framework.util.ActivityLauncher.startActivity(context,
                        FrgPubTieZiList.class, NoTitleAct.class,
                        "cateCode", cateCode);
            }
        });
        replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.mdx.framework.util.ActivityLauncher.startActivity(context, FrgWodeXinXiaoXi.class, NoTitleAct.class);
            }
        });

    }

    public void bind(SForumDetail item, String cateCode) {
        this.cateCode = cateCode;
        nameView.setText(item.title);
        logoView.setObj(item.logo);
        // The label sits inside a font tag whose color is the resource color's int value written
        // in decimal, and the heat value follows the label outside the tag. The post count below
        // is built the same way with its own color.
        heatView.setText(Html.fromHtml("<font color=\"" + context.getResources().getColor(R.color.tyEa) + "\">热度   </font>" + item.heat));
        postCountView.setText(Html.fromHtml("<font color=\"" + context.getResources().getColor(R.color.tyEb1) + "\">帖子  </font>" + item.cnt));
        // newsCnt is compared against null first because it is a boxed number. Null or zero hides
        // the whole badge; a value such as 3 shows "3" and makes the badge visible.
        if (item.newsCnt != null && item.newsCnt > 0) {
            countView.setText(item.newsCnt + "");
            replyLayout.setVisibility(View.VISIBLE);
        } else {
            replyLayout.setVisibility(View.GONE);
        }
        // The essence count is turned into text by string concatenation, so any numeric value
        // prints as its decimal digits.
        essenceView.setText("" + item.hotCnt + "");
        // The header may be rebound, so clearing first stops the rows of an earlier bind from
        // staying and a second copy of the rows from being appended.
        contentLayout.removeAllViews();
        // Recommended posts are added first with flag 0, then top posts with flag 1. Both lists
        // must be non-null, since size() is called on each.
        for (int i = 0; i < item.recommend.size(); i++) {
            // Each row is inflated fresh on every bind. The cast below relies on
            // PinnedItemHolder.create having stored its holder as the view tag.
            View view = PinnedItemHolder.create(context, null);
            PinnedItemHolder holder = (PinnedItemHolder) view.getTag();
            holder.bind(item.recommend.get(i), 0);
            contentLayout.addView(view);
        }
        for (int i = 0; i < item.top.size(); i++) {
            View view = PinnedItemHolder.create(context, null);
            PinnedItemHolder holder = (PinnedItemHolder) view.getTag();
            holder.bind(item.top.get(i), 1);
            contentLayout.addView(view);
        }
    }
}
