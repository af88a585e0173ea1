/*
 * Header view for a topic detail screen: it inflates item_top into itself, looks up its child
 * views once, and routes taps on the reply, delete and avatar views. It holds a topic that
 * setmSTopic must supply before any tap, because every onClick branch reads from it. Delete taps
 * go to the first handler registered under "FraTieZiDetail" in the framework executor. Topic
 * deletion is sent as message 0 with the topic id. Reply deletion is sent as message 2 with a
 * reused ValueHolder carrying an index and a reply id. Avatar and name taps pass a user id to
 * ReplyUtils.notifyCallback.
 */
package com.daltetia.psocial.model;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.util.handler.FormListener;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.view.FixGridLayout;

public class ModelLouCengTop extends LinearLayout implements View.OnClickListener {

    private TextView addressView, contentView2, contentView, timeView, likeView, remarkView, nameView, replyView1, replyView2, replyView3, moreView, titleView, pageNumView;
    private MImageView praiseAvatar1, praiseAvatar2, praiseAvatar3, lzAvatar;
    private ImageView lineView, deleteView1, deleteView2, deleteView3;
    private ViewPager imagePager;
    private RelativeLayout bigImageLayout;
    private LinearLayout replyLayout1, replyLayout2;
    /**
     * Read by the page listener to build the "current/total" counter, so its length is the page
     * total.
     */
    private String[] imageUrls = null;
    private FixGridLayout gridLayout;
    /**
     * One ValueHolder is reused for every reply-delete message; both of its fields are overwritten
     * just before each send.
     */
    private ValueHolder detailHandler;
    /**
     * Sent as the ValueHolder's value with each reply-delete message.
     */
    private int selectedIndex = 0;

    private STopic topic;
    private String lzId = "";

    /**
     * initViews must run before bindListeners, because the listeners are attached to views that
     * initViews looks up.
     */
    public ModelLouCengTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        bindListeners();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // the findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.item_top, this);
        detailHandler = new ValueHolder();
        gridLayout = (FixGridLayout) findViewById(R.id.mFixGridLayout);
        titleView = (TextView) findViewById(R.id.mTextView_title);
        timeView = (TextView) findViewById(R.id.mTextView_time);
        lzAvatar = (MImageView) findViewById(R.id.mMImageView);
        praiseAvatar1 = (MImageView) findViewById(R.id.mMImageView_1);
        praiseAvatar2 = (MImageView) findViewById(R.id.mMImageView_2);
        praiseAvatar3 = (MImageView) findViewById(R.id.mMImageView_3);
        replyView1 = (TextView) findViewById(R.id.mTextView_1);
        replyView2 = (TextView) findViewById(R.id.mTextView_2);
        replyView3 = (TextView) findViewById(R.id.mTextView_3);
        nameView  = (TextView) findViewById(R.id.mTextView_name);
        addressView = (TextView) findViewById(R.id.mTextView_address);
        remarkView = (TextView) findViewById(R.id.mTextView_remark);
        likeView = (TextView) findViewById(R.id.mTextView_juezan);
        replyLayout1 = (LinearLayout) findViewById(R.id.mLinearLayout_1);
        replyLayout2 = (LinearLayout) findViewById(R.id.mLinearLayout_2);
        lineView = (ImageView) findViewById(R.id.mImageView_line);
        deleteView1 = (ImageView) findViewById(R.id.mImageView_delete1);
        deleteView2 = (ImageView) findViewById(R.id.mImageView_delete2);
        deleteView3 = (ImageView) findViewById(R.id.mImageView_delete3);
        contentView = (TextView) findViewById(R.id.mTextView_content);
        contentView2 = (TextView) findViewById(R.id.mTextView_content2);
        moreView = (TextView) findViewById(R.id.mTextView_more);
        pageNumView = (TextView) findViewById(R.id.mTextView_num);
        bigImageLayout = (RelativeLayout) findViewById(R.id.mRelativeLayout_datu);
        imagePager  =  (ViewPager) findViewById(R.id.mViewPager);
    }

    private void bindListeners() {
        replyView1.setOnClickListener(this);
        replyView2.setOnClickListener(this);
        replyView3.setOnClickListener(this);
        deleteView3.setOnClickListener(this);
        deleteView1.setOnClickListener(this);
        deleteView2.setOnClickListener(this);
        praiseAvatar1.setOnClickListener(this);
        praiseAvatar2.setOnClickListener(this);
        praiseAvatar3.setOnClickListener(this);
        lzAvatar.setOnClickListener(this);
        nameView.setOnClickListener(this);
        imagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so the counter adds one: position 2 with five urls shows
                // "3/5".
                pageNumView.setText((position + 1) + "/"
                        + imageUrls.length);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every branch compares the tapped view's id; a tapped view whose id is not listed does
        // nothing.
        if (v.getId() == R.id.mImageView_delete3) {
            // 删除话题
            Object detailHandler = FrameworkInit.executor
                    .getHandlers("FraTieZiDetail").get(0);
            ((FormListener) detailHandler).onMessage(0, topic.id);
        } else if (v.getId() == R.id.mImageView_delete1) {
            // 删除楼层
            detailHandler.setValue(selectedIndex);
            // delete1 targets the first reply, so topic.replys must hold at least one entry; the
            // index and the id are both set before the message is sent, so the handler reads them
            // together.
            detailHandler.setText(topic.replys.get(0).id);
            // This local variable shadows the field, which is why the call below passes
            // this.detailHandler.
            Object detailHandler = FrameworkInit.executor.getHandlers("FraTieZiDetail").get(
                    0);
            ((FormListener) detailHandler).onMessage(2, this.detailHandler);
        } else if (v.getId() == R.id.mImageView_delete2) {
            // 删除楼层
            detailHandler.setValue(selectedIndex);
            // delete2 targets the second reply, so topic.replys must hold at least two entries
            // here.
            detailHandler.setText(topic.replys.get(1).id);
            Object detailHandler = FrameworkInit.executor.getHandlers("FraTieZiDetail").get(
                    0);
            ((FormListener) detailHandler).onMessage(2, this.detailHandler);
        } else if (v.getId() == R.id.mMImageView_1) {
            // Avatar slots 1 to 3 map to praiseList indexes 0 to 2, so the list must be at least
            // as long as the tapped slot.
            ReplyUtils.notifyCallback(getContext(), topic.praiseList.get(0).id);
        } else if (v.getId() == R.id.mMImageView_2) {
            ReplyUtils.notifyCallback(getContext(), topic.praiseList.get(1).id);
        } else if (v.getId() == R.id.mMImageView_3) {
            ReplyUtils.notifyCallback(getContext(), topic.praiseList.get(2).id);
        } else if (v.getId() == R.id.mMImageView
                || v.getId() == R.id.mTextView_name) {
            // The author's avatar and name share one branch, and both pass the author's id.
            ReplyUtils.notifyCallback(getContext(), topic.lz.id);
        }
    }

    public STopic getmSTopic() {
        return topic;
    }

    /**
     * Only the reference is stored; no view is refreshed from the new topic.
     */
    public void setmSTopic(STopic val) {
        topic = val;
    }

    public String getLZid() {
        return lzId;
    }

    public void setLZid(String val) {
        lzId = val;
    }

}
