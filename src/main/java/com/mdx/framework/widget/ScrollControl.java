package com.mdx.framework.widget;

/**
 * Views whose scrolling can be switched off by the screen that holds them.
 */
public class ScrollControl {

	public interface ScrollAble {
		void setScrollAble(boolean able);
	}
}
