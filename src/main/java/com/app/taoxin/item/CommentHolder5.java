/*
 * Builds one store-comment row, keeps its child views in fields, and fills them in bind from an
 * MGetStoreComment: avatar, nickname, time, star grade, folding text, an optional image grid,
 * counters, and up to two reply previews. Tapping the row or any grid image opens FrgCommentDetail
 * with the same mid and comment id. The holder is stored as the root view's tag, so a recycled
 * view can be bound again without new findViewById calls.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.adapter.GridImageAdapter;
import com.app.taoxin.frg.FrgCommentDetail;
import com.app.taoxin.utils.RatingBar;
import com.app.taoxin.view.ExpandableTextView;
import com.app.taoxin.view.MyGridViews;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MGetStoreComment;
import com.daltetia.psocial.R;

import java.util.Arrays;

/**
 * Description 评价Holder
 * 
 */
public class CommentHolder5 extends BaseHolder {

	public MImageView avatar;
	public TextView nickName, createTime;
	public RatingBar rating;
	public ExpandableTextView content;
	public MyGridViews imageGrid;
	public TextView browse,moreLabel;
	public LinearLayout browseLayout;
	public TextView commentNum;
	public TextView zan;

	public LinearLayout reply1Layout, reply2Layout;
	public TextView reply1Name, reply1Content;
	public TextView reply2Name, reply2Content;

	/**
	 * Takes its context from the view and runs init, so every field is set before bind can be
	 * called.
	 */
	public CommentHolder5(View view) {
		rootView = view;
		context = rootView.getContext();
		init();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View rootView = LayoutInflater.from(context).inflate(
				R.layout.holder_comment5, null);
		rootView.setTag(new CommentHolder5(rootView));
		return rootView;
	}

	private void init() {
		rootView.setTag(this);
		bindViews();
	}

	private void bindViews() {
		avatar = (MImageView) rootView.findViewById(R.id.avatar);
		// Circle mode is set once here, not on each bind, so every avatar image this row shows is
		// drawn round.
		avatar.setCircle(true);
		nickName = (TextView) rootView.findViewById(R.id.tv_nickname);
		createTime = (TextView) rootView.findViewById(R.id.tv_create_time);
		rating = (RatingBar) rootView.findViewById(R.id.rating);
		content = (ExpandableTextView) rootView.findViewById(R.id.tv_content);
		imageGrid = (MyGridViews) rootView.findViewById(R.id.gv_image);
		browse = (TextView) rootView.findViewById(R.id.tv_browse);
		moreLabel = (TextView) rootView.findViewById(R.id.tv_more_label);
		browseLayout = (LinearLayout) rootView.findViewById(R.id.ll_browse);
		commentNum = (TextView) rootView.findViewById(R.id.tv_comment_num);
		zan = (TextView) rootView.findViewById(R.id.tv_zan);
		reply1Layout = (LinearLayout) rootView.findViewById(R.id.ll_reply1);
		reply1Name = (TextView) rootView.findViewById(R.id.tv_reply1_name);
		reply1Content = (TextView) rootView
				.findViewById(R.id.tv_reply1_content);
		reply2Layout = (LinearLayout) rootView.findViewById(R.id.ll_reply2);
		reply2Name = (TextView) rootView.findViewById(R.id.tv_reply2_name);
		reply2Content = (TextView) rootView
				.findViewById(R.id.tv_reply2_content);
	}

	/**
	 * mid is not displayed; it is only passed on to the detail screen by both click listeners set
	 * below.
	 */
	public void bind(final String mid, final MGetStoreComment comment) {
		avatar.setObj(comment .headImg);
		// Empty nickname or time clears the old text on a recycled row.
		if (!TextUtils.isEmpty(comment .nickName))
			nickName.setText(comment.nickName);
		else
			nickName.setText("");
		if (!TextUtils.isEmpty(comment.createTime))
			createTime.setText(comment.createTime);
		else
			createTime.setText("");
		rating.setClickable(false);
		// The grade is turned into a float for setStar, and the bar is made non-clickable first so
		// users cannot change the shown score.
		rating.setStar(Float.valueOf(comment.grade));
		content.setText(comment.comment);
		content.setShowUpFoldBtn(true);
		// imgs is a comma-separated list of images. For example, "a.jpg,b.jpg" splits into 2 parts
		// and gets 3 columns, while "a.jpg" gives 1 part and one full-width column. A trailing
		// comma adds nothing, because split drops trailing empty parts.
		if (comment.imgs != null && !comment.imgs.equals("")) {
			imageGrid.setVisibility(View.VISIBLE);
			if (Arrays.asList(comment.imgs.split(",")).size() == 1) {
				imageGrid.setNumColumns(1);
			} else {
				imageGrid.setNumColumns(3);
			}
			imageGrid.setAdapter(new GridImageAdapter(context, Arrays
					.asList(comment.imgs.split(","))));
			Arrays.asList(comment.imgs.split(","));
			// The listener is replaced on every bind, so it uses the current row's mid and
			// comment, not those of an earlier row bound to this recycled view.
			imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					ActivityLauncher.startActivity(
							context, FrgCommentDetail.class,
							TitleAct.class, "title",
							"用户评价", "mid", mid, "commentId",
							comment .id);
				}
			});
		} else {
			imageGrid.setVisibility(View.GONE);
		}
		// Prefixing "" makes each counter text; passing an int straight to setText would pick the
		// resource-id overload.
		browse .setText("浏览" + comment.browse);
		zan.setText("" + comment .zan);
		commentNum.setText(""+ comment .commentNum);
		rootView
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ActivityLauncher.startActivity(
								context, FrgCommentDetail.class,
								TitleAct.class, "title",
								"用户评价", "mid", mid, "commentId",
								comment.id);

					}
				});
		// comment.list must be non-null. One reply shows only the first preview, none hides both
		// previews and the more label, and two or more show the first two. The more label is
		// visible whenever there is at least one reply.
		if (comment.list.size() == 1) {
			reply1Layout.setVisibility(View.VISIBLE);
			reply2Layout.setVisibility(View.GONE);
			moreLabel.setVisibility(View.VISIBLE);
			reply1Name.setText(comment .list.get(0).nickName + ":");
			reply1Content.setText(comment .list.get(0).comment);
		}
		else if (comment .list.size() < 2) {
			reply1Layout.setVisibility(View.GONE);
			reply2Layout.setVisibility(View.GONE);
			moreLabel.setVisibility(View.GONE);
			return;
		} else {
			reply1Layout.setVisibility(View.VISIBLE);
			reply2Layout.setVisibility(View.VISIBLE);
			moreLabel.setVisibility(View.VISIBLE);
			reply1Name.setText(comment .list.get(0).nickName + ":");
			reply1Content.setText(comment .list.get(0).comment);
			reply2Name .setText(comment .list.get(1).nickName + ":");
			reply2Content.setText(comment .list.get(1).comment);
		}
	}
}
