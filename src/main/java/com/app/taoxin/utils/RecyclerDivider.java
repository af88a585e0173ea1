/*
 * Draws a 1px-or-more gray line after each RecyclerView item. getItemOffsets reserves the space,
 * to the right of each item when orientation is 0 and below it otherwise. onDraw then paints that
 * gap from each visible child's bounds. Any value other than 0 is treated as vertical.
 */
package com.app.taoxin.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin line between the items of a RecyclerView. Orientation as in LinearLayoutManager:
 * 0 = horizontal (a vertical line after each item), 1 = vertical (a horizontal line under each item).
 */
public class RecyclerDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public RecyclerDivider(Context context, int orientation) {
        this.orientation = orientation;
        // Thickness is one dp rounded to whole pixels, and never below 1. Density 1.5 gives 2px
        // and 2.75 gives 3px, while 0.75 rounds to 1.
        this.size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last one included, gets the gap, so a line also follows the final item.
        if (orientation == 0) {
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 0) {
                // The rectangle fills exactly the reserved gap: from the child's right edge, size
                // pixels wide, over its height.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            } else {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }
}
