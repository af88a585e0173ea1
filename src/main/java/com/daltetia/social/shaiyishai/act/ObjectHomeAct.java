/*
 * Screen for one share item: it requests the item detail by the "id" intent extra, shows its logo
 * and text, and only then builds a three-page pager. Setup order matters: ShareItemDetail calls
 * initValues, either at once or after the logo loads. initValues waits for a layout pass to
 * measure the header, and then setupAdapter creates the pages with that measured height. Pages
 * report list and scroll movement back through ScrollListener, which slides the shared header up
 * to a limit and copies its offset into the page being swiped to. The camera button slides out
 * while a list scrolls and comes back after a delay through Handler message 1.
 */
package com.daltetia.social.shaiyishai.act;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mdx.framework.activity.MActivity;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.server.image.base.ImageResult;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PhotoPicker;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SShareItem;
import com.daltetia.social.shaiyishai.R;
import com.daltetia.social.shaiyishai.frg.ObjectDetailFrg;
import com.daltetia.social.shaiyishai.frg.ObjectFrg1;
import com.daltetia.social.shaiyishai.frg.ObjectFrg2;
import com.daltetia.social.shaiyishai.frg.ObjectFrg3;
import com.daltetia.social.shaiyishai.frg.PublishPhotoFrg;
import com.daltetia.social.shaiyishai.widget.MHeadView;
import com.daltetia.social.shaiyishai.widget.ScrollListener;
import com.daltetia.social.shaiyishai.widget.SlidingTabLayout;

import java.util.HashMap;

