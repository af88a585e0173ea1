/*
 * Lists the user's friends in order of the pinyin of their nicknames, with a side letter bar for
 * jumping and a search box. The friends api is loaded once in initView, and again on search or on
 * message 1001. Each successful reply lands in SMyFriends, which rebuilds the sorted model list
 * and installs a new SortAdapter. Tapping a row opens that friend's profile with the friend's id.
 */
package com.daltetia.ouyu.frg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SUser;
import com.daltetia.common.proto.SUserList;
import com.daltetia.common.proto.api.FriendsApi;
import com.daltetia.ouyu.R;
import com.app.taoxin.list.PinyinConverter;
import com.daltetia.ouyu.item.Headlayout;
import com.daltetia.ouyu.sortlistview.PinyinComparator;
import com.daltetia.ouyu.sortlistview.SortAdapter;
import com.daltetia.ouyu.sortlistview.SortModel;
import com.daltetia.psocial.listcity.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FrgFriendsSortlistview extends MFragment {
    public TextView sortlistview_dialog;
    public Button sortlistview_btnsearch;
    public EditText sortlistview_edtsearch;
    public ListView sortlistview_lvcountry;
    public SideBar sortlistview_sidrbar;
    public Headlayout head;
    /**
     * Shared converter instance used to derive each friend's sort letter.
     */
    private PinyinConverter characterParser;
    /**
     * Replaced as a whole on each successful load, at the same time as the adapter built from it.
     */
    private List<SortModel> SourceDateList;
    private PinyinComparator pinyinComparator;
    private SortAdapter adapter;
    /**
     * Serves both the full load and the search load, which differ only in the extra query
     * argument.
     */
    private FriendsApi apifriends;

    /**
     * Builds one SortModel per user in input order; sorting happens later in SMyFriends. The
     * letter is the first pinyin character upper-cased, e.g. "zhang" gives "Z"; anything outside
     * A-Z becomes "#". Upper-casing uses the default locale, which the lint suppression accepts.
     * An empty result from toPinyin also gives "#".
     */
    @SuppressLint("DefaultLocale")
    private List<SortModel> filledData(List<SUser> lis) {
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < lis.size(); ++i) {
            SortModel sortModel = new SortModel();
            sortModel.setName(lis.get(i).nickName);
            sortModel.setId(lis.get(i).id);
            String pinyin = this.characterParser
                    .toPinyin(lis.get(i).nickName);
            String sortString = pinyin.isEmpty() ? "" : pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;
    }

    private void initView() {
        this.head = (Headlayout) this.findViewById(R.id.head);
        this.sortlistview_btnsearch = (Button) this
                .findViewById(R.id.sortlistview_btnsearch);
        this.sortlistview_edtsearch = (EditText) this
                .findViewById(R.id.sortlistview_edtsearch);
        this.characterParser = PinyinConverter.getInstance();
        this.pinyinComparator = new PinyinComparator();
        this.sortlistview_lvcountry = (ListView) this
                .findViewById(R.id.sortlistview_lvcountry);
        this.sortlistview_dialog = (TextView) this
                .findViewById(R.id.sortlistview_dialog);
        this.sortlistview_sidrbar = (SideBar) this
                .findViewById(R.id.sortlistview_sidrbar);
        this.head.setLeftListener(getActivity());
        this.head.setTitle("我的好友");

        this.LoadingShow = true;
        this.apifriends = ProtoFactory.createMyFriends();
        // adapter is assigned only in SMyFriends, so the item listener below relies on a
        // successful load having happened first; the sidebar ignores touches until then.
        this.apifriends.load(getActivity(), this, "SMyFriends", Double.valueOf(1));
        this.sortlistview_sidrbar
                .setOnTouchingLetterChangedListener(new SideBar.OnLetterTouchListener() {
                    @Override
                    public void onLetterTouched(String s) {
                        if (adapter == null) {
                            return;
                        }
                        // The touched letter maps to the first position of its section in the
                        // sorted list. -1 means no friend has that letter, and the list stays
                        // where it is.
                        int position = adapter
                                .getPositionForSection(s.charAt(0));
                        if (position != -1) {
                            sortlistview_lvcountry.setSelection(position);
                        }

                    }
                });
        this.sortlistview_lvcountry
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView,
                                            View view, int position, long arg3) {
                        // The clicked row's SortModel id is passed under "userid" to the profile
                        // screen.
                        ActivityLauncher.startActivity(getActivity(),
                                FrgPersonmsginfo.class,
                                NoTitleAct.class, new Object[]{"userid",
                                        ((SortModel) adapter.getItem(position))
                                                .getId()});
                    }
                });
        this.sortlistview_btnsearch
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Adds the raw search-box text as a fifth argument; an empty box sends an
                        // empty string. The reply goes to the same SMyFriends callback and
                        // replaces the shown list.
                        apifriends.load(getActivity(), FrgFriendsSortlistview.this,
                                "SMyFriends", Double.valueOf(1),
                                sortlistview_edtsearch.getText()
                                        .toString());
                    }
                });
    }

    public void SMyFriends(ApiResult api) {
        // Failed or empty replies skip this block, so the previous list and adapter stay on
        // screen.
        if (api.getCode() == 0 && api.getData() != null) {
            LoadingShow = false;
            SourceDateList = filledData(((SUserList) api.getData()).users);
            // Sorting after filledData puts the models in PinyinComparator order before the
            // adapter receives them.
            Collections.sort(SourceDateList, pinyinComparator);
            adapter = new SortAdapter(getActivity(), SourceDateList);
            sortlistview_lvcountry.setAdapter(adapter);
        }
    }

    @Override
    protected void create(Bundle paramBundle) {
        this.setContentView(R.layout.frg_sortlistview);
        // The first friends load is started inside initView, so create needs no separate load
        // step.
        this.initView();
    }

    @Override
    public void disposeMsg(int msgId, Object msg) {
        // Message 1001 reloads the full friend list with no search text, replacing any filtered
        // result.
        if (msgId == 1001) {
            this.apifriends.load(getActivity(), this, "SMyFriends", Double.valueOf(1));
        }
    }
}
