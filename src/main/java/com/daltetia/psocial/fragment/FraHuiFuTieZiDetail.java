/*
 * Shows one reply floor of a topic, the replies under it and a reply box with a two-page emoji
 * panel. create reads the intent extras and requests the floor's detail; the STopicDetail callback
 * then runs initView, setOnClick and setData in that order, because later steps use views and the
 * header model made by earlier ones. The fields id and TargetName hold the user being answered,
 * and every send uses them. disposeMsg takes messages from list items and dialogs: 2 picks a reply
 * to delete or answer, 1 deletes, 16 re-enables paging and 0 closes the screen. Add and delete
 * results change the floor's reply count, rebind the header and message the topic screen.
 */
package com.daltetia.psocial.fragment;


import com.mdx.framework.FrameworkInit;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.activity.MActivity;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.util.handler.FormListener;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SForumNotify;
import com.daltetia.common.proto.SReply;
import com.daltetia.common.proto.STopic;
import com.daltetia.common.proto.STopicList;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.R;
import com.daltetia.psocial.adapter.ReplyAdapter;
import com.daltetia.psocial.c.ReplyDetailLoader;
import com.daltetia.psocial.item.DeleteItem;
import com.daltetia.psocial.model.ModelHuiFuLouCengTop;
import com.daltetia.psocial.model.ReplyHolder;
import com.daltetia.psocial.model.TopicPosition;
import com.daltetia.psocial.simle.ExpressionGridAdapter;
import com.daltetia.psocial.simle.ListPagerAdapter;
import com.daltetia.psocial.simle.SmileUtils;
import com.daltetia.psocial.view.DialogCallback;
import com.daltetia.psocial.view.Headlayout;
import com.daltetia.social.shaiyishai.widget.ExpandGridView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FraHuiFuTieZiDetail extends MActivity implements View.OnClickListener {
    private ViewPager expressionViewpager;
    private EditText mEditTextContent;
    private TextView mTextView_sent;
    private SForumNotify mSForumNotify;
    private SReply mSReply;
    private STopic mSTopic;
    private MPageListView mMPageListView;
    private LinearLayout mLinearLayout_bottom;
    private ModelHuiFuLouCengTop mModelHuiFuLouCengTop;
    private STopic mSTopic_jia;
    /**
     * List index of the reply awaiting deletion, stored by message 1 and used when
     * SDelCommentReply removes the row.
     */
    private int position;
    /**
     * Index of this floor in the calling screen's list, taken from the intent "position" extra and
     * passed back in every TopicPosition and close message.
     */
    private int postion_item;
    private List<String> reslist;
    private LinearLayout ll_face_container;
    private ImageView iv_emoticons_checked;
    /**
     * Static, so other code can read it; set to the poster's id each time a floor detail loads.
     */
    public static String LZid = "";

    public String id = "";// 回复 用户id
    public String tiezi_id = "";// 帖子id
    public String louceng_id = "";// 所点楼层id
    public String TargetName = "";// 用户名;
    private Headlayout mHeadlayout;
    private String from = "";
    public SReply mSReplyCreate;

    /**
     * Builds one emoji page. Page 1 holds the first 20 names and page 2 the rest; with the 35
     * names from setData that is 20 and 15 cells. A delete key is then added to each page, giving
     * 21 and 16 cells. Any other i gives a page with only the delete key.
     */
    private View getGridChildView(int i) {
        View gridview = View.inflate(getActivity(), R.layout.expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) gridview.findViewById(R.id.gridview);
        List<String> list = new ArrayList<String>();
        List<String> sl = new ArrayList<String>();
        if (i == 1)
            sl = reslist.subList(0, 20);
        else if (i == 2)
            sl = reslist.subList(20, reslist.size());
        list.addAll(sl);
        list.add("delete_expression");
        final ExpressionGridAdapter mExpressionAdapter = new ExpressionGridAdapter(getActivity(), 1, list);
        gv.setAdapter(mExpressionAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String filename = mExpressionAdapter.getItem(position);
                try {
                    if (filename != "delete_expression") { // 不是删除键，显示表情
                        // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                        @SuppressWarnings("rawtypes")
                        Class clz = Class.forName("com.daltetia.psocial.simle.SmileUtils");
                        // Looks up a public static field of SmileUtils with the cell's name and
                        // appends its string value as emoji text, so each cell name must match
                        // such a field.
                        Field field = clz.getField(filename);
                        mEditTextContent.append(SmileUtils.getSmiledText(getActivity(), (String) field.get(null)));
                    } else { // 删除文字或者表情
                        // The delete key removes a whole emoji key when the text before the cursor
                        // ends with one that starts at the last '[', and otherwise removes one
                        // character. A cursor at 0 or an empty box removes nothing.
                        if (!TextUtils.isEmpty(mEditTextContent.getText())) {

                            int selectionStart = mEditTextContent.getSelectionStart();// 获取光标的位置
                            if (selectionStart > 0) {
                                String body = mEditTextContent.getText().toString();
                                String tempStr = body.substring(0, selectionStart);
                                int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                                if (i != -1) {
                                    CharSequence cs = tempStr.substring(i, selectionStart);
                                    if (SmileUtils.containsKey(cs.toString()))
                                        mEditTextContent.getEditableText().delete(i, selectionStart);
                                    else
                                        mEditTextContent.getEditableText().delete(selectionStart - 1, selectionStart);
                                } else {
                                    mEditTextContent.getEditableText().delete(selectionStart - 1, selectionStart);
                                }
                            }
                        }

                    }
                    CharSequence c = SmileUtils.getSmiledText(getActivity(), mEditTextContent.getText().toString());

                } catch (Exception e) {
                    // Any failure, such as a name with no matching field, is only logged and the
                    // tap is ignored.
                    Log.e(e.toString(), e.toString());

                }

            }
        });
        return gridview;
    }

    private void hideKeyboard() {
        ReplyUtils.hideKeyboard(getActivity());
    }

    /**
     * Result handler for sending a reply, named in onClick; it does nothing unless the code is 0.
     */
    public void SAddCommentReply(ApiResult api) {
        if (api.getCode() == 0) {
            Toast.makeText(getContext(), "回复成功", Toast.LENGTH_SHORT).show();
            mMPageListView.setPageAble(true);
            mSTopic.replyCnt++;
            // Message 20 to the topic screen carries the updated count and this floor's index, so
            // that screen can refresh its row.
            FrameworkInit.executor.send("FrgTieziDetail", 20, new TopicPosition(mSTopic, postion_item));
            mModelHuiFuLouCengTop.bind(mSTopic, postion_item);
        }
    }

    public void SDelCommentReply(ApiResult api) {
        if (api.getCode() == 0) {
            Toast.makeText(getContext(), "删除回复成功", Toast.LENGTH_SHORT).show();
            ((ReplyAdapter)mMPageListView.getListAdapter()).removeItem(position);
            ((ReplyAdapter)mMPageListView.getListAdapter()).notifyDataChanged();
            // Mirrors SAddCommentReply: remove the row at the stored index, lower the count,
            // notify the topic screen and rebind the header.
            mSTopic.replyCnt--;
            FrameworkInit.executor.send("FrgTieziDetail", 20, new TopicPosition(mSTopic, postion_item));
            mModelHuiFuLouCengTop.bind(mSTopic, postion_item);
        }
    }

    public void STopicDetail(ApiResult api) {
        // Uses only the first topic in the returned list as this floor; an empty list throws here
        // and the screen is never built.
        mSTopic = ((STopicList) api.getData()).list.get(0);
        LZid = mSTopic.lz.id;
        initView();
        setOnClick();
        setData();
    }

    /**
     * Reads the extras and starts the detail load; the views are built only once STopicDetail gets
     * the result.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.fra_huifutiezidetail);
        setId(getClass().getSimpleName());
        LoadingShow = true;
        mSTopic_jia = (STopic) getActivity().getIntent().getSerializableExtra("mSTopic");
        tiezi_id = getActivity().getIntent().getStringExtra("tid");
        // A topic passed in the intent supplies the floor id; otherwise the "mid" extra does. The
        // else branch is always taken when no topic is passed, since louceng_id starts as "".
        if (mSTopic_jia != null) {
            louceng_id = mSTopic_jia.id;
        } else if (louceng_id != null) {
            louceng_id = getActivity().getIntent().getStringExtra("mid");
        }
        from = getActivity().getIntent().getStringExtra("from");
        postion_item = getActivity().getIntent().getIntExtra("position", 0);
        mSReply = (SReply) getActivity().getIntent().getSerializableExtra("mSReply");
        // The result comes back to STopicDetail by name.
        ProtoFactory.createTopicDetailApi().load(getContext(), this, "STopicDetail", tiezi_id, 1.0, louceng_id);
    }

    /**
     * Message 2 comes from a tapped reply. If the current user wrote it, a delete dialog opens,
     * and confirming sends message 1 back to the first handler under this screen's id, the simple
     * class name set in create. Message 1 then stores the index and asks the server to delete that
     * row's reply.
     */
    @Override
    public void disposeMsg(int bz, Object obj) {
        switch (bz) {
            case 16:
                // Paging comes back 2 seconds after message 16.
                mMPageListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mMPageListView.setPageAble(true);
                    }
                }, 2000);
                break;
            case 1:
                position = Integer.valueOf(obj.toString());
                ProtoFactory.createDelCommentReply().load(getContext(), this, "SDelCommentReply", ((ReplyAdapter) mMPageListView.getListAdapter()).getItemAt(Integer.valueOf(obj.toString())).id);
                break;
            case 2:
                final ReplyHolder data = (ReplyHolder) obj;
                if(data.getReply().userId.equals(ReplyUtils.userId)) {
                    final View deleteView = DeleteItem.create(getContext(), null);
                    ReplyUtils.showDialog(getContext(), deleteView, new DialogCallback() {
                        @Override
                        public void onCallback(Object obj) {
                            ((DeleteItem)deleteView.getTag()).bind((Dialog)obj, new DialogCallback() {
                                @Override
                                public void onCallback(Object obj) {
                                    ((Dialog)obj).dismiss();

                                    List<FormListener> listeners = FrameworkInit.executor.getHandlers("FraHuiFuTieZiDetail");
                                    listeners.get(0).onMessage(1, data.getPosition());
                                }
                            });
                        }
                    });
                }else{
                    // A reply by someone else makes that person the target of the next send.
                    updateEdt(data.getReply());
                }
                break;
            case 0:
                // Message 0 closes the screen, then sends message 1 with this floor's index to the
                // first handler registered under the "from" extra, if there is one.
                finish();
                if (FrameworkInit.executor.getHandlers(from).size() > 0)
                    FrameworkInit.executor.getHandlers(from).get(0).onMessage(1, postion_item);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mTextView_sent) {
            // A blank user id means not logged in, so the login screen opens instead of sending.
            if (!TextUtils.isEmpty(ReplyUtils.userId)) {
                if (mEditTextContent.getText().toString().trim().equals("")) {
                    Toast.makeText(getContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
                } else {
                    // The reply target is the current id: "" answers the floor itself, and a user
                    // id set by updateEdt answers that user.
                    ProtoFactory.createAddCommentReply().load(getContext(), this, "SAddCommentReply", mSTopic.id, mEditTextContent.getText().toString().trim(), id);

                    hideKeyboard();
                    ll_face_container.setVisibility(View.GONE);

                    // The local copy reads the box before it is cleared below, so moving
                    // setText("") above this would leave the content empty.
                    mSReplyCreate = new SReply();
                    mSReplyCreate.content = mEditTextContent.getText().toString();
                    mSReplyCreate.userId = ReplyUtils.currentUser.id;
                    mSReplyCreate.nickName = ReplyUtils.currentUser.nickName;
                    mSReplyCreate.targetId =id;
                    mSReplyCreate.targetName = TargetName;
                    Date date = new Date(System.currentTimeMillis());
                    // Only month and day are kept, the same short form the list shows.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
                    String s = sdf.format(date);
                    mSReplyCreate.time =s;
                    mEditTextContent.setText("");
                }
            } else {
                ReplyUtils.toLogin(getContext());
            }
        }
    }


    /**
     * Runs last in the setup chain.
     */
    public void setData() {
        if (mSReply != null) {
            // The EditText is looked up only further down, so here updateEdt changes id and
            // TargetName while its null check skips the hint.
            updateEdt(mSReply);
        }
        mModelHuiFuLouCengTop.bind(mSTopic, postion_item);
        mMPageListView.addHeaderView(mModelHuiFuLouCengTop);
        // The list pages through replies of this floor's id, with the header model placed above
        // them.
        mMPageListView.setDataFormat(new ReplyDetailLoader(tiezi_id));
        mMPageListView.setApiUpdate(ProtoFactory.createCommentReplys().set(mSTopic.id));
        mMPageListView.pullLoad();
        ll_face_container = (LinearLayout) this.findViewById(R.id.ll_face_container);
        expressionViewpager = (ViewPager) this.findViewById(R.id.vPager);
        mEditTextContent = (EditText) this.findViewById(R.id.et_sendmessage);
        iv_emoticons_checked = (ImageView) this.findViewById(R.id.iv_emoticons_checked);
        // Produces ee_1 to ee_35, split by getGridChildView into pages of 20 and 15.
        reslist = getExpressionRes(35);
        List<View> views = new ArrayList<View>();
        View gv1 = getGridChildView(1);
        View gv2 = getGridChildView(2);
        views.add(gv1);
        views.add(gv2);
        expressionViewpager.setAdapter(new ListPagerAdapter(views));
        // The emoji button hides the keyboard and shows the panel, and tapping the text box hides
        // the panel again, so only one of the two is open.
        iv_emoticons_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                ll_face_container.setVisibility(View.VISIBLE);

            }
        });
        mEditTextContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_face_container.getVisibility() == View.VISIBLE)
                    ll_face_container.setVisibility(View.GONE);
            }
        });
    }

    public void setOnClick() {
        // The send button's clicks reach onClick through the launcher's wrapper.
        mTextView_sent.setOnClickListener(ActivityLauncher.clickListener(this));
        mMPageListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A drag on the list closes both the emoji panel and the keyboard.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    if (ll_face_container.getVisibility() == View.VISIBLE)
                        ll_face_container.setVisibility(View.GONE);
                    ReplyUtils.hideKeyboard(getActivity());
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // Tapping the header goes back to answering the floor: it clears the target and the text
        // and resets the hint.
        mModelHuiFuLouCengTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id = "";
                TargetName = "";
                if (mEditTextContent != null) {
                    mEditTextContent.setText("");
                    mEditTextContent.setHint( "我也说一句");
                }
            }
        });
    }

    /**
     * Needs mSTopic to be set, since the title comes from its floor: "楼主" when floor is null,
     * otherwise for example 3 gives "3楼".
     */
    public void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mLinearLayout_bottom = (LinearLayout) findViewById(R.id.mLinearLayout_bottom);
        mTextView_sent = (TextView) findViewById(R.id.mTextView_sent);
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mModelHuiFuLouCengTop = new ModelHuiFuLouCengTop(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.bt_fanhui_n_zi);
        mHeadlayout.setGoBack(getActivity());
        if (mSTopic.floor == null) {
            mHeadlayout.setTitle("楼主");
        } else {
            mHeadlayout.setTitle(mSTopic.floor + "楼");
        }
        // Puts the starting focus on the bottom bar.
        mLinearLayout_bottom.requestFocus();
    }



    /**
     * Sets the target only when the current user has a nickname and it differs from the reply's
     * author. Tapping one's own reply, or having no nickname, leaves the target as it was.
     */
    public void updateEdt(SReply reply) {
        if(!TextUtils.isEmpty(ReplyUtils.currentUser.nickName) && !reply.nickName.equals(ReplyUtils.currentUser.nickName)) {
            id = reply.userId;
            TargetName = reply.nickName;
            if (mEditTextContent != null) {
                mEditTextContent.setText("");
                mEditTextContent.setHint("回复" + reply.nickName + ":");
            }
        }
    }


    /**
     * Builds names "ee_1" to "ee_" + getSum; 0 or less gives an empty list.
     */
    public List<String> getExpressionRes(int getSum) {
        List<String> reslist = new ArrayList<String>();
        for (int x = 1; x <= getSum; x++) {
            String filename = "ee_" + x;
            reslist.add(filename);
        }
        return reslist;
    }

}
