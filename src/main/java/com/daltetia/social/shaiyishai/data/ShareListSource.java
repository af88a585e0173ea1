package com.daltetia.social.shaiyishai.data;

import android.content.Context;

import com.mdx.framework.adapter.c_2;
import com.mdx.framework.server.api.g;
import com.mdx.framework.widget.c.a_2;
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
 * Chooses the adapter by the result type name from apiResult.a() and records how many items the
 * page held, so a() can decide whether to ask for more.
 */
public class ShareListSource implements a_2 {
    /**
     * Starts at 1, so a() returns false until a page of at least 10 items has arrived.
     */
    private int itemCount = 1;
    private String tag;
    private Object extra;
    /**
     * Cleared once a "SShareRank" page arrives and never set back, so that list stops paging for
     * the life of this source.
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
	public c_2<?> a(Context ctx, g apiResult,
			int pageNo) {
		if (apiResult.a().equals("SShareItemList")) {
            itemCount = ((SShareItemList) apiResult.b()).item.size();
            return new ShareItemAdapter(ctx, ((SShareItemList) apiResult.b()).item);
        } else if (apiResult.a().equals("SShareHot")) {
            itemCount = ((SShareUserList) apiResult.b()).userList.size();
            // Sends event 101 with the first user's id to listeners of tag; an empty list sends
            // nothing.
            if (itemCount > 0) {
                String id = ((SShareUserList) apiResult.b()).userList.get(0).id;
                // 把首条的id通知给该tag的监听者
                com.mdx.framework.a_2.b.a(tag, 101, id);
            }
            return new ShareUserAdapter(ctx, tag, ((SShareUserList) apiResult.b()).userList);
        } else if (apiResult.a().equals("SShareNew")) {
            List<SShareUser> data = ((SShareUserList) apiResult.b()).userList;
            itemCount = ((SShareUserList) apiResult.b()).userList.size();
            // Only a page of 10 or more sends the last id, the same threshold a() uses for paging.
            if (itemCount >= 10) {
                String id = ((SShareUserList) apiResult.b()).userList.get(itemCount - 1).id;
                // 把末条的id通知给该tag的监听者
                com.mdx.framework.a_2.b.a(tag, 101, id);
            }
            // 每两个用户合成一行
            List<SShareUser[]> userList = new ArrayList<>();
            // Builds rows of two users; an odd count leaves the second slot of the last row null,
            // e.g. 5 users give 3 rows.
            if (data != null) {
                for (int i = 0; i < data.size(); i += 2) {
                    SShareUser[] users = new SShareUser[2];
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
        } else if (apiResult.a().equals("SShareRank")) {
            moreEnabled = false;
            itemCount = ((SShareUserList) apiResult.b()).userList.size();
            return new ShareUserGridAdapter(ctx, tag, ((SShareUserList) apiResult.b()).userList);
        } else if (apiResult.a().equals("SShareMine")) {
            itemCount = ((SShareUserList) apiResult.b()).userList.size();
            // extra must be a Boolean here and a String for the reply list, or the cast throws
            // ClassCastException.
            return new ShareUserItemAdapter(ctx, tag, (Boolean) extra, ((SShareUserList) apiResult.b()).userList);
        } else if (apiResult.a().equals("SShareReplyList")) {
            itemCount = ((SReplyList) apiResult.b()).replys.size();
            return new ReplyAdapter(ctx, tag, (String) extra, ((SReplyList) apiResult.b()).replys);
        } else if (apiResult.a().equals("SShareMessageList")) {
            itemCount = ((SShareMessageList) apiResult.b()).message.size();
            return new ShareMessageAdapter(ctx, ((SShareMessageList) apiResult.b()).message);
        }
        // Unknown result types give no adapter and leave itemCount from the previous page.
        return null;
	}
	
	@Override
	public boolean a() {
		// More is requested only while the last page held at least 10 items; 9 items stop paging.
		return moreEnabled && itemCount >= 10;
	}

	@Override
	public void c() {
		
	}

	@Override
	public String[][] b() {
		return null;
	}
}
