/*
 * Builds one mixed list adapter per STopicList page, choosing a TopicAdapter for each topic whose
 * imgs field is empty and a DongtaiAdapter otherwise. Every item also receives topics, which holds
 * all topics loaded since the last reset. The items list is emptied and refilled with the current
 * page's entries on each call.
 */
package com.daltetia.psocial.c;

import android.content.Context;
import android.text.TextUtils;

import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.STopic;
import com.daltetia.common.proto.STopicList;
import com.daltetia.psocial.feed.DongtaiAdapter;
import com.daltetia.psocial.feed.TopicAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicMixLoader implements ListDataFormat {
	int lastSize = 1;
	private List<AdapterItem<?>> items=new ArrayList<AdapterItem<?>>();
	private  List<STopic> topics=new ArrayList<STopic>();
	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult ar, int page) {
		lastSize=((STopicList) ar.getData()).list.size();
		items.clear();
		topics.addAll(((STopicList) ar.getData()).list);
		// 无图片的帖子与有图片的帖子使用不同的条目
		for (int i = 0; i < lastSize; i++) {
			AdapterItem adapterItem = null;
			if (TextUtils.isEmpty(((STopicList) ar.getData()).list.get(i).imgs)) {
				adapterItem = new TopicAdapter(((STopicList) ar.getData()).list.get(i), topics);
			} else {
				adapterItem = new DongtaiAdapter(((STopicList) ar.getData()).list.get(i), topics);
			}
			items.add(adapterItem);
		}
		return new ItemListAdapter(c,items);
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
