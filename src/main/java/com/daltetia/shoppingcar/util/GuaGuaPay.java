/*
 * A scratch-card view: an overlay bitmap, stretched from a drawable to the view's measured size,
 * covers the view. Finger strokes are collected into one Path and punched out of the overlay with
 * DST_OUT on each draw. On lift, a background thread counts fully transparent overlay pixels.
 * Above 20 percent it posts back to the UI thread, which marks the card wiped, stops drawing the
 * overlay and calls the listener. The overlay, its Canvas and the Path are shared by touch
 * handling, onDraw and the counting thread.
 */
package com.daltetia.shoppingcar.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.daltetia.shoppingcar.R;

/**
 * 刮刮卡视图组件，实现类似“刮刮卡刮奖”效果的自定义View
 */
public class GuaGuaPay extends View {
    // 画笔，用于绘制手指滑动轨迹
    private Paint paint = new Paint();
    // 刮擦路径
    private Path path = new Path();
    // 是否已完成刮擦
    private boolean wiped;
    // 覆盖层位图
    private Bitmap bitmap;
    // 覆盖层位图的画布
    private Canvas canvas;
    // 上一次触摸坐标
    private int startX, startY;

    // 刮擦完成监听器
    private OnWipeCompleteListener wipeListener;

    // 文字画笔
    private Paint textPaint = new Paint();
    // 文字边框信息
    private Rect textBounds = new Rect();
    // 文字内容
    private String priceText = "￥500,0000";


    public GuaGuaPay(Context context) {
        this(context, null);
    }

    public GuaGuaPay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuaGuaPay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        path = new Path();
        initPaint();
        initTextPaint();
    }

    /**
     * 初始化文字画笔
     */
    private void initTextPaint() {
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextScaleX(2.0f);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(32);
        textPaint.getTextBounds(priceText, 0, priceText.length(), textBounds);
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paint.setColor(Color.parseColor("#c0c0c0"));
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(33);
    }

    /**
     * 绘制刮擦轨迹
     */
    private void drawWipe() {
        paint.setStyle(Paint.Style.STROKE);
        // The style is set back to STROKE because onMeasure leaves the shared paint on FILL.
        // DST_OUT clears the overlay's alpha wherever the stroke lands.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        // The whole path is redrawn every time, so a fresh overlay from a later onMeasure gets
        // every earlier stroke cut out again.
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 只有未完成刮擦时才绘制刮擦效果和覆盖层
        if (!wiped && bitmap != null) {
            // Nothing is drawn before the first measure (bitmap still null) or after completion,
            // so once wiped the whole overlay vanishes at once.
            drawWipe();
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // createBitmap rejects a zero width or height, so an earlier overlay, if any, is kept
        // instead.
        if (width <= 0 || height <= 0) {
            return;
        }

        // 创建与视图大小一致的覆盖层位图和画布
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);

        paint.setStyle(Paint.Style.FILL);

        // The source rect is null, so the whole drawable is stretched over the whole overlay.
        canvas.drawBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.bg_tuceng)
                , null
                , new RectF(0, 0, width, height)
                , null
        );

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int actionX = (int) event.getX();
        int actionY = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = actionX;
                startY = actionY;
                // Each press starts a new subpath in the same Path, so earlier strokes stay cut
                // out.
                path.moveTo(startX, startY);
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = Math.abs(actionX - startX);
                int dy = Math.abs(actionY - startY);
                // Example: a move of 2 px right and 2 px down adds nothing. A further 2 px right
                // makes dx 4, and a segment is added.
                if (dx > 3 || dy > 3) {
                    path.lineTo(actionX, actionY);
                    startX = actionX;
                    startY = actionY;
                }
                // The start point moves only when a segment is added, so small moves add up until
                // they pass 3 px.
                break;
            case MotionEvent.ACTION_UP:
                // Each lift starts a new counting thread, off the UI thread.
                new Thread(calcWipeRunnable).start();
                break;
        }

        invalidate();  // 重绘视图
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    /**
     * 计算刮擦区域的Runnable
     */
    private Runnable calcWipeRunnable = new Runnable() {

        @Override
        public void run() {
            int w = getWidth();
            int h = getHeight();

            // 获取位图中所有像素点
            float wipeArea = 0;
            float totalArea = w * h;
            Bitmap bitmap = GuaGuaPay.this.bitmap;
            int[] pixels = new int[w * h];
            // getPixels with stride w fills row by row, so the pixel at column i, row j sits at
            // index i + j * w.
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

            // 计算完全透明的像素数量（即已被刮开的区域）
            for (int i = 0; i < w; i++) {
                for (int j = 0; j < h; j++) {
                    int index = i + j * w;
                    // Only a value of 0 (fully transparent black) counts. Partly cleared,
                    // anti-aliased pixels at stroke edges do not.
                    if (pixels[index] == 0) {
                        wipeArea++;
                    }
                }
            }

            // 计算刮擦区域占总面积的百分比
            if (wipeArea > 0 && totalArea > 0) {
                // The percentage is truncated. On a 400 x 200 view (80000 pixels), 16800 cleared
                // pixels give 21 and complete the card, while 16799 give 20 and do not.
                int percent = (int) (wipeArea * 100 / totalArea);
                Log.e("TAG", percent + "");

                // 当刮擦区域超过20%时，认为刮擦完成
                if (percent > 20) {
                    // Once the card is complete, a later lift does not call onWiped again. The
                    // listener runs on the UI thread.
                    GuaGuaPay.this.post(new Runnable() {
                        @Override
                        public void run() {
                            if (GuaGuaPay.this.wiped) {
                                return;
                            }
                            GuaGuaPay.this.wiped = true;
                            GuaGuaPay.this.invalidate();

                            // 通知监听器刮擦完成
                            if (GuaGuaPay.this.wipeListener != null) {
                                GuaGuaPay.this.wipeListener.onWiped();
                            }
                        }
                    });
                }
            }
        }
    };

    /**
     * 对外暴露设置刮擦监听的方法
     */
    public void setWipeAreaListener(OnWipeCompleteListener mListener) {
        this.wipeListener = mListener;
    }

    /**
     * 刮擦完成监听接口
     */
    public interface OnWipeCompleteListener {
        void onWiped();
    }
}
