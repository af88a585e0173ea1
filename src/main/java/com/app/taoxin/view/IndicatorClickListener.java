/*
 * A single shared click listener that forwards every click to
 * SimpleViewPagerIndicator.onIndicatorClick; the private constructor makes getInstance the only
 * way to obtain it.
 */
package com.app.taoxin.view;

import android.view.View;

final class IndicatorClickListener implements View.OnClickListener {
  private static final IndicatorClickListener INSTANCE = new IndicatorClickListener();

  private IndicatorClickListener() {
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }


  @Override
  public void onClick(View paramView) {
    SimpleViewPagerIndicator.onIndicatorClick(paramView);
  }
}
