// Small working replacement for the youth banner library's Banner (not served in the version the code calls): a
// looping ViewPager of images shown by an ImageLoader, turning every delay ms while auto play is on, with an
// optional "n/total" indicator (style NUM_INDICATOR) and a click listener. The page change listener sees the
// looping pager's positions (the images are at 1..total).
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    public static final int NOT_INDICATOR = 0, CIRCLE_INDICATOR = 1, NUM_INDICATOR = 2;

    private final ViewPager pager;
    private final TextView indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<Object>();
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int style = CIRCLE_INDICATOR, delay = 2000;
    private boolean autoPlay = true;

    /**
     * The turn timer never pauses for touch in this stub, while the library's Banner stops auto
     * play when a finger goes down and starts it again when the finger lifts.
     */
    private final Runnable turn = new Runnable() {
        public void run() {
            if (count() > 1 && autoPlay) {
                pager.setCurrentItem(pager.getCurrentItem() + 1 < count() ? pager.getCurrentItem() + 1 : 1);
                handler.postDelayed(this, delay);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setVisibility(GONE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (pageChangeListener != null) pageChangeListener.onPageScrolled(position, offset, offsetPixels);
            }

            public void onPageSelected(int position) {
                indicator.setText((realPosition(position) + 1) + "/" + images.size());
                if (pageChangeListener != null) pageChangeListener.onPageSelected(position);
            }

            public void onPageScrollStateChanged(int state) {
                int p = pager.getCurrentItem();
                if (state == ViewPager.SCROLL_STATE_IDLE && images.size() > 1 && (p == 0 || p == count() - 1))
                    pager.setCurrentItem(p == 0 ? images.size() : 1, false);
                if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    private int count() {
        return images.size() > 1 ? images.size() + 2 : images.size();
    }

    private int realPosition(int position) {
        if (images.size() <= 1) return 0;
        return ((position - 1) % images.size() + images.size()) % images.size();
    }

    public Banner setBannerStyle(int style) { this.style = style; return this; }
    public Banner setImageLoader(ImageLoader loader) { imageLoader = loader; return this; }
    public Banner isAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; return this; }
    public Banner setDelayTime(int delay) { this.delay = delay; return this; }
    public Banner setOnBannerListener(OnBannerListener listener) { bannerListener = listener; return this; }
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) { pageChangeListener = listener; }

    public Banner setImages(List<?> list) {
        images.clear();
        if (list != null) images.addAll(list);
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // A transformer class that can't be instantiated throws IllegalArgumentException here,
            // while the library's Banner catches the exception and only logs it.
            pager.setPageTransformer(true, transformer.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return count(); }
            public boolean isViewFromObject(View view, Object object) { return view == object; }

            public Object instantiateItem(ViewGroup container, int position) {
                final int real = realPosition(position);
                ImageView v = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
                if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(real), v);
                v.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        if (bannerListener != null) bannerListener.OnBannerClick(real);
                    }
                });
                container.addView(v);
                return v;
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Only NUM_INDICATOR shows an indicator in this stub, so the default CIRCLE_INDICATOR
        // shows nothing, while the library draws a row of dots for that style.
        indicator.setVisibility(style == NUM_INDICATOR && !images.isEmpty() ? VISIBLE : GONE);
        indicator.setText("1/" + images.size());
        pager.setCurrentItem(images.size() > 1 ? 1 : 0, false);
        handler.removeCallbacks(turn);
        if (autoPlay && images.size() > 1) handler.postDelayed(turn, delay);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
