/*
 * Builds and fills a list row for a pinned or promoted message. create inflates the row layout and
 * stores a holder in the view's tag so an adapter can get it back later. bind records the message
 * and its type and styles the tag label. The click handler, set up once in initViews, reads those
 * fields at click time: type 0 opens a detail page by URL and type 1 opens a post detail by
 * message id.
 */
package com.daltetia.psocial.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.SMsg;
import com.daltetia.psocial.R;
import com.daltetia.psocial.fragment.FrgTieziDetail;
import com.daltetia.social.shaiyishai.frg.ObjectDetailFrg;

/**
 * Pinned Section Item ViewHolder
 */
public class PinnedItemHolder extends BaseItem {

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        // Inflated with a null parent, so the row root's layout params are not resolved against
        // any parent; the parent argument is not used.
        View view = LayoutInflater.from(context).inflate(R.layout.item_zhiding,
                null);
        // The constructor's initViews also tags the view with the holder, so callers can get the
        // holder back from either one with getTag.
        view.setTag(new PinnedItemHolder(view));
        return view;
    }

    public SMsg msg;
    public int type;

    public TextView nameView;
    public TextView tagView;
    public LinearLayout contentLayout;

    public PinnedItemHolder(View v) {
        this.itemView = v;
        this.context = this.itemView.getContext();
        initViews();
    }

    private void initViews() {
        itemView.setTag(this);
        nameView = (TextView) itemView.findViewById(R.id.mTextView_name);
        tagView = (TextView) itemView.findViewById(R.id.mTextView_biaoqian);
        contentLayout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout_content);
        // The listener reads msg and type only when tapped, so bind must run before the row can be
        // clicked; type values other than 0 and 1 do nothing.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url;
                if (type == 0) {
                    // An id of "1" uses param as the complete URL. Any other id prefixes param
                    // with the server URL and a slash, so param "a/b" becomes serverUrl + "/a/b".
                    if (msg.id.equals("1"))
                        url = "" + msg.param;
                    else
                        url = ServerConfig.getServerUrl() + "/" + msg.param;
                    ActivityLauncher.startActivity(context, ObjectDetailFrg.class, NoTitleAct.class, "url", url, "title", "推广详情");
                } else if (type == 1) {

                    // Position -1 is passed along with the message id and the source name as
                    // launch extras.
                    ActivityLauncher.startActivity(context,  FrgTieziDetail.class, NoTitleAct.class, "mid", msg.id, "from", "FrgTieZiList", "position", -1);
                }
            }
        });
    }

    public void bind(SMsg msg, int type) {
        this.msg = msg;
        this.type = type;
        nameView.setText(msg.title);
        // Types other than 0 and 1 leave the tag label's background, text and colour as an earlier
        // bind left them.
        if (type == 0) {
            tagView.setBackgroundResource(R.drawable.lt_bt_green_n);
            tagView.setText("推广");
            tagView.setTextColor(context.getResources().getColor(R.color.white));
        } else if (type == 1) {
            tagView.setBackgroundResource(R.drawable.lt_bt_blueline_n);
            tagView.setText("置顶");
            tagView.setTextColor(context.getResources().getColor(R.color.tyEb1));
        }
    }

}
