/*
 * Builds a topic list adapter for each loaded STopicList page and keeps every topic loaded since
 * the last reset in one shared list. createAdapter records the page size for hasMore and appends
 * the page to that list, and reset empties it.
 */
package com.daltetia.psocial.c;

import android.content.Context;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.STopic;
import com.daltetia.common.proto.STopicList;
import com.daltetia.psocial.adapter.TopicWithListAdapter;

import java.util.ArrayList;
import java.util.List;

public class AccumulatingTopicLoader implements ListDataFormat {
	int lastSize = 1;
	/**
	 * Grows across pages and is passed to each new adapter alongside that page's own list.
	 */
	private  List<STopic> topics=new ArrayList<STopic>();
	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult ar, int page) {
		lastSize=((STopicList) ar.getData()).list.size();
		topics.addAll(((STopicList) ar.getData()).list);
		return new TopicWithListAdapter(c,((STopicList) ar.getData()).list,topics);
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
		topics.clear();
	}
}
