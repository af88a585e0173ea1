/*
 * Shows the profile and share list of the user whose id comes in the intent extra "id". create
 * sets the layout and then calls init, which builds the header views, starts the user-info load
 * and the paged share list, and prepares share content. Results come back by method name:
 * getUserInfo fills the header and stores user, which PhotoDialogFrg reads later. disposeMsg
 * handles numbered messages: open a gallery, refresh, scroll, reload a page after an edit, reload
 * all, or show the share panel. A 1002 message sets updateId, and from then on each loaded page
 * also refreshes an open gallery.
 */
package com.daltetia.social.shaiyishai.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.SUser;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.ShareMineApi;
import com.daltetia.social.shaiyishai.AppConfig;
import com.daltetia.social.shaiyishai.R;
import com.daltetia.social.shaiyishai.ShareConfig;
import com.daltetia.social.shaiyishai.adapter.ShareUserItemAdapter;
import com.daltetia.social.shaiyishai.data.ShareListSource;
import com.daltetia.social.shaiyishai.util.FriendActions;
import com.daltetia.social.shaiyishai.widget.MHeadView;

public class PersonInfoFrg extends MFragment {
    private MHeadView headview;
    private MPageListView listview;
    private View listHeadview;
    private ShareMineApi apiSShareMine;
    private String id;
    private boolean isPerson = false;
    private TextView tv_name;
    private TextView tv_location;
    private MImageView img_head;
    private TextView add_friend;
    private GalleryFrg galleryFrg;
    private String updateId;
    private SUser user;
    private FrontiaSocialShare mSocialShare;
    /**
     * Built once in init and reused by every 1003 message, so each share sends the same title,
     * text and link.
     */
    private FrontiaSocialShareContent mImageContent = new FrontiaSocialShareContent();

