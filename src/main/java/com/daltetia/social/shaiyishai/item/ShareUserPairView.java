/*
 * Fills one list row that holds two user posts side by side, each with an avatar, a nickname with
 * a sex icon, a post image, a like count and a reply button. bind takes an array whose first entry
 * must be present and whose second may be null, in which case the second cell is hidden. Each
 * cell's like button sends a praise request whose result comes back to zan1 or zan2. These write
 * the new state into users[0] or users[1] and refresh that cell. onMeasure keeps both post images
 * square.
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

public class ShareUserPairView extends LinearLayout {
	private String pageTag;
	/**
	 * Read by zan1 and zan2 when a praise reply arrives, so they update the pair bound at that
	 * moment, which may differ from the pair that was clicked.
	 */
	private SShareUser[] users;

	private LinearLayout firstRow;
	private MImageView headImage1;
	private MImageView contentImage1;
	private TextView nameText1;
	private TextView zanCountText1;
	private TextView replyCountText1;
	private FrameLayout zanButton1;
	private FrameLayout replyButton1;
	
	private LinearLayout secondRow;
	private MImageView headImage2;
	private MImageView contentImage2;
	private TextView nameText2;
	private TextView zanCountText2;
	private TextView replyCountText2;
	private FrameLayout zanButton2;
	private FrameLayout replyButton2;

	public ShareUserPairView(final Context context) {
		super(context);
		LayoutInflater.from(context).inflate(
				R.layout.item_shaiyishai_3, this, true);
		
		firstRow = (LinearLayout) findViewById(R.id.layout1);
		headImage1 = (MImageView) findViewById(R.id.mimage_head_1);
		headImage1.setCircle(true);
		contentImage1 = (MImageView) findViewById(R.id.mimage_1);
		nameText1 = (TextView) findViewById(R.id.tv_name_1);
		zanCountText1 = (TextView) findViewById(R.id.tv_zan_num_1);
		replyCountText1 = (TextView) findViewById(R.id.tv_pinglun_num_1);
		zanButton1 = (FrameLayout) findViewById(R.id.btn_zan_1);
		replyButton1 = (FrameLayout) findViewById(R.id.btn_pinglun_1);
		
		secondRow = (LinearLayout) findViewById(R.id.layout2);
		headImage2 = (MImageView) findViewById(R.id.mimage_head_2);
		headImage2.setCircle(true);
		contentImage2  = (MImageView) findViewById(R.id.mimage_2);
		nameText2 = (TextView) findViewById(R.id.tv_name_2);
		zanCountText2 = (TextView) findViewById(R.id.tv_zan_num_2);
		replyCountText2 = (TextView) findViewById(R.id.tv_pinglun_num_2);
		zanButton2 = (FrameLayout) findViewById(R.id.btn_zan_2);
		replyButton2 = (FrameLayout) findViewById(R.id.btn_pinglun_2);
	}

	private String praiseText(int num) {
		return num>0 ? String.valueOf(num) : "赞";
	}

	/**
	 * users must have at least two slots and users[0] must be non-null; every listener is replaced
	 * on each bind and reads this array when clicked.
	 */
	public void bind(final String pageTag, final SShareUser[] users) {
		this.pageTag = pageTag;
		this.users = users;
		headImage1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityLauncher.startActivity(getContext(), PersonInfoFrg.class,
						NoTitleAct.class, new HashMap<String, Object>() {
							{
								put("id", users[0].userId);
								put("name", users[0].nickName);
							}
						});
			}
		});
		headImage1.setObj(users[0].headImg);
		contentImage1.setObj(users[0].img);
		contentImage1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike the full-width row, which sends its list position, this cell sends the
				// SShareUser itself with code 100.
				FrameworkInit.executor.send(pageTag, 100, users[0]);
			}
		});
		nameText1.setText(users[0].nickName);
		zanCountText1.setText(praiseText(users[0].praiseCnt));
		// isPraise 0 picks the normal like icon and 1 the highlighted one; other values keep the
		// drawable from an earlier bind.
		switch(users[0].isPraise) {
		case 0:
			zanCountText1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sj_bt_zan_n,0,0,0);
			break;
		case 1:
			zanCountText1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sj_bt_zan_h,0,0,0);
			break;
		}
		replyCountText1.setText(users[0].replyCnt>0 
				? (users[0].replyCnt+"") 
				: "评论");
		// The sex icon goes on the right of the name: 0 female, 1 male, anything else none.
		switch(users[0].sex) {
		case 0:
			nameText1.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.sj_ic_female,0);
			break;
		case 1:
			nameText1.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.sj_ic_male,0);
			break;
		default:
			nameText1.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
			break;
		}
		zanButton1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Result is delivered to zan1(ApiResult) by name
				ProtoFactory.createPraise().load(getContext(), ShareUserPairView.this, "zan1", users[0].id, 1.0);
			}
		});
		replyButton1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The reply screen here gets only the post id, without the author_id that the
				// full-width row also passes.
				ActivityLauncher.startActivity(getContext(), ReplyFrg.class, NoTitleAct.class, new HashMap<String,Object>(){{
					put("id", users[0].id);
				}});
			}
		});
		
		// A null second entry hides the second cell with GONE so it takes no space; listeners from
		// any earlier bind stay attached but get no clicks while it is gone.
		if (users[1] != null) {
			secondRow.setVisibility(View.VISIBLE);
			headImage2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivityLauncher.startActivity(getContext(), PersonInfoFrg.class,
							NoTitleAct.class, new HashMap<String, Object>() {
								{
									put("id", users[1].userId);
									put("name", users[1].nickName);
								}
							});
				}
			});
			headImage2.setObj(users[1].headImg);
			contentImage2.setObj(users[1].img);
			contentImage2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					FrameworkInit.executor.send(pageTag, 100, users[1]);
				}
			});
			nameText2.setText(users[1].nickName);
			zanCountText2.setText(praiseText(users[1].praiseCnt));
			switch(users[1].isPraise) {
			case 0:
				zanCountText2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sj_bt_zan_n,0,0,0);
				break;
			case 1:
				zanCountText2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sj_bt_zan_h,0,0,0);
				break;
			}
			// Tests for zero rather than for a positive count, so a negative count would be shown
			// as digits here, while the first cell would show the label.
			replyCountText2.setText(users[1].replyCnt==0 ? "评论" : (users[1].replyCnt+""));
			switch(users[1].sex) {
			case 0:
				nameText2.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.sj_ic_female,0);
				break;
			case 1:
				nameText2.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.sj_ic_male,0);
				break;
			default:
				nameText2.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
				break;
			}
			zanButton2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Result is delivered to zan2(ApiResult) by name
					ProtoFactory.createPraise().load(getContext(), ShareUserPairView.this, "zan2", users[1].id, 1.0);
				}
			});
			replyButton2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivityLauncher.startActivity(getContext(), ReplyFrg.class, NoTitleAct.class, new HashMap<String,Object>(){{
						put("id", users[1].id);
					}});
				}
			});
		} else {
			secondRow.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		contentImage1.getLayoutParams().height = contentImage1.getMeasuredWidth();
		// Both images are made square even when the second cell is GONE; the new heights take
		// effect on the next measure pass.
		contentImage2.getLayoutParams().height = contentImage2.getMeasuredWidth();
	}
	
	public void zan1(ApiResult result) {
		// Applied only for a zero result code with non-null data: ret.code becomes isPraise and
		// picks the icon, and ret.msg is parsed as the like count, so msg "5" shows "5" and "0"
		// shows the fixed label.
		if (result.getCode() == 0 ) {
			if (result.getData() != null) {
				MRet ret = (MRet) result.getData();
				users[0].isPraise = ret.code;
				users[0].praiseCnt = Integer.valueOf(ret.msg);
				switch(ret.code) {
				case 0:
					zanCountText1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sj_bt_zan_n,0,0,0);
					break;
				case 1:
					zanCountText1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sj_bt_zan_h,0,0,0);
					break;
				}
				zanCountText1.setText(praiseText(Integer.valueOf(ret.msg)));
			}
		}
	}
	
	public void zan2(ApiResult result) {
		// Same steps as zan1 but for users[1] and the second cell; users[1] must still be non-null
		// when the reply arrives.
		if (result.getCode() == 0 ) {
			if (result.getData() != null) {
				MRet ret = (MRet) result.getData();
				users[1].isPraise = ret.code;
				users[1].praiseCnt = Integer.valueOf(ret.msg);
				switch(ret.code) {
				case 0:
					zanCountText2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sj_bt_zan_n,0,0,0);
					break;
				case 1:
					zanCountText2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sj_bt_zan_h,0,0,0);
					break;
				}
				zanCountText2.setText(praiseText(Integer.valueOf(ret.msg)));
			}
		}
	}
}
