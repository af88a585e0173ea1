// Stand-in for the Alibaba OpenIM SDK's HTTP request base class (base of the SDK's HttpRequestGet/HttpRequestPost):
// the URL, the callback, the app type and user agent, and an Apache HttpClient that measures its traffic.
package com.alibaba.mobileim.channel.http;

import com.alibaba.mobileim.channel.event.IWxCallback;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public abstract class HttpRequest {
    public static int sAppType = 2;
    public static String sUserAgent = "OpenIM Android";
    protected String url;
    protected IWxCallback jsonInterpret;

    public HttpRequest(IWxCallback callback, String url) {
        this.jsonInterpret = callback;
        this.url = url;
    }

    protected HttpClient createHttpClient() {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, 15000);
        HttpConnectionParams.setSoTimeout(params, 30000);
        return new DefaultHttpClient(new MeasuringClientConnManager(), params);
    }

    public abstract byte[] execute();
}
