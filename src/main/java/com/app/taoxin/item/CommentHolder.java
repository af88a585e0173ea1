/*
 * Shows the first comment returned for a goods item and links to its full comment list. setGoodsId
 * stores the id and starts a CommentList request. The response arrives in Comment, which fills the
 * avatar, name, time, text, star row and up to four images from entry 0, or hides the container
 * when the list is empty. Tapping the container or the more row opens FrgComment with the stored
 * goodsId, read at click time. The holder is the listener for the more row.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgComment;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MGoodsCommentList;
import com.daltetia.common.proto.api.CommentList;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

public class CommentHolder extends BaseHolder {
	public CommentHolder(View view) {
		rootView = view;
		context = rootView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_product_comment, null);
		convertView.setTag(new CommentHolder(convertView));
		return convertView;
	}

	private void initViews() {
		// Tagging here as well as in create lets a holder built straight from an existing View be
		// found through getTag; create's later setTag stores the same holder.
		rootView.setTag(this);
		findViews();
		// moreLayout is routed to this holder's onClick, which matches it by id.
		moreLayout.setOnClickListener(this);
	}

	private void findViews() {
		container = (LinearLayout) rootView.findViewById(R.id.container);
		avatar = (MImageView) rootView.findViewById(R.id.miv_avatar);
		nickname = (TextView) rootView.findViewById(R.id.tv_nickname);
		time = (TextView) rootView.findViewById(R.id.tv_time);
		content = (TextView) rootView.findViewById(R.id.tv_content);
		moreLayout = (LinearLayout) rootView.findViewById(R.id.Layout_more);
		star1 = (ImageView) rootView.findViewById(R.id.iv_star_1);
		star2 = (ImageView) rootView.findViewById(R.id.iv_star_2);
		star3 = (ImageView) rootView.findViewById(R.id.iv_star_3);
		star4 = (ImageView) rootView.findViewById(R.id.iv_star_4);
		star5 = (ImageView) rootView.findViewById(R.id.iv_star_5);
		imageRow = (LinearLayout) rootView.findViewById(R.id.Layout_image_row);
		image1 = (MImageView) rootView.findViewById(R.id.miv_image_1);
		image2 = (MImageView) rootView.findViewById(R.id.miv_image_2);
		image3 = (MImageView) rootView.findViewById(R.id.miv_image_3);
		image4 = (MImageView) rootView.findViewById(R.id.miv_image_4);
	}
	
	/**
	 * Asks for page 1 with a limit of 1, which fits Comment reading only element 0 of the returned
	 * list.
	 */
	private void requestComments(String mid){
		CommentList l = ProtoFactory.createCommentList();
		l.setShowLoading(true);
		l.setPage(1L);
		l.setLimit(1L);
		// the result is delivered to the method named "Comment" below
		l.execute(context, this, "Comment", mid);
	}
	
	/**
	 * A null list or a nonzero result code returns without touching any view, so the container
	 * keeps its previous visibility. Otherwise entry 0 drives everything below.
	 */
	public void Comment(MGoodsCommentList list,ApiResult result){
		if(list == null || result.getCode() != 0)
			return;
		if(list.list.size()>0){
			container.setVisibility(View.VISIBLE);
			avatar.setObj(list.list.get(0).headImg);
			nickname.setText(list.list.get(0).nickName);
			content.setText(list.list.get(0).content);
			time.setText(list.list.get(0).time);
			// score arrives as a string and is parsed to int. Values 1 to 5 select that many stars
			// from the left and unselect the rest; e.g. "3" selects star1 to star3 and unselects
			// star4 and star5. Any other number unselects all five. Every case sets all five
			// stars, so nothing from an earlier call remains.
			switch (Integer.parseInt(list.list.get(0).score)) {
			case 1:
				star1.setBackgroundResource(R.drawable.star_selected);
				star2.setBackgroundResource(R.drawable.star_unselected);
				star3.setBackgroundResource(R.drawable.star_unselected);
				star4.setBackgroundResource(R.drawable.star_unselected);
				star5.setBackgroundResource(R.drawable.star_unselected);
				break;
			case 2:
				star1.setBackgroundResource(R.drawable.star_selected);
				star2.setBackgroundResource(R.drawable.star_selected);
				star3.setBackgroundResource(R.drawable.star_unselected);
				star4.setBackgroundResource(R.drawable.star_unselected);
				star5.setBackgroundResource(R.drawable.star_unselected);
				break;
			case 3:
				star1.setBackgroundResource(R.drawable.star_selected);
				star2.setBackgroundResource(R.drawable.star_selected);
				star3.setBackgroundResource(R.drawable.star_selected);
				star4.setBackgroundResource(R.drawable.star_unselected);
				star5.setBackgroundResource(R.drawable.star_unselected);
				break;
			case 4:
				star1.setBackgroundResource(R.drawable.star_selected);
				star2.setBackgroundResource(R.drawable.star_selected);
				star3.setBackgroundResource(R.drawable.star_selected);
				star4.setBackgroundResource(R.drawable.star_selected);
				star5.setBackgroundResource(R.drawable.star_unselected);
				break;
			case 5:
				star1.setBackgroundResource(R.drawable.star_selected);
				star2.setBackgroundResource(R.drawable.star_selected);
				star3.setBackgroundResource(R.drawable.star_selected);
				star4.setBackgroundResource(R.drawable.star_selected);
				star5.setBackgroundResource(R.drawable.star_selected);
				break;
			default:
				star1.setBackgroundResource(R.drawable.star_unselected);
				star2.setBackgroundResource(R.drawable.star_unselected);
				star3.setBackgroundResource(R.drawable.star_unselected);
				star4.setBackgroundResource(R.drawable.star_unselected);
				star5.setBackgroundResource(R.drawable.star_unselected);
				break;
			}
			// TextUtils.isEmpty is true for null as well as for an empty string, so a comment
			// without images hides the whole image row.
			if(TextUtils.isEmpty(list.list.get(0).imgs)){
				imageRow.setVisibility(View.GONE);
			}else{
				imageRow.setVisibility(View.VISIBLE);
				// Final so the click listeners created below can capture it; each listener passes
				// the whole list plus its own entry to PhotoShow.
				final List<String> images = new ArrayList<String>();
				// imgs is a comma separated list; e.g. "a.jpg,b.jpg" yields two entries and takes
				// the case 2 path below. Without a comma the whole string becomes the single
				// entry.
				if (list.list.get(0).imgs.contains(",")) {
					for (int i = 0; i < list.list.get(0).imgs
							.split(",").length; i++) {
						images.add(list.list.get(0).imgs.split(",")[i]);
					}
				} else {
					images.add(list.list.get(0).imgs);
				}
				// Each case sets the visibility of image2 to image4 explicitly, so images shown by
				// an earlier call are hidden again; image1's visibility is never changed here.
				switch (images.size()) {
				case 1:
					image1.setObj(images.get(0));
					image2.setVisibility(View.GONE);
					image3.setVisibility(View.GONE);
					image4.setVisibility(View.GONE);
					image1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							new PhotoShow(context, images, images.get(0)).show();
						}
					});
					break;
				case 2:
					image1.setObj(images.get(0));
					image2.setVisibility(View.VISIBLE);
					image2.setObj(images.get(1));
					image3.setVisibility(View.GONE);
					image4.setVisibility(View.GONE);
					image1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							new PhotoShow(context,  images, images.get(0)).show();
						}
					});
					image2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							new PhotoShow(context, images, images.get(1)).show();
						}
					});
					break;
				case 3:
					image1.setObj(images.get(0));
					image2.setVisibility(View.VISIBLE);
					image3.setVisibility(View.VISIBLE);
					image2.setObj(images.get(1));
					image3.setObj(images.get(2));
					image4.setVisibility(View.GONE);
					image1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							new PhotoShow(context, images, images.get(0)).show();
						}
					});
					image2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							new PhotoShow(context, images, images.get(1)).show();
						}
					});
					image3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							new PhotoShow(context, images, images.get(2)).show();
						}
					});
					break;
				case 4:
					image1.setObj(images.get(0));
					image2.setVisibility(View.VISIBLE);
					image3.setVisibility(View.VISIBLE);
					image4.setVisibility(View.VISIBLE);
					image2.setObj(images.get(1));
					image3.setObj(images.get(2));
					image4.setObj(images.get(3));
					image1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							new PhotoShow(context, images, images.get(0)).show();
						}
					});
					image2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							new PhotoShow(context, images, images.get(1)).show();
						}
					});
					image3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							new PhotoShow(context,images, images.get(2)).show();
						}
					});
					image4.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							new PhotoShow(context, images, images.get(3)).show();
						}
					});
					break;
				default:
					break;
				}
			}
			// A new listener is set on every non-empty response; it reads goodsId when tapped, not
			// when set.
			container.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ActivityLauncher.startActivity(context, FrgComment.class,TitleAct.class,"mid" ,goodsId);
				}
			});
		}else{
			// An empty list hides the whole comment block.
			container.setVisibility(View.GONE);
		}
	}
	/**
	 * goodsId is stored before the request so both click paths launch FrgComment for this id. Each
	 * call sends a new request.
	 */
	public void setGoodsId (String goodsId){
		this.goodsId = goodsId;
		requestComments(goodsId);
	}
	@Override
	public void onClick(View v) {
		// Only the more row is registered with this listener in initViews; any other id falls
		// through to the default case.
		switch (v.getId()) {
		case R.id.Layout_more:
			ActivityLauncher.startActivity(context, FrgComment.class,TitleAct.class,"mid" ,goodsId);
			break;

		default:
			break;
		}
	}

	public LinearLayout container;
	public MImageView avatar;
	public TextView nickname;
	public TextView time;
	public TextView content;
	public LinearLayout moreLayout;
	public ImageView star1;
	public ImageView star2;
	public ImageView star3;
	public ImageView star4;
	public ImageView star5;
	public LinearLayout imageRow;
	public MImageView image1;
	public MImageView image2;
	public MImageView image3;
	public MImageView image4;
	public String goodsId;
}
