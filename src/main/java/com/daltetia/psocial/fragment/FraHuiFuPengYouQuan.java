/*
 * Shows a single friend-circle post with its reply list, and lets the user reply, like, unlike and
 * delete their own replies. The create step reads the post or notification from the intent and
 * requests the post; SFriendCircles then builds the header, the list and the emoticon panel in a
 * fixed order. Server results come back to the public methods named in each request, while list
 * rows and other screens talk to it through disposeMsg codes. The fields id and TargetName hold
 * the current reply target and are shared by the send path, updateEdt and the reset handlers.
 */
package com.daltetia.psocial.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SForumNotify;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.SReply;
import com.daltetia.common.proto.STopic;
import com.daltetia.common.proto.STopicList;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.adapter.FriendCircleReplyAdapter;
import com.daltetia.psocial.item.DeleteItem;
import com.daltetia.psocial.model.ModelHuiFuPengYouQuanTop;
import com.daltetia.psocial.model.ReplyHolder;
import com.daltetia.psocial.simle.ExpressionGridAdapter;
import com.daltetia.psocial.simle.ListPagerAdapter;
import com.daltetia.psocial.simle.SmileUtils;
import com.daltetia.psocial.view.DialogCallback;
import com.daltetia.psocial.view.Headlayout;
import com.daltetia.psocial.c.ReplyListLoader;
import com.daltetia.social.shaiyishai.widget.ExpandGridView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Activity-style screen whose state lives mostly in fields filled after the post loads, so most
 * views are null until SFriendCircles succeeds.
 */
public class FraHuiFuPengYouQuan extends MActivity implements OnClickListener {

    private Headlayout mHeadlayout;
    private TextView mTextView_sent;
    private MPageListView mMPageListView;
    private LinearLayout mLinearLayout_bottom;
    private ModelHuiFuPengYouQuanTop mModelHuiFuLouCengTop;
    private STopic mSTopic;
    private SForumNotify mSForumNotify;
    /**
     * Local copy of the last sent reply, kept until SAddCommentReply can give it the server id and
     * append it to the list.
     */
    SReply mSReplyCreate;
    /**
     * User id of the person being replied to; empty means a top-level comment on the post, and it
     * is passed as the last argument of the add-reply request.
     */
    public String id = "";
    public String TargetName = "";

    /**
     * Row index saved by disposeMsg case 2 so SDelCommentReply can remove the same row once the
     * server confirms.
     */
    private int postion;
    /**
     * Position taken from the intent and forwarded unchanged in every message sent to the other
     * screens' handlers.
     */
    private int postion_item;

    private String circleId = "";
    private SReply mSReply;

    /**
     * Post passed in by the caller; only its id is used, as the key for reloading the post.
     */
    private STopic mSTopic_jia;

