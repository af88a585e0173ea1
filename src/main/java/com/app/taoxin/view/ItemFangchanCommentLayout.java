/*
 * A single comment row. The constructors inflate item_fangchan_user_comment into this layout and
 * cache its child views, and bindData fills them from one CommentList.CommentItem. The image grid
 * and up to two reply lines are shown or hidden for each item. Tapping any image opens the
 * FrgUserComment screen for the mid that was passed to bindData.
 */
package com.app.taoxin.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.adapter.GridImageAdapter;
import com.app.taoxin.model2.CommentList;
import com.app.taoxin.frg.FrgUserComment;
import com.app.taoxin.utils.RatingBar;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.psocial.R;

import java.util.Arrays;
import java.util.List;

public class ItemFangchanCommentLayout extends LinearLayout {

	private MImageView ivAvatar;
	private TextView tvNickname, tvTime;
	private RatingBar ratingBar;
	private TextView tvContent;
	private MyGridViews gridImages;
	private TextView tvBrowse, tvZan;
	private TextView tvReplyCount;
	private LinearLayout llReply, llReply2;
	private TextView tvReplyLabel, tvReplyContent, tvReplyLabel2, tvReplyContent2;

	public ItemFangchanCommentLayout(Context context) {
		super(context);
		initView();
	}

	public ItemFangchanCommentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public void initView() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.item_fangchan_user_comment, this);
		ivAvatar = (MImageView) view.findViewById(R.id.miv_img);
		// The avatar is set to draw as a circle once here, so bindData does not need to set it
		// again.
		ivAvatar.setCircle(true);
		tvNickname = (TextView) view.findViewById(R.id.tv_nickname);
		tvTime = (TextView) view.findViewById(R.id.tv_time);
		ratingBar = (RatingBar) view.findViewById(R.id.ratingbar);
		tvContent = (TextView) view.findViewById(R.id.tv_content);
		gridImages = (MyGridViews) view.findViewById(R.id.gv_images);
		tvBrowse = (TextView) view.findViewById(R.id.tv_browse);
		tvZan = (TextView) view.findViewById(R.id.tv_zan);
		tvReplyCount = (TextView) view.findViewById(R.id.tv_reply_count);

		llReply = (LinearLayout) view.findViewById(R.id.ll_reply);
		llReply2 = (LinearLayout) view.findViewById(R.id.ll_reply_2);
		tvReplyLabel = (TextView) view.findViewById(R.id.tv_label);
		tvReplyContent = (TextView) view.findViewById(R.id.tv_reply_content);
		tvReplyLabel2 = (TextView) view.findViewById(R.id.tv_label_2);
		tvReplyContent2 = (TextView) view.findViewById(R.id.tv_reply_content_2);
	}

	public void bindData(final String mid , CommentList.CommentItem item) {
		ivAvatar.setObj(item.getAvatar());
		// A text field is written only when its value is non-empty, so an empty value leaves the
		// text the view already shows.
		if (!TextUtils.isEmpty(item.getNickname()))
			tvNickname.setText(item.getNickname());
		if (!TextUtils.isEmpty(item.getTime()))
			tvTime.setText(item.getTime());
		ratingBar.setClickable(false);
		// The star value is turned into text and parsed as a float, so 4 becomes 4.0f; text that
		// is not a number makes Float.valueOf throw NumberFormatException.
		ratingBar.setStar(Float.valueOf(item.getStar() + ""));
		if (!TextUtils.isEmpty(item.getContent()))
			tvContent.setText(item.getContent());

		// Images arrive as one comma-separated string. "a.jpg" gives one column, and "a.jpg,b.jpg"
		// gives two items in three columns. Null or empty hides the grid.
		if (item.getImages() != null && !item.getImages().equals("")) {
			gridImages.setVisibility(View.VISIBLE);
			final List<String> images = Arrays.asList(item.getImages().split(","));
			if (images.size() == 1)
				gridImages.setNumColumns(1);
			else
				gridImages.setNumColumns(3);
			gridImages.setAdapter(new GridImageAdapter(getContext(), images));
			gridImages
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							// The tapped position is not used: every image opens the same screen,
							// passing mid under the key "mid".
							ActivityLauncher.startActivity(getContext(), FrgUserComment.class, TitleAct.class, "mid" , mid);
						}
					});
		} else
			gridImages.setVisibility(View.GONE);
		tvBrowse.setText("浏览" + item.getBrowseCount());// 浏览
		// Appending "" turns each count into text, which also keeps a numeric count from reaching
		// setText(int) as a resource id.
		tvZan.setText(item.getZanCount() + "");// 赞
		tvReplyCount.setText(item.getReplyCount() + "");// 回复
		// Each reply line appears only when its name is non-empty; the reply content is written as
		// it is and may be empty.
		if (!TextUtils.isEmpty(item.getReplyName())) {
			llReply.setVisibility(View.VISIBLE);
			tvReplyLabel.setText(item.getReplyName() + ":");
			tvReplyContent.setText(item.getReplyContent());
		} else
			llReply.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(item.getReplyName2())) {
			llReply2.setVisibility(View.VISIBLE);
			tvReplyLabel2.setText(item.getReplyName2() + ":");
			tvReplyContent2.setText(item.getReplyContent2());
		} else
			llReply2.setVisibility(View.GONE);
	}
}
