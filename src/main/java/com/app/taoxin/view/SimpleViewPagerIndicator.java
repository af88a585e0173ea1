/*
 * Builds a horizontal row of equally wide text tabs from setTitles and draws a coloured line under
 * the current tab. Clicking a tab moves the attached ViewPager to that page. setScrollOffset, fed
 * the pager's position and scroll fraction, slides the line proportionally. The line width is one
 * tab width and is recomputed both on resize and when titles change, which makes setTitles a
 * prerequisite of the first layout.
 */
package com.app.taoxin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SimpleViewPagerIndicator extends LinearLayout {

    /*
        tab的下标颜色
     */
    private int indicatorColor = Color.RED;
    /*
        ViewPager
     */
    public ViewPager viewPager;
    /**
     * Its stroke width (9px) sets the thickness of the indicator line.
     */
    private Paint indicatorPaint;
    /*
       横向偏移量 初始为0
     */
    private float indicatorOffset;
    /*
        tab 标题内容
     */
    private String[] titles;
    /*
        tab 数量
     */
    private int titleCount;
    
    /**
     * One tab's width in pixels; it stays 0 until the view has a size and titles.
     */
    private int indicatorWidth = 0;

    public SimpleViewPagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorPaint = new Paint();
        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.setStrokeWidth(9f);
    }

    /**
     * Rebuilds the tabs from scratch. With weightSum equal to the tab count, each tab has width 0
     * and weight 1, so the tabs share the row equally.
     */
    private void populateTabs() {
        if (getChildCount() > 0)
            removeAllViews();

        final int tabCount = titles.length;
        setWeightSum(tabCount);

        TextView tabWidgetTextView;
        for (int i = 0; i < tabCount; i++) {
            tabWidgetTextView = new TextView(getContext());
            LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            // The tab index is stored in the tag and read back in the click handler to pick the
            // pager page.
            tabWidgetTextView.setTag(i);
            tabWidgetTextView.setGravity(Gravity.CENTER);
            tabWidgetTextView.setTextColor(Color.BLACK);
            tabWidgetTextView.setText(titles[i]);
            tabWidgetTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            tabWidgetTextView.setLayoutParams(layoutParams);
            tabWidgetTextView.setOnClickListener(v -> {
            });
            addView(tabWidgetTextView);

            tabWidgetTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
        }
    }

    /**
     * 根据 ViewPager 的滚动位置更新滑块偏移
     * @param position 当前页下标
     * @param positionOffset 当前页的滚动比例
     */
    public void setScrollOffset(int position, float positionOffset) {
        // Width divides by titleCount in integer arithmetic before the fractional position is
        // applied; for example, width 1080 with 3 tabs at position 1 and offset 0.5 puts the line
        // at 360 * 1.5 = 540.
        indicatorOffset = getWidth() / titleCount * (position + positionOffset);
        invalidate();
    }

    /**
     * 绘制位于底部的滑动块
     * @param canvas
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the indicator line paints over the tab text.
        super.dispatchDraw(canvas);
        canvas.save();
        // 利用偏移画布绘制滑块
        canvas.translate(indicatorOffset, getHeight() - 2);
        canvas.drawLine(0, 0, indicatorWidth, 0, indicatorPaint);
        // 恢复画布到原始状态
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // titleCount must be nonzero here, so titles need to be set before the view is first
        // measured.
        indicatorWidth = w / titleCount;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        indicatorPaint.setColor(indicatorColor);
        invalidate();
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        titleCount = titles.length;
        populateTabs();
        // When titles change after layout, onSizeChanged will not fire again, so the tab width is
        // refreshed here.
        if (getWidth() > 0 && titleCount > 0) {
            indicatorWidth = getWidth() / titleCount;
        }
        invalidate();
    }
}
