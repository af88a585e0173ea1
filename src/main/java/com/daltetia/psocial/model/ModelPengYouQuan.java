/*
 * Feed item view that renders one topic. bindTopic stores the topic, its list position and a
 * handler tag, then fills the image grid, author row, praise avatars, counters, text and up to two
 * reply previews. Taps open a reply screen, pass a user id to ReplyUtils.notifyCallback, or send
 * delete messages to the first handler registered under the stored tag. Reply deletion first shows
 * a confirm dialog and then sends message 2 with a ValueHolder of position and reply id. Topic
 * deletion sends message 4 with the position. bindTopic must run before any tap, because every
 * onClick branch reads topic, position or detailTag.
 */
package com.daltetia.psocial.model;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.util.handler.FormListener;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.fragment.FraHuiFuPengYouQuan;
import com.daltetia.psocial.item.DeleteItem;
import com.daltetia.psocial.view.DialogCallback;
import com.daltetia.psocial.view.FixGridLayout;

import java.util.Arrays;

public class ModelPengYouQuan extends LinearLayout implements View.OnClickListener {
    private FixGridLayout gridLayout;
    private TextView moreView, nameView, timeView, remarkView, addressView, praiseCountView, commentCountView, praiseSummaryView, contentView, contentView2, deleteView;
    private MImageView avatarView, praiseAvatar1, praiseAvatar2, praiseAvatar3;
    private ImageView deleteView1, deleteView2;
    private LinearLayout replyLayout1, replyLayout2;
    /**
     * A new PhotoShow is created on every image tap and replaces the previous one.
     */
    private PhotoShow photoShow;
    /**
     * Filled by bindTopic from the comma-separated topic.imgs; the grid cells' click listeners
     * read this field at tap time.
     */
    private String[] imageUrls = null;

    private STopic topic;
    /**
     * Reused for every reply-delete message; its value and text are overwritten right before each
     * send.
     */
    private ValueHolder detailHandler;
    private int position;
    /**
     * Key used to look up the framework handler that receives delete messages; it stays empty
     * until bindTopic sets it.
     */
    private String detailTag = "";

    /**
     * Both constructors run the same sequence: views are looked up first, then listeners are
     * attached to them.
     */
    public ModelPengYouQuan(Context context) {
        super(context);
        initViews();
        bindListeners();
    }

    public ModelPengYouQuan(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        bindListeners();
    }

    private void initViews() {
        // Inflating with this as the root makes the layout's children part of this view, so the
        // lookups below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.item_pengyouquan_new, this);
        detailHandler = new ValueHolder();
        gridLayout = (FixGridLayout) findViewById(R.id.mFixGridLayout);
        moreView = (TextView) findViewById(R.id.mTextView_more);
        nameView = (TextView) findViewById(R.id.mTextView_name);
        timeView = (TextView) findViewById(R.id.mTextView_time);
        remarkView = (TextView) findViewById(R.id.mTextView_remark);
        addressView = (TextView) findViewById(R.id.mTextView_address);
        praiseCountView = (TextView) findViewById(R.id.mTextView_zan);
        commentCountView = (TextView) findViewById(R.id.mTextView_pinglun);
        praiseSummaryView = (TextView) findViewById(R.id.mTextView_judezan);
        contentView = (TextView) findViewById(R.id.mTextView_content);
        contentView2 = (TextView) findViewById(R.id.mTextView_content2);
        avatarView = (MImageView) findViewById(R.id.mMImageView);
        praiseAvatar1 = (MImageView) findViewById(R.id.mMImageView_1);
        praiseAvatar2 = (MImageView) findViewById(R.id.mMImageView_2);
        praiseAvatar3 = (MImageView) findViewById(R.id.mMImageView_3);
        replyLayout1 = (LinearLayout) findViewById(R.id.mLinearLayout_1);
        replyLayout2 = (LinearLayout) findViewById(R.id.mLinearLayout_2);
        deleteView1 = (ImageView) findViewById(R.id.mImageView_delete1);
        deleteView2 = (ImageView) findViewById(R.id.mImageView_delete2);
        deleteView = (TextView) findViewById(R.id.mTextView_del);
    }

