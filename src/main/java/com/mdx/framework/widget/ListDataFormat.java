package com.mdx.framework.widget;

import android.content.Context;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;

/**
 * Turns each page reply of a paged list into an adapter of rows. MPageListView calls reset()
 * before page 1, getParams() before each page, createAdapter(..) for each reply and hasMore()
 * after it.
 */
public interface ListDataFormat {

	/**
	 * @param page the page number the reply answers, 1 for the first
	 * @return the rows of this page, or null when the reply holds none
	 */
	ArrayItemAdapter<?> createAdapter(Context context, ApiResult result, int page);

	/**
	 * @return extra request parameters for the next page ({name, value} rows), or null
	 */
	String[][] getParams();

	/**
	 * @return whether another page should be asked for after the last one
	 */
	boolean hasMore();

	/**
	 * Called before the list loads again from page 1.
	 */
	void reset();
}
