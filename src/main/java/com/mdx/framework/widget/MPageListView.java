package com.mdx.framework.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiDispatcher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.server.api.RequestBuilder;

/**
 * A list that pages through a request: setApiUpdate(builder) and setDataFormat(format) set it
 * up, reload()/pullLoad() or a pull load page 1, and scrolling to the end loads the next page
 * while the format says there is more. Each reply becomes rows through the format's
 * createAdapter; page 1 replaces the rows, later pages are appended.
 */
public class MPageListView extends MListView {
	/**
	 * Name of the reply method the builder's result handler calls on this list.
	 */
	private static final String REPLY_METHOD = "onApiLoaded";

	private RequestBuilder apiUpdate;
	private ListDataFormat dataFormat;
	private ArrayItemAdapter<?> listAdapter;
	private DataLoadedListener onDataLoaded;
	private ReloadListener onReLoad;
	private OnScrollListener userScrollListener;
	private boolean pageAble = true;
	private boolean havepage = false;
	private boolean loading = false;
	/**
	 * Last page whose reply has arrived, and the page asked for now.
	 */
	private int page = 0;
	private int loadingPage = 1;

	public MPageListView(Context context) {
		super(context);
		initPage();
	}

	public MPageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPage();
	}

	public MPageListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPage();
	}

	private void initPage() {
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (userScrollListener != null) {
					userScrollListener.onScrollStateChanged(view, scrollState);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				if (pageAble && havepage && !loading && totalItemCount > 0
						&& firstVisibleItem + visibleItemCount >= totalItemCount) {
					loadApiFrom(page + 1);
				}
				if (userScrollListener != null) {
					userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
			}
		});
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		userScrollListener = l;
	}

	public void setApiUpdate(RequestBuilder apiUpdate) {
		this.apiUpdate = apiUpdate;
	}

	public void setDataFormat(ListDataFormat dataFormat) {
		this.dataFormat = dataFormat;
	}

	public ListDataFormat getDataFormat() {
		return dataFormat;
	}

	public void setOnDataLoaded(DataLoadedListener onDataLoaded) {
		this.onDataLoaded = onDataLoaded;
	}

	public void setOnReLoad(ReloadListener onReLoad) {
		this.onReLoad = onReLoad;
	}

	public void setPageAble(boolean pageAble) {
		this.pageAble = pageAble;
	}

	public boolean isHavepage() {
		return havepage;
	}

	public int getPage() {
		return page;
	}

	/**
	 * The rows shown: the last adapter set or built from a reply.
	 */
	public ArrayItemAdapter getListAdapter() {
		return listAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		listAdapter = adapter instanceof ArrayItemAdapter ? (ArrayItemAdapter<?>) adapter : null;
		super.setAdapter(adapter);
	}

	/**
	 * Loads page 1 again.
	 */
	public void reload() {
		if (onReLoad != null && onReLoad.onReload()) {
			return;
		}
		loadApiFrom(1);
	}

	/**
	 * Loads page 1 again, showing the refresh header as a pull does.
	 */
	public void pullLoad() {
		showRefreshing();
		reload();
	}

	@Override
	protected void onPullRefresh() {
		reload();
	}

	/**
	 * Asks for the given page; page 1 (or less) starts the list over.
	 */
	public void loadApiFrom(int page) {
		if (apiUpdate == null) {
			pullComplete();
			return;
		}
		if (page <= 1) {
			page = 1;
			// a later page still on its way comes back on the same request: stop it, or its
			// reply would be taken for page 1
			if (loading && loadingPage > 1) {
				ApiDispatcher.cancelAll(this);
			}
			if (dataFormat != null) {
				dataFormat.reset();
			}
			if (onDataLoaded != null) {
				onDataLoaded.onLoadStart();
			}
		}
		// app setters may rebuild the request with no context or target, so set them each time
		apiUpdate.setContext(getContext());
		apiUpdate.setTarget(this);
		apiUpdate.setMethodName(REPLY_METHOD);
		if (dataFormat != null) {
			apiUpdate.setParams(dataFormat.getParams());
		}
		ApiRequest request = apiUpdate.build();
		request.setPageNo(page);
		loadingPage = page;
		loading = true;
		ApiDispatcher.submitArray(getContext(), this, new ApiRequest[] { request });
	}

	/**
	 * Reply of a page request, called by the builder's result handler.
	 */
	public void onApiLoaded(final ApiResult result) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			post(new Runnable() {
				@Override
				public void run() {
					onApiLoaded(result);
				}
			});
			return;
		}
		loading = false;
		pullComplete();
		if (result.getCode() == 0 && dataFormat != null) {
			ArrayItemAdapter<?> adapter = dataFormat.createAdapter(getContext(), result, loadingPage);
			if (loadingPage <= 1 || listAdapter == null) {
				if (adapter != null || loadingPage <= 1) {
					setAdapter(adapter);
				}
			} else if (adapter != null) {
				listAdapter.appendAll(adapter);
			}
			page = loadingPage;
			havepage = dataFormat.hasMore();
		} else {
			havepage = false;
		}
		if (onDataLoaded != null) {
			onDataLoaded.onDataLoaded(result);
		}
	}
}