    /**
     * Must run after setContentView in create, because it looks up views in that layout.
     */
    private void init() {
        id = getActivity().getIntent().getStringExtra("id");
        // The id must not be null. When it is the logged-in user's own, the page shows the
        // message button and hides add-friend.
        isPerson = id.equals(ShareConfig.getUserId());
        headview = (MHeadView) findViewById(R.id.headview);
        if (isPerson) {
            headview.addImageButton(R.drawable.sj_bt_xiaoxi_n, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityLauncher.startActivity(getContext(), MsgFrg.class, NoTitleAct.class);
                }
            });
        }

        // Inflated with no parent and added as a list header, so it scrolls with the list and
        // takes up a position ahead of the items.
        listHeadview = LayoutInflater.from(getContext()).inflate(R.layout.head_person_info, null);
        img_head = (MImageView) listHeadview.findViewById(R.id.img_head);
        img_head.setCircle(true);
        tv_name = (TextView) listHeadview.findViewById(R.id.tv_name);
        tv_location = (TextView) listHeadview.findViewById(R.id.tv_location);
        add_friend = (TextView) listHeadview.findViewById(R.id.add_friend);
        if (isPerson) {
            add_friend.setVisibility(View.GONE);
        }
        listview = (MPageListView) findViewById(R.id.listview);
        listview.addHeaderView(listHeadview);
        listview.setOnDataLoaded(new MListView.DataLoadedListener() {
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onDataLoaded(ApiResult listForm) {
                // Only true after a 1002 message has set updateId and a 100 message has opened a
                // gallery. updateId is not cleared here, so each later load also updates the
                // gallery.
                if (!TextUtils.isEmpty(updateId) && galleryFrg != null) {
                    galleryFrg.updateData();
                }
            }
        });

        img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PhotoDialogFrg().owner(PersonInfoFrg.this).showDialog(getFragmentManager(), null);
            }
        });
        add_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendActions.addFriend(id);
            }
        });
        // The reply is passed to getUserInfo, named by the string "getUserInfo".
        ProtoFactory.createGetUserInfoApi().load(getContext(), this, "getUserInfo", id);
        apiSShareMine = ProtoFactory.createShareMineApi();
        // The list drives this api: setApiUpdate hands it over and pullLoad starts the first page,
        // with rows built by ShareListSource.
        apiSShareMine.init(getContext(), this, "", id);
        listview.setDataFormat(new ShareListSource(getHId(), isPerson));
        listview.setApiUpdate(apiSShareMine);
        listview.pullLoad();
        // The share client gets the context and a client id for each media type before any 1003
        // message calls show.
        mSocialShare = Frontia.getSocialShare();
        mSocialShare.setContext(getContext());

        mSocialShare.setClientId(FrontiaAuthorization.MediaType.SINAWEIBO.toString(), "YOUR_SINAWEIBO_APP_ID");
        mSocialShare.setClientId(FrontiaAuthorization.MediaType.QZONE.toString(), "YOUR_QQ_APP_ID");
        mSocialShare.setClientId(FrontiaAuthorization.MediaType.QQFRIEND.toString(), "YOUR_QQ_APP_ID");
        mSocialShare.setClientId(FrontiaAuthorization.MediaType.WEIXIN.toString(), AppConfig.wechatAppId);
        mSocialShare.setClientName(FrontiaAuthorization.MediaType.QQFRIEND.toString(), "示例");

        // 设置分享内容
        String content = "购物生活,快乐有您";
        mImageContent.setTitle(content);
        content = "分享最高可领88元红包，示例海量红包、礼品来袭。示例APP为用户打造一个集合吃住行娱乐购综合服务平台，更多优惠折扣尽在示例APP。";
        mImageContent.setContent(content);
        mImageContent.setLinkUrl(AppConfig.downloadUrl);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_person_info);
        init();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 100:
                galleryFrg = new GalleryFrg(getHId());
                // obj is an int index into the adapter's items. The gallery gets the whole list so
                // it can page from that index.
                galleryFrg.setData(((ShareUserItemAdapter) listview.getListAdapter()).getItems(), (int) obj);
                // The gallery is stacked over this screen and goes onto the back stack, so Back
                // closes it.
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.defautlt_container, galleryFrg).addToBackStack(null).commit();
                break;
            case 1000:
                if ((boolean) obj) {
                    ((ShareUserItemAdapter) listview.getListAdapter()).notifyDataChanged();
                }
                break;
            case 1001:
                // Items map one per row here, so the scroll target is the index plus two. For
                // example, item 5 scrolls to position 7, and the row stops one tab height below
                // the top.
                listview.smoothScrollToPositionFromTop((int) obj + 2, getResources().getDimensionPixelSize(R.dimen.tab_height));
                break;
            case 1002:
                String str = (String) obj;
                updateId = str;
                // Reloads only the current page, and only if one exists. The reload then reaches
                // onDataLoaded, which pushes the new data into the gallery.
                if (listview.isHavepage())
                    listview.loadApiFrom(listview.getPage());
                break;
            case 102:
                listview.reload();
                break;
            case 1003:
                // The panel is anchored to the window's root view and uses the dark theme.
                mSocialShare.show(getActivity().getWindow().getDecorView(), mImageContent,
                        FrontiaSocialShare.FrontiaTheme.DARK, new ShareListener());
                break;
        }
    }


    /**
     * Success shows a toast and logs. Failure and cancel only log.
     */
    private class ShareListener implements FrontiaSocialShareListener {
        @Override
        public void onSuccess() {
            ActivityLauncher.showToast("分享成功", getContext());
            Log.d("Test", "share success");
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            Log.d("Test", "share errCode " + errCode);
        }

        @Override
        public void onCancel() {
            Log.d("Test", "cancel ");
        }
    }

    /**
     * Fills the header only when code is 0 and data is present. Otherwise the views keep their
     * layout text and user stays null, so the avatar dialog shows nothing.
     */
    public void getUserInfo(ApiResult obj) {
        if (obj.getCode() == 0 && obj.getData() != null) {
            user = ((SUser) obj.getData());
            img_head.setObj(user.headImg);
            tv_name.setText(user.nickName);
            tv_location.setText(user.area);
            headview.setTitle(user.nickName);
        }
    }

    /**
     * Shows the avatar in a dialog. bindViews reads user.headImg only when getUserInfo has
     * succeeded; otherwise the image is left empty.
     */
    public static class PhotoDialogFrg extends MDialogFragment {
        private PersonInfoFrg owner; // static: the support library adds no fragment of a non-static class; owner is the screen that shows it

        /**
         * Returns this so the owner can be chained before showDialog.
         */
        PhotoDialogFrg owner(PersonInfoFrg owner) {
            this.owner = owner;
            return this;
        }
        private MImageView photoView;

        @Override
        protected void initContent(Bundle savedInstanceState) {
            inflateContent(R.layout.item_photo_show);
        }

        @Override
        protected void bindViews() {
            photoView = (MImageView) findView(R.id.imageview);
            // owner is null if the dialog was created without owner(), and user is null until
            // getUserInfo succeeds.
            if (owner != null && owner.user != null) {
                photoView.setObj(owner.user.headImg);
            }
        }
    }
}
