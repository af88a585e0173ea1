/*
 * Shows a store's comment card and loads it itself. Building a holder caches the views, records
 * the store id and at once requests the comment. The reply arrives in MGetStoreComment, which
 * passes a non-null result to bind; bind fills the author, time, stars, text, image grid and
 * counters. Tapping the like area sends a like request for the store id. A code 1 reply sends a
 * message to two comment screens, and any other code shows the reply's message.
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
import android.widget.Toast;

import com.app.taoxin.adapter.GridImageAdapter;
import com.app.taoxin.utils.RatingBar;
import com.app.taoxin.view.MyGridViews;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MGetStoreComment;
import com.daltetia.psocial.R;

import java.util.Arrays;
import java.util.List;

public class StoreCommentHolder extends BaseHolder {
	
	public MImageView avatar;
	public TextView nicknameText;
	public TextView timeText;
	public RatingBar ratingBar;
	public TextView contentText;
	public MyGridViews imageGrid;
	public TextView browseText;
	public LinearLayout browseLayout;
	public TextView zanText;
	public LinearLayout zanLayout;
	public TextView commentCountText;
	public TextView extraText;
	
	/**
	 * Holds the mid given to the constructor; both the comment request and the like request use
	 * it.
	 */
	public String storeId = "";
	
	public StoreCommentHolder(View root,String mid) {
		super();
		this.rootView = root;
		this.context = this.rootView.getContext();
		// init runs before storeId is set and the request is sent last, so the view lookups are
		// done before the request goes out and the request carries the given id.
		init();
		this.storeId = mid;
		loadComments();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent,String mid) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_comment_2, null);
		StoreCommentHolder viewHolder = new StoreCommentHolder(v,mid);
		v.setTag(viewHolder);
		return v;
	}
	
	private void init(){
		this.rootView.setTag(this);
		findViews();
	}

	private void findViews() {
		avatar = (MImageView) this.rootView.findViewById(R.id.img_storeHead);
		avatar.setCircle(true);
		nicknameText = (TextView) this.rootView.findViewById(R.id.tv_nickname);
		timeText = (TextView) this.rootView.findViewById(R.id.tv_updateTime);
		ratingBar = (RatingBar) this.rootView.findViewById(R.id.rt_rating);
		contentText = (TextView) this.rootView.findViewById(R.id.tv_content);
		imageGrid = (MyGridViews) this.rootView.findViewById(R.id.img_gridView);
		browseText = (TextView) this.rootView.findViewById(R.id.tv_browse);
		browseLayout = (LinearLayout) this.rootView.findViewById(R.id.layout_browse);
		commentCountText = (TextView) this.rootView.findViewById(R.id.tv_commentCount);
		
		
		zanLayout = (LinearLayout) this.rootView.findViewById(R.id.layout_zan);
		zanText = (TextView) this.rootView.findViewById(R.id.tv_zan);
		extraText = (TextView) this.rootView.findViewById(R.id.tv_other);
		zanLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The handler name string must match MAddSCommentZan below, and a fixed 1.0 is
				// sent with every like.
				ProtoFactory.createAddCommentZan().load(context, StoreCommentHolder.this, "MAddSCommentZan",storeId,1.0);
			}
		});
	}
	
	public void MAddSCommentZan(ApiResult apiResult){
		if(apiResult.getCode() == 0){
			MRet ret = (MRet)apiResult.getData();
			if(ret != null){
				if(ret.code == 1){
					// The message goes to a target string naming two screens separated by a comma,
					// with a fixed code.
					FrameworkInit.executor.send("FrgCommentDetail,FrgUserComment", 1000, "");
				}else{
					Toast.makeText(context, ret.msg, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	public void MGetStoreComment(ApiResult apiResult) {
		if (apiResult.getCode() == 0) {
			MGetStoreComment detail = (MGetStoreComment) apiResult.getData();
			if (detail != null) {
				bind(detail);
			}
		}
	}
	
	public void loadComments(){
		ProtoFactory.getApiMGetStoreComment().load(context, this, "MGetStoreComment", storeId);
	}
	
	public void bind(MGetStoreComment comment){
		this.avatar.setObj(comment.headImg);
		if (!TextUtils.isEmpty(comment.nickName)) {
			this.nicknameText.setText(comment.nickName);
		}
		if (!TextUtils.isEmpty(comment.createTime)) {
			this.timeText.setText(comment.createTime);
		}
		ratingBar.setClickable(false);
		// Float.valueOf throws on a null grade.
		ratingBar.setStar(Float.valueOf(comment.grade));
		if (!TextUtils.isEmpty(comment.comment)) {
			this.contentText.setText(comment.comment);
		}
		
		// The image list is a comma-separated string: one entry gives a single-column grid and
		// more give three columns. For example "a,b" splits into two entries and gets three
		// columns, while "a," splits into one, because trailing empty strings are dropped.
		if (comment.imgs != null && !comment.imgs.equals("")) {
			imageGrid.setVisibility(View.VISIBLE);
			if(Arrays.asList(comment.imgs.split(",")).size() == 1){
				imageGrid.setNumColumns(1);
			}else{
				imageGrid.setNumColumns(3);
			}
			final List<String> imgs = Arrays.asList(comment.imgs.split(","));
			imageGrid.setAdapter(new GridImageAdapter(context, imgs));
			imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            public void onItemClick(AdapterView<?> parent, View v,
	                                    int position, long id) {
	            	// The viewer receives the whole list plus the entry chosen by the tapped
	            	// position.
	            	new PhotoShow(context, imgs, imgs.get(position)).show();
	            }
	        });
	    		
		}else{
			imageGrid.setVisibility(View.GONE);
		}
		// The counters are concatenated into text, so a null value prints as "null".
		browseText.setText("浏览"+comment.browse );
		zanText.setText(comment.zan+"");
		commentCountText.setText(comment.commentNum+"");
	}
}
