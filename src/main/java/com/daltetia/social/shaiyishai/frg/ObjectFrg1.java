/*
 * Fills the shared theme list page with the hot-share request for the theme id and reacts to
 * messages from its ShareUserAdapter rows. Depending on the message it redraws the list, scrolls
 * to an item, opens the tapped photo in a GalleryFrg or shows the social share panel. The base
 * handling, which refetches on message 80, runs first for every message.
 */
package com.daltetia.social.shaiyishai.frg;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.mdx.framework.server.api.RequestBuilder;
import com.daltetia.common.proto.SShareUser;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.social.shaiyishai.AppConfig;
import com.daltetia.social.shaiyishai.R;
import com.daltetia.social.shaiyishai.adapter.ShareUserAdapter;

import java.util.List;

/** List page shown at pager position 0: the theme's hot photos, one a row. */
public class ObjectFrg1 extends ObjectListFrg {

    public ObjectFrg1() {
    }

    public ObjectFrg1(int headHeight, String id) {
        // Page index 0 goes to the base, which sends it with scroll events to the host.
        super(0, headHeight, id);
    }

    @Override
    protected RequestBuilder request(String id) {
        // The base calls this again on every reload, so each refetch uses a newly built request.
        return ProtoFactory.createShareHotApi().setId(id);
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 1000:
                // obj must be a Boolean; when it is false the list stays as it is.
                if ((boolean) obj) {
                    ((ShareUserAdapter) listview.getListAdapter()).notifyDataChanged();
                }
                break;
            case 1001:
                // one item per row
                scrollToRow((int) obj);
                break;
            case 100:
                GalleryFrg frg = new GalleryFrg(getHId());
                List<SShareUser> list1 = ((ShareUserAdapter) listview.getListAdapter()).getItems();
                // obj here is the row's index in the adapter's list.
                frg.setData(list1, (int) obj);
                // The gallery is added over object_content and put on the back stack, so Back
                // returns to this list.
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.object_content, frg).addToBackStack(null).commit();
                break;
            case 1003:
                // the row's share button: the app's share panel with the download link
                FrontiaSocialShare share = Frontia.getSocialShare();
                share.setContext(getContext());
                share.setClientId(FrontiaAuthorization.MediaType.WEIXIN.toString(), AppConfig.wechatAppId);
                FrontiaSocialShareContent content = new FrontiaSocialShareContent();
                content.setTitle("购物生活,快乐有您");
                content.setLinkUrl(AppConfig.downloadUrl);
                share.show(getActivity().getWindow().getDecorView(), content, FrontiaSocialShare.FrontiaTheme.DARK, null);
                break;
        }
    }
}
