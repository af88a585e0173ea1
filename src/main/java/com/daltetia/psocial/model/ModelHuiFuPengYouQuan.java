/*
 * Displays one reply row in a moments thread. setData fills the row from an SReply: the body text
 * built by ReplyUtils.buildReplyText, the time, the nickname and the avatar. It also keeps the
 * reply's userId and list position for the click handlers. Tapping the nickname or the avatar
 * passes the stored userId to ReplyUtils.notifyCallback. Tapping delete sends message 2 with the
 * stored position to the first handler registered as "FraHuiFuPengYouQuan". Call setData before
 * clicks can arrive, or the handlers see a null userId and position 0.
 */
package com.daltetia.psocial.model;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.SReply;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.fragment.FraHuiFuPengYouQuan;

/**
 * 朋友圈回复显示界面
 */
public class ModelHuiFuPengYouQuan extends LinearLayout implements
		View.OnClickListener {
	/**
	 * 回复内容
	 */
	private TextView content;
	/**
	 * 回复时间
	 */
	private TextView time;
	/**
	 * 回复人
	 */
	private TextView nickName;

	/**
	 * 删除按钮
	 */
	private ImageView deleteButton;

	/**
	 * 回复人头像
	 */
	private MImageView headImage;

	private SReply reply;

	/**
	 * 回复人id
	 */
	private String userId;

	/**
	 * Defaults to 0, so a delete tap before setData reports row 0.
	 */
	private int position = 0;

	public ModelHuiFuPengYouQuan(Context context) {
		super(context);
		initView();
		setOnClick();
	}

	public ModelHuiFuPengYouQuan(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		setOnClick();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_huifupengyouquan, this);
		content = (TextView) findViewById(R.id.mTextView_content);
		time = (TextView) findViewById(R.id.mTextView_time);
		nickName = (TextView) findViewById(R.id.mTextView_name);
		deleteButton = (ImageView) findViewById(R.id.mImageView_delete1);
		headImage = (MImageView) findViewById(R.id.mMImageView);
		nickName.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// userId stays null until setData runs.
				ReplyUtils.notifyCallback(getContext(), userId);
			}
		});
		headImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				ReplyUtils.notifyCallback(getContext(), userId);
			}
		});
	}

	private void setOnClick() {
		// Only the delete button goes through this class's onClick; the nickname and avatar get
		// their own listeners in initView.
		deleteButton.setOnClickListener(this);
	}

	/**
	 * 设置数据
	 * 
	 * @param sReply
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public void setData(SReply sReply, int position) {
		this.position = position;
		// The reply itself is kept, but the click paths read only position and userId.
		this.reply = sReply;
		// The current thread author's id comes from the static FraHuiFuPengYouQuan.LZid, which
		// must be set before rows are bound.
		content.setText(ReplyUtils.buildReplyText(null, sReply, FraHuiFuPengYouQuan.LZid,
				getContext(), true, position, ""));
		time.setText(sReply.time);
		nickName.setText(sReply.nickName);
		headImage.setObj(sReply.headImg);
		userId = sReply.userId;
		// Without LinkMovementMethod, clickable spans in the built reply text would show but not
		// respond to taps.
		content.setMovementMethod(LinkMovementMethod.getInstance());// 使文本可以点击
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.mImageView_delete1) {
			// Expects at least one handler registered under this name; message 2 carries the boxed
			// row position.
			com.mdx.framework.FrameworkInit.executor.getHandlers("FraHuiFuPengYouQuan").get(
					0).onMessage(2, Integer.valueOf(position));
		}
	}

}
