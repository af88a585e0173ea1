/*
 * Vertical A to Z index bar that maps the y position of a touch to a letter, reports it to a
 * listener and highlights it. dispatchTouchEvent splits the view height into one band per letter,
 * then updates selectedIndex and an optional overlay TextView and asks for a redraw. onDraw reads
 * selectedIndex to paint the chosen letter in a different colour. Lifting the finger clears the
 * selection, the background and the overlay.
 */
package com.daltetia.psocial.listcity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.daltetia.psocial.R;

public class SideBar extends View {
    private OnLetterTouchListener listener;
    /**
     * Public and non-final, so it can be replaced; both the band math and the drawing follow its
     * length.
     */
    public static String[] LETTERS = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z"};

    private TextView textView;

    /**
     * -1 means no letter is selected. The current value is compared with the new band so the
     * listener fires only when the band changes.
     */
    private int selectedIndex = -1;

    private Paint paint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelected = selectedIndex;
        final OnLetterTouchListener listener = this.listener;
        // Band index: y as a fraction of the height, times the letter count, truncated. With
        // height 520 and y 130, 130/520*26 = 6.5, which gives index 6, the letter G. Results
        // outside 0 to 25 are filtered out below.
        final int c = (int) (y / getHeight() * LETTERS.length);

        switch (action) {
            // Only ACTION_UP clears the selection; every other action, including cancel, goes
            // through the default branch.
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                selectedIndex = -1;
                invalidate();
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                setBackgroundColor(getResources()
                        .getColor(
                                R.color.login_dialog_background));
                // Repeated move events inside the same band do not notify the listener again.
                if (oldSelected != c) {
                    if (c >= 0 && c < LETTERS.length) {
                        if (listener != null) {
                            listener.onLetterTouched(LETTERS[c]);
                        }
                        if (textView != null) {
                            textView.setText(LETTERS[c]);
                            textView.setVisibility(View.VISIBLE);
                        }

                        selectedIndex = c;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true consumes every event, so the bar keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        // Integer division, so any leftover height stays as empty space at the bottom.
        int singleHeight = height / LETTERS.length;// 获取每一个字母的高度
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(Color.rgb(45, 120, 170));
            paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字母为粗体字
            paint.setAntiAlias(true); // 设置paint的是否使用抗锯齿
            // Paint text size is in pixels and is not scaled for screen density.
            paint.setTextSize(20); // 设置字体大小
            // 选中的状态
            if (i == selectedIndex) { // 控制当前选中字母颜色及效果
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // The baseline sits at the bottom edge of band i, so each letter is drawn within its
            // own band.
            float yPos = singleHeight * i + singleHeight; // y坐标
            canvas.drawText(LETTERS[i], xPos, yPos, paint); // 根据坐标绘制字母
            // reset clears the selected colour and fake bold, so the next letter starts from the
            // defaults set again at the top of the loop.
            paint.reset();// 重置画笔
        }

    }

    public interface OnLetterTouchListener {
        void onLetterTouched(String letter);
    }

    public void setOnTouchingLetterChangedListener(
            OnLetterTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Optional overlay for the touched letter; it is made visible when a letter is selected and
     * set INVISIBLE on release.
     */
    public void setTextView(TextView mTextDialog) {
        textView = mTextDialog;

    }

}
