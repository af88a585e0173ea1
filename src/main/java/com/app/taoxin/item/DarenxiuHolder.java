/*
 * Shows up to three featured entries side by side, each with a photo, title, subtitle and tag
 * image, plus a link to the full list. createView inflates the layout and tags it with a new
 * holder. The holder's constructor looks up every view and wires the click handlers once.
 * bindItems stores the entry array in items, and the three slot listeners read that array when
 * tapped. So a tap opens the detail screen for whatever entry is bound at that moment. Slots with
 * no entry are blanked to empty strings and ignore taps.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.R;
import com.app.taoxin.frg.FrgLcDarenxiu;
import com.app.taoxin.frg.FrgLcDarenxiuDetail;
import com.app.taoxin.view.DarenxiuEntry;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;

public class DarenxiuHolder extends BaseHolder {
	@SuppressLint("InflateParams")
	public static View createView(Context context, ViewGroup view) {
        View root = LayoutInflater.from(context).inflate(
                R.layout.item_liucheng_daren_item , null);
        root.setTag(new DarenxiuHolder(root));
        return root;
    }
    /**
     * These are the views for slot 1; slots 2 and 3 repeat the same set with the suffixes 2 and 3.
     */
    public MImageView photo1;
    public TextView title1;
    public TextView subtitle1;
    public MImageView tagImage1;
    public MImageView photo2;
    public TextView title2;
    public TextView subtitle2;
    public MImageView tagImage2;
    public MImageView photo3;
    public TextView title3;
    public TextView subtitle3;
    public MImageView tagImage3;
    public RelativeLayout item1Layout;
    public RelativeLayout item2Layout;
    public RelativeLayout item3Layout;
    public LinearLayout titleLayout;
    public LinearLayout moreLayout;

    public DarenxiuHolder(View view) {
        rootView = view;
        context = view.getContext();
        initViews();
    }
    
    private void initViews() {
        rootView.setTag(this);
        photo1 = (MImageView) rootView.findViewById(R.id.mMImageView_photo1);
        title1 = (TextView) rootView.findViewById(R.id.mTextView_title1);
        subtitle1 = (TextView) rootView.findViewById(R.id.mTextView_subTitle1);
        tagImage1 = (MImageView) rootView.findViewById(R.id.mMImageView_tagImage1);
        
        photo2 = (MImageView) rootView.findViewById(R.id.mMImageView_photo2);
        title2 = (TextView) rootView.findViewById(R.id.mTextView_title2);
        subtitle2 = (TextView) rootView.findViewById(R.id.mTextView_subTitle2);
        tagImage2 = (MImageView) rootView.findViewById(R.id.mMImageView_tagImage2);
        
        photo3 = (MImageView) rootView.findViewById(R.id.mMImageView_photo3);
        title3 = (TextView) rootView.findViewById(R.id.mTextView_title3);
        subtitle3 = (TextView) rootView.findViewById(R.id.mTextView_subTitle3);
        tagImage3 = (MImageView) rootView.findViewById(R.id.mMImageView_tagImage3);
        
        moreLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_moreLayout);
        // Unlike slots 2 and 3, this id is read from com.daltetia.ouyu.R instead of the app's own R.
        item1Layout = (RelativeLayout) rootView.findViewById(com.daltetia.ouyu.R.id.mRelativeLayout_1);
        item2Layout = (RelativeLayout) rootView.findViewById(R.id.mRelativeLayout_2);
        item3Layout = (RelativeLayout) rootView.findViewById(R.id.mRelativeLayout_3);
        titleLayout =  (LinearLayout) rootView.findViewById(R.id.mLinearLayout_title); 
        
        // The listeners are set here in the constructor, once per inflated view, not in bindItems.
        moreLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the full list screen with an extra named type set to 3.
				ActivityLauncher.startActivity(context, FrgLcDarenxiu.class, TitleAct.class, "type",3);
			}
		});
        
        item1Layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The length check stops a tap on an empty slot from indexing past the array.
				// Slots 2 and 3 require more than 1 and more than 2 entries.
				if(items.length > 0){
					// Passes the entry's id and a fixed title string to the detail screen.
					ActivityLauncher.startActivity(context, FrgLcDarenxiuDetail.class, TitleAct.class, 
							"id", items[0].getId(),
							"title", "达人秀详情");
				}
			}
		});
        item2Layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(items.length > 1){
					ActivityLauncher.startActivity(context, FrgLcDarenxiuDetail.class, TitleAct.class, 
							"id", items[1].getId(),
							"title", "达人秀详情");
				}
			}
		});
        item3Layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(items.length > 2){
					ActivityLauncher.startActivity(context, FrgLcDarenxiuDetail.class, TitleAct.class, 
							"id", items[2].getId(),
							"title", "达人秀详情");
				}
			}
		});
    }
    
    /**
     * Only bindItems sets this field. The click listeners read it at tap time, not at bind time.
     */
    public DarenxiuEntry[] items;

	/**
	 * Entries beyond the third are stored but never shown. For example, with two entries, slots 1
	 * and 2 show entries 0 and 1, while slot 3 gets empty texts and images.
	 */
	public void bindItems(DarenxiuEntry[] items) {
		this.items = items;
        title1.setText(items.length > 0 ? items[0].getTitle() : "");
        subtitle1.setText(items.length > 0 ? items[0].getSubtitle() : "");
        title2.setText(items.length > 1 ? items[1].getTitle() : "");
        subtitle2.setText(items.length > 1 ? items[1].getSubtitle() : "");
        title3.setText(items.length > 2 ? items[2].getTitle() : "");
        subtitle3.setText(items.length > 2 ? items[2].getSubtitle() : "");
        
        // the tag image is the first entry of the comma-separated image list
        photo1.setObj(items.length > 0 ? items[0].getPhoto() : "");
        // For images "a.jpg,b.jpg", the split gives two parts and the tag image becomes "a.jpg". A
        // value with no comma is used whole.
        tagImage1.setObj(items.length > 0 && items[0].getImages().split(",").length > 0 ? items[0].getImages().split(",")[0] : "");
        photo2.setObj(items.length > 1 ? items[1].getPhoto() : "");
        tagImage2.setObj(items.length > 1 && items[1].getImages().split(",").length > 0 ? items[1].getImages().split(",")[0] : "");
        photo3.setObj(items.length > 2 ? items[2].getPhoto() : "");
        tagImage3.setObj(items.length > 2 && items[2].getImages().split(",").length > 0 ? items[2].getImages().split(",")[0] : "");
    }
}
