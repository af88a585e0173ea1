package com.mdx.framework.utils.event;

import android.os.Handler;
import android.os.Looper;

import com.mdx.framework.util.handler.FormListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The framework's message bus (FrameworkInit.executor). Screens (MFragment, MActivity) register while they live;
 * send(ids, what, obj) hands the message to disposeMsg of every live screen whose id is one of the comma-separated
 * ids, on the main thread.
 */
public class EventData {

    /** A screen that takes messages: its id and its message hook. */
    public interface Receiver {
        String getHId();

        void disposeMsg(int what, Object obj);
    }

    private final List<Receiver> receivers = new ArrayList<Receiver>();
    private Handler mainHandler;

    public synchronized void register(Receiver receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public synchronized void unregister(Receiver receiver) {
        receivers.remove(receiver);
    }

    public synchronized void clear() {
        receivers.clear();
    }

    private synchronized List<Receiver> find(String ids) {
        List<Receiver> found = new ArrayList<Receiver>();
        if (ids == null) {
            return found;
        }
        for (String id : ids.split(",")) {
            id = id.trim();
            for (Receiver receiver : receivers) {
                if (id.equals(receiver.getHId()) && !found.contains(receiver)) {
                    found.add(receiver);
                }
            }
        }
        return found;
    }

    /** Sends the message to every screen named in ids (one id or several separated by commas). */
    public void send(String ids, int what, Object obj) {
        for (Receiver receiver : find(ids)) {
            deliver(receiver, what, obj);
        }
    }

    /** The live screens answering to id, as FormListeners; empty when none is open. */
    public List<FormListener> getHandlers(String id) {
        List<FormListener> handlers = new ArrayList<FormListener>();
        for (final Receiver receiver : find(id)) {
            handlers.add(new FormListener() {
                @Override
                public void onMessage(int what, Object obj) {
                    deliver(receiver, what, obj);
                }
            });
        }
        return handlers;
    }

    private void deliver(final Receiver receiver, final int what, final Object obj) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            receiver.disposeMsg(what, obj);
            return;
        }
        synchronized (this) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                receiver.disposeMsg(what, obj);
            }
        });
    }
}
