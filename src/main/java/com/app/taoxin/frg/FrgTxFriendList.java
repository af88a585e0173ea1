/*
 * Shows the user's friend list sorted by the first pinyin letter of each nickname, under a header
 * with shortcut entries and a row of starred friends. Loading is chained: loaddata builds the
 * header and requests the starred list. Its callback, SSocialStarFriendList, fills the starred row
 * and then requests the full friend list, whose callback MyFriends converts, sorts and binds it.
 * Each load call names its callback method by string, so those strings must match the method
 * names. The side bar jumps to a letter, the search button reloads friends filtered by the typed
 * text, and disposeMsg lets other screens trigger either reload by message code.
 */
package com.app.taoxin.frg;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.app.taoxin.adapter.FriendListAdapter;
import com.app.taoxin.list.ContactComparator;
import com.app.taoxin.list.ContactItem;
import com.app.taoxin.list.PinyinConverter;
import com.daltetia.psocial.listcity.SideBar;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SUser;
import com.daltetia.common.proto.SUserList;
import com.daltetia.ouyu.frg.FrgStrangeradd;
import com.daltetia.psocial.R;
import com.daltetia.psocial.fragment.FraPengYouQuan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FrgTxFriendList extends BaseFrg {
    public EditText sortlistview_edtsearch;
    public Button sortlistview_btnsearch;
    public ListView sortlistview_lvcountry;
    public TextView sortlistview_dialog;
    public SideBar sortlistview_sidrbar;
    private FriendListAdapter adapter;
    // 汉字转拼音类
    private PinyinConverter characterParser;
    private ContactComparator pinyinComparator;
    /**
     * Rows bound on the last MyFriends response, rebuilt from scratch on each one.
     */
    private List<ContactItem> mUserModels;
    /**
     * view_top is the header from gethead; view_del is the starred row whose deletion was last
     * confirmed, so SSocialStarFriend knows which row to remove.
     */
    private View view_top, view_del;
    /**
     * Filter text for reloads started by SSocialStarFriendList and disposeMsg; nothing here
     * changes it from empty, while the search button passes the edit text directly.
     */
    private String keyword = "";
    /**
     * Container inside the header that holds one row per starred friend.
     */
    private LinearLayout lin_xing;

    @SuppressLint("DefaultLocale")
    private List<ContactItem> filledData(List<SUser> mSortList) {
        List<ContactItem> mSortList1 = new ArrayList<ContactItem>();
        for (int i = 0; i < mSortList.size(); i++) {
            ContactItem c = new ContactItem();
            c.setUser(mSortList.get(i));
            c.setName(mSortList.get(i).id);
            // 汉字转换成拼音
            String pinyin = characterParser.toPinyin(mSortList.get(i).nickName);
            // Empty pinyin goes straight to "#", since substring(0, 1) would fail on an empty
            // string.
            String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                c.setLetter(sortString.toUpperCase());
            } else {
                c.setLetter("#");
            }
            mSortList1.add(c);
        }
        return mSortList1;
    }

    /**
     * Inflates the header and wires its three shortcut rows to open other screens. It must run
     * before SSocialStarFriendList, which fills lin_xing captured here.
     */
    private void gethead() {
        view_top = View.inflate(getContext(), R.layout.item_txtop, null);
        LinearLayout lin_xf = (LinearLayout) view_top.findViewById(R.id.lin_xf);
        LinearLayout lin_pyq = (LinearLayout) view_top.findViewById(R.id.lin_pyq);
        LinearLayout lin_qz = (LinearLayout) view_top.findViewById(R.id.lin_qz);
        lin_xing = (LinearLayout) view_top.findViewById(R.id.lin_xing);

        lin_xf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityLauncher.startActivity(getContext(), FrgTxNewFriend.class, TitleAct.class);
            }
        });
        lin_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityLauncher.startActivity(getContext(), FraPengYouQuan.class, NoTitleAct.class, "title", "朋友圈");
            }
        });
        lin_qz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityLauncher.startActivity(getContext(), FrgFxWodequn.class, TitleAct.class);
            }
        });
    }

    private void initView() {
        sortlistview_edtsearch = (EditText) findViewById(R.id.sortlistview_edtsearch);
        sortlistview_btnsearch = (Button) findViewById(R.id.sortlistview_btnsearch);
        sortlistview_lvcountry = (ListView) findViewById(R.id.sortlistview_lvcountry);
        sortlistview_dialog = (TextView) findViewById(R.id.sortlistview_dialog);
        sortlistview_sidrbar = (SideBar) findViewById(R.id.sortlistview_sidrbar);
        // The converter and comparator are used later by filledData and MyFriends, so they must
        // exist before the first friend list arrives.
        characterParser = PinyinConverter.getInstance();
        pinyinComparator = new ContactComparator();
        sortlistview_btnsearch.setOnClickListener(this);
        sortlistview_sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnLetterTouchListener() {

            @Override
            public void onLetterTouched(String s) {
                // 该字母首次出现的位置
                if (adapter == null) {
                    return;
                }
                // -1 means no friend has that letter, so the list keeps its position.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortlistview_lvcountry.setSelection(position);
                }
            }
        });
        // A View keeps one click listener, so this replaces the one set above. Search sends the
        // current text as the filter, and the result goes to MyFriends.
        sortlistview_btnsearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ProtoFactory.createMyFriends().load(getActivity(), FrgTxFriendList.this,
                        "MyFriends", 1.0, sortlistview_edtsearch.getText().toString());
            }

        });
    }

    /**
     * Callback for the friend list request; it builds a new adapter on every response rather than
     * updating the old one.
     */
    public void MyFriends(SUserList list, ApiResult api) {
        mUserModels = filledData(list.users);
        // 根据a-z进行排序
        Collections.sort(mUserModels, pinyinComparator);
        adapter = new FriendListAdapter(getContext(), mUserModels);
        // Adds the header only when the list has none, so repeated reloads do not stack copies of
        // it.
        if (sortlistview_lvcountry.getHeaderViewsCount() <= 0) {
            sortlistview_lvcountry.addHeaderView(view_top);
        }
        sortlistview_lvcountry.setAdapter(adapter);

    }

    /**
     * Callback for the delete request, removing the row stored in view_del when the user
     * confirmed.
     */
    public void SSocialStarFriend(ApiResult api) {
        ActivityLauncher.showToast("删除成功", getContext());
        lin_xing.removeView(view_del);
    }

    /**
     * Callback for the starred list; clearing lin_xing first keeps repeated loads from duplicating
     * rows. A tap on a row opens the IM chat with that user, and a long press asks whether to
     * delete.
     */
    public void SSocialStarFriendList(ApiResult api) {
        final SUserList userList = (SUserList) api.getData();
        lin_xing.removeAllViews();
        for (int i = 0; i < userList.users.size(); i++) {
            // Final copy of the loop index so each row's listeners refer to their own user.
            final int index = i;
            final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_hy, null);
            TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            TextView tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            MImageView iv_img = (MImageView) itemView.findViewById(R.id.iv_img);
            ImageView iv_xingbie = (ImageView) itemView.findViewById(R.id.iv_xingbie);
            tv_content.setVisibility(View.GONE);
            iv_xingbie.setVisibility(View.VISIBLE);
            tv_name.setText(userList.users.get(i).nickName);
            iv_img.setObj(userList.users.get(i).headImg);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 获取聊天界面Intent的方式
                    YWIMKit mIMKit = YWAPI.getIMKitInstance();
                    Intent intent = mIMKit.getChattingActivityIntent(userList.users.get(index).id);
                    startActivity(intent);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("是否删除好友？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    ProtoFactory.createStarFriendApi().load(getContext(), FrgTxFriendList.this,
                                            "SSocialStarFriend", userList.users.get(index).id, 2.0);
                                    // Remembers which row to drop once the delete response
                                    // arrives.
                                    view_del = itemView;
                                }
                            }).setNegativeButton("否", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).show();
                    // Returning true consumes the long press so the tap handler does not also open
                    // the chat.
                    return true;
                }
            });
            lin_xing.addView(itemView);
        }
        // The friend list is requested only after the starred row is built, which chains the two
        // loads.
        ProtoFactory.createMyFriends().load(getActivity(), FrgTxFriendList.this, "MyFriends", 1.0, keyword);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_friend);
        LoadingShow = true;
        // Pans the window instead of resizing the layout when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Views must be bound before loaddata, because the callbacks write into them.
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        switch (what) {
            case 0:
                ProtoFactory.createMyFriends().load(getActivity(), FrgTxFriendList.this, "MyFriends", 1.0, keyword);
                break;
            case 1:
                ProtoFactory.createSocialStarFriendList().load(getContext(), FrgTxFriendList.this,
                        "SSocialStarFriendList");
                break;
        }
    }

    public void loaddata() {
        gethead();
        ProtoFactory.createSocialStarFriendList().load(getContext(), FrgTxFriendList.this,
                "SSocialStarFriendList");

    }

    @Override
    public void onClick(View view) {
        view.getId();
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("我的好友");
        mHeadlayout.setRightBacgroud(R.drawable.recommend_add_n);
        // The right action-bar button opens the FrgStrangeradd screen.
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityLauncher.startActivity(getActivity(), FrgStrangeradd.class, NoTitleAct.class);
            }
        });
    }
}
