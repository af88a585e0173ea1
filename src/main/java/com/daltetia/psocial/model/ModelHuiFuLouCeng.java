/*
 * Reply row in a reply thread that renders one SReply as linked text and shows a delete icon only
 * at position 0. bind passes the reply, its position and the user id to ReplyUtils.buildReplyText,
 * along with a new empty STopic and the static LZid from FraHuiFuTieZiDetail. onClick forwards a
 * delete request for the stored position to the first handler registered under
 * "FraHuiFuTieZiDetail".
 */
package com.daltetia.psocial.model;


import com.mdx.framework.FrameworkInit;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.util.handler.FormListener;
import com.daltetia.common.proto.SReply;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.fragment.FraHuiFuTieZiDetail;

public class ModelHuiFuLouCeng extends LinearLayout implements View.OnClickListener {
    private TextView contentView;
    private ImageView deleteView;
    private SReply reply;
    private int position = 0;
    private LinearLayout container;

    public ModelHuiFuLouCeng(Context context) {
        super(context);
        initViews();
        setListeners();
    }

    public ModelHuiFuLouCeng(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setListeners();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_huifutiezi, this);
        contentView = (TextView) findViewById(R.id.mTextView_content);
        container = (LinearLayout) findViewById(R.id.mLinearLayout_1);
        deleteView = (ImageView) findViewById(R.id.mImageView);
    }

    private void setListeners() {

    }

    public void bind(SReply data, int position, String userId) {
        this.position = position;
        this.reply = data;
        // The built text can carry clickable spans, and taps on them respond only with the link
        // movement method set on the next line.
        contentView.setText(ReplyUtils.buildReplyText(new STopic(), data, getContext(), FraHuiFuTieZiDetail.LZid, true, position,userId));
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // INVISIBLE rather than GONE keeps the icon's space on every row, so row layouts match.
        deleteView.setVisibility(position == 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImageView_delete1:
                // Needs at least one handler registered under that name, because get(0) throws on
                // an empty list.
                FormListener formListener = FrameworkInit.executor
                        .getHandlers("FraHuiFuTieZiDetail").get(0);
                // Code 1 with the row position tells the receiver which position the delete
                // applies to.
                formListener.onMessage(1,
                        position);
                break;
        }
    }
}
