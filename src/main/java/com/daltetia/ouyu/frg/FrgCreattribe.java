/*
 * Shows the user's friends in a pull-to-refresh list where rows can be selected, then either
 * creates a new group with them or invites them into an existing one. The "mid" intent extra picks
 * the mode: null or empty means create, anything else is the id of the group to invite into.
 * initView must run before loaddata because it sets isInvit, and isInvit decides whether a
 * name-entry row is added to the list. Both submit paths walk the adapter's current items, collect
 * the ids of selected UserItem rows and pass them to TribeSampleHelper.
 */
package com.daltetia.ouyu.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.PullRefreshView;
import com.taobao.openimui.imcore.TribeSampleHelper;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SUser;
import com.daltetia.common.proto.api.FriendsApi;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.dataformat.ItemDataFormat;
import com.daltetia.ouyu.item.Headlayout;
import com.daltetia.ouyu.rows.StringItem;
import com.daltetia.ouyu.rows.UserItem;

import java.util.ArrayList;
import java.util.List;

public class FrgCreattribe extends BaseFrg {
    public MPageListView createtribe_mMPageListView;
    public Headlayout head;
    private FriendsApi apifriends;
    private List<AdapterItem<?>> cardList;
    /**
     * Set once in initView from tribeId. When true, no StringItem row is added and the header
     * button calls invitUser instead of doSubmit.
     */
    private boolean isInvit = false;
    /**
     * Raw "mid" extra. In invite mode it is turned into a long with Long.valueOf when inviting.
     */
    private String tribeId;

    private void initView() {
        this.tribeId = getActivity().getIntent().getStringExtra("mid");
        this.head = (Headlayout) this.findViewById(R.id.head);
        this.createtribe_mMPageListView = (MPageListView) this
                .findViewById(R.id.createtribe_mMPageListView);
        this.LoadingShow = true;
        this.apifriends = ProtoFactory.createMyFriends();
        this.head.setLeftListener(getActivity());
        // Null and "" both count as no group, so an absent extra opens the create screen.
        if (tribeId == null || tribeId.equals("")) {
            isInvit = false;
            head.setTitle("创建群");
            head.setCreateText("创建", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    doSubmit();
                }
            });
        } else {
            isInvit = true;
            head.setTitle("邀请成员");
            head.setCreateText("邀请", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    invitUser();
                }
            });
        }
    }

    @Override
    protected void create(Bundle paramBundle) {
        this.setContentView(R.layout.frg_creattribe);
        this.initView();
        this.loaddata();
    }

    public void doSubmit() {
        String groupName = "";
        List<String> userList = new ArrayList<String>();
        // If the adapter is absent or holds no items, nothing is submitted and no message is
        // shown.
        if (createtribe_mMPageListView.getListAdapter() != null
                && createtribe_mMPageListView
                .getListAdapter().getItems().size() > 0) {
            for (int m = 0; m < createtribe_mMPageListView
                    .getListAdapter().getItems().size(); ++m) {
                // A StringItem with null or empty text stops the whole submit and prompts for a
                // group name; a filled one supplies the name. If the list holds no StringItem,
                // groupName stays "" and creation still goes ahead.
                if (createtribe_mMPageListView
                        .getListAdapter().getItems().get(m) instanceof StringItem) {
                    if (((StringItem) createtribe_mMPageListView
                            .getListAdapter().getItems().get(m)).getText() != null
                            && !((StringItem) createtribe_mMPageListView
                            .getListAdapter().getItems().get(m))
                            .getText().equals("")) {
                        groupName = ((StringItem) createtribe_mMPageListView
                                .getListAdapter().getItems().get(m))
                                .getText();
                    } else {
                        Toast.makeText(getActivity(), "请输入群名称", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // Only UserItem rows whose selected flag is set contribute their SUser id, in list
                // order. With rows [name, A selected, B unselected, C selected], userList is
                // [A.id, C.id].
                if (createtribe_mMPageListView
                        .getListAdapter().getItems().get(m) instanceof UserItem
                        && ((UserItem) createtribe_mMPageListView
                        .getListAdapter().getItems().get(m))
                        .isSelected()) {
                    userList.add(((UserItem) createtribe_mMPageListView
                            .getListAdapter().getItems().get(m))
                            .getData().id);
                }
            }
            // An empty userList is passed on as is, together with the empty third argument.
            TribeSampleHelper.creatTribe_Sample(this, groupName, "", userList);
        }
    }

    public void invitUser() {
        List<String> userList = new ArrayList<String>();
        if (createtribe_mMPageListView.getListAdapter() != null
                && createtribe_mMPageListView
                .getListAdapter().getItems().size() > 0) {
            for (int m = 0; m < createtribe_mMPageListView
                    .getListAdapter().getItems().size(); ++m) {
                if (createtribe_mMPageListView
                        .getListAdapter().getItems().get(m) instanceof UserItem
                        && ((UserItem) createtribe_mMPageListView
                        .getListAdapter().getItems().get(m))
                        .isSelected()) {
                    userList.add(((UserItem) createtribe_mMPageListView
                            .getListAdapter().getItems().get(m))
                            .getData().id);
                }
            }
            // tribeId here is the non-empty "mid" extra, converted to a long group id.
            TribeSampleHelper.invitemUser_Sample(this, Long.valueOf(tribeId),
                    userList);
        }
    }

    public void loaddata() {
        // A fresh list on each call, so repeated loads do not stack extra name rows.
        cardList = new ArrayList<AdapterItem<?>>();
        if (!isInvit) {
            StringItem stringItem = new StringItem();
            cardList.add(stringItem);
        }
        // Binds the friends api to this fragment with callback name "SMyFriends" and argument 1.
        // The list view is given this api through setApiUpdate below.
        this.apifriends.set(this.getActivity(), this, "SMyFriends", Double.valueOf(1));
        this.createtribe_mMPageListView.setDataFormat(new ItemDataFormat(cardList));
        this.createtribe_mMPageListView.setPullView(new PullRefreshView(
                this.getActivity()));
        this.createtribe_mMPageListView.setApiUpdate(this.apifriends);
        // Starts the first load only after the data format, pull view and api are all attached.
        this.createtribe_mMPageListView.pullLoad();
    }

}
