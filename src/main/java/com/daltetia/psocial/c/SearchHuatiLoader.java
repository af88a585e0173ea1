/*
 * Shows an SLabelList label search as a LabelAdapter. On the first response only, it sends
 * "FrgSearchHuati" code 0 with a tip string, or null when the keyword is empty, and code 1 with
 * the size of that first page. reset does not re-arm firstLoad.
 */
package com.daltetia.psocial.c;

import android.content.Context;
import android.text.TextUtils;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.SLabelList;
import com.daltetia.psocial.adapter.LabelAdapter;

public class SearchHuatiLoader implements ListDataFormat {
	int lastSize = 1;
	String keyword = "";
	String tag = "";
	boolean firstLoad = true;
	public SearchHuatiLoader(String _keyword, String _tag){
		keyword = _keyword;
		tag = _tag;
	}
	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult ar, int page) {
		lastSize=((SLabelList) ar.getData()).list.size();
		if (firstLoad) {
			FrameworkInit.executor.send("FrgSearchHuati",0, TextUtils.isEmpty(keyword)? null:"共有"+((SLabelList) ar.getData()).total+"个\""+keyword+"\"相关话题");
			FrameworkInit.executor.send("FrgSearchHuati",1, lastSize);
			firstLoad = false;
		}
		return new LabelAdapter(c,((SLabelList) ar.getData()).list,tag);
	}
	@Override
	public boolean hasMore() {
		// A page of 10 labels makes hasMore true; a page of 9 makes it false.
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
