// Part of the Alibaba OpenIM SDK stand-in: the conversation list of the user named in the intent (latest first,
// with the last message and the unread count) under the bound title (IMConversationListUI); a tap opens that chat.
package com.alibaba.mobileim.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.mobileim.WXAPI;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;
import com.alibaba.mobileim.conversation.ConversationService;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;

import java.util.ArrayList;
import java.util.List;

public class WxConversationActivity extends Activity implements Pointcut {
    private ConversationService service;
    private ArrayAdapter<String> adapter;
    private List<YWConversation> conversations = new ArrayList<YWConversation>();
    private final IYWConversationUnreadChangeListener refresher = new IYWConversationUnreadChangeListener() {
        public void onUnreadChange() {
            refresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String owner = getIntent().getStringExtra(ChattingFragment.OWNER);
        service = ConversationService.of(owner == null ? "" : owner);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        IMConversationListUI ui = (IMConversationListUI) AdviceBinder.create(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT, this);
        View title = ui == null ? null : ui.getCustomConversationListTitle(this, getLayoutInflater());
        if (title == null) {
            setContentView(list);
        } else {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(title);
            root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
            setContentView(root);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                YWConversation c = conversations.get(position);
                Intent i = new Intent(WxConversationActivity.this, WxChattingActivity.class).putExtra(ChattingFragment.OWNER, owner);
                if (c.getConversationType() == YWConversationType.Tribe)
                    i.putExtra(ChattingFragment.TRIBE, Long.parseLong(c.getConversationId().substring("tribe".length())));
                else
                    i.putExtra(ChattingFragment.TARGET, ((YWP2PConversationBody) c.getConversationBody()).getContact().getUserId());
                startActivity(i);
            }
        });
    }

    private void refresh() {
        conversations = service.getConversationList();
        adapter.clear();
        for (YWConversation c : conversations) {
            Object body = c.getConversationBody();
            String name = body instanceof YWP2PConversationBody ? ((YWP2PConversationBody) body).getContact().getShowName()
                    : ((YWTribeConversationBody) body).getTribe() != null ? ((YWTribeConversationBody) body).getTribe().getTribeName()
                    : c.getConversationId();
            // an application (a custom message) shows its text, as the chat screen's custom view reads it: the JSON's "msg"
            List<YWMessage> last = c.loadMessage(1, null);
            String text = !last.isEmpty() && last.get(0).getSubType() == YWMessage.SUB_TYPE_CUSTOM ? JSON.parseObject(c.getLatestContent()).getString("msg") : c.getLatestContent();
            // Each row is one plain text line of name, last content and the unread count in
            // brackets, unlike the SDK's conversation list, which draws its own rows with avatars
            // and times.
            adapter.add(name + "  " + text + (c.getUnreadCount() > 0 ? "  (" + c.getUnreadCount() + ")" : ""));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        service.addTotalUnreadChangeListener(refresher);
        refresh();
    }

    @Override
    protected void onPause() {
        service.removeTotalUnreadChangeListener(refresher);
        super.onPause();
    }
}
