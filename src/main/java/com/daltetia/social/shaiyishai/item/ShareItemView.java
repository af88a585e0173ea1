/*
 * Fills one list row for a share item: a title with a type icon, a participation or ended label,
 * up to three thumbnails and a flag shown only on the first row. The constructor inflates the
 * layout and keeps the three thumbnails in order in imageList. bind then copies one item's fields
 * into the views and installs a click listener that opens ObjectHomeAct with the item's name and
 * id. onMeasure keeps each thumbnail square.
 */
package com.daltetia.social.shaiyishai.item;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.SShareItem;
import com.daltetia.social.shaiyishai.R;
import com.daltetia.social.shaiyishai.act.ObjectHomeAct;

import java.util.ArrayList;
import java.util.List;

public class ShareItemView extends LinearLayout {
	/**
	 * Holds image1, image2 and image3 in that order, so entry i of the split imgs string goes to
	 * slot i.
	 */
	private List<MImageView> imageList;
	// Icons indexed by item type (1..4)
	private int[] typeIcons = new int[]{
			R.drawable.sj_ic_shaitu,
			R.drawable.sj_ic_tongcheng,
			R.drawable.sj_ic_lei,
			R.drawable.sj_ic_jiang
    };
	
	private TextView nameText;
	private TextView stateText;
	private MImageView image1;
	private MImageView image2;
	private MImageView image3;
	private ImageView flagView;

	public ShareItemView(final Context context) {
		super(context);
		LayoutInflater.from(context).inflate(
				R.layout.item_shaiyishai_1, this, true);

		nameText = (TextView) findViewById(R.id.tv_title);
		stateText = (TextView) findViewById(R.id.tv_state);
		image1 = (MImageView) findViewById(R.id.mimage_1);
		image2 = (MImageView) findViewById(R.id.mimage_2);
		image3 = (MImageView) findViewById(R.id.mimage_3);
		imageList = new ArrayList<MImageView>();
		imageList.add(image1);
		imageList.add(image2);
		imageList.add(image3);
		flagView = (ImageView) findViewById(R.id.iv_flag);
	}

	public void bind(final int position, final List<SShareItem> items) {
		if (0 == position) {
			flagView.setVisibility(View.VISIBLE);
		} else {
			flagView.setVisibility(View.INVISIBLE);
		}
		
		nameText.setText(items.get(position).name);
		// While leftDay is positive the label shows the join count followed by a fixed suffix; at
		// zero or below it shows a fixed ended text instead.
		stateText.setText(items.get(position).leftDay > 0 ? (items.get(position).join + "人参与") : "已结束");
		// Type 1..4 selects typeIcons[type - 1], so type 3 shows the third icon; any other type
		// clears the left drawable, which also removes an icon left by an earlier bind of a reused
		// view.
		if(items.get(position).type>=1 && items.get(position).type<=4) {
			nameText.setCompoundDrawablesWithIntrinsicBounds(typeIcons[items.get(position).type-1],0,0,0);
		} else {
			nameText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
		}
		
		String[] imageUrls = items.get(position).imgs.split(",");
		// Only the first three URLs are used: "a,b,c,d" gives size 3, while "a" gives size 1 and
		// the next loop hides slots 2 and 3.
		int size = imageUrls.length>3 ? 3 : imageUrls.length;
		for (int i = 0; i < size; i++) {
			// An empty entry, such as the single one split returns for an empty imgs string, skips
			// its slot and leaves it as an earlier bind set it.
			if (!TextUtils.isEmpty(imageUrls[i])) {
				imageList.get(i).setVisibility(View.VISIBLE);
				imageList.get(i).setObj(imageUrls[i]);
			}
		}
		for (int i = size; i < imageList.size(); i++) {
			imageList.get(i).setVisibility(View.INVISIBLE);
		}
		
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent endIntent = new Intent();
				endIntent.setClass(getContext(), ObjectHomeAct.class);
				endIntent.putExtra("name", items.get(position).name);
				endIntent.putExtra("id", items.get(position).id);
				getContext().startActivity(endIntent);
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		image1.getLayoutParams().height = image1.getMeasuredWidth();
		image2.getLayoutParams().height = image2.getMeasuredWidth();
		image3.getLayoutParams().height = image3.getMeasuredWidth();
	}
}
