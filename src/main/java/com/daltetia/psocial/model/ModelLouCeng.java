/*
 * Shows one floor of a thread: the poster's content, a reply area, a view-more link and delete
 * buttons, all inflated from item_louceng. Clicks read the topic, position and tid fields as they
 * stand at tap time. View-more starts FraHuiFuTieZiDetail with all three. The post delete and both
 * reply deletes notify the first handler of "FraHuoDongDetail" and "FraTieZiDetail", each only if
 * that name has a handler. Avatar and name taps pass the author's id to ReplyUtils.notifyCallback.
 */
package com.daltetia.psocial.model;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.fragment.FraHuiFuTieZiDetail;
import com.daltetia.psocial.view.FixGridLayout;

public class ModelLouCeng extends LinearLayout implements View.OnClickListener {
    /** 
     * 楼层评论内容展示
     */ 
	public ModelLouCeng(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		setOnClick();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_louceng, this);
		// One holder is created per view and reused for every reply deletion, carrying the row
		// position and the reply id.
		replyTool = new ValueHolder();
		mFixGridLayout = (FixGridLayout) findViewById(R.id.mFixGridLayout);
		louzhuView = (TextView) findViewById(R.id.mTextView_louzhu);
		moreView = (TextView) findViewById(R.id.mTextView_more);// 显示几条评论的TextView
		contentView = (TextView) findViewById(R.id.mTextView_content);// 帖子和爆料的内容
		content2View = (TextView) findViewById(R.id.mTextView_content2);// 回复的内容
		timeView = (TextView) findViewById(R.id.mTextView_time);// 贴子、爆料和回复的时间
		headImage = (MImageView) findViewById(R.id.mMImageView);
		nameView = (TextView) findViewById(R.id.mTextView_name);// 贴子或爆料发贴人和回帖人
		remarkView = (TextView) findViewById(R.id.mTextView_remark);// 贴子或爆料发贴人备注名和回帖人备注名
		louView = (TextView) findViewById(R.id.mTextView_lou);// 爆料层数
		deleteView = (ImageView) findViewById(R.id.mImageView_delete);// 贴子和爆料的删除按钮
		deleteImage = (ImageView) findViewById(R.id.mImageView_delete1);// 删除回复的按钮
		lineView = (ImageView) findViewById(R.id.mImageView_line);// 楼字层上面的线
		deleteReplyView = (ImageView) findViewById(R.id.mImageView_delete2);// 回复的删除按钮
		layout1 = (LinearLayout) findViewById(R.id.mLinearLayout_1);// 回复所在的布局
		// The layouts are cached here.
		layout2 = (LinearLayout) findViewById(R.id.mLinearLayout_2);// 回复Layout1和几条评论Layout2最上面的间隔
	}

	private void setOnClick() {
		// Every clickable child routes to the single onClick below, which tells them apart by view
		// id.
		moreView.setOnClickListener(this);
		deleteView.setOnClickListener(this);
		deleteImage.setOnClickListener(this);
		deleteReplyView.setOnClickListener(this);
		headImage.setOnClickListener(this);
		nameView.setOnClickListener(this);
	}

	/**
	 * 图片网格显示
	 */
	private FixGridLayout mFixGridLayout;
	/**
	 * 楼主
	 */
	private TextView louzhuView;
	/**
	 * 查看更多
	 */
	private TextView moreView;
	/**
	 * 帖子和爆料内容
	 */
	private TextView contentView;
	/**
	 * 回复的内容
	 */
	private TextView content2View;
	/**
	 * 时间
	 */
	private TextView timeView;
	/**
	 * 贴子或爆料的头像
	 */
	private MImageView headImage;
	/**
	 * 昵称
	 */
	private TextView nameView;
	/**
	 * 备注
	 */
	private TextView remarkView;
	/**
	 * 爆料第几楼显示
	 */
	private TextView louView;
	/**
	 * 删除按钮
	 */
	private ImageView deleteView;
	/**
	 * 删除评论
	 */
	private ImageView deleteImage;
	/**
	 * 楼字上面的线
	 */
	private ImageView lineView;
	/**
	 * 删除回复按钮
	 */
	private ImageView deleteReplyView;
	/**
	 * 回复的布局
	 */
	private LinearLayout layout1;

	/**
	 * Separates the reply block and the more-comments row, as noted in initView.
	 */
	private LinearLayout layout2;
	/**
	 * 正文
	 */
	private STopic topic;
	/**
	 * 所在位置
	 */
	private int position;
	/**
	 * 回复工具
	 */
	private ValueHolder replyTool;

	/**
	 * 传给评论详细界面的tid
	 */
	private String tid;

	/**
	 * 封装好的图片url数组
	 */
	private String[] imageUrls = null;

	@Override
	public void onClick(View view) {
		// topic, position and tid travel as Intent extras. Putting an STopic compiles only because
		// it is Serializable or Parcelable.
		if (view.getId() == R.id.mTextView_more) {// 点击查看更多，进入评论详细界面
			getContext().startActivity(
					new Intent(getContext(), FraHuiFuTieZiDetail.class)
							.putExtra("mSTopic", topic)
							.putExtra("position", position)
							.putExtra("tid", tid));
		} else if (view.getId() == R.id.mImageView_delete) {// 删除楼主的贴子
			// Each screen is checked before get(0), so the message reaches whichever of the two
			// screens is registered, possibly both. Message 1 carries the row position.
			if (com.mdx.framework.FrameworkInit.executor.getHandlers("FraHuoDongDetail").size() > 0) {
				com.mdx.framework.FrameworkInit.executor.getHandlers("FraHuoDongDetail")
						.get(0).onMessage(1, Integer.valueOf(position));
			}
			if (com.mdx.framework.FrameworkInit.executor.getHandlers("FraTieZiDetail").size() > 0) {// 删除相关贴子
				com.mdx.framework.FrameworkInit.executor.getHandlers("FraTieZiDetail").get(
						0).onMessage(1, Integer.valueOf(position));
			}
		} else if (view.getId() == R.id.mImageView_delete1) {// 删除楼主的回复
			// Returns when topic is null. Otherwise the first reply's id is used, which needs
			// replys to be non-empty.
			if (topic == null) return;
			// The holder pairs the row position (value) with the reply id (text) and goes out with
			// message 2.
			replyTool.setValue(position);
			replyTool.setText(topic.replys.get(0).id);
			if (com.mdx.framework.FrameworkInit.executor.getHandlers("FraHuoDongDetail").size() > 0) {
				com.mdx.framework.FrameworkInit.executor.getHandlers("FraHuoDongDetail")
						.get(0).onMessage(2, replyTool);// 删除回复
			}
			if (com.mdx.framework.FrameworkInit.executor.getHandlers("FraTieZiDetail").size() > 0) {
				com.mdx.framework.FrameworkInit.executor.getHandlers("FraTieZiDetail").get(
						0).onMessage(2, replyTool);
			}
		} else if (view.getId() == R.id.mImageView_delete2) {// 删除本楼层的回复
			// Sends the same payload as the delete1 branch: this row's position and the first
			// reply's id.
			if (topic == null) return;
			replyTool.setValue(position);
			replyTool.setText(topic.replys.get(0).id);
			if (com.mdx.framework.FrameworkInit.executor.getHandlers("FraHuoDongDetail").size() > 0) {
				com.mdx.framework.FrameworkInit.executor.getHandlers("FraHuoDongDetail")
						.get(0).onMessage(2, replyTool);// 删除回复
			}
			if (com.mdx.framework.FrameworkInit.executor.getHandlers("FraTieZiDetail").size() > 0) {
				com.mdx.framework.FrameworkInit.executor.getHandlers("FraTieZiDetail").get(
						0).onMessage(2, replyTool);
			}
		} else if (view.getId() == R.id.mMImageView
				|| view.getId() == R.id.mTextView_name) {// 点击头像或昵称查看个人主页
			// There is no null check on topic here, unlike the two reply-delete branches.
			ReplyUtils.notifyCallback(getContext(),
					topic.lz.id);
		}
	}

}