    private void bindListeners() {
        moreView.setOnClickListener(this);
        commentCountView.setOnClickListener(this);
        praiseAvatar1.setOnClickListener(this);
        praiseAvatar2.setOnClickListener(this);
        praiseAvatar3.setOnClickListener(this);
        deleteView1.setOnClickListener(this);
        deleteView2.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        nameView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both the "more" link and the comment counter open FraHuiFuPengYouQuan, carrying the
        // current topic and its list position as extras.
        if (v.getId() == R.id.mTextView_more || v.getId() == R.id.mTextView_pinglun) {
            getContext().startActivity(new Intent(getContext(), FraHuiFuPengYouQuan.class).putExtra("mSTopic", topic).putExtra("position", position));
        } else if (v.getId() == R.id.mMImageView_1) {
            ReplyUtils.notifyCallback(getContext(), topic.praiseList.get(0).id);
        } else if (v.getId() == R.id.mMImageView_2) {
            ReplyUtils.notifyCallback(getContext(), topic.praiseList.get(1).id);
        } else if (v.getId() == R.id.mMImageView_3) {
            ReplyUtils.notifyCallback(getContext(), topic.praiseList.get(2).id);
        } else if (v.getId() == R.id.mImageView_delete1) {


            // The created view carries its DeleteItem as its tag, which the dialog callback reads
            // back to wire the confirm action.
            final View view = DeleteItem.create(getContext(), null);
            // Deletion runs through two callbacks: showDialog hands over the created Dialog, and
            // bind then attaches the inner callback to the item's confirm action, so nothing is
            // sent until the user confirms.
            ReplyUtils.showDialog(getContext(), view, new DialogCallback() {
                @Override
                public void onCallback(Object obj) {
                    ((DeleteItem) view.getTag()).bind((Dialog) obj, new DialogCallback() {
                        @Override
                        public void onCallback(Object obj) {
                            ((Dialog) obj).dismiss();
                            // The value is this item's list position and the text is the first
                            // reply's id, so the handler gets both in one object.
                            detailHandler.setValue(position);
                            detailHandler.setText(topic.replys.get(0).id);
                            // This local variable shadows the field; the outer holder is reached
                            // through ModelPengYouQuan.this.
                            FormListener detailHandler = FrameworkInit.executor
                                    .getHandlers(detailTag).get(0);
                            detailHandler.onMessage(2, ModelPengYouQuan.this.detailHandler);
                        }
                    });
                }
            });
        } else if (v.getId() == R.id.mImageView_delete2) {
            final View view = DeleteItem.create(getContext(), null);
            ReplyUtils.showDialog(getContext(), view, new DialogCallback() {
                @Override
                public void onCallback(Object obj) {
                    ((DeleteItem) view.getTag()).bind((Dialog) obj, new DialogCallback() {
                        @Override
                        public void onCallback(Object obj) {
                            ((Dialog) obj).dismiss();
                            // Same flow as delete1, but it uses the second reply's id, so
                            // topic.replys must hold at least two entries.
                            detailHandler.setValue(position);
                            detailHandler.setText(topic.replys.get(1).id);
                            FormListener detailHandler = FrameworkInit.executor
                                    .getHandlers(detailTag).get(0);
                            detailHandler.onMessage(2, ModelPengYouQuan.this.detailHandler);
                        }
                    });
                }
            });
        }
        // 删除话题
        else if (v.getId() == R.id.mTextView_del) {
            // Unlike reply deletion, topic deletion shows no confirm dialog here and sends message
            // 4 with only the position.
            FormListener detailHandler = FrameworkInit.executor.getHandlers((detailTag)).get(0);
            detailHandler.onMessage(4, position);
        } else if (v.getId() == R.id.mMImageView) {
            // Passes the author's id, as the header of the detail view does for its avatar.
            ReplyUtils.notifyCallback(getContext(), topic.lz.id);
        }
    }

