// Part of the Alibaba OpenIM SDK stand-in: the SDK's chat screen, plain views made in code. It lists the
// conversation's messages (custom ones through the bound IMChattingPageOperateion) under the bound title bar
// (IMChattingPageUI) or its own, sends text, marks the
// conversation read while shown and refreshes when messages arrive.
package com.alibaba.mobileim.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.WXAPI;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.conversation.ConversationService;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;

import java.util.ArrayList;
import java.util.List;

public class ChattingFragment extends Fragment implements Pointcut {
    public static final String OWNER = "imOwner", TARGET = "imTarget", TRIBE = "imTribe";

    private ConversationService service;
    private YWConversation conversation;
    private IMChattingPageOperateion operation;
    private List<YWMessage> messages = new ArrayList<YWMessage>();
    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() { return messages.size(); }
        public Object getItem(int position) { return messages.get(position); }
        public long getItemId(int position) { return messages.get(position).getMsgId(); }

        public View getView(int position, View convertView, ViewGroup parent) {
            YWMessage m = messages.get(position);
            View v = null;
            if (m.getSubType() == YWMessage.SUB_TYPE_CUSTOM && operation != null) v = operation.getCustomMessageView(ChattingFragment.this, m);
            if (v != null) return v;
            // Text messages, and custom ones the bound operation gives no view for, show as one
            // plain padded line of sender name and content, unlike the SDK's chat screen, which
            // draws its own message bubbles.
            TextView t = new TextView(parent.getContext());
            t.setPadding(24, 12, 24, 12);
            t.setText(WXAPI.getInstance().getWXIMContact(m.getAuthorUserId()).getShowName() + ": " + m.getMessageBody().getContent());
            return t;
        }
    };
    private final IYWConversationUnreadChangeListener refresher = new IYWConversationUnreadChangeListener() {
        public void onUnreadChange() {
            refresh();
        }
    };

    public static ChattingFragment create(String owner, String target, long tribeId) {
        Bundle args = new Bundle();
        args.putString(OWNER, owner);
        args.putString(TARGET, target);
        args.putLong(TRIBE, tribeId);
        ChattingFragment f = new ChattingFragment();
        f.setArguments(args);
        return f;
    }

    public YWConversation getConversation() {
        return conversation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle a = getArguments();
        service = ConversationService.of(a.getString(OWNER, ""));
        long tribe = a.getLong(TRIBE, -1);
        conversation = tribe >= 0 ? service.getTribeConversation(tribe) : service.getConversationByUserId(a.getString(TARGET));
        operation = (IMChattingPageOperateion) AdviceBinder.create(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT, this);

        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        IMChattingPageUI ui = (IMChattingPageUI) AdviceBinder.create(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, this);
        View customTitle = ui == null ? null : ui.getCustomTitleView(this, inflater.getContext(), inflater, conversation);
        if (customTitle != null) root.addView(customTitle);
        TextView title = new TextView(inflater.getContext());
        title.setPadding(24, 24, 24, 24);
        title.setText(conversation.getConversationType() == YWConversationType.Tribe
                ? String.valueOf(((YWTribeConversationBody) conversation.getConversationBody()).getTribe() == null ? tribe
                : ((YWTribeConversationBody) conversation.getConversationBody()).getTribe().getTribeName())
                : WXAPI.getInstance().getWXIMContact(a.getString(TARGET)).getShowName());
        if (customTitle == null) root.addView(title);
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(inflater.getContext());
        final EditText input = new EditText(inflater.getContext());
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // The bar has only a text box and this button, so the user can send text alone; the SDK's
        // chat screen also has its own inputs for other kinds of message.
        Button send = new Button(inflater.getContext());
        send.setText("发送");
        bar.addView(send);
        root.addView(bar);

        send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String text = input.getText().toString();
                if (TextUtils.isEmpty(text)) return;
                send(YWMessageChannel.createTextMessage(text));
                input.setText("");
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                YWMessage m = messages.get(position);
                if (operation == null) return;
                if (m.getSubType() == YWMessage.SUB_TYPE_CUSTOM) operation.onCustomMessageClick(ChattingFragment.this, m);
                else operation.onMessageClick(ChattingFragment.this, m);
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                YWMessage m = messages.get(position);
                if (operation == null) return false;
                if (m.getSubType() != YWMessage.SUB_TYPE_CUSTOM) return operation.onMessageLongClick(ChattingFragment.this, m);
                operation.onCustomMessageLongClick(ChattingFragment.this, m);
                return true;
            }
        });

        if (operation != null && savedInstanceState == null) {
            String text = operation.messageToSendWhenOpenChatting(this, conversation);
            if (!TextUtils.isEmpty(text)) send(YWMessageChannel.createTextMessage(text));
            YWMessage m = operation.ywMessageToSendWhenOpenChatting(this, conversation);
            if (m != null) send(m);
        }
        return root;
    }

    private void send(YWMessage message) {
        conversation.getMessageSender().sendMessage(message, 120, null);
        refresh();
    }

    private void refresh() {
        if (conversation == null) return;
        messages = conversation.getMessageLoader().loadMessage(Integer.MAX_VALUE, null);
        adapter.notifyDataSetChanged();
        if (isResumed()) service.markReaded(conversation);
    }

    @Override
    public void onResume() {
        super.onResume();
        service.addTotalUnreadChangeListener(refresher);
        refresh();
    }

    @Override
    public void onPause() {
        service.removeTotalUnreadChangeListener(refresher);
        super.onPause();
    }
}
