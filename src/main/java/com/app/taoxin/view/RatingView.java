/*
 * Draws a small three-point rating chart. Three labels run along the bottom, and a row of grey
 * bars fills the width, their heights interpolated linearly from data[0] to data[1] across the
 * left half and from data[1] to data[2] across the right half. Over the bars it draws hollow
 * circles at the three values, each with its number printed above, and joins them with line
 * segments. Everything is recomputed inside onDraw from the current width, height and data, and
 * setData swaps the array and triggers a redraw.
 */
package com.app.taoxin.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RatingView extends View {

    private int labelColor = Color.parseColor("#555555");
    private Paint labelPaint;
    private String[] labels = {"两周前", "一周前", "本周"};
    private int fillColor = Color.BLACK;
    private Paint fillPaint;
    private int valueColor = Color.RED;
    private Paint valuePaint;
    private int lineColor = Color.RED;
    private Paint linePaint;
    private int barColor = Color.parseColor("#e6e6e6");
    private Paint barPaint;

    /**
     * 折线图每个点的坐标
     */
    private List<Point2> points = new ArrayList<>();

    /**
     * Sample values shown until setData is called; onDraw indexes data[0], data[1] and data[2], so
     * the array needs at least three entries.
     */
    private Double[] data = {4d, 0d, 4.9};

    /**
     * Rating that maps to the full chart height; values are scaled against it in onDraw.
     */
    private float maxValue = 5f;
    private int barGap = dp2px(3);
    private int barWidth = dp2px(7);

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Converts dp to pixels with the screen density, adding 0.5 before truncating so the result
     * rounds to the nearest pixel.
     */
    private int dp2px(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    private void initPaints() {
        labelPaint = new Paint();
        labelPaint.setColor(labelColor);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(sp2px(9));

        valuePaint = new Paint();
        valuePaint.setColor(labelColor);
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(sp2px(9));
        valuePaint.setColor(valueColor);

        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        // Stroke style makes the circles hollow rings and draws the connecting segments as lines.
        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp2px(2));
        linePaint.setAntiAlias(true);

        barPaint = new Paint();
        barPaint.setColor(barColor);
    }

    /**
     * Uses scaledDensity rather than density, so the user's font-size setting also enlarges the
     * text.
     */
    private int sp2px(int sp) {
        float density = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * density + 0.5F);
    }

    /**
     * Returns the live array, not a copy.
     */
    public Double[] getData() {
        return data;
    }

    @SuppressLint("DrawAllocation") @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        float labelHeight =
            labelPaint.getFontMetrics().bottom - labelPaint.getFontMetrics().top;
        float valueHeight =
            valuePaint.getFontMetrics().bottom - valuePaint.getFontMetrics().top;
        /**
         * 绘制标签
         */
        float yPos;
        // Labels sit at x = i * viewWidth / 2, so three labels land at the left edge, centre and
        // right edge. With viewWidth 300, label 0 is centred on 0 and then clamped to 0, label 1
        // is centred on 150, and the last is right-aligned so that it ends at 300.
        for (int i = 0; i < labels.length; i++) {
            float xPos;
            if (i == labels.length - 1) {
                xPos = i * viewWidth / 2 - labelPaint.measureText(labels[i]);
            } else {
                xPos = i * viewWidth / 2 - labelPaint.measureText(labels[i]) / 2f;
            }
            xPos = Math.max(0, xPos);
            yPos = getHeight() - labelHeight / 2f;
            canvas.drawText(labels[i], 0, labels[i].length(), xPos, yPos, labelPaint);
        }

        // 加上矩形顶部 padding
        int padding = dp2px(10);

        // Baseline of the plot area: the view height minus the label row, a 5sp gap and one line
        // of value text. everyValue is pixels per rating unit; for example, 200px / 5 gives 40px
        // per point.
        yPos = (int) (getHeight() - labelHeight - sp2px(5) - valueHeight);
        float maxHeight = yPos;
        float everyValue = maxHeight / maxValue;
        // Number of bar slots that fit the width; for example, 300px with 21px bars and 9px gaps
        // gives 10. Even counts split evenly (5/5), while odd counts give the left side one extra
        // slot (11 gives 6/5).
        int count = viewWidth / (barWidth + barGap);
        int middleCount;
        if (count % 2 == 0) {
            middleCount = count / 2;
        } else {
            middleCount = (count + 1) / 2;
        }
        double everyLeft = 0d;
        double everyRight = 0d;
        // Per-bar step of the interpolation. With data {4, 0, 4.9} and middleCount 5, everyLeft is
        // 0.8, so bar k stands for 4 - 0.8k, and everyRight is -0.98, so a right-side bar stands
        // for 0 + 0.98(k - 5).
        everyLeft = (data[0] - data[1]) / middleCount;
        everyRight = ((data[1] - data[2])) / (count - middleCount);

        // Shifts everything that follows by half a gap; the canvas is never restored, so the
        // circles, values and lines also draw under this shift.
        canvas.translate(barGap / 2, 0);

        for (int k = 0; k < count; k++) {
            RectF rectF = new RectF();
            rectF.left = k * (barWidth + barGap);
            rectF.top = (float) (yPos - (-everyLeft * k + data[0]) * everyValue) + padding + valueHeight;
            if (k > middleCount) {
                rectF.top = (float) (yPos - (-everyRight * (k - middleCount) + data[1]) * everyValue) + padding + valueHeight;
            }
            rectF.right = k * (barWidth + barGap) + barWidth;
            rectF.bottom = maxHeight + valueHeight;
            // A bar whose computed top falls below the baseline (negative value or padding
            // overflow) collapses to zero height instead of inverting.
            if (rectF.top > rectF.bottom) {
                rectF.top = rectF.bottom;
            }
            canvas.drawRect(rectF, barPaint);
        }

        float r = dp2px(2);


        // Rebuilt on every draw so the points always match the current size and data.
        points.clear();
        for (int i = 0; i < data.length; i++) {
            Point2 point = new Point2();
            if (i == 0) {
                point.x = barGap / 2.0F;
                point.y = (float) (yPos - data[0] * everyValue) + valueHeight;
            } else if (i == data.length - 1) {
                // The last point sits half a bar plus half a gap in from the right edge, the
                // middle one at the same offset left of centre.
                point.x = viewWidth - barWidth / 2 - barGap / 2.0F;
                point.y = (float) (yPos - data[data.length - 1] * everyValue) + valueHeight;
            } else {
                point.x = viewWidth / 2 - barWidth / 2 - barGap / 2.0F;
                point.y = (float) (yPos - data[i] * everyValue) + valueHeight;
            }
            // Keeps negative values from placing a point below the plot baseline.
            if (point.y > maxHeight + valueHeight) {
                point.y = maxHeight + valueHeight;
            }
            points.add(point);
        }
        for (int i = 0; i < points.size(); i++) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            /**
             * 绘制圈
             */
            canvas.drawCircle(points.get(i).x, points.get(i).y, r, linePaint);
            float xPos = 0;
            // The first value's text keeps x = 0, the last is right-aligned to its point, and the
            // middle one is centred; widths are measured with labelPaint, which has the same 9sp
            // size as valuePaint.
            if (i == 0) {
            } else if (i == points.size() - 1) {
                xPos = points.get(points.size() - 1).x - labelPaint.measureText(data[i]
                                                                                    .toString());
                xPos = Math.max(0, xPos);
            } else {
                xPos = points.get(i).x - labelPaint.measureText(data[i].toString()) / 2f;
            }
            // Value text baseline sits two radii above the circle centre.
            yPos = points.get(i).y - 2 * r;
            /**
             * 绘制值
             */
            canvas.drawText(data[i].toString(), 0, data[i].toString().length(), xPos,
                            yPos, valuePaint);
            if (i < points.size() - 1) {
                // Each segment starts r to the right of one circle and ends r to the left of the
                // next, so it meets the rings rather than crossing their centres.
                path.moveTo(points.get(i).x + r, points.get(i).y);
                path.lineTo(points.get(i + 1).x - r, points.get(i + 1).y);
                /**
                 * 绘制线
                 */
                canvas.drawPath(path, linePaint);
            }
        }

    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Replaces the series and schedules onDraw.
     */
    public void setData(Double[] data) {
        this.data = data;
        invalidate();
    }

    /**
     * 折线图点
     */
    class Point2 {
        float x;
        float y;
    }
}
