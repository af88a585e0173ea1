/*
 * Fills one full-width row for a user's shared post: avatar, nickname with a sex icon, info text,
 * the post image, and like, reply and share buttons. bind keeps the list and position in fields
 * and installs click listeners that open a profile or reply screen, post an executor message, or
 * send a praise request. The praise result comes back to zan, which uses those fields to write the
 * new state into the bound SShareUser and to refresh the like count and icon. Because the object
 * in the list is changed, a later rebind from the same list shows the updated values.
 */
package com.daltetia.social.shaiyishai.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SShareUser;
import com.daltetia.social.shaiyishai.R;
import com.daltetia.social.shaiyishai.frg.PersonInfoFrg;
import com.daltetia.social.shaiyishai.frg.ReplyFrg;

import java.util.HashMap;
import java.util.List;

public class ShareUserItemView extends LinearLayout {
	/**
	 * users and position are set by bind and read by zan, so a reused row updates whichever entry
	 * it is bound to when the reply arrives.
	 */
	private List<SShareUser> users;
	private int position;
	private String pageTag;
	
	private MImageView headImage;
	private TextView nameText;
	private MImageView contentImage;
	private TextView zanCountText;
	private TextView replyCountText;
	private TextView infoText;
	private FrameLayout zanButton;
	private FrameLayout replyButton;
	private FrameLayout shareButton;

	public ShareUserItemView(final Context context) {
		super(context);
		LayoutInflater.from(context).inflate(
				R.layout.item_shaiyishai_2, this, true);
		
		zanButton = (FrameLayout) findViewById(R.id.bt_zan);
		replyButton = (FrameLayout) findViewById(R.id.bt_pinglun);
		shareButton = (FrameLayout) findViewById(R.id.bt_fenxiang);
		headImage = (MImageView) findViewById(R.id.mimage_head);
		nameText = (TextView) findViewById(R.id.tv_name);
		contentImage = (MImageView) findViewById(R.id.mimage);
		zanCountText = (TextView) findViewById(R.id.tv_zan_num);
		replyCountText = (TextView) findViewById(R.id.tv_pinglun_num);
		infoText = (TextView) findViewById(R.id.tv_info);
		headImage.setCircle(true);
	}

	/**
	 * A positive count shows as digits, for example 12 gives "12"; zero or below shows a fixed
	 * label instead.
	 */
	private String praiseText(int num) {
		return num>0 ? String.valueOf(num) : "赞";
	}
	
	/**
	 * 0 selects the normal like icon and 1 the highlighted one; any other value leaves the current
	 * drawable unchanged.
	 */
	private void setPraiseStatus(int isPraise) {
		if(zanCountText!=null) {
			switch(isPraise) {
				case 0:
					zanCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sj_bt_zan_n,0,0,0);
					break;
				case 1:
					zanCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sj_bt_zan_h,0,0,0);
					break;
			}
		}
	}
	public void bind(final String pageTag, final int position,
			final List<SShareUser> users) {
		this.pageTag = pageTag;
		this.position = position;
		this.users = users;
		headImage.setObj(users.get(position).headImg);
		nameText.setText(users.get(position).nickName);
		infoText.setText(users.get(position).info);
		// 0 shows the female icon and 1 the male icon on the right of the name; anything else
		// clears that drawable.
		switch (users.get(position).sex) {
		case 0:
			nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.sj_ic_female, 0);
			break;
		case 1:
			nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sj_ic_male, 0);
			break;
		default:
			nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);
			break;
		}
		contentImage.setObj(users.get(position).img);
		zanCountText.setText(praiseText(users.get(position).praiseCnt));
		replyCountText.setText(users.get(position).replyCnt>0 
				? (users.get(position).replyCnt+"") 
				: "评论");
		setPraiseStatus(users.get(position).isPraise);

		headImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityLauncher.startActivity(getContext(), PersonInfoFrg.class,
						NoTitleAct.class, new HashMap<String, Object>() {
							{
								put("id", users.get(position).userId);
								put("name", users.get(position).nickName);
							}
						});
			}
		});
		contentImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends message code 100 with the row position to whatever receives pageTag
				// through the framework executor.
				FrameworkInit.executor.send(pageTag, 100, position);
			}
		});
		zanButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Result is delivered to zan(ApiResult) by name
				ProtoFactory.createPraise().load(getContext(), ShareUserItemView.this, "zan", users.get(position).id, 1.0);
			}
		});
		replyButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityLauncher.startActivity(getContext(), ReplyFrg.class, NoTitleAct.class, new HashMap<String,Object>(){{
					put("id", users.get(position).id);
					put("author_id", users.get(position).userId);
				}});
			}
		});
		shareButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The share action always posts code 1003 with no payload to the fixed
				// "ObjectFrg1" tag, whatever item is bound.
				FrameworkInit.executor.send("ObjectFrg1", 1003, null);
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Sets the post image's layout height to its measured width so it is square; the new
		// height is used when the children are next measured.
		contentImage.getLayoutParams().height = contentImage.getMeasuredWidth();
	}
	
	public void zan(ApiResult result) {
		// Only a zero result code with non-null data changes anything: ret.code becomes isPraise
		// and ret.msg is parsed as the new like count, so a non-numeric msg throws
		// NumberFormatException.
		if (result.getCode() == 0 ) {
			if (result.getData() != null) {
				MRet ret = (MRet) result.getData();
				users.get(position).isPraise = ret.code;
				setPraiseStatus(ret.code);
				users.get(position).praiseCnt = Integer.valueOf(ret.msg);
				zanCountText.setText(praiseText(Integer.valueOf(ret.msg)));
			}
		}
	}
}