    private android.widget.LinearLayout ll_face_container;
    private android.widget.ImageView iv_emoticons_checked;
    private EditText mEditTextContent;
    private ViewPager expressionViewpager;
    /**
     * Emoticon resource names from getExpressionRes, split across the two pager pages by
     * getGridChildView.
     */
    private List<String> reslist;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.fra_huifutiezidetail);
        setId(getClass().getSimpleName());
        // The caller supplies either a post or a notification; when both are present the post
        // wins, and when neither is, circleId stays empty.
        mSTopic_jia = (STopic) getActivity().getIntent().getSerializableExtra("mSTopic");
        mSForumNotify = (SForumNotify) getActivity().getIntent().getSerializableExtra("mSForumNotify");
        postion_item = getActivity().getIntent().getIntExtra("position", 0);

        if (mSTopic_jia != null) {
            circleId = mSTopic_jia.id;
        } else if (mSForumNotify != null) {
            circleId = mSForumNotify.redirectId;
        }
        // An optional reply from the intent; setData uses it to start the input already targeted
        // at that reply's author.
        mSReply = (SReply) getActivity().getIntent().getSerializableExtra("mSReply");
        // The post is fetched again rather than shown from the intent, and the result is handled
        // by SFriendCircles, the name passed here.
        ProtoFactory.createTopicListApi().load(getContext(), this, "SFriendCircles", "", circleId);
    }

    @Override
    public void disposeMsg(int what, final Object data) {
        switch (what) {
            case 0:
                // Cases 0 and 1 send the same request with different values, 2.0 and 1.0, and
                // route results to EditTopicPraiseC and EditTopicPraiseS respectively.
                ProtoFactory.getEditTopicPraise().execute(getContext(), this, "EditTopicPraiseC", data.toString(), 2.0);
                break;
            case 1:
                ProtoFactory.getEditTopicPraise().execute(getContext(), this, "EditTopicPraiseS", data.toString(), 1.0);
                break;
            case 2://删楼中楼
                // The position is stored before the request because the delete callback only gets
                // the API result and needs it to know which row to remove.
                postion = Integer.valueOf(data.toString());
                ProtoFactory.createDelCommentReply().load(getContext(), this, "SDelCommentReply", ((FriendCircleReplyAdapter) mMPageListView.getListAdapter()).getItemAt(Integer.valueOf(data.toString())).id);
                break;
            case 3://刷新上一页
                // Closes this screen and passes postion_item to two other handlers with code 4,
                // the second only if one is registered.
                finish();
                FrameworkInit.executor.send("FrgWodeXinquanzi", 4, postion_item);
                if (FrameworkInit.executor.getHandlers("FraPengYouQuan").size() > 0) {
                    FrameworkInit.executor.getHandlers("FraPengYouQuan").get(0).onMessage(4, postion_item);
                }
                break;
            case 4:
                ReplyHolder holder = (ReplyHolder) data;
                // Tapping a reply the current user wrote offers deletion; tapping anyone else's
                // reply targets it for answering.
                if (holder.getReply().userId.equals(ReplyUtils.userId)) {
                    final View deleteView = DeleteItem.create(getContext(), null);
                    ReplyUtils.showDialog(getContext(), deleteView, new DialogCallback() {
                        @Override
                        public void onCallback(Object dialog) {
                            ((DeleteItem) deleteView.getTag()).bind((Dialog) dialog, new DialogCallback() {
                                @Override
                                public void onCallback(Object confirmDialog) {
                                    ((Dialog) confirmDialog).dismiss();
                                    // Deletion goes back through this class's own registered
                                    // handler with code 2, carrying the row position, so it
                                    // follows the same path as case 2 above.
                                    FrameworkInit.executor.getHandlers("FraHuiFuPengYouQuan").get(0).onMessage(2, ((ReplyHolder)data).getPosition());
                                }
                            });
                        }
                    });
                } else {
                    updateEdt(holder.getReply());
                }
                break;
            case 16:
                // Paging is re-enabled only after a two-second delay, not immediately.
                mMPageListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mMPageListView.setPageAble(true);
                    }
                }, 2000);
                break;
            case 24:
                // Clears the reply target so the next send is a top-level comment, and restores
                // the default hint.
                id = "";
                TargetName = "";
                if (mEditTextContent != null) {
                    mEditTextContent.setText("");
                    mEditTextContent.setHint("我也说一句");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Sets the reply target unless the reply's nickname matches the current user's, in which case
     * the target and hint are left as they were.
     */
    public void updateEdt(SReply reply) {
        if (!reply.nickName.equals(ReplyUtils.currentUser.nickName)) {
            id = reply.userId;
            TargetName = reply.nickName;
            if (mEditTextContent != null) {
                mEditTextContent.setText("");
                // The hint shows the target's nickname followed by a colon, while any half-typed
                // text is cleared.
                mEditTextContent.setHint("回复" + reply.nickName +":");
            }
        }
    }

    public void SFriendCircles(ApiResult api) {
        // Only the first topic is used; an empty list shows a message and stops here.
        STopicList topicList = (STopicList) api.getData();
        if (topicList == null || topicList.list == null || topicList.list.isEmpty()) {
            Toast.makeText(getContext(), "该动态不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        mSTopic = topicList.list.get(0);
        // Stored in a static field, so it holds the author id of whichever post was loaded most
        // recently by any instance.
        LZid = mSTopic.lz.id;
        // Order matters: initView creates the header model that setOnClick and setData use, and
        // setData finds the input views that the listeners touch later.
        initView();
        setOnClick();
        setData();
    }

    public static String LZid = "";

    public void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mTextView_sent = (TextView) findViewById(R.id.mTextView_sent);
        mLinearLayout_bottom = (LinearLayout) findViewById(R.id.mLinearLayout_bottom);
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mModelHuiFuLouCengTop = new ModelHuiFuPengYouQuanTop(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.bt_fanhui_n_zi);
        mHeadlayout.setGoBack(getActivity());
        mHeadlayout.setTitle("动态详情");
        // Focus goes to the bottom bar, presumably so the text field does not take it on entry.
        mLinearLayout_bottom.requestFocus();

    }

    /**
     * Adds the post header before the loader and update API are set, then starts loading replies
     * for mSTopic.id.
     */
    public void setData() {
        if(mSReply != null){
            updateEdt(mSReply);
        }
        mModelHuiFuLouCengTop.setData(mSTopic);
        mMPageListView.addHeaderView(mModelHuiFuLouCengTop);
        mMPageListView.setDataFormat(new ReplyListLoader());

        mMPageListView.setApiUpdate(ProtoFactory.createCommentReplys().createUpdate(mSTopic.id));
        mMPageListView.pullLoad();

        ll_face_container = (LinearLayout) findViewById(R.id.ll_face_container);
        expressionViewpager = (ViewPager) findViewById(R.id.vPager);
        mEditTextContent = (EditText) findViewById(R.id.et_sendmessage);
        iv_emoticons_checked = (ImageView) findViewById(R.id.iv_emoticons_checked);
        // Thirty-five names, ee_1 through ee_35, are split by getGridChildView into a 20-item
        // first page and a 15-item second page.
        reslist = getExpressionRes(35);
        List<View> views = new ArrayList<View>();
        View gv1 = getGridChildView(1);
        View gv2 = getGridChildView(2);
        views.add(gv1);
        views.add(gv2);
        expressionViewpager.setAdapter(new ListPagerAdapter(views));
        iv_emoticons_checked.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the emoticon panel hides the soft keyboard first, so the two never show
                // together.
                hideKeyboard();
                ll_face_container.setVisibility(View.VISIBLE);
            }
        });
        mEditTextContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the text field closes the emoticon panel, leaving room for the keyboard.
                if (ll_face_container.getVisibility() == View.VISIBLE) {
                    ll_face_container.setVisibility(View.GONE);
                }
            }
        });

    }

    public void setOnClick() {
        // The send button is handled by this class's onClick through the framework click wrapper.
        mTextView_sent.setOnClickListener(ActivityLauncher.clickListener(this));
        // Hides the emoticon panel when the user starts dragging the list.
        mMPageListView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    if (ll_face_container.getVisibility() == View.VISIBLE) {
                        ll_face_container.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Tapping the post header turns the next send into a top-level comment, the same reset as
        // message code 24.
        mModelHuiFuLouCengTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {//点击评论
                id = "";
                TargetName = "";
                if (mEditTextContent != null) {
                    mEditTextContent.setText("");
                    mEditTextContent.setHint("我也说一句");
                }
            }
        });
        // This second listener is set on the same list after the first one; besides hiding the
        // emoticon panel on drag, it hides the keyboard on every scroll state change.
        mMPageListView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                ReplyUtils.hideKeyboard(getActivity());
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    if (ll_face_container.getVisibility() == View.VISIBLE) {
                        ll_face_container.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mTextView_sent) {//发送
            // Whitespace-only input counts as empty and is not sent.
            if (mEditTextContent.getText().toString().trim().equals("")) {
                Toast.makeText(getContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
            } else {
                // The trimmed text is sent with the current target id; an empty id makes it a
                // comment on the post itself.
                ProtoFactory.createAddCommentReply().load(getContext(), this, "SAddCommentReply", mSTopic.id, mEditTextContent.getText().toString().trim(), id);
                hideKeyboard();
                ll_face_container.setVisibility(View.GONE);
                // A local reply is built from the current user and target so it can be shown
                // without reloading, and it must be filled before the field is cleared below.
                mSReplyCreate = new SReply();
                mSReplyCreate.content = mEditTextContent.getText().toString();
                mSReplyCreate.userId = ReplyUtils.currentUser.id;
                mSReplyCreate.nickName = ReplyUtils.currentUser.nickName;
                mSReplyCreate.targetId = id;
                mSReplyCreate.targetName = TargetName;
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                // Only month and day are kept, so a reply sent on 5 March shows as 03-05.
                String pattern = "MM-dd";
                SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
                String time = dateFormat.format(curDate);
                mSReplyCreate.time = time;
                mEditTextContent.setText("");
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        ReplyUtils.hideKeyboard(getActivity());
    }

    /**
     * On success, tells the list screen to update the same item, bumps the header's comment count,
     * and appends the reply built in onClick.
     */
    public void SAddCommentReply(ApiResult api) {//回复
        if (api.getCode() == 0) {
            Toast.makeText(getContext(), "回复成功", Toast.LENGTH_SHORT).show();
            if (FrameworkInit.executor.getHandlers("FraPengYouQuan").size() > 0) {
                FrameworkInit.executor.getHandlers("FraPengYouQuan").get(0).onMessage(3, postion_item);
            }
            mModelHuiFuLouCengTop.setPingLunCnt(true);
            mMPageListView.setPageAble(true);
            // the sent reply shows at the end of the list under the id the server gave it
            if (mSReplyCreate != null && mMPageListView.getListAdapter() != null) {
                // The server's new reply id comes back in the msg field of the MRet result.
                mSReplyCreate.id = ((MRet) api.getData()).msg;
                ((FriendCircleReplyAdapter) mMPageListView.getListAdapter()).insertItem(mMPageListView.getListAdapter().getCount(), mSReplyCreate);
                ((FriendCircleReplyAdapter) mMPageListView.getListAdapter()).notifyDataChanged();
            }

        }
    }

    /**
     * On success, notifies the list screen with code 3 and passes false to the header's like
     * count.
     */
    public void EditTopicPraiseC(ApiResult api) {//取消赞
        if (api.getCode() == 0) {
            Toast.makeText(getContext(), "取消赞", Toast.LENGTH_SHORT).show();
            if (FrameworkInit.executor.getHandlers("FraPengYouQuan").size() > 0) {
                FrameworkInit.executor.getHandlers("FraPengYouQuan").get(0).onMessage(3, postion_item);
            }
            mModelHuiFuLouCengTop.setZanCnt(false);
        }
    }

    /**
     * Like the unlike path, but also notifies a second screen's handler when one is registered,
     * then passes true to the header's like count.
     */
    public void EditTopicPraiseS(ApiResult api) {//点赞
        if (api.getCode() == 0) {
            Toast.makeText(getContext(), "点赞成功", Toast.LENGTH_SHORT).show();
            if (FrameworkInit.executor.getHandlers("FraPengYouQuan").size() > 0) {
                FrameworkInit.executor.getHandlers("FraPengYouQuan").get(0).onMessage(3, postion_item);
            }
            if (FrameworkInit.executor.getHandlers("FrgPtZhurenZiliao").size() > 0) {
                FrameworkInit.executor.getHandlers("FrgPtZhurenZiliao").get(0).onMessage(3, postion_item);
            }
            mModelHuiFuLouCengTop.setZanCnt(true);
        }
    }

    /**
     * Removes the row saved in postion, then notifies the list screen and passes false to the
     * header's comment count.
     */
    public void SDelCommentReply(ApiResult api) {
        if (api.getCode() == 0) {
            Toast.makeText(getContext(), "删除回复成功", Toast.LENGTH_SHORT).show();
            ((FriendCircleReplyAdapter) mMPageListView.getListAdapter()).removeItem(postion);
            ((FriendCircleReplyAdapter) mMPageListView.getListAdapter()).notifyDataChanged();
            if (FrameworkInit.executor.getHandlers("FraPengYouQuan").size() > 0) {
                FrameworkInit.executor.getHandlers("FraPengYouQuan").get(0).onMessage(3, postion_item);
            }
            mModelHuiFuLouCengTop.setPingLunCnt(false);
        }
    }


    /**
     * 获取表情的gridview的子view
     */
    private View getGridChildView(int i) {
        // Builds one pager page: a grid of emoticon names with a delete key always added as the
        // last cell.
        View view = View.inflate(getActivity(), R.layout.expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
        List<String> list = new ArrayList<String>();
        if (i == 1) {
            // Page 1 holds indices 0 to 19 and page 2 the rest; with 35 names that is 21 and 16
            // cells counting the delete key.
            List<String> list1 = reslist.subList(0, 20);
            list.addAll(list1);
        } else if (i == 2) {
            list.addAll(reslist.subList(20, reslist.size()));
        }
        list.add("delete_expression");
        final ExpressionGridAdapter expressionAdapter = new ExpressionGridAdapter(getActivity(), 1, list);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String filename = expressionAdapter.getItem(position);
                try {
                    if (filename != "delete_expression") { // 不是删除键，显示表情
                        // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                        Class clz = Class.forName("com.daltetia.psocial.simle.SmileUtils");
                        // The grid name is looked up as a public static field of SmileUtils, and
                        // that field's string value is turned into an emoticon span and appended.
                        Field field = clz.getField(filename);
                        mEditTextContent.append(SmileUtils.getSmiledText(getActivity(), (String) field.get(null)));
                    } else { // 删除文字或者表情
                        if (!TextUtils.isEmpty(mEditTextContent.getText())) {

                            // Deletion works from the cursor: if the text before it ends in a
                            // known emoticon code starting at the last bracket, the whole code
                            // goes, otherwise one character.
                            int selectionStart = mEditTextContent.getSelectionStart();// 获取光标的位置
                            if (selectionStart > 0) {
                                String body = mEditTextContent.getText().toString();
                                String tempStr = body.substring(0, selectionStart);
                                // For example, "ab[k]" with the cursor at 5 finds the bracket at
                                // 2; if "[k]" is a SmileUtils key, characters 2 to 5 are removed,
                                // leaving "ab", otherwise only character 4.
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
                    SmileUtils.getSmiledText(getActivity(), mEditTextContent.getText().toString());
                } catch (Exception e) {
                    // Any failure from reflection or editing is logged and the tap is otherwise
                    // ignored.
                    Log.e(e.toString(), e.toString());
                }
            }
        });
        return view;
    }

    /**
     * 生成表情资源名 ee_1 到 ee_getSum
     */
    public List<String> getExpressionRes(int getSum) {
        // Builds names ee_1 through ee_getSum in order; a getSum of zero or less gives an empty
        // list.
        List<String> reslist = new ArrayList<String>();
        for (int x = 1; x <= getSum; x++) {
            String filename = "ee_" + x;
            reslist.add(filename);
        }
        return reslist;
    }

}
