/*
 * Issues HTTP GET requests and delivers results through the inherited callback `jsonInterpret`.
 * execute runs doHttpRequestGet, which reads the whole body as UTF-8 text, passes it to onSuccess,
 * and on failure retries once before calling onError. requestResource drives
 * internalRequestResource, which downloads raw bytes into mResult; on a later attempt it resumes
 * from the bytes already held using a Range header, and it reports percentage progress.
 * simpleHttpRequest is a separate path over HttpURLConnection that returns the body as a String.
 * Each HttpClient attempt that gets a client closes its stream, shuts down its connection manager
 * and commits a timing event with sent and received byte counts.
 */
package com.alibaba.mobileim.channel.http;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.cloud.message.CloudChatSyncUtil;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.UTWrapper;
import com.alibaba.mobileim.channel.util.WxLog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;

public class HttpRequestGet extends HttpRequest {
  private static final String TAG = "HttpRequestGet";
  private static final String HTTP_TIME_TAG = "http_time";
  /**
   * Set to true after the first failed doHttpRequestGet and never reset, so an instance retries at
   * most once over its whole life.
   */
  private boolean mIsRetried;
  /**
   * Collects downloaded bytes across attempts of internalRequestResource. Its size is the resume
   * offset sent in the Range header.
   */
  private ByteArrayOutputStream mResult;
  /**
   * Total bytes written to mResult. It is a float so the progress division is not integer
   * division. A nonzero value marks a resumed download.
   */
  private float mCurrentPos = 0;

  public HttpRequestGet(String url) {
    super(null, appendAppId(url));
    mResult = new ByteArrayOutputStream();
  }

  public HttpRequestGet(String url, IWxCallback callback) {
    super(callback, appendAppId(url));
    mResult = new ByteArrayOutputStream();
  }

  /**
   * Parameters are joined with "&", so the url is expected to already contain a query string.
   */
  public HttpRequestGet(String url, Map<String, String> mapParam, IWxCallback callback) {
    super(callback, appendParams(url, mapParam));
    mResult = new ByteArrayOutputStream();
  }

  private static String appendAppId(String url) {
    if ((url != null) && (url.indexOf("?") != -1)) {
      url = url.trim() + "&appId=" + sAppType;
    } else if (url != null) {
      url = url.trim() + "?appId=" + sAppType;
    }
    return url;

  }

  private static String appendParams(String url, Map<String, String> mapParam) {
    StringBuilder stringBuilder = new StringBuilder(url);
    // If mapParam has a non-empty "ISV" value, the url is returned unchanged, with neither the
    // parameters nor the appId added. Otherwise each entry with a non-empty value is appended,
    // with only the value URL-encoded; for example {a:"x y"} appends "&a=x+y".
    if (mapParam == null || TextUtils.isEmpty(mapParam.get("ISV"))) {
      if (mapParam != null) {
        for (Entry<String, String> entry : mapParam.entrySet()) {
          if (!TextUtils.isEmpty(entry.getValue())) {
            try {
              stringBuilder.append("&").append(entry.getKey()).append("=")
                  .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
              // UTF-8 is a charset every Java platform must support, so this path is not expected.
              // If it did occur, that parameter would be skipped.
              WxLog.e("WxException", e.getMessage(), e);
            }
          }
        }
      }
      return appendAppId(stringBuilder.toString());
    } else {
      return stringBuilder.toString();
    }
  }

