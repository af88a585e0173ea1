/*
 * Shows an SLabelList search result as a LabelTopicAdapter tagged with the given tag. Only the
 * first response sends "FrgSearchAll" a code 100 tip model and a code 101 count of that page's
 * labels. reset leaves firstLoad false, so later pages send nothing.
 */
package com.daltetia.psocial.c;

import android.content.Context;
import android.text.TextUtils;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.SLabelList;
import com.daltetia.psocial.adapter.LabelTopicAdapter;
import com.daltetia.psocial.model.SearchTipModel;

public class SearchAllLoader implements ListDataFormat {
	int lastSize = 1;
	String keyword = "";
	String tag = "";
	boolean firstLoad = true;
	public SearchAllLoader(String _keyword, String _tag){
		firstLoad = true;
		keyword = _keyword;
		tag = _tag;
	}
	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult ar, int page) {
		lastSize=((SLabelList) ar.getData()).list.size();
		if (firstLoad) {
			// An empty or null keyword gives a model with null text and second argument 1;
			// otherwise the text is built from the total and the keyword, with 0.
			FrameworkInit.executor.send("FrgSearchAll",100, TextUtils.isEmpty(keyword)? new SearchTipModel(null, 1):new SearchTipModel("共有"+((SLabelList) ar.getData()).total+"个\""+keyword+"\"相关话题", 0));
			FrameworkInit.executor.send("FrgSearchAll",101, lastSize);
			firstLoad = false;
		}
		return new LabelTopicAdapter(c,((SLabelList) ar.getData()).list,tag);
	}
	@Override
	public boolean hasMore() {
		// size() cannot exceed Integer.MAX_VALUE, so this is true only for a list of exactly that
		// size.
		return lastSize >= Integer.MAX_VALUE;
	}
	@Override
	public String[][] getParams() {
		return null;
	}
	@Override
	public void reset() {
		
	}
}