public class ObjectHomeAct extends MActivity implements
		ScrollListener {
	private static final String HEADER_TRANSLATION_Y = "header_translation_y";
	private static final String IMAGE_TRANSLATION_Y = "image_translation_y";
	private MImageView image;
	private LinearLayout top;// 头像横幅
	private TextView tv_content;
	private ViewPager mViewPager;// 滑动的页面
	private ObjectPagerAdapter mAdapter;// 填充layout的适配器
	private SlidingTabLayout mNavigBar;// Tab的layout
	private View mHeader;
	private int mHeaderHeight; // 头部的横幅图
	private int mMinHeaderHeight; // 最小高度
	/**
	 * The most negative header translation: minus the header height plus the tab height, so the
	 * tab strip stays on screen. Example: header 600 px and tab 96 px give -504.
	 */
	private int mMinHeaderTranslation; // 头部最小平移量

	/**
	 * Set to 3 in initValues and used both as the offscreen page limit and as the count of
	 * registered pages onPageSelected waits for.
	 */
	private int mNumFragments;

	private int mScrollState;

	private ImageButton btn_camera;
	/**
	 * Tracks whether the button is currently shown, so hide and show only animate on a real
	 * change.
	 */
	private boolean isShowCameraBtn = false;
	private TranslateAnimation mShowAction, mHiddenAction;

	/**
	 * Created in create; message 1 shows the camera button, and callers remove pending 1s before
	 * re-sending so only the latest delay counts.
	 */
	private Handler mHandler;

	/**
	 * Makes the layout callback build the adapter once, even if initValues is called again.
	 */
	private boolean hasMeasured = false;
	private MHeadView headview;
	private String id, titleName;

	/**
	 * Set by onTouch; while true, showCameraBtn does nothing.
	 */
	private boolean isScrolling = false;
	/**
	 * Cleared while page 2 is the leftmost visible page during a swipe, which keeps the button
	 * from reappearing there.
	 */
	private boolean hasCameraBtn = true;

	/**
	 * Opens the photo picker; a non-null path starts PublishPhotoFrg in NoTitleAct with this
	 * item's id and the picked image path.
	 */
	private void choosePic() {
		ActivityLauncher.getPhoto(this,
				new PhotoPicker.PhotoResultListener() {

					@Override
					public void onPhotoResult(final String imgPath, int w, int h) {
						if (imgPath != null)
							ActivityLauncher.startActivity(getContext(),
									PublishPhotoFrg.class,
									NoTitleAct.class,
									new HashMap<String, Object>() {
										{
											put("id", id);
											put("image_path", imgPath);
										}
									});
					}
				}, 1, 1, null, null);
	}

	private void disCameraBtn() {
		// The animation is built once and reused; it slides the button down by twice its own
		// height over 300 ms.
		if (this.mHiddenAction == null) {
			mHiddenAction = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
					0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 2f);
			mHiddenAction.setDuration(300);
		}
		// Only acts when the button is shown, so the stream of scroll callbacks does not restart
		// the animation each time.
		if (isShowCameraBtn) {
			btn_camera.startAnimation(mHiddenAction);
			btn_camera.setVisibility(View.INVISIBLE);
			isShowCameraBtn = !isShowCameraBtn;
		}
	}

	// 获得刚刚滑过的ListView的头部的y值
	private int getScrollY(AbsListView view, boolean portraitMode) {
		View c = view.getChildAt(0); // 获取开始的项的view
		if (c == null) {
			return 0; // 无可见内容、高度为0
		}

		int firstVisiblePosition = view.getFirstVisiblePosition(); // 当前可视项
		int top = c.getTop(); // 获取当前可视项左上角的y值，可为负

		// The offset is estimated as if every row had the first visible row's height. In portrait
		// mode the position is shifted down by one and the header height is counted from position
		// 2.
		int headerHeight = 0;
		if (portraitMode) {
			if (firstVisiblePosition >= 2) {
				headerHeight = mHeaderHeight;
			}
			firstVisiblePosition--;
		} else if (firstVisiblePosition >= 1) {
			headerHeight = mHeaderHeight;
		}

		int viewHeight = c.getHeight();

		// Example: position 3, top -20, row height 100, header 600 in portrait mode. The shifted
		// position is 2, giving 20 + 200 + 600 = 820.
		return -top + firstVisiblePosition * viewHeight + headerHeight;
	}

	private ViewPager.OnPageChangeListener getViewPagerPageChangeListener() {
		return new ViewPager.OnPageChangeListener() {
			// 页面滑动
			@Override
			public void onPageScrolled(int position, float v, int positionOffsetPixels) {
				// position is the leftmost page visible during the swipe.
				hasCameraBtn = position != 2;
				int currentItem = mViewPager.getCurrentItem();
				// 同步头部位置到即将显示的相邻页面
				if (positionOffsetPixels > 0) {
					ScrollListener scrollFragment = mAdapter.getFragments().get(
							(position >= currentItem ? position + 1 : position));
					scrollFragment.adjustScroll((int) (mHeader.getHeight() + mHeader
							.getTranslationY()), mHeader.getHeight());
				}
			}

			// 页面选中
			@Override
			public void onPageSelected(int position) {
				SparseArrayCompat<ScrollListener> pagerFragments = mAdapter
						.getFragments();
				// 同步头部位置到选中的页面
				if (pagerFragments != null) {
					// Skips syncing until the adapter has registered as many pages as
					// mNumFragments.
					if (pagerFragments.size() != mNumFragments) {
						return;
					}
					ScrollListener scrollFragment = pagerFragments.get(position);
					scrollFragment.adjustScroll((int) (mHeader.getHeight() + mHeader
							.getTranslationY()), mHeader.getHeight());
				}
			}

			@Override
			public void onPageScrollStateChanged(int scrollState) {
				mScrollState = scrollState;
			}
		};
	}

	private void initValues() {
		// The header has no measured height until layout, so sizing and adapter setup wait for the
		// first global layout callback.
		mHeader.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						if (!hasMeasured) {
							int actionBarHeight = getResources()
									.getDimensionPixelSize(
											R.dimen.tab_height);

							// Both heights use the measured header, so the header can slide up
							// until only the tab height of it remains.
							mMinHeaderHeight = mHeader.getMeasuredHeight();
							mHeaderHeight = mHeader.getMeasuredHeight();
							mMinHeaderTranslation = -mMinHeaderHeight
									+ actionBarHeight;

							// Pages are created only after this point, so the mHeaderHeight they
							// receive is the measured value and not 0.
							setupAdapter();
							hasMeasured = true;
						}
						mHeader.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
					}
				});
		// Assigned right away, before the layout callback runs setupAdapter, which reads it.
		mNumFragments = 3;
	}

	private void initialize() {
		// This id is used by the detail request, the photo publish screen and every page.
		id = getIntent().getStringExtra("id");
		titleName = getIntent().getStringExtra("name");
		headview = (MHeadView) findViewById(R.id.headview);
		headview.setTitle(titleName);
		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		mNavigBar = (SlidingTabLayout) findViewById(R.id.navig_tab);
		top = (LinearLayout) findViewById(R.id.top);
		image = (MImageView) findViewById(R.id.image);
		tv_content = (TextView) findViewById(R.id.tv_content);
		mHeader = findViewById(R.id.header);
		btn_camera = (ImageButton) findViewById(R.id.btn_camera);
		btn_camera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				choosePic();
			}
		});
	}

	private void scrollHeader(int scrollY) {
		// Clamps the header position. With a limit of -504, scrollY 200 gives -200 and scrollY 800
		// gives -504.
		float newTranslationY = Math.max(-scrollY, mMinHeaderTranslation);

		mHeader.setTranslationY(newTranslationY);

	}

	private void setupAdapter() {
		// Built once and reused if setupAdapter runs again.
		if (mAdapter == null) {
			mAdapter = new ObjectPagerAdapter(getSupportFragmentManager());
		}
		mViewPager.setAdapter(mAdapter);
		// With three pages, this limit keeps every page alive, so each stays in the adapter's
		// fragment map.
		mViewPager.setOffscreenPageLimit(mNumFragments);

		mNavigBar.setOnPageChangeListener(getViewPagerPageChangeListener());
		mNavigBar.setViewPager(mViewPager);
	}

	@Override
	public void adjustScroll(int scrollHeight, int headerHeight) {

	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_shaiyishai_object);

		// Runs on the thread that creates it, the UI thread here, so showCameraBtn can touch
		// views.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 1:
					showCameraBtn();
					break;
				}
			}
		};
		initialize();
		// Restores the offsets written in onSaveInstanceState.
		if (savedInstanceState != null) {
			top.setTranslationY(savedInstanceState
					.getFloat(IMAGE_TRANSLATION_Y));
			mHeader.setTranslationY(savedInstanceState
					.getFloat(HEADER_TRANSLATION_Y));
		}
		// "ShareItemDetail" names the method below that receives the ApiResult.
		ProtoFactory.createShareItemDetailApi().load(this, this, "ShareItemDetail", id);
	}

	public void ShareItemDetail(ApiResult result) {
		// A non-zero code or null data leaves the screen as laid out; the header is then never
		// measured and no pages are built.
		if (result.getCode() != 0)
			return;
		if (result.getData() == null)
			return;
		final SShareItem item = (SShareItem) result.getData();
		String content = item.info;
		// Without a logo the image is GONE, so the measured header leaves out its height.
		if (TextUtils.isEmpty(item.logo)) {
			image.setVisibility(View.GONE);
			initValues();
		} else {
			// The listener goes first: a logo already in the image cache is shown within setObj.
			image.setOnImageLoaded(new MImageView.OnImageLoadedListener() {

				@Override
				public void onImageLoaded(Object arg0, Drawable arg1, ImageResult arg2,
						int arg3, int arg4) {
					initValues();
				}
			});
			image.setObj(item.logo);
		}

		// Case 0 enables the button and appends the days left. Case 1 disables it and appends an
		// ended note. Any other value leaves both unchanged.
		switch (item.isEnd) {
		case 0:
			btn_camera.setEnabled(true);
			// Example: info "abc" and leftDay 5 give "abc  （剩余5天） ".
			content += "  （剩余" + item.leftDay + "天） ";
			break;
		case 1:
			btn_camera.setEnabled(false);
			content += "  （已结束） ";
			break;
		default:
			break;
		}
		tv_content.setText(content);
		if (!TextUtils.isEmpty(item.detail)) {
			// When a detail url exists, a clickable link is appended that opens ObjectDetailFrg
			// with that url.
			SpannableString ss = new SpannableString("查看详情 >");
			ss.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					ActivityLauncher.startActivity(getContext(), ObjectDetailFrg.class,
							NoTitleAct.class, new HashMap<String, Object>() {
								{
									put("url", item.detail);
								}
							});
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					// Not calling super skips the default link styling, so the link takes this
					// colour and no underline.
					ds.setColor(getResources().getColor(R.color.tyEa));
				}
			}, 0, "查看详情 >".length(),
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			tv_content.append(ss);
			// Without this movement method, taps on the span would not reach onClick.
			tv_content.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	@Override
	public void onListViewScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount, int position) {
		// Only the page on screen moves the header. The hide followed by a 500 ms show that is
		// rescheduled on every event brings the button back 500 ms after the last scroll event.
		if (mViewPager.getCurrentItem() == position) {
			int scrollY = getScrollY(view, true);
			scrollHeader(scrollY);
			disCameraBtn();
			mHandler.removeMessages(1);
			mHandler.sendEmptyMessageDelayed(1, 500);
		}

	}

	class ObjectPagerAdapter extends FragmentPagerAdapter {

		/**
		 * Maps page position to page, filled in instantiateItem; each page must implement
		 * ScrollListener or the cast there fails.
		 */
		private SparseArrayCompat<ScrollListener> fragments;

		public ObjectPagerAdapter(FragmentManager fm) {
			super(fm);
			fragments = new SparseArrayCompat<ScrollListener>();
		}

		public SparseArrayCompat<ScrollListener> getFragments() {
			return fragments;
		}

		@Override
		public int getCount() {
			// Fixed at three, matching the cases in getItem and getPageTitle.
			return 3;
		}

		@Override
		public Fragment getItem(int pageId) {

			switch (pageId) {
			case 0:
				// Each page gets the header height as it is when the page is created.
				return new ObjectFrg1(mHeaderHeight, id);
			case 1:
				return new ObjectFrg2(mHeaderHeight, id);
			case 2:
				return new ObjectFrg3(mHeaderHeight, id);
			}
			throw new IllegalArgumentException("Wrong page given " + pageId);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			String pageTitle;
			switch (position) {
			case 0:
				pageTitle = "热门";
				break;
			case 1:
				pageTitle = "最新";
				break;
			case 2:
				pageTitle = "排行榜";
				break;
			default:
				throw new IllegalArgumentException(
						"wrong position for the fragment in vehicle page");
			}
			return pageTitle;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// super also returns pages the FragmentManager already holds, so restored pages are
			// registered as well.
			Object obj = super.instantiateItem(container, position);
			fragments.put(position, (ScrollListener) obj);
			return obj;
		}

	}

	public void onScrollViewScroll(ScrollView view, int l, int t, int oldl,
			int oldt, int position) {
		// Scroll-view pages pass their raw scrollY, with no row estimate.
		if (mViewPager.getCurrentItem() == position) {
			scrollHeader(view.getScrollY());
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Both offsets are read back in create.
		outState.putFloat(IMAGE_TRANSLATION_Y, top.getTranslationY());
		outState.putFloat(HEADER_TRANSLATION_Y, mHeader.getTranslationY());
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onTouch(boolean isScrolling) {
		this.isScrolling = isScrolling;
		// When a touch ends, the button is scheduled to return after 700 ms; while touching,
		// isScrolling blocks it.
		if (!isScrolling) {
			mHandler.removeMessages(1);
			mHandler.sendEmptyMessageDelayed(1, 700);
		}
	}

	private void showCameraBtn() {
		if (this.mShowAction == null) {
			mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
					2f, Animation.RELATIVE_TO_SELF, 0);
			mShowAction.setDuration(300);
		}
		// Shows only when page 2 is not leftmost, the button is hidden, and no touch is in
		// progress.
		if (hasCameraBtn && !isShowCameraBtn && !isScrolling) {
			btn_camera.startAnimation(mShowAction);
			btn_camera.setVisibility(View.VISIBLE);
			isShowCameraBtn = !isShowCameraBtn;
		}
	}
}