  /**
   * The error value is 0 on success, the HTTP status for a non-200 reply, or 1 to 7 according to
   * the exception type caught.
   */
  private void doHttpRequestGet() {
    int error = 0;
    BufferedReader bufferedReader = null;
    InputStream inputStream = null;
    WxLog.v(HTTP_TIME_TAG, "doHttpRequestGet begin, url:" + url);
    HttpClient httpClient = createHttpClient();
    long startTime = SystemClock.elapsedRealtime();
    long recv = 0;
    long sent = 0;
    try {
      if (httpClient == null) {
        // The finally block still runs. Because error stays 0, there is no retry and no onError,
        // and a success event with zero bytes is recorded.
        return;
      }

      // Prepare a request object
      HttpGet httpGet = new HttpGet(url);
      // 设置HttpGet的httpHeader
      httpGet.setHeader("User-Agent", sUserAgent);
      // Gzip is only requested here. The body is decompressed below only when the reply's
      // Content-Encoding actually says gzip.
      httpGet.setHeader("Accept-encoding", "gzip");
      // 从HttpClient获取HttpResponse
      HttpResponse response = httpClient.execute(httpGet);

      // HttpStatus.SC_OK 表示连接成功
      if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
        inputStream = response.getEntity().getContent();
        Header contentEncoding =  response.getFirstHeader("Content-Encoding");
        if(contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
            inputStream = new GZIPInputStream(new BufferedInputStream(inputStream));
        }
        bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        StringBuilder builder = new StringBuilder();
        String strLine;
        // readLine drops line terminators, so the text passed to onSuccess has all its lines
        // joined with no separators.
        while ((strLine = bufferedReader.readLine()) != null) {
          builder.append(strLine);
        }
        WxLog.d(TAG, builder.toString());
        if (jsonInterpret != null) {
        jsonInterpret.onSuccess(builder.toString());
        }
      } else {
        // A non-200 status becomes the error code. For example, a 404 leads to one retry and then
        // onError(404, "").
        error = response.getStatusLine().getStatusCode();
        WxLog.w(TAG, "response.getStatusLine().getStatusCode() + "
            + response.getStatusLine().getStatusCode() + "URL:" + url);
      }
    } catch (SocketTimeoutException e) {
      WxLog.e("WxException", e.getMessage(), e);
      error = 1;
    } catch (ClientProtocolException e) {
      WxLog.e("WxException", e.getMessage(), e);
      error = 2;
    } catch (IOException e) {
      WxLog.e("WxException", e.getMessage(), e);
      error = 3;
    } catch (IllegalArgumentException e) {
      WxLog.w(TAG, "IllegalArgumentException", e);
      error = 4;
    } catch (Exception e) {
      WxLog.w(TAG, "Exception", e);
      error = 5;
    } catch (OutOfMemoryError e) {
      WxLog.e("WxException", e.getMessage(), e);
      error = 6;
    } catch (AssertionError e) {
      WxLog.e("WxException", e.getMessage(), e);
      error = 7;
    } finally {
      if (bufferedReader != null) {
        try {
          bufferedReader.close();
        } catch (IOException e) {
          WxLog.e("WxException", e.getMessage(), e);
        }
      }
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          WxLog.e("WxException", e.getMessage(), e);
        }
      }
      if (httpClient != null) {
        try {
          ClientConnectionManager connectionManager = httpClient.getConnectionManager();
          // The connection manager is shut down before its counters are read. Byte counts are only
          // available when it is a MeasuringClientConnManager.
          connectionManager.shutdown();
          if (connectionManager instanceof MeasuringClientConnManager) {
            MeasuringClientConnManager measuringClientConnManager = (MeasuringClientConnManager) connectionManager;
            recv = measuringClientConnManager.getReceivedBytes();
            sent = measuringClientConnManager.getSentBytes();
          }
        } catch (AssertionError e) {
          WxLog.e("WxException", e.getMessage(), e);
        }
      }
      long endTime = SystemClock.elapsedRealtime();
      long cusumTime = endTime - startTime;
      String url = this.url;
      int qmark = url.indexOf("?");
      if (qmark > 0) {
        url = url.substring(0, qmark);
      }
      Map<String, String> map = new HashMap<String, String>();
      map.put("sent", String.valueOf(sent));
      map.put("recv", String.valueOf(recv));
      // A failure is recorded with flag true, result "0" and a "code" entry. A success is recorded
      // with flag false and result "1".
      if (error != 0) {
        map.put("code", String.valueOf(error));
        UTWrapper.commitCustomUTEvent("Page_HTTP", 65131, true, url, "0",
            String.valueOf(cusumTime), map);
      } else {
        UTWrapper.commitCustomUTEvent("Page_HTTP", 65131, false, url, "1",
            String.valueOf(cusumTime), map);
      }
    }
    // The retry happens after the finally block, so each attempt commits its own event. The
    // recursive call runs at most once because mIsRetried is already true inside it.
    if (error != 0) {
      WxLog.v(HTTP_TIME_TAG, "doHttpRequestGet end, url:" + url);
      // 出错后重试一次
      if (mIsRetried) {
        if (jsonInterpret != null) {
          jsonInterpret.onError(error, "");
        }
      } else {
        mIsRetried = true;
        doHttpRequestGet();
      }
    }
  }

  /**
   * 发送HTTP请求获取资源
   */
  private boolean internalRequestResource(String url) {
    // Returns true only when error stays 0. An empty url, a null client or a status other than
    // 200/206 each give false, and requestResource treats false as a reason to retry.
    WxLog.v(HTTP_TIME_TAG, "internalRequestResource begin, url:" + url);
    if (TextUtils.isEmpty(url)) {
      return false;
    }
    long startTime = SystemClock.elapsedRealtime();
    HttpClient httpclient = createHttpClient();

    // With no client, a success event with zero bytes is recorded, but the method still returns
    // false.
    if (null == httpclient) {
      String filepath = url;
      int qmark = url.indexOf("?");
      if (qmark > 0) {
        filepath = url.substring(0, qmark);
      }
      Map<String, String> map = new HashMap<String, String>();
      map.put("sent", "0");
      map.put("recv", "0");
      UTWrapper.commitCustomUTEvent("Page_HTTP", 65131, false, filepath, "1",
          String.valueOf(SystemClock.elapsedRealtime() - startTime), map);
      return false;
    }

    int error = 0;
    InputStream is = null;
    try {

      HttpGet httpGet = new HttpGet(url.trim());
      httpGet.setHeader("User-Agent", sUserAgent);
      httpGet.setHeader("Accept-encoding", "gzip");
      //设置断点请求开始位置
      if(mCurrentPos > 0) {
    	  httpGet.setHeader("Accept-encoding", "identity");
    	  httpGet.addHeader("Range", "bytes=" + mResult.size() + "-");
      }
      HttpResponse response = httpclient.execute(httpGet);

      // HttpStatus.SC_OK 表示连接成功
      int statusCode = response.getStatusLine().getStatusCode();
      if (statusCode == HttpStatus.SC_OK || statusCode == HttpStatus.SC_PARTIAL_CONTENT) {
        // 获取整个文件长度
        float contentLength = 0;
        if (jsonInterpret != null) {
          // Tries "ContentLength" first, then "Content-Length"; the last all-digit value wins.
          // This lookup only runs when a callback exists, so without one contentLength stays 0.
          Header[] headers = response.getHeaders("ContentLength");
          if (null == headers || headers.length <= 0) {
            headers = response.getHeaders("Content-Length");
          }
          if (null != headers && headers.length > 0) {
            for (Header header : headers) {
              String value = header.getValue();
              if (value != null && TextUtils.isDigitsOnly(value)) {
                contentLength = Float.parseFloat(value);
              }
            }
          }
        }
        
        //如果整个文件需要重新下载(HTTP/200状态码)，清空缓存
        if(statusCode == HttpStatus.SC_OK && mCurrentPos != 0) {
        	mCurrentPos = 0;
        	mResult.reset();
        }
        // For a 206 reply, Content-Length covers only the remaining part, so the held bytes are
        // added to get the total. For example, 4096 held plus 6144 remaining gives 10240.
        if (statusCode == HttpStatus.SC_PARTIAL_CONTENT && contentLength > 0) {
          contentLength += mResult.size();
        }
        
        //断点续传时的进度回调
        if (jsonInterpret != null && contentLength > 0) {
          // Reports the resumed starting point. With the numbers above, 4096 / 10240 * 100 gives
          // 40.
          jsonInterpret.onProgress((int) (mCurrentPos / contentLength * 100));
        }

        is = response.getEntity().getContent();
        Header contentEncoding =  response.getFirstHeader("Content-Encoding");
        if(contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
            is = new GZIPInputStream(new BufferedInputStream(is));
        }
        int size;
        // A smaller buffer is used when a callback exists, which gives progress updates at a finer
        // grain.
        if (jsonInterpret != null) {
          size = 256;
        } else {
          size = 1024;
        }

        int chunk = 0;
        // The interval is one twentieth of the total, so progress fires about every 5%; 10240
        // bytes gives 512. When the length is 0 the interval is 0, but progress is still gated on
        // contentLength > 0.
        int interval = (int) (contentLength / 20.0);
        int read = 0;
        byte[] buffer = new byte[size];
        while (true) {
          read = is.read(buffer);
          if (read == -1) {
            break;
          }
          chunk += read;
          mResult.write(buffer, 0, read);
          //缓存当前下载的文件部分长度
          mCurrentPos += read;
          // Progress also fires once the total is reached, so 100 is reported even if the last
          // chunk is smaller than the interval.
          if (jsonInterpret != null && contentLength > 0 && (chunk >= interval || mCurrentPos >= contentLength)) {
            jsonInterpret.onProgress((int) (mCurrentPos / contentLength * 100));
            chunk = 0;
          }
        }
        // onSuccess is called only when no length was known, and the bytes are decoded with the
        // platform default charset. With a known length, completion shows only as progress and the
        // return value of requestResource.
        if (contentLength == 0 && jsonInterpret != null) {
          jsonInterpret.onSuccess(new String(mResult.toByteArray()));
        }
        WxLog.v(HTTP_TIME_TAG, "internalRequestResource end, url:" + url);
      } else {
        error = response.getStatusLine().getStatusCode();
        // The finally block still runs before this return, recording a failure event with the HTTP
        // status as its code.
        return false;
      }
    } catch (SocketTimeoutException e) {
      // On an exception, mResult and mCurrentPos keep the bytes read so far, so the next attempt
      // resumes from there.
      WxLog.w(TAG, e);
      error = 1;
    } catch (ClientProtocolException e) {
      WxLog.w(TAG, e);
      error = 2;
    } catch (IOException e) {
      WxLog.w(TAG, e.getMessage());
      error = 3;
    } catch (IllegalArgumentException e) {
      WxLog.w(TAG, e);
      error = 4;
    } catch (Exception e) {
      WxLog.w(TAG, e.getMessage());
      error = 5;
    } catch (OutOfMemoryError e) {
      WxLog.w(TAG, e);
      error = 6;
    } catch (AssertionError e) {
      WxLog.w(TAG, e);
      error = 7;
    }
    finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          WxLog.w(TAG, e);
        }
      }
      long recv = 0;
      long sent = 0;
      if (httpclient != null) {
        try {
          ClientConnectionManager connectionManager = httpclient.getConnectionManager();
          connectionManager.shutdown();
          if (connectionManager instanceof MeasuringClientConnManager) {
            MeasuringClientConnManager measuringClientConnManager = (MeasuringClientConnManager) connectionManager;
            recv = measuringClientConnManager.getReceivedBytes();
            sent = measuringClientConnManager.getSentBytes();
          }
        } catch (AssertionError e) {
          WxLog.w(TAG, e);
        }
      }
      long endTime = SystemClock.elapsedRealtime();
      long cusumTime = endTime - startTime;
      String filepath = url;
      int qmark = url.indexOf("?");
      if (qmark > 0) {
        filepath = url.substring(0, qmark);
      }
      Map<String, String> map = new HashMap<String, String>();
      map.put("sent", String.valueOf(sent));
      map.put("recv", String.valueOf(recv));
      if (error != 0) {
        map.put("code", String.valueOf(error));
        UTWrapper.commitCustomUTEvent("Page_HTTP", 65131, true, filepath, "0",
            String.valueOf(cusumTime), map);
      } else {
        UTWrapper.commitCustomUTEvent("Page_HTTP", 65131, false, filepath, "1",
            String.valueOf(cusumTime), map);
      }
    }
    return error == 0;
  }

  @Override
  public byte[] execute() {
	// If the query carries wx_web_token equal to "wrongWebToken", a fixed 410 JSON reply goes to
	// onSuccess and its bytes are returned without any network call. If getBytes fails, execution
	// falls through to the network request.
	Map<String,String> map = CloudChatSyncUtil.parseQueryString(url);
	if(map != null && map.containsKey("wx_web_token")) {
		String webToken = map.get("wx_web_token");
		if(!TextUtils.isEmpty(webToken) && webToken.equals("wrongWebToken")) {
			if(jsonInterpret != null) {
				jsonInterpret.onSuccess("{\"msg\":\"token校验失败\",\"code\":410}");
			}
			try {
				return "{\"msg\":\"token校验失败\",\"code\":410}".getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				WxLog.e("WxException", e.getMessage(), e);
			}
		}
	}
    // Runs synchronously and returns null, so results reach the caller only through the callback.
    doHttpRequestGet();
    return null;
  }

  public byte[] requestResource() {
    // trytimes is post-decremented. The first failure sleeps 1s and sees 1 <= 0 as false, so it
    // tries again. The second failure sleeps and sees 0 <= 0 as true, returning null. That makes
    // at most two attempts.
    int trytimes = 1;
    // 重试
    while (!internalRequestResource(url)) {
      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        WxLog.e("WxException", e.getMessage(), e);
      }
      if (trytimes-- <= 0) {
        return null;
      }
    }
    if (mResult == null) {
      return null;
    }
    try {
      // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the collected
      // bytes.
      mResult.close();
    } catch (IOException e) {
      WxLog.e("WxException", e.getMessage(), e);
      return null;
    }
    return mResult.toByteArray();
  }

  /**
   * 发送简单的http请求 如果需要处理返回进度处理和特殊的网络处理，请继承HttpRequest，并重写execute执行代码
   * 
   * @return 返回html的正文,解析为String
   */
  public String simpleHttpRequest() {
    String html = null;
    BufferedReader bufferedReader = null;
    HttpURLConnection connection = null;
    InputStream is = null;
    try {
      // Sets a 5-second connect timeout and no read timeout. The url already carries whatever the
      // constructor appended.
      URL urlObject = new URL(url);

      connection = (HttpURLConnection) urlObject.openConnection();
      connection.setConnectTimeout(5 * 1000);
      StringBuilder builder = new StringBuilder();
      if (HttpStatus.SC_OK == connection.getResponseCode()) {
        String strLine;
        is = connection.getInputStream();
        // Falls back to GBK when no charset is given. Otherwise the charset is the rest of the
        // Content-Type after "charset="; for example "text/html; charset=UTF-8" gives "UTF-8".
        String charset = "GBK";
        String contentType = connection.getContentType();
        if (!TextUtils.isEmpty(contentType)) {
          int index = contentType.indexOf("charset=");
          if (index > 0) {
            charset = contentType.substring(index + "charset=".length(), contentType.length());
          }
        }

        bufferedReader = new BufferedReader(new InputStreamReader(is, charset));
        while ((strLine = bufferedReader.readLine()) != null) {
          builder.append(strLine);
        }
      }
      // A non-200 reply yields an empty string, while an exception leaves html as null.
      html = builder.toString();
    } catch (Exception e) {
      WxLog.e("WxException", e.getMessage(), e);
    } finally {
      if (connection != null) {
        try {
          // The connection is disconnected before the streams are closed, and any failure to
          // disconnect is ignored.
          connection.disconnect();
        } catch (Exception e) {
          // 如果释放失败，直接抛弃，不处理了
        }
      }
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          WxLog.e("WxException", e.getMessage(), e);
        }
      }
      if (bufferedReader != null) {
        try {
          bufferedReader.close();
        } catch (IOException e) {
          WxLog.e("WxException", e.getMessage(), e);
        }
      }
    }
    return html;
  }

}
