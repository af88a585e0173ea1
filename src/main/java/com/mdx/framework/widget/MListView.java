package com.mdx.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.mdx.framework.server.api.ApiResult;

/**
 * Pull list that loads its rows from the server (see MPageListView); holds the listener types
 * those lists take.
 */
public class MListView extends MPullListView {

	public interface DataLoadedListener {
		/**
		 * Each page reply, after its rows are in the list.
		 */
		void onDataLoaded(ApiResult result);

		/**
		 * A load from page 1 starts.
		 */
		default void onLoadStart() {
		}
	}

	public interface ReloadListener {
		/**
		 * Called on each reload from page 1, before the list asks for it.
		 * @return true when the listener has done the reload itself and the list should not load
		 */
		boolean onReload();

		int getReloadType();
	}

	public MListView(Context context) {
		super(context);
	}

	public MListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
