/*
 * Top card of a post's detail view showing the author's avatar, name with gender icon, time,
 * address, text, an image grid, the reply count and a like button. bind stores the STopic and its
 * list position, and every handler later reads or changes that same object. A like toggle updates
 * isPraised, praiseCnt and praiseList in place, then loads SEditTopicPraise. Its callback redraws
 * the like button and sends the edited topic with its position to "FrgTieziDetail". Delete sends a
 * request whose SDelTopicComment callback notifies the first "FraHuiFuTieZiDetail" handler.
 */
package com.daltetia.psocial.model;


import com.mdx.framework.FrameworkInit;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.util.handler.FormListener;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.view.FixGridLayout;

import java.util.Arrays;

public class ModelHuiFuLouCengTop extends LinearLayout implements View.OnClickListener {
    private MImageView avatar;
    private FixGridLayout gridLayout;
    private String[] imgs;
    private TextView contentView;
    private TextView deleteView;
    private TextView nameView, timeView, addressView;
    private STopic topic;
    public TextView commentView, praiseView;
    private PhotoShow photoShow;
    /**
     * Set by bind and sent back with the topic after a like, so the receiver knows which entry
     * changed.
     */
    public int position;

    public ModelHuiFuLouCengTop(Context context) {
        super(context);
        initViews();
        setListeners();
    }

    public ModelHuiFuLouCengTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setListeners();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_huifutiezi_top_new, this);
        gridLayout = (FixGridLayout) findViewById(R.id.mFixGridLayout);
        commentView = (TextView) findViewById(R.id.mTextView_pinglun);
        praiseView = (TextView) findViewById(R.id.mTextView_zan);
        timeView = (TextView) findViewById(R.id.mTextView_time);
        addressView = (TextView) findViewById(R.id.mTextView_address);
        avatar = (MImageView) findViewById(R.id.mMImageView);
        nameView = (TextView) findViewById(R.id.mTextView_name);
        contentView = (TextView) findViewById(R.id.mTextView_remark);
        deleteView = (TextView) findViewById(R.id.mTextView_del);
    }

    private void setListeners() {
        // Delete, avatar and name all use onClick below; the like button has its own listener.
        deleteView.setOnClickListener(this);
        avatar.setOnClickListener(this);
        nameView.setOnClickListener(this);
        praiseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no logged-in user id, the tap opens login and leaves the like state
                // unchanged.
                if (TextUtils.isEmpty(ReplyUtils.userId)) {
                    ReplyUtils.toLogin(getContext());
                    return;
                }

                // Request type: 1 adds a like, 2 removes it.
                double type=1;
                if (topic.isPraised == 1) {
                    // The list is replaced with a new ArrayList copy before each removal, so the
                    // list the topic held before is not modified.
                    for (int i=0;i<topic.praiseList.size();i++){
                        if (topic.praiseList.get(i).id.equals(ReplyUtils.userId)){
                            (topic.praiseList = new java.util.ArrayList<>(topic.praiseList)).remove(i);
                        }
                    }
                    topic.isPraised = 0;
                    // Flag and count change here, before the server replies.
                    topic.praiseCnt--;
                    type=2;
                } else {
                    topic.isPraised = 1;
                    topic.praiseCnt++;
                    type=1;
                    (topic.praiseList = new java.util.ArrayList<>(topic.praiseList)).add(ReplyUtils.currentUser);
                }
                // The name string matches the SEditTopicPraise method below; topic.id and type are
                // the request arguments.
                ProtoFactory.getEditTopicPraise().load(getContext(), ModelHuiFuLouCengTop.this, "SEditTopicPraise", topic.id, type);
            }
        });
    }


    public void SDelTopicComment(ApiResult data) {
        // get(0) throws if no handler is registered under that name.
        FormListener formListener = FrameworkInit.executor
                .getHandlers("FraHuiFuTieZiDetail").get(0);
        formListener.onMessage(0,
                null);
    }

    /**
     * Redraws from the locally edited topic; the result data itself is not read.
     */
    public void SEditTopicPraise(ApiResult data) {
        refreshPraise();
        // 通知详情页：TopicPosition 带上修改后的帖子和它的位置
        FrameworkInit.executor.send("FrgTieziDetail", 20, new TopicPosition(this.topic, position));
    }

    @SuppressLint("NewApi")
    public void bind(STopic data, int position) {
        this.topic = data;
        this.position = position;
        // Clears tiles from an earlier bind so a reused view does not keep old images.
        gridLayout.removeAllViews();
        if (!ReplyUtils.isBlank(data.imgs)) {
            imgs = data.imgs.split(",");
        } else {
            // null, not an empty array, marks a post with no images, and the loop below is then
            // skipped.
            imgs = null;
        }
        if (imgs != null) {
            for (int i = 0; i < imgs.length; i++) {
                ModelImage2 modelImage = new ModelImage2(getContext());
                gridLayout.addView(modelImage);
                ModelImage2 view = (ModelImage2) gridLayout.getChildAt(i);
                // Each tile also gets the total image count, for example 3 for "a,b,c".
                view.loadImage(imgs[i], imgs.length);
                modelImage.setId(i);
                modelImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoShow = new PhotoShow(getContext(), Arrays.asList(imgs),
                                imgs[v.getId()]);
                        photoShow.show();
                    }
                });
            }
        }
        // Delete shows only when the current user id equals the author's id. ReplyUtils.userId
        // must be non-null here, because equals is called on it.
        if ((ReplyUtils.userId).equals(data.lz.id)){
            deleteView.setVisibility(VISIBLE);
        }else{
            deleteView.setVisibility(GONE);
        }
        timeView.setText(data.time);
        // INVISIBLE keeps the address slot's space when there is no address.
        if (ReplyUtils.isBlank(data.address)) {
            addressView.setVisibility(INVISIBLE);
        } else {
            addressView.setVisibility(VISIBLE);
            addressView.setText(data.address);
        }
        avatar.setObj(data.lz.headImg);
        avatar.setCircle(true);
        nameView.setText(data.lz.nickName);
        refreshPraise();
        commentView.setText(data.replyCnt + "");
        // Sex 1 and 0 each set an icon; any other value leaves whatever icon a previous bind set.
        if (data.lz.sex==1){
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.py_ic_nan, 0);
        }else if (data.lz.sex ==0){
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.py_ic_nv, 0);
        }
        contentView.setText(data.content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Either id sends a delete request for this topic, and the reply arrives in
            // SDelTopicComment.
            case R.id.mImageView_delete:// 删除
            case R.id.mTextView_del:{
                ProtoFactory.createDelTopicComment().load(getContext(), ModelHuiFuLouCengTop.this, "SDelTopicComment", topic.id);
            }
            break;
            case R.id.mMImageView:
            case R.id.mTextView_name:
                ReplyUtils.notifyCallback(getContext(), topic.lz.id);
                break;
        }
    }

    /**
     * Reads topic, so it can run only after bind; the highlighted icon shows when isPraised is 1.
     */
    private void refreshPraise() {
        praiseView.setCompoundDrawablesRelativeWithIntrinsicBounds(topic.isPraised == 1 ? R.drawable.py_bt_zan_h : R.drawable.py_bt_zan_n, 0, 0, 0);
        praiseView.setText(topic.praiseCnt + "");
    }
}
