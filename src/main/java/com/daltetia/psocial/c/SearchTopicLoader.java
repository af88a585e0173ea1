/*
 * Shows an STopicList search result as a TopicSummaryAdapter. On every response it sends the
 * handler named by tag code 100 with a SearchTipModel and code 101 with the server's total. The
 * tip has null text when the keyword is empty, and otherwise a string built from the total and the
 * keyword; both cases pass 0 as the second argument.
 */
package com.daltetia.psocial.c;

import android.content.Context;
import android.text.TextUtils;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.STopicList;
import com.daltetia.psocial.adapter.TopicSummaryAdapter;
import com.daltetia.psocial.model.SearchTipModel;

public class SearchTopicLoader implements ListDataFormat {
	int lastSize = 1;
	String keyword = "";
	String tag = "";
	boolean firstLoad = true;
	public SearchTopicLoader(String _keyword, String _tag){
		keyword = _keyword;
		tag = _tag;
	}
	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult ar, int page) {
		lastSize=((STopicList) ar.getData()).list.size();
		FrameworkInit.executor.send(tag,100, TextUtils.isEmpty(keyword)? new SearchTipModel(null, 0):new SearchTipModel("共有"+((STopicList) ar.getData()).total+"个\""+keyword+"\"相关帖子", 0));
		FrameworkInit.executor.send(tag,101,((STopicList) ar.getData()).total);
		// tag serves both as the message target and as an argument to the adapter.
		return new TopicSummaryAdapter(c,((STopicList) ar.getData()).list, tag);
	}
	@Override
	public boolean hasMore() {
		return lastSize >= 10;
	}
	@Override
	public String[][] getParams() {
		return null;
	}
	@Override
	public void reset() {
		
	}
}
