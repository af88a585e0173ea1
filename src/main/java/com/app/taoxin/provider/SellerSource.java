/*
 * Shows an MSellerList through a SellerAdapter. On page 1 it also reads the superior seller. When
 * that seller's id is not empty, it broadcasts SHANGJI with the seller's headImg and nickName.
 */
package com.app.taoxin.provider;

import android.content.Context;
import android.content.Intent;

import com.app.taoxin.adapter.SellerAdapter;
import com.app.taoxin.view.ShareInfo;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.fx.proto.MSeller;
import com.daltetia.fx.proto.MSellerList;

public class SellerSource
	implements ListDataFormat {
	int total = 1;

	@Override
	public ArrayItemAdapter<?> createAdapter(Context c, ApiResult res, int page) {
		ShareInfo share = null;
		// on the first page, broadcast the superior seller
		if(page == 1){
			MSeller s=((MSellerList) res.getData()).superior;
			if(s!=null){
				// ShareInfo only carries values here. Its title holds the id, its link URL the
				// headImg and its image URL the nickName, and the intent extras read them back.
				share = new ShareInfo();
				share.setTitle(s.id);
				share.setLinkUrl(s.headImg);
				share.setImageUrl(s.nickName);
				if(!share.getTitle().equals("")){
					Intent intent = new Intent();  
					intent.setAction("SHANGJI");  
					intent.putExtra("headImg", share.getLinkUrl());
					intent.putExtra("nickName", share.getImageUrl());
					c.sendBroadcast(intent);
				}
			}
		}
		// The size is taken on every page, not only page 1; 10 or more sellers reports more.
		total = ((MSellerList) res.getData()).list.size();
		return new SellerAdapter(c, ((MSellerList) res.getData()).list);
	}

	@Override
	public boolean hasMore() {
		return total >= 10;
	}

	@Override
	public void reset() {
	}

	@Override
	public String[][] getParams() {
		return null;
	}

}
