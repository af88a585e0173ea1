package com.daltetia.social.shaiyishai.frg;

import com.mdx.framework.server.api.RequestBuilder;
import com.daltetia.common.proto.SShareUser;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.social.shaiyishai.R;
import com.daltetia.social.shaiyishai.adapter.ShareUserPairAdapter;

import java.util.ArrayList;
import java.util.List;

/** List page shown at pager position 1: the theme's new photos, two a row. */
public class ObjectFrg2 extends ObjectListFrg {

    public ObjectFrg2() {
    }

    public ObjectFrg2(int headHeight, String id) {
        super(1, headHeight, id);
    }

    @Override
    protected RequestBuilder request(String id) {
        return ProtoFactory.createShareNewApi().setId(id);
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 1000:
                if ((boolean) obj) {
                    ((ShareUserPairAdapter) listview.getListAdapter()).notifyDataChanged();
                }
                break;
            case 1001:
                // two items per row: items 0 and 1 are row 0, items 2 and 3 row 1
                scrollToRow((int) obj / 2);
                break;
            case 100:
                GalleryFrg frg = new GalleryFrg(getHId());
                // the pair rows hold the users two by two; the gallery pages through them one by one
                List<SShareUser> list1 = new ArrayList<SShareUser>();
                for (SShareUser[] pair : ((ShareUserPairAdapter) listview.getListAdapter()).getItems()) {
                    for (SShareUser user : pair) {
                        if (user != null) {
                            list1.add(user);
                        }
                    }
                }
                // obj here is the item itself, not an index.
                frg.setData(list1, list1.indexOf(obj));
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.object_content, frg).addToBackStack(null).commit();
                break;
        }
    }
}
