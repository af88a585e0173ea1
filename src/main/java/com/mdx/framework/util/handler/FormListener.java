package com.mdx.framework.util.handler;

/**
 * A receiver handed out by the message bus ({@code FrameworkInit.executor.getHandlers(id)}): onMessage passes the
 * message to the disposeMsg of the screen it stands for, on the main thread.
 */
public interface FormListener {
    void onMessage(int what, Object obj);
}
