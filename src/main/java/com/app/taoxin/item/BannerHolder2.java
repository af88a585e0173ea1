/*
 * Shows a store's price entries as a swipeable pager with one indicator dot per page, advances the
 * pager every four seconds, and opens a bottom dialog listing return coupons. bind stores the mid,
 * builds page views and dots from the same price list, wires the pager and starts the auto-scroll.
 * The dots and pageViews lists it fills are read later by the page listener and the handler. An
 * attach listener restarts scrolling when the row returns to a window and stops it when the row
 * leaves, so the timer runs only while the row is shown.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.adapter.ViewPagerAdapter;
import com.app.taoxin.provider.ReturnCouponSource;
import com.app.taoxin.frg.FrgLingquFanxian;
import com.app.taoxin.frg.FrgMycardbag;
import com.app.taoxin.model2.StorePrice;
import com.app.taoxin.login.LoginCallback;
import com.app.taoxin.login.LoginHelper;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

public class BannerHolder2 extends BaseHolder {
	public ViewPager viewPager;
	public LinearLayout dotsContainer;
	public LinearLayout bottomLayout;
	public TextView claimButton;
	public MPageListView pageList;

	private List<View> pageViews;
	private ArrayList<ImageView> dots;
	/**
	 * Starts empty and is replaced on each bind; both the coupon list request and the claim screen
	 * read it.
	 */
	private String mid = "";

	public BannerHolder2(View r) {
		this.rootView = r;
		this.context = rootView.getContext();
		init();
	}

	@SuppressLint("InflateParams")
	public static View inflate7(final Context context, final ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(
				R.layout.listitem_viewpager, null);
		v.setTag(new BannerHolder2(v));
		return v;
	}

	private void init() {
		rootView.setTag(this);
		bindViews();
		rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				// pageViews is null until bind has run, so a row attached before its first bind
				// schedules nothing; removing first keeps only one pending message.
				if (pageViews != null) {
					autoScrollHandler.removeMessages(1);
					autoScrollHandler.sendEmptyMessageDelayed(1, 4000);
				}
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				// Dropping the pending message stops the loop, because each handled message is
				// what schedules the next one.
				autoScrollHandler.removeMessages(1);
			}
		});
	}

	private void bindViews() {
		viewPager = (ViewPager) rootView.findViewById(R.id.vp_store);
		dotsContainer = (LinearLayout) rootView.findViewById(R.id.ll_dots);
		bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_normal);
		claimButton = (TextView) rootView.findViewById(R.id.btn_claim_rebate);
	}

	/**
	 * Reads mid, so the dialog lists the coupons of the store last passed to bind.
	 */
	public void showCardDialog() {
		View popView = LayoutInflater.from(context).inflate(
				R.layout.dialog_mystorebag, null);

		pageList = (MPageListView) popView.findViewById(R.id.mPageListView);

		ImageView close = (ImageView) popView.findViewById(R.id.iv_close);
		TextView myCard = (TextView) popView.findViewById(R.id.tv_mycard);

		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(popView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		WindowManager windowManager = (WindowManager) context
				.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Stretches the dialog to the full display width and pins it to the bottom edge.
		lp.width = display.getWidth();
		lp.gravity = Gravity.BOTTOM;
		dialog.getWindow().setAttributes(lp);
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);

		myCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				com.mdx.framework.util.ActivityLauncher.startActivity(context,
						FrgMycardbag.class, TitleAct.class,
						"title", "我的卡包");
				dialog.dismiss();
			}
		});

		close.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		// The data format turns results into rows and the API update carries the mid; reload then
		// fetches the first page.
		pageList.setDataFormat(new ReturnCouponSource());
		pageList.setApiUpdate(ProtoFactory.createReturnCouponListApi()
				.set(mid));
		pageList.reload();	
	}

	public void bind(String mid, List<StorePrice> prices) {
		this.mid = mid;		
		buildPages(prices);
		buildDots(prices);

		// A single page needs no indicator; an empty list leaves the container visible but with no
		// dots in it.
		if (prices.size() == 1) {
			dotsContainer.setVisibility(View.GONE);
		} else {
			dotsContainer.setVisibility(View.VISIBLE);
		}

		ViewPagerAdapter adapter = new ViewPagerAdapter(pageViews);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int position) {
				// 更新指示点
				for (int id = 0; id < dots.size(); id++) {
					// The modulo maps the position onto a dot index; with three dots, position 4
					// lights dot 1.
					if (position % dots.size() == id) {
						dots.get(id).setImageResource(R.drawable.point_focuse);
					} else {
						dots.get(id)
								.setImageResource(R.drawable.point_normal);
					}
				}
			}
		});

		// Clearing any queued tick before posting a new one keeps a rebound row from running two
		// scroll loops at once.
		autoScrollHandler.removeMessages(1);
		autoScrollHandler.sendEmptyMessageDelayed(1, 4000);

		// 底部卡包
		bottomLayout.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The dialog opens only from the login callback, after login has succeeded.
				LoginHelper.requireLogin(context, new LoginCallback() {
					@Override
					public void onLoggedIn(Context loginContext, Object data) {
						showCardDialog();
					}
				});
			}
		});

		claimButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				com.mdx.framework.util.ActivityLauncher.startActivity(context,
						FrgLingquFanxian.class, TitleAct.class,
						"title", "领取返现", "mid", mid);
			}
		});
	}

	/**
	 * Each price becomes one page showing its info and its price turned into text; the new list
	 * replaces any earlier one.
	 */
	public void buildPages(List<StorePrice> prices) {
		pageViews = new ArrayList<View>();

		for (int i = 0; i < prices.size(); i++) {
			View v = LayoutInflater.from(context).inflate(
					R.layout.listitem_linear, null);
			TextView txtInfo = (TextView) v.findViewById(R.id.tv_info);
			TextView price = (TextView) v.findViewById(R.id.tv_price);
			txtInfo.setText(prices.get(i).getInfo());
			price.setText(prices.get(i).getPrice() + "");
			pageViews.add(v);
		}
	}

	/**
	 * Old dots are removed so rebinding does not stack them; the first dot starts focused,
	 * matching setCurrentItem(0) in bind.
	 */
	public void buildDots(List<StorePrice> prices) {
		dots = new ArrayList<ImageView>();
		dotsContainer.removeAllViews();

		for (int i = 0; i < prices.size(); i++) {
			ImageView iamge = new ImageView(context);
			iamge.setImageResource(i == 0 ? R.drawable.point_focuse
					: R.drawable.point_normal);
			// Each dot is 15 by 15 pixels with 5 pixels of margin on each side.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(15, 15);
			lp.setMargins(5, 0, 5, 0);
			dotsContainer.addView(iamge, lp);
			dots.add(iamge);
		}
	}

	/**
	 * Created with the no-argument constructor, so it runs on the looper of the thread that builds
	 * the holder. Each message moves one page on and wraps after the last: with three pages,
	 * current item 2 gives 3, which is past index 2, so the pager returns to 0.
	 */
	public final Handler autoScrollHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int nextItem = viewPager.getCurrentItem() + 1;
			if (nextItem > pageViews.size() - 1) {
				viewPager.setCurrentItem(0);
			} else {
				viewPager.setCurrentItem(nextItem);
			}
			// 循环
			autoScrollHandler.sendEmptyMessageDelayed(1, 4000);
		}
	};
}
