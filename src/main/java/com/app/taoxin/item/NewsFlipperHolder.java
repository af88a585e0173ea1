/*
 * Shows news titles two at a time in a flipper that rotates pages every six seconds. createView
 * inflates the layout and tags it with a holder. bindNews builds one page per pair of titles, adds
 * the pages to the flipper, sets slide animations and starts flipping. Every page opens the same
 * top-news screen when tapped.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.app.taoxin.R;
import com.app.taoxin.frg.FrgTopNews;
import com.app.taoxin.view.LinkItem;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;

public class NewsFlipperHolder extends BaseHolder {
	@SuppressLint("InflateParams")
	public static View createView(Context context, ViewGroup view) {
        View root = LayoutInflater.from(context).inflate(
                R.layout.item_text_flipper, null);
        root.setTag(new NewsFlipperHolder(root));
        return root;
    }
	
    public ViewFlipper flipper;

    public NewsFlipperHolder(View view) {
        rootView = view;
        context = view.getContext();
        initViews();
    }
    private void initViews() {
        rootView.setTag(this);
        flipper = (ViewFlipper) rootView.findViewById(R.id.mViewFlipper);
    }
    /**
     * Each call appends its pages after any the flipper already holds. An empty array adds no
     * pages but still starts flipping.
     */
    public void bindNews(final LinkItem[] news) {
    	View view = null;
    	// index of the last item, which gets a page of its own when the count is odd
    	int count = 0;
    	//偶数为true,奇数为false;
    	boolean flag = false;
    	// With 5 titles, count is 4 and flag is false, so the pages hold titles 0–1, 2–3, and 4
    	// alone. With 4 titles, flag is true and the pages hold 0–1 and 2–3.
    	if(news.length%2 !=0){
    		count = news.length -1;
    	}else{
    		flag = true;
    	}
		// two titles per flipper page
		for (int i = 0; i < news.length; i=i+2) {
			view = (LayoutInflater.from(context).inflate(R.layout.item_text_view_flipper_detail, null));
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
													FrameLayout.LayoutParams.MATCH_PARENT, 
													FrameLayout.LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(layoutParams);
			TextView tView1 = (TextView) view.findViewById(R.id.mTextView_text1);
			TextView tView2 = (TextView) view.findViewById(R.id.mTextView_text2);
			if(flag){
				tView1.setText(news[i].getTitle());
				tView2.setText(news[i+1].getTitle());
			}else{
				// This branch is reached only for odd counts: on the last page i equals count,
				// where news[i+1] would be past the end.
				if(i == count){
					tView1.setText(news[i].getTitle());
					tView2.setText("");
				}else{
					tView1.setText(news[i].getTitle());
					tView2.setText(news[i+1].getTitle());
				}
			}
			flipper.addView(view);
			view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					ActivityLauncher.startActivity(context, FrgTopNews.class,NoTitleAct.class,
							"title", "");
				}
			});
		}

        flipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.bottom_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.top_out));
        // The interval is in milliseconds, so 6 * 1000 gives six seconds per page.
        flipper.setFlipInterval(6 * 1000);
        flipper.startFlipping();
    }
}
