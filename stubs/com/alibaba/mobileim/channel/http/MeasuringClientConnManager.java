// Stand-in for the Alibaba OpenIM SDK's connection manager that counts the bytes a client sent and received.
package com.alibaba.mobileim.channel.http;

import org.apache.http.HttpConnectionMetrics;
import org.apache.http.conn.ManagedClientConnection;
import org.apache.http.impl.conn.BasicClientConnectionManager;

import java.util.concurrent.TimeUnit;

@SuppressWarnings("deprecation")
public class MeasuringClientConnManager extends BasicClientConnectionManager {
    private long received, sent;

    @Override
    public void releaseConnection(ManagedClientConnection conn, long keepAlive, TimeUnit unit) {
        try {
            HttpConnectionMetrics m = conn.getMetrics();
            received += m.getReceivedBytesCount();
            sent += m.getSentBytesCount();
            m.reset();
        } catch (RuntimeException e) {
            // a connection already shut down has no metrics left
        }
        super.releaseConnection(conn, keepAlive, unit);
    }

    public long getReceivedBytes() { return received; }
    public long getSentBytes() { return sent; }
}
