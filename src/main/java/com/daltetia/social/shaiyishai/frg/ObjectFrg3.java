/*
 * Fetches a share ranking for an id and shows it in a grid through ShareUserGridAdapter, with the
 * parent list fragment calling request to build the load. disposeMsg first lets the parent handle
 * each message, then reacts to three codes: refresh the grid, scroll to an item's row, or open a
 * gallery over the grid's current items.
 */
package com.daltetia.social.shaiyishai.frg;

import com.mdx.framework.server.api.RequestBuilder;
import com.daltetia.common.proto.SShareUser;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.social.shaiyishai.R;
import com.daltetia.social.shaiyishai.adapter.ShareUserGridAdapter;

import java.util.List;

public class ObjectFrg3 extends ObjectListFrg {

    public ObjectFrg3() {
    }

    public ObjectFrg3(int headHeight, String id) {
        super(2, headHeight, id);
    }

    @Override
    protected RequestBuilder request(String id) {
        // The parent passes the id given to the constructor; the request loads the ranking for it.
        return ProtoFactory.createShareRankApi().setId(id);
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 1000:
                if ((boolean) obj) {
                    ((ShareUserGridAdapter) listview.getListAdapter()).notifyDataChanged();
                }
                break;
            case 1001:
                int position = (int) obj;
                // two items per row, plus the header rows
                position = (position + 1) / 2 + 2;
                listview.smoothScrollToPositionFromTop(position, getResources().getDimensionPixelSize(R.dimen.tab_height));
                break;
            case 100:
                GalleryFrg frg = new GalleryFrg(getHId());
                List<SShareUser> list1 = ((ShareUserGridAdapter) listview.getListAdapter()).getItems();
                // If obj is not in the list, indexOf gives -1 as the start index.
                frg.setData(list1, list1.indexOf(obj));
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.object_content, frg).addToBackStack(null).commit();
                break;
        }
    }
}
