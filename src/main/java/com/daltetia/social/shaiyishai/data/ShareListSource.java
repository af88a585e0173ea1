/*
 * Turns each page of an api result into the list adapter for that kind of share data, and keeps
 * the state that paging needs. createAdapter switches on the api name, casts the data to the
 * matching proto list, stores its size in itemCount and, for two of the names, sends an item id to
 * the listeners of tag with code 101 before building the adapter. hasMore then reads itemCount and
 * moreEnabled, which persist across pages because reset leaves them as they are.
 */
package com.daltetia.social.shaiyishai.data;

import android.content.Context;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ListDataFormat;
import com.daltetia.common.proto.SReplyList;
import com.daltetia.common.proto.SShareItemList;
import com.daltetia.common.proto.SShareMessageList;
import com.daltetia.common.proto.SShareUser;
import com.daltetia.common.proto.SShareUserList;
import com.daltetia.social.shaiyishai.adapter.ReplyAdapter;
import com.daltetia.social.shaiyishai.adapter.ShareItemAdapter;
import com.daltetia.social.shaiyishai.adapter.ShareMessageAdapter;
import com.daltetia.social.shaiyishai.adapter.ShareUserAdapter;
import com.daltetia.social.shaiyishai.adapter.ShareUserGridAdapter;
import com.daltetia.social.shaiyishai.adapter.ShareUserItemAdapter;
import com.daltetia.social.shaiyishai.adapter.ShareUserPairAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the adapter by the api name from apiResult.getExtra() and records how many items the
 * page held, so hasMore() can decide whether to ask for more.
 */
public class ShareListSource implements ListDataFormat {
    /**
     * Starts at 1, so hasMore() returns false until a page of at least 10 items has arrived.
     */
    private int itemCount = 1;
    /**
     * Passed to most adapters and used as the target of the id messages sent from createAdapter.
     */
    private String tag;
    /**
     * Its type must suit the api used: it is cast to Boolean for SShareMine and to String for
     * SShareReplyList, and no other branch reads it.
     */
    private Object extra;
    /**
     * Cleared once an SShareRank page arrives and never set back, so that source stops paging
     * after its first page.
     */
    private boolean moreEnabled = true;

    public ShareListSource(String tag) {
        this(tag, null);
    }

    public ShareListSource(String tag, Object extra) {
        this.tag = tag;
        this.extra = extra;
    }

	@Override
	public ArrayItemAdapter<?> createAdapter(Context ctx, ApiResult apiResult,
			int pageNo) {
		// getExtra() must return the api name, since equals is called on it. A name that matches
		// no branch leaves itemCount unchanged and yields null.
		if (apiResult.getExtra().equals("SShareList")) {
            itemCount = ((SShareItemList) apiResult.getData()).item.size();
            return new ShareItemAdapter(ctx, ((SShareItemList) apiResult.getData()).item);
        } else if (apiResult.getExtra().equals("SShareHot")) {
            itemCount = ((SShareUserList) apiResult.getData()).userList.size();
            // Guards get(0) on an empty list; an empty page sends no id.
            if (itemCount > 0) {
                String id = ((SShareUserList) apiResult.getData()).userList.get(0).id;
                // 把首条的id通知给该tag的监听者
                com.mdx.framework.FrameworkInit.executor.send(tag, 101, id);
            }
            return new ShareUserAdapter(ctx, tag, ((SShareUserList) apiResult.getData()).userList);
        } else if (apiResult.getExtra().equals("SShareNew")) {
            List<SShareUser> data = ((SShareUserList) apiResult.getData()).userList;
            itemCount = ((SShareUserList) apiResult.getData()).userList.size();
            // Only a page of 10 or more sends the last id, the same threshold hasMore() uses for paging.
            if (itemCount >= 10) {
                // Takes the last user, e.g. index 11 for a page of 12.
                String id = ((SShareUserList) apiResult.getData()).userList.get(itemCount - 1).id;
                // 把末条的id通知给该tag的监听者
                com.mdx.framework.FrameworkInit.executor.send(tag, 101, id);
            }
            // 每两个用户合成一行
            List<SShareUser[]> userList = new ArrayList<>();
            if (data != null) {
                // Steps two at a time; with 5 users the rows are [0,1], [2,3] and [4, null].
                for (int i = 0; i < data.size(); i += 2) {
                    SShareUser[] users = new SShareUser[2];
                    // An odd last user gets a row whose second slot stays null, so the pair
                    // adapter receives rows with a null second user.
                    if (i + 1 >= data.size()) {
                        users[0] = data.get(i);
                    } else {
                        users[0] = data.get(i);
                        users[1] = data.get(i + 1);
                    }
                    userList.add(users);
                }
            }
            return new ShareUserPairAdapter(ctx, tag, userList);
        } else if (apiResult.getExtra().equals("SShareRank")) {
            moreEnabled = false;
            itemCount = ((SShareUserList) apiResult.getData()).userList.size();
            return new ShareUserGridAdapter(ctx, tag, ((SShareUserList) apiResult.getData()).userList);
        } else if (apiResult.getExtra().equals("SShareMine")) {
            itemCount = ((SShareUserList) apiResult.getData()).userList.size();
            return new ShareUserItemAdapter(ctx, tag, (Boolean) extra, ((SShareUserList) apiResult.getData()).userList);
        } else if (apiResult.getExtra().equals("SShareReplyList")) {
            itemCount = ((SReplyList) apiResult.getData()).replys.size();
            return new ReplyAdapter(ctx, tag, (String) extra, ((SReplyList) apiResult.getData()).replys);
        } else if (apiResult.getExtra().equals("SShareMessageList")) {
            itemCount = ((SShareMessageList) apiResult.getData()).message.size();
            return new ShareMessageAdapter(ctx, ((SShareMessageList) apiResult.getData()).message);
        }
        return null;
	}
	
	@Override
	public boolean hasMore() {
		// A page of fewer than 10 items, e.g. 9, ends paging. A page of 10 or more asks for
		// another page unless a rank page turned paging off.
		return moreEnabled && itemCount >= 10;
	}

	/**
	 * Empty, so itemCount and moreEnabled carry over from the last page.
	 */
	@Override
	public void reset() {
		
	}

	@Override
	public String[][] getParams() {
		return null;
	}
}
