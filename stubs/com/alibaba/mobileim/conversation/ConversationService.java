// Part of the Alibaba OpenIM SDK stand-in: the in-memory IM "server" (every user's conversations and the tribes)
// and the conversation and tribe services of one user. Unread listeners are called on the main thread.
package com.alibaba.mobileim.conversation;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationService implements IYWConversationService, IYWTribeService {
    private static final Map<String, ConversationService> USERS = new HashMap<String, ConversationService>();
    private static final Map<Long, YWTribe> TRIBES = new HashMap<Long, YWTribe>();
    private static long nextTribeId = 1000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String owner;
    private final Map<String, YWConversation> conversations = new LinkedHashMap<String, YWConversation>();
    private final List<IYWConversationUnreadChangeListener> listeners = new CopyOnWriteArrayList<IYWConversationUnreadChangeListener>();

    private ConversationService(String owner) {
        this.owner = owner;
    }

    public static synchronized ConversationService of(String userId) {
        ConversationService s = USERS.get(userId);
        if (s == null) USERS.put(userId, s = new ConversationService(userId));
        return s;
    }

    static synchronized YWTribe tribe(long id) {
        return TRIBES.get(id);
    }

    private synchronized YWConversation conversation(YWConversationType type, String target) {
        String id = (type == YWConversationType.Tribe ? "tribe" : "p2p") + target;
        YWConversation c = conversations.get(id);
        if (c == null) conversations.put(id, c = new YWConversation(owner, id, type, target));
        return c;
    }

    /**
     * Delivery is a direct call into each recipient's in-memory conversations in this process,
     * where the SDK passes messages through its IM server.
     */
    static void deliver(String from, YWConversationType type, String target, YWMessage message) {
        List<String> to = new ArrayList<String>();
        if (type == YWConversationType.Tribe) {
            YWTribe t = tribe(Long.parseLong(target));
            if (t != null) to.addAll(t.members);
        } else {
            to.add(target);
        }
        to.remove(from);
        for (String user : to) {
            ConversationService s = of(user);
            s.conversation(type, type == YWConversationType.Tribe ? target : from).receive(message);
            s.unreadChanged();
        }
    }

    private void unreadChanged() {
        MAIN.post(new Runnable() {
            public void run() {
                for (IYWConversationUnreadChangeListener l : listeners) l.onUnreadChange();
            }
        });
    }

    public void addTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener) {
        listeners.remove(listener);
    }

    public synchronized int getAllUnreadCount() {
        int n = 0;
        for (YWConversation c : conversations.values()) n += c.unread;
        return n;
    }

    /** Conversations with messages, latest first. */
    public synchronized List<YWConversation> getConversationList() {
        List<YWConversation> list = new ArrayList<YWConversation>();
        for (YWConversation c : conversations.values()) if (c.getLatestTime() > 0) list.add(c);
        Collections.sort(list, new Comparator<YWConversation>() {
            public int compare(YWConversation a, YWConversation b) {
                return Long.compare(b.getLatestTime(), a.getLatestTime());
            }
        });
        return list;
    }

    public synchronized YWConversation getConversationByConversationId(String conversationId) {
        return conversations.get(conversationId);
    }

    public YWConversation getConversationByUserId(String userId) {
        return conversation(YWConversationType.P2P, userId);
    }

    /** A tribe the IM doesn't know yet (a group made on the app's server) starts here; the user opening it joins. */
    public YWConversation getTribeConversation(long tribeId) {
        synchronized (ConversationService.class) {
            YWTribe t = TRIBES.get(tribeId);
            if (t == null) TRIBES.put(tribeId, t = new YWTribe(tribeId, String.valueOf(tribeId), ""));
            t.members.add(owner);
        }
        return conversation(YWConversationType.Tribe, String.valueOf(tribeId));
    }

    public void markReaded(YWConversation conversation) {
        if (conversation.unread == 0) return;
        conversation.unread = 0;
        unreadChanged();
    }

    public synchronized void deleteConversation(YWConversation conversation) {
        conversations.remove(conversation.getConversationId());
    }

    public void createTribe(String name, String notice, List<String> userIds, IWxCallback callback) {
        YWTribe t;
        synchronized (ConversationService.class) {
            while (TRIBES.containsKey(nextTribeId)) nextTribeId++;
            t = new YWTribe(nextTribeId++, name, notice);
            TRIBES.put(t.getTribeId(), t);
            t.members.add(owner);
            if (userIds != null) t.members.addAll(userIds);
        }
        if (callback != null) callback.onSuccess(t);
    }

    public void inviteMembers(long tribeId, List<String> userIds, IWxCallback callback) {
        YWTribe t = tribe(tribeId);
        if (t == null) {
            if (callback != null) callback.onError(-1, "no such tribe");
            return;
        }
        synchronized (ConversationService.class) {
            t.members.addAll(userIds);
        }
        if (callback != null) callback.onSuccess(t);
    }

    public void exitFromTribe(long tribeId, IWxCallback callback) {
        YWTribe t = tribe(tribeId);
        if (t != null) {
            synchronized (ConversationService.class) {
                t.members.remove(owner);
            }
        }
        if (callback != null) callback.onSuccess(tribeId);
    }

    public void expelMember(long tribeId, String userId, IWxCallback callback) {
        YWTribe t = tribe(tribeId);
        if (t != null) {
            synchronized (ConversationService.class) {
                t.members.remove(userId);
            }
        }
        if (callback != null) callback.onSuccess(tribeId);
    }

    public YWTribe getTribe(long tribeId) {
        return tribe(tribeId);
    }
}