    private void updateReplies() {
        // At most two replies are previewed, so the link appears only when there are more comments
        // than that: commentCnt 3 shows it, commentCnt 2 hides it.
        if (topic.commentCnt > 2) {
            moreView.setVisibility(VISIBLE);
        } else {
            moreView.setVisibility(GONE);
        }

        // With two or more replies only indexes 0 and 1 are shown; any later replies are left to
        // the reply screen.
        if (topic.replys.size() > 1) {
            replyLayout1.setVisibility(VISIBLE);
            replyLayout2.setVisibility(VISIBLE);
            // A delete icon appears only on replies whose userId equals the current user's; equals
            // is called on the reply's userId, so that field must be non-null.
            deleteView1.setVisibility(topic.replys.get(0).userId.equals(ReplyUtils.userId) ? VISIBLE : GONE);
            deleteView2.setVisibility(topic.replys.get(1).userId.equals(ReplyUtils.userId) ? VISIBLE : GONE);
            contentView.setText(ReplyUtils.buildReplyText(topic, topic.replys.get(0), topic.lz.id, getContext(), false, position, ""));
            // LinkMovementMethod lets clickable spans in the built reply text react to taps;
            // without it, the spans render but ignore touches.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView2.setText(ReplyUtils.buildReplyText(topic, topic.replys.get(1), topic.lz.id, getContext(), false, position, ""));
            contentView2.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (topic.replys.size() > 0) {
            replyLayout1.setVisibility(VISIBLE);
            replyLayout2.setVisibility(GONE);
            if (topic.replys.get(0).userId.equals(ReplyUtils.userId)) {
                deleteView1.setVisibility(VISIBLE);
            } else {
                deleteView1.setVisibility(GONE);
            }
            contentView.setText(ReplyUtils.buildReplyText(topic, topic.replys.get(0), topic.lz.id, getContext(), false, position, ""));
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            replyLayout1.setVisibility(GONE);
            replyLayout2.setVisibility(GONE);
        }
    }

    public void updatePraises() {
        // With more than three praisers only the first three avatars show, and the summary uses
        // praiseCnt rather than the list size: five entries and praiseCnt 12 produce "等12人觉得赞".
        if (topic.praiseList.size() > 3) {
            praiseAvatar1.setVisibility(VISIBLE);
            praiseAvatar2.setVisibility(VISIBLE);
            praiseAvatar3.setVisibility(VISIBLE);
            praiseAvatar1.setObj(topic.praiseList.get(0).headImg);
            praiseAvatar2.setObj(topic.praiseList.get(1).headImg);
            praiseAvatar3.setObj(topic.praiseList.get(2).headImg);
            praiseSummaryView.setText("等" + topic.praiseCnt + "人觉得赞");
        } else if (topic.praiseList.size() == 3) {
            praiseAvatar1.setVisibility(VISIBLE);
            praiseAvatar2.setVisibility(VISIBLE);
            praiseAvatar3.setVisibility(VISIBLE);
            praiseAvatar1.setObj(topic.praiseList.get(0).headImg);
            praiseAvatar2.setObj(topic.praiseList.get(1).headImg);
            praiseAvatar3.setObj(topic.praiseList.get(2).headImg);
            praiseSummaryView.setText("3人觉得赞");
        } else if (topic.praiseList.size() == 2) {
            praiseAvatar1.setVisibility(VISIBLE);
            praiseAvatar2.setVisibility(VISIBLE);
            praiseAvatar3.setVisibility(GONE);
            praiseAvatar1.setObj(topic.praiseList.get(0).headImg);
            praiseAvatar2.setObj(topic.praiseList.get(1).headImg);
            praiseSummaryView.setText("2人觉得赞");
        } else if (topic.praiseList.size() == 1) {
            praiseAvatar1.setVisibility(VISIBLE);
            praiseAvatar2.setVisibility(GONE);
            praiseAvatar3.setVisibility(GONE);
            praiseAvatar1.setObj(topic.praiseList.get(0).headImg);
            praiseSummaryView.setText("1人觉得赞");
        } else if (topic.praiseList.size() == 0) {
            praiseAvatar1.setVisibility(GONE);
            praiseAvatar2.setVisibility(GONE);
            praiseAvatar3.setVisibility(GONE);
            praiseSummaryView.setText("0人觉得赞");
        }
    }

    /**
     * NewApi is suppressed for setCompoundDrawablesRelativeWithIntrinsicBounds, which requires API
     * level 17 or higher.
     */
    @SuppressLint("NewApi")
    public void bindTopic(STopic topic, int position, String detailTag) {
        this.topic = topic;
        this.position = position;
        this.detailTag = detailTag;
        // The grid is emptied first, so binding a reused view replaces its old images instead of
        // adding to them.
        gridLayout.removeAllViews();
        if (!ReplyUtils.isBlank(topic.imgs)) {
            // Splitting on commas gives one cell per url: "a.jpg,b.jpg" builds two cells with ids
            // 0 and 1.
            imageUrls = topic.imgs.split(",");
            for (int i = 0; i < imageUrls.length; i++) {
                ModelImage2 modelImage2 = new ModelImage2(getContext());
                gridLayout.addView(modelImage2);
                ((ModelImage2) gridLayout.getChildAt(i)).loadImage(imageUrls[i], imageUrls.length);
                // The id stores the cell's index, which the click listener reads back as v.getId()
                // to open PhotoShow at that image.
                modelImage2.setId(i);
                modelImage2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoShow = new PhotoShow(getContext(),
                                Arrays.asList(imageUrls), imageUrls[v.getId()]);
                        photoShow.show();
                    }
                });
            }
        } else {
            // Cleared so that urls from a previously bound topic do not survive into this one.
            imageUrls = null;
        }

        // The topic-delete control appears only when the current user is the author; equals is
        // called on ReplyUtils.userId, so that value must be non-null.
        if (ReplyUtils.userId.equals(topic.lz.id)) {
            deleteView.setVisibility(VISIBLE);
        } else {
            deleteView.setVisibility(GONE);
        }

        // Circle mode is set again on every bind, before updatePraises loads avatar images into
        // these views.
        praiseAvatar1.setCircle(true);
        praiseAvatar2.setCircle(true);
        praiseAvatar3.setCircle(true);

        // updatePraises reads this.topic, so it must run after the field is assigned above.
        updatePraises();
        timeView.setText(topic.time);
        if (!ReplyUtils.isBlank(topic.address)) {
            addressView.setText(topic.address);
            // The location icon is shown only with a non-blank address, and it is cleared
            // otherwise so a reused view does not keep a stale icon.
            addressView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.py_ic_dingwei, 0, 0, 0);
        } else {
            addressView.setText("");
            addressView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The highlighted praise icon is used only when isPraised equals 1; any other value gets
        // the normal icon.
        praiseCountView.setCompoundDrawablesRelativeWithIntrinsicBounds((topic.isPraised == 1) ? R.drawable.py_bt_zan_h : R.drawable.py_bt_zan_n, 0, 0, 0);
        // A zero count shows the label instead of "0"; the comment counter below follows the same
        // rule.
        praiseCountView.setText((topic.praiseCnt != 0) ? ("" + topic.praiseCnt) : "赞");
        commentCountView.setText((topic.commentCnt != 0) ? ("" + topic.commentCnt) : "评论");
        avatarView.setObj(topic.lz.headImg);
        nameView.setText(topic.lz.nickName);
        if (!TextUtils.isEmpty(topic.content)) {
            remarkView.setVisibility(VISIBLE);
            remarkView.setText(topic.content);
        } else
            remarkView.setVisibility(GONE);
        // Runs last because it reads the topic and position that this method assigned above.
        updateReplies();
    }


}
