/*
 * Shows the reply thread of one share and lets the user post to it. init reads the share id and
 * author id from the launching intent, wires the paging list to an ApiSShareReplyList and starts
 * the first load. disposeMsg handles two messages: 100 reloads the list with a new third
 * parameter, and 110 switches to reply mode for a tapped comment. The isReply and replyData fields
 * are shared by the 110 handler, by the list's touch listener, which clears them on scroll, and by
 * the send button, which picks the reply target from them. After a successful post, addReply
 * clears the input and reloads the list.
 */
package com.daltetia.social.shaiyishai.frg;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MNPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SReply;
import com.daltetia.common.proto.api.ApiSShareReplyList;
import com.daltetia.psocial.simle.ExpressionGridAdapter;
import com.daltetia.psocial.simle.SmileUtils;
import com.daltetia.social.shaiyishai.R;
import com.daltetia.social.shaiyishai.data.ShareListSource;
import com.daltetia.social.shaiyishai.widget.ExpandGridView;
import com.daltetia.social.shaiyishai.widget.MHeadView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ReplyFrg extends MFragment {

    private MHeadView headview;
    private MNPageListView listview;
    private TextView emptyview;

    private EditText et_input;
    private ImageButton btn_biaoqing;
    private Button btn_send;
    private List<String> reslist;

    /**
     * id is the share whose replies are listed and posted to, and authorId is handed only to
     * ShareListSource; both are null when the intent lacks the extra.
     */
    private String id, authorId;

    /**
     * True while the next send should target replyData's author; message 110 sets it and a drag
     * over the list clears it.
     */
    private boolean isReply = false;
    private SReply replyData;

    private ApiSShareReplyList apiSShareReplyList;

    @Override
    protected void create(Bundle paramBundle) {
        setContentView(R.layout.frg_reply);
        init();
    }

    @Override
    public void disposeMsg(int i, Object o) {
        switch (i) {
            // new list parameter for the reply list
            case 100:
                // The new third parameter arrives as the message object, so senders of 100 must
                // pass a String or the cast throws ClassCastException.
                apiSShareReplyList.setParams(id, Double.valueOf(2.0), (String) o);
                listview.setApiUpdate(apiSShareReplyList);
                break;
            // a comment was tapped: the next send replies to its author
            case 110:
                isReply = true;
                // o must be an SReply, which CommentItem sends with message 110 when a row is
                // tapped; its nickName builds the hint and its userId becomes the reply target on
                // send.
                replyData = (SReply) o;
                et_input.setHint("回复" + replyData.nickName + ":");
                break;
        }
    }

    private void init() {
        id = getActivity().getIntent().getStringExtra("id");
        authorId = getActivity().getIntent().getStringExtra("author_id");
        headview = (MHeadView) findViewById(R.id.headview);
        headview.setTitle("评论");

        listview = (MNPageListView) findViewById(R.id.listview);
        listview.setCanPull(false);
        emptyview = (TextView) findViewById(R.id.emptyview);
        et_input = (EditText) findViewById(R.id.et_input);
        btn_biaoqing = (ImageButton) findViewById(R.id.btn_biaoqing);
        btn_send = (Button) findViewById(R.id.btn_send);
        apiSShareReplyList = ProtoFactory.createShareReplyList();
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // In reply mode the request carries replyData.userId as an extra argument;
                // otherwise only the share id and trimmed text are sent. isReply is not reset
                // after sending, so later sends keep targeting the same author until the list is
                // scrolled.
                if (isReply) {
                    ProtoFactory.createAddReply().request(getContext(), ReplyFrg.this,
                            "addReply", id, et_input.getText().toString().trim(),
                            replyData.userId);
                } else {
                    ProtoFactory.createAddReply().request(getContext(), ReplyFrg.this,
                            "addReply", id, et_input.getText().toString().trim());
                }
            }
        });
        btn_biaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }
        });
        regeditExpression();
        // This sets the initial request parameters, with an empty third value like the reset in
        // addReply; fetching starts only at pullLoad at the end of init, after the data format and
        // load listener are attached.
        apiSShareReplyList.load(getContext(), this, "", id, Double.valueOf(2.0), "");
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                // Any drag over the list leaves reply mode and clears the hint. Returning false
                // keeps the event unconsumed, so the list still scrolls.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    isReply = false;
                    et_input.setHint("");
                }
                return false;
            }
        });
        listview.setApiUpdate(apiSShareReplyList);
        // ShareListSource receives this fragment's handler id plus authorId, which stays null when
        // the intent had no "author_id" extra.
        listview.setDataFormat(new ShareListSource(getHId(), authorId));
        listview.setOnDataLoaded(new MListView.DataLoadedListener() {

            @Override
            public void onLoadStart() {

            }

            @Override
            public void onDataLoaded(ApiResult arg0) {
                // The empty label is visible only when the adapter holds zero rows; after each
                // load the list jumps to its last row so the newest reply shows.
                emptyview.setVisibility(listview.getListAdapter().getCount() > 0 ? View.INVISIBLE : View.VISIBLE);
                listview.setSelection(listview.getCount() - 1);
            }
        });
        listview.pullLoad();

    }

    private void regeditExpression() {
        // Builds the 35 names "ee_1" to "ee_35", which getGridChildView splits across two grid
        // pages.
        reslist = getExpressionRes(35);
        List<View> views = new ArrayList<View>();
        View gv1 = getGridChildView(1);
        View gv2 = getGridChildView(2);
        views.add(gv1);
        views.add(gv2);

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Send is enabled only while the field holds at least one character, spaces
                // included.
                if (s.length() > 0) {
                    btn_send.setEnabled(true);
                } else {
                    btn_send.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }
        });

    }

    /**
     * Page 1 gets names at index 0 to 19 (20 icons), and page 2 gets index 20 to the end (15 icons
     * with 35 names). Both pages end with a "delete_expression" cell. reslist must already hold at
     * least 20 names or subList throws.
     */
    private View getGridChildView(int i) {
        View view = View.inflate(getActivity(), R.layout.expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
        List<String> list = new ArrayList<String>();
        if (i == 1) {
            List<String> list1 = reslist.subList(0, 20);
            list.addAll(list1);
        } else if (i == 2) {
            list.addAll(reslist.subList(20, reslist.size()));
        }
        list.add("delete_expression");
        final ExpressionGridAdapter expressionAdapter = new ExpressionGridAdapter(
                getActivity(), 1, list);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                String filename = expressionAdapter.getItem(position);
                try {
                    if (filename != "delete_expression") { // 不是删除键，显示表情
                        // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                        Class clz = Class
                                .forName("com.daltetia.psocial.simle.SmileUtils");
                        Field field = clz.getField(filename);
                        et_input.append(SmileUtils.getSmiledText(getActivity(),
                                (String) field.get(null)));
                    } else { // 删除文字或者表情
                        if (!TextUtils.isEmpty(et_input.getText())) {

                            // Deleting works backwards from the cursor. With "ab[x]" before a
                            // cursor at 5, the last "[" is at 2, so "[x]" is removed whole if
                            // SmileUtils.containsKey accepts it, or only the character at index 4
                            // otherwise. With no "[" one character goes, and with the cursor at 0
                            // nothing is removed.
                            int selectionStart = et_input
                                    .getSelectionStart();// 获取光标的位置
                            if (selectionStart > 0) {
                                String body = et_input.getText().toString()
                                        .substring(0, selectionStart);
                                int lastIndexOf = body.lastIndexOf("[");// 获取最后一个表情的位置
                                if (lastIndexOf != -1) {
                                    CharSequence cs = body.substring(
                                            lastIndexOf, selectionStart);
                                    if (SmileUtils.containsKey(cs.toString()))
                                        et_input.getEditableText().delete(
                                                lastIndexOf, selectionStart);
                                    // 删除最后一个表情
                                    else {
                                        et_input.getEditableText().delete(
                                                selectionStart - 1,
                                                selectionStart);
                                    }
                                } else {
                                    et_input.getEditableText().delete(
                                            selectionStart - 1, selectionStart);
                                }
                            }
                        }

                    }
                    SmileUtils.getSmiledText(getActivity(), et_input.getText()
                            .toString());
                } catch (Exception e) {
                    Log.e(e.toString(), e.toString());
                }
            }
        });
        return view;
    }


    /**
     * Returns getSum names, "ee_1" through "ee_<getSum>" in order; a getSum of 0 or less gives an
     * empty list.
     */
    public List<String> getExpressionRes(int getSum) {
        List<String> reslist = new ArrayList<String>();
        for (int x = 1; x <= getSum; x++) {
            String filename = "ee_" + x;

            reslist.add(filename);

        }
        return reslist;
    }

    // callback of the "addReply" request
    public void addReply (ApiResult apiResult){
        // Only code 0 with non-null data counts as success. The third list parameter then goes
        // back to "" before the list reloads, so a value set by message 100 is dropped.
        if (apiResult.getCode() == 0 && apiResult.getData() != null){
            et_input.setText("");
            apiSShareReplyList.setParams(id, Double.valueOf(2.0), "");
            listview.setApiUpdate(apiSShareReplyList);
            listview.reload();
        }
    }
}
