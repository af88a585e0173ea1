/*
 * Shows one goods comment in a list row and lets the user praise it. create inflates the row and
 * builds the holder, whose constructor finds the views and wires the praise click. bind then
 * stores the MGoodsComment and fills the views from it. A praise click sends a request with the
 * stored comment's id, and MWeitaoCommentPraise writes the result back into that same comment
 * object before swapping the icon, so a later bind of that object shows the same state.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MGoodsComment;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.udowsmap.R;

public class CommentHolder3 extends BaseHolder {
    public MImageView mMImageView;
    public TextView mTextView_name;
    public TextView mTextView_time;
    public TextView mTextView_praiseCount;
    public TextView mTextView_content;

    public MGoodsComment goodsComment;

    public CommentHolder3(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();

        ((MActivityActionbar) context).LoadingShow = true;

        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        // The parent argument is not used; inflating with a null root means the root's layout
        // parameters are not resolved against a parent at this point.
        View root = LayoutInflater.from(context).inflate(R.layout.item_leencalcomment, null);
        root.setTag(new CommentHolder3(root));
        return root;
    }

    private void initViews() {
        rootView.setTag(this);

        mMImageView = (MImageView) rootView.findViewById(R.id.mMImageView);
        mTextView_name = (TextView) rootView.findViewById(R.id.mTextView_title);
        mTextView_time = (TextView) rootView.findViewById(R.id.mTextView_time);
        mTextView_praiseCount = (TextView) rootView.findViewById(R.id.mTextView_praiseCount);
        mTextView_content = (TextView) rootView.findViewById(R.id.mTextView_content);

        mTextView_praiseCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goodsComment is read at click time, so bind must have run before the first tap;
                // the string passed to load matches the name of the MWeitaoCommentPraise handler
                // below.
                ProtoFactory.getWeitaoCommentPraiseApi().load(context, CommentHolder3.this, "MWeitaoCommentPraise", goodsComment.id);
            }
        });
    }

    public void MWeitaoCommentPraise(ApiResult httpResult) {
        MRet ret = (MRet) httpResult.getData();
        // Only code 1 counts as success: code 1 sets isPraise to 1 and shows the filled icon,
        // while any other code, for example 0 or 2, resets isPraise to 0 and shows the gray icon.
        if (ret.code == 1) {
            goodsComment.isPraise = 1;
            mTextView_praiseCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_hasze, 0, 0, 0);
        } else {
            goodsComment.isPraise = 0;
            mTextView_praiseCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zhan_gray, 0, 0, 0);
        }
    }

    public void bind(MGoodsComment goodsComment) {
        this.goodsComment = goodsComment;

        mTextView_name.setText(goodsComment.nickName);
        mTextView_time.setText(goodsComment.time);
        // Only an isPraise of 0 shows the gray icon; any other value, not just 1, shows the filled
        // one.
        mTextView_praiseCount.setCompoundDrawablesWithIntrinsicBounds(goodsComment.isPraise == 0 ? R.drawable.icon_zhan_gray : R.drawable.icon_hasze, 0, 0, 0);
        mTextView_content.setText(goodsComment.content);

        // A null or empty headImg hides the avatar with GONE so it takes no space; the else branch
        // sets VISIBLE again because a recycled row may still be hidden from an earlier comment.
        if (TextUtils.isEmpty(goodsComment.headImg)) {
            mMImageView.setVisibility(View.GONE);
        } else {
            mMImageView.setVisibility(View.VISIBLE);
            mMImageView.setObj(goodsComment.headImg);
        }
    }
}
