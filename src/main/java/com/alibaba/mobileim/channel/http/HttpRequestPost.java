/*
 * Sends a POST request and returns the response body as bytes, or hands it as text to
 * jsonInterpret. execute() picks the path: a multipart upload when file parameters exist, a fixed
 * 410 JSON reply for two marker token values, and a URL-encoded form post otherwise. Both network
 * paths map each failure to a numeric failType, close their streams and call reportStats, which
 * shuts down the client's connection manager and commits a timing and traffic event. Each path
 * retries itself once, guarded by mIsRetried, which nothing here resets, so a second execute() on
 * the same instance gets no retry.
 */
package com.alibaba.mobileim.channel.http;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.http.mime.MultipartEntity;
import com.alibaba.mobileim.channel.http.mime.content.FileBody;
import com.alibaba.mobileim.channel.http.mime.content.StringBody;
import com.alibaba.mobileim.channel.util.UTWrapper;
import com.alibaba.mobileim.channel.util.WxLog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class HttpRequestPost extends HttpRequest {
	
	private static final String TAG = HttpRequestPost.class.getSimpleName();
	private final String charset = "UTF-8";
	/**
	 * Form fields; after construction this is never null, because appendAppid replaces a null map.
	 */
	private Map<String, String> params;
	/**
	 * Maps a multipart field name to a local file path; a non-null map makes execute() take the
	 * upload path.
	 */
	private Map<String, String> fileParams;
	/**
	 * Set before the single recursive retry in either post method so that the retry cannot recurse
	 * again.
	 */
	private boolean mIsRetried;

	public HttpRequestPost(Map<String, String> params, String requestURL) {
		this(params, null, null, requestURL);
	}

	public HttpRequestPost(Map<String, String> params,
						   Map<String, String> fileParams, IWxCallback callBack, String url) {
		super(callBack, url);
		this.params = params;
		this.fileParams = fileParams;
		// The caller's map is changed in place: "appId" is added to it, or overwrites an existing
		// value.
		appendAppid(params);
	}

	private void appendAppid(Map<String, String> params) {
		if (params == null) {
			params = new HashMap<String, String>();
			this.params = params;
		}
		// Concatenating with an empty string turns sAppType into a String whatever its type.
		String val = "" + sAppType;
		params.put("appId", val);
	}
	
	// Shuts down the connection manager and reports traffic and timing of the request
	private void reportStats(HttpClient httpclient, long startTimeMs, int failType) {
		long recv = 0L;
		long send = 0L;
		if (null != httpclient) {
			try {
				ClientConnectionManager manager = httpclient.getConnectionManager();
				// The connection manager is shut down before its byte counts are read, so the
				// counts cover the whole finished request.
				manager.shutdown();
				
				if (manager instanceof MeasuringClientConnManager) {
					MeasuringClientConnManager measuringManager = (MeasuringClientConnManager)manager;	
					recv = measuringManager.getReceivedBytes();
					send = measuringManager.getSentBytes();
				}
			} catch (AssertionError error) {
				WxLog.e("WxException", error.getMessage(), error);
			}
		}
		
		long execCost = SystemClock.elapsedRealtime() - startTimeMs;
		String url = this.url;
		int idx = url.indexOf("?");
		if (idx > 0) {
			url = url.substring(0, idx);
		}
		
		Map<String, String> argsMap = new HashMap<String, String>();
		argsMap.put("sent", String.valueOf(send));
		argsMap.put("recv", String.valueOf(recv));
		// A failType of 0 counts as success, so the "code" argument is only added for failures,
		// and the success flag goes out as "1".
		boolean isFail = failType != 0;
		if (isFail) {
			argsMap.put("code", String.valueOf(failType));
		}
		UTWrapper.commitCustomUTEvent("Page_HTTP",
									  65131,
									  isFail,
									  url,
									  isFail ? "0" : "1",
									  String.valueOf(execCost),
									  argsMap);
	}
	
	private byte[] doHttpPostDefault() {
		WxLog.d(TAG, "doHttpPostDefault");
		HttpClient httpclient = createHttpClient();
		HttpContext localContext = new BasicHttpContext();
		long startTimeMs = SystemClock.elapsedRealtime();
		// With no client there is no retry and no onError call, and the stats event reports this
		// as a success because failType is 0.
		if (null == httpclient) {
			reportStats(httpclient, startTimeMs, 0);
			return null;
		}
		
		byte[] ret = null;
		InputStream in = null;
		BufferedReader reader = null;
		int failType = 0;
		try {
			HttpPost httppost = new HttpPost(this.url);
			httppost.addHeader("Charset", charset);
			httppost.addHeader("User-Agent", sUserAgent);

            // Requests a gzip body; the reply is only decompressed below when the server marks it
            // with a Content-Encoding of gzip.
            httppost.addHeader("Accept-encoding", "gzip");

			List<NameValuePair> formparams = new ArrayList<NameValuePair>();
			if (params != null) {
				for (Map.Entry<String, String> item : params.entrySet()) {
					formparams.add(new BasicNameValuePair(item.getKey(),item.getValue()));
				}
			}

			// Every entry of params, including the added appId, is sent as a UTF-8 URL-encoded
			// form field.
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(formparams, "UTF-8");
			httppost.setEntity(entity);

			HttpResponse response = httpclient.execute(httppost, localContext);
			HttpEntity resp_entity = response.getEntity();
			if (resp_entity == null) {
				throw new IllegalArgumentException("HTTP entity may not be null");
			}
			
			in = resp_entity.getContent();
			if (in == null) {
				WxLog.w(TAG, "doHttpPostDefault in null");
				// Returning from inside the try still runs the finally block, which reports
				// failType 0, and the retry code after it is skipped.
				return null;
			}
			
			// getContentLength returns a long, and anything above Integer.MAX_VALUE is turned into
			// failType 4 by the IllegalArgumentException handler.
			if (resp_entity.getContentLength() > Integer.MAX_VALUE) {
				throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
			}
			
			StatusLine statusLine = response.getStatusLine();
			int statusCode = statusLine.getStatusCode();
			 if (statusCode ==  HttpStatus.SC_OK) {
                 Header contentEncoding = response.getFirstHeader("Content-Encoding");
                 if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
                     in = new GZIPInputStream(new BufferedInputStream(in));
                 }
                 // readLine drops line breaks, so a body of "a\nb" reaches onSuccess as "ab"; the
                 // method then returns null, bypassing the retry logic.
                 if(jsonInterpret != null){
                	 reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                 	StringBuilder sb = new StringBuilder();
                	 String line = "";
                	 while ((line = reader.readLine()) != null) {
                	        sb.append(line);    
                	     }
                	 if (IMChannel.DEBUG) {
                		 WxLog.d(TAG, sb.toString());
                	 }
                	 jsonInterpret.onSuccess(sb.toString());
                	 return null;
                 }else{
                	 ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                	 byte[] barray = new byte[1024];
                	 int len = 0;
                	 while ((len = in.read(barray)) != -1) {
                	        byteStream.write(barray, 0, len);
                	     }
                	 
                	 ret = byteStream.toByteArray();
                	 byteStream.close();
                	 
                	 if (IMChannel.DEBUG) {
                		 WxLog.d(TAG, new String(ret));
                	 }                 	 
                 }
			 } else {
				// The HTTP status itself becomes the fail code, so a 404 is reported as code 404
				// and then retried once.
				failType = statusCode;
				WxLog.w(TAG, "url:" + this.url + " httpCode:" + statusCode);
			 }
		} catch (SocketTimeoutException ste) {
			failType = 1;
			WxLog.e("WxException", ste.getMessage(), ste);
		} catch (ClientProtocolException cpe) {
			failType = 2;
			WxLog.e("WxException", cpe.getMessage(), cpe);
		} catch (IOException ioe) {
			failType = 3;
			WxLog.e("WxException", ioe.getMessage(), ioe);
		} catch (IllegalArgumentException ae) {
			failType = 4;
			WxLog.w(TAG, "IllegalArgumentException", ae);
		} catch (Exception e) {
			failType = 5;
			WxLog.w(TAG, "Exception", e);
		} catch (OutOfMemoryError oom) {
			failType = 6;
			WxLog.e(TAG, "OutOfMemoryError", oom);
		} catch (AssertionError error) {
			failType = 7;
			WxLog.e("WxException", error.getMessage(), error);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					WxLog.e("WxException", e.getMessage(), e);
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					WxLog.e("WxException", e.getMessage(), e);
				}
			}
			reportStats(httpclient, startTimeMs, failType);
		}
		
		// With a callback, reaching this point means the request failed: the first failure
		// retries, and only the second one reaches onError with its failType.
		if(this.jsonInterpret != null){
			if (!mIsRetried) {
				mIsRetried = true;
				WxLog.d(TAG, "doHttpPostDefault retry");
				return doHttpPostDefault();
			}
			this.jsonInterpret.onError(failType, "");
			ret = null;
		}else{
			// Without a callback, a null result (an HTTP error or an exception) retries once, and
			// the second result is returned even if it is null.
			if (ret == null && !mIsRetried) {
				mIsRetried = true;
				WxLog.d(TAG, "doHttpPostDefault retry");
				return doHttpPostDefault();
			}
		}
		
		return ret;
	}
	
	private byte[] doUploadHttpPost(){
		WxLog.d(TAG, "doUploadHttpPost");
		long startTimeMs = SystemClock.elapsedRealtime();
		HttpClient httpclient = createHttpClient();
		if (null==httpclient) {
			reportStats(httpclient, startTimeMs, 0);
			return null;
		}

		byte[] ret = null;
		HttpContext localContext = new BasicHttpContext();
		InputStream in = null;
		BufferedReader reader = null;
		int failType = 0;
		try {
			HttpPost httppost = new HttpPost(this.url);
			httppost.addHeader("Charset", charset);
			// 设置请求头user-agent
			httppost.addHeader("User-Agent", sUserAgent);

			// The custom entity counts the bytes written so it can report upload progress to
			// jsonInterpret.
			CustomMultiPartEntity mpEntity = new CustomMultiPartEntity();
			if (params != null) {
				for (Map.Entry<String, String> item : params.entrySet()) {
					StringBody strValue = new StringBody(item.getValue(), Charset.forName("UTF-8"));
					mpEntity.addPart(item.getKey(), strValue);
				}
			}

			if (fileParams != null) {
				for (Map.Entry<String, String> item : fileParams.entrySet()) {
					// The MIME type comes from the file name's suffix, so "/sd/a.png" is sent as
					// image/png.
					FileBody body = new FileBody(new File(item.getValue()), getContentType(getSuffix(item.getValue())), charset);
					mpEntity.addPart(item.getKey(), body);
				}
			}

			// 计算传输进度
			float totalSize = mpEntity.getContentLength();
			mpEntity.setTotalSize(totalSize);
			
			httppost.setEntity(mpEntity);

			HttpResponse response = httpclient.execute(httppost, localContext);
			HttpEntity resp_entity = response.getEntity();
			if (resp_entity == null) {
				throw new IllegalArgumentException("HTTP entity may not be null");
			}
			
			in = resp_entity.getContent();
			if (in == null) {
				WxLog.w(TAG, "doUploadHttpPost in null");
				return null;
			}
			
			if (resp_entity.getContentLength() > Integer.MAX_VALUE) {
				throw new IllegalArgumentException(
						"HTTP entity too large to be buffered in memory");
			}
			
			StatusLine statusLine = response.getStatusLine();
			int statusCode = statusLine.getStatusCode();
			if (statusCode == HttpStatus.SC_OK) {
				if (jsonInterpret != null) {
					reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
					StringBuilder sb = new StringBuilder();
					String line = "";
					while ((line = reader.readLine()) != null) {
						sb.append(line);
					}

					if (IMChannel.DEBUG) {
						WxLog.d(TAG, sb.toString());
					}
					jsonInterpret.onSuccess(sb.toString());
					return null;
				} else {
					ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
					byte[] barray = new byte[1024];
					int len = 0;
					while ((len = in.read(barray)) != -1) {
						byteStream.write(barray, 0, len);
					}
					
					ret = byteStream.toByteArray();
					byteStream.close();
					
					if (IMChannel.DEBUG) {
						WxLog.d(TAG, new String(ret));
					}				
				}
			} else {
				// Unlike the form path, every non-200 status is reported under the single code
				// 255.
				failType = 255;
				WxLog.w(TAG, "url:" + this.url + " httpCode:" + statusCode);
			}
		} catch (SocketTimeoutException ste) {
			failType = 1;
			WxLog.e("WxException", ste.getMessage(), ste);
		} catch (ClientProtocolException cpe) {
			failType = 2;
			WxLog.e("WxException", cpe.getMessage(), cpe);
		} catch (IOException ioe) {
			failType = 3;
			WxLog.e("WxException", ioe.getMessage(), ioe);
		} catch (IllegalArgumentException ae) {
			failType = 4;
			WxLog.w(TAG, "IllegalArgumentException", ae);
		} catch (Exception e) {
			failType = 5;
			WxLog.w(TAG, "Exception", e);
		} catch (OutOfMemoryError oom) {
			failType = 6;
			WxLog.e(TAG, "OutOfMemoryError", oom);
		} catch (AssertionError error) {
			failType = 7;
			WxLog.e("WxException", error.getMessage(), error);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					WxLog.e("WxException", e.getMessage(), e);
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					WxLog.e("WxException", e.getMessage(), e);
				}
			}
			reportStats(httpclient, startTimeMs, failType);
		}
		
		// A callback that has already been retried gets onError; without a callback, a non-null
		// result or a spent retry ends the method; every other case falls through to one retry.
		if (jsonInterpret != null) {
			if (mIsRetried) {
				jsonInterpret.onError(failType, "");
				return null;
			}
		} else {
			if (ret != null || mIsRetried) {
				return ret;
			}
		}
		
		mIsRetried = true;
		WxLog.d(TAG, "doUploadHttpPost retry");
		return doUploadHttpPost();
	}

	/**
	 * Matching is case-sensitive, and unknown suffixes fall back to image/jpeg, so "PNG" and "txt"
	 * are both sent as image/jpeg.
	 */
	private String getContentType(String suffix) {
		if ("jpg".equals(suffix)
				|| "jpeg".equals(suffix)) {
			return "image/jpeg";
		} else if ("png".equals(suffix)) {
			return "image/png";
		} else if ("amr".equals(suffix)) {
			return "application/octet-stream";
		} else if ("zip".equals(suffix)) {
			return "application/zip";
		}

		return "image/jpeg";
	}

	/**
	 * Takes the text after the last dot in the whole path: "a/b.png" gives "png", "a/b." gives "",
	 * and "d.x/f" gives "x/f".
	 */
	private String getSuffix(String path) {
		int i = path.lastIndexOf('.');
		if (i != -1) {
			i++;
			if (i < path.length()) {
				return path.substring(i);
			}
		}

		return "";
	}

	/**
	 * 自定义请求类，实现计算请求数据过程中的进度和总进度的接口回调
	 *
	 */
	private class CustomMultiPartEntity extends MultipartEntity {
		/**
		 * Holds the entity length set before sending; zero or a negative length turns off progress
		 * reporting.
		 */
		private float totalSize = 0.f;

		public void setTotalSize(float size) {
			totalSize = size;
		}

		@Override
		public void writeTo(OutputStream outstream) {
			// Wraps the real stream, so every byte the multipart parent writes passes through the
			// counter.
			super.writeTo(new CountingOutputStream(outstream));
		}

		private class CountingOutputStream extends FilterOutputStream {
			/**
			 * A new counter is made on each writeTo call, so a rewrite of the entity starts again
			 * from zero.
			 */
			private long transferred = 0;

			public CountingOutputStream(OutputStream out) {
				super(out);
			}

			@Override
			public void write(int b) throws IOException {
				out.write(b);
				transferred += 1;
				// This overload logs once for every single byte written.
				WxLog.d(TAG, "totalSize" + totalSize + "transferred" + transferred);
				if (totalSize > 0 && jsonInterpret != null) {
					// transferred is divided by the float totalSize, so 512 of 2048 bytes gives
					// 0.25 and a progress value of 25.
					jsonInterpret.onProgress((int)((transferred / totalSize) * 100));
				}
			}

			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				out.write(b, off, len);
				transferred += len;
				if (totalSize > 0 && jsonInterpret != null) {
					jsonInterpret.onProgress((int)((transferred / totalSize) * 100));
				}
			}
		}
	}
	
	@Override
	public byte[] execute() {
		// File parameters take priority; the token checks below apply only to the form path.
		if (this.fileParams != null) {
			return doUploadHttpPost();
		} else if (this.params != null && this.params.containsKey("sign_key")) {
			String signKey = this.params.get("sign_key");
			// The marker value short-circuits the network: the callback gets the 410 JSON, and the
			// same JSON is returned as UTF-8 bytes.
			if (!TextUtils.isEmpty(signKey) && signKey.equals("dumyKey")) {
				if (this.jsonInterpret != null) {
					this.jsonInterpret
							.onSuccess("{\"msg\":\"token校验失败\",\"code\":410}");
				}
				try {
					return "{\"msg\":\"token校验失败\",\"code\":410}".getBytes("UTF-8");
				} catch (UnsupportedEncodingException e) {
					WxLog.e("WxException", e.getMessage(), e);
				}
			}
		}
		// This check runs even when no sign_key is present, with the same canned 410 reply.
		if (this.params != null && this.params.containsKey("wx_web_token")) {
			String wxwebToken = this.params.get("wx_web_token");
			if (!TextUtils.isEmpty(wxwebToken) && wxwebToken.equals("wrongWebToken")) {
				if (this.jsonInterpret != null) {
					this.jsonInterpret
							.onSuccess("{\"msg\":\"token校验失败\",\"code\":410}");
				}
				try {
					return "{\"msg\":\"token校验失败\",\"code\":410}".getBytes("UTF-8");
				} catch (UnsupportedEncodingException e) {
					WxLog.e("WxException", e.getMessage(), e);
				}
			}
		}

		// Reached when no file parameters exist and neither token marker matched, or when encoding
		// the canned reply threw.
		return doHttpPostDefault();
	}
}
