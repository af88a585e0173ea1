/*
 * Sends a blocking HTTP GET or form-encoded POST and passes the connected HttpURLConnection to
 * parseResponse, which subclasses override to build the T result. Both calls first run the
 * execute/doExecute hook, keep the open connection in the connection field, call onConnected and
 * then parse. In a finally block they call cancel, which disconnects and sets cancelled. Params
 * are rows of name and value, encoded by buildUrl for GET and by the same loop for the POST body.
 */
package com.mdx.framework.server;

import com.mdx.framework.core.FrameworkException;
import com.mdx.framework.core.Releasable;
import com.mdx.framework.log.Logger;

import java.io.DataOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public abstract class NetworkLoader<T> implements Releasable {
	/**
	 * These statics are shared by every loader and read on each request; an empty USER_AGENT
	 * leaves out the User-Agent header, and in post an empty KEEP_ALIVE leaves out the Connection
	 * header.
	 */
	public static String USER_AGENT = "Mozilla/5.0 (Windows NT 5.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36";
	public static String KEEP_ALIVE = "Keep-Alive";
	public static boolean USE_CACHES = false;

	protected HttpURLConnection connection = null;
	protected CookieManager cookieManager = new CookieManager();
	/**
	 * Set by cancel, which get and post also call in their finally blocks; subclasses poll it
	 * while reading a response so they can stop early.
	 */
	protected boolean cancelled = false;
	protected String type = "NETWORK";
	protected int connectTimeout = 60 * 1000;
	protected int readTimeout = 3 * 60 * 1000;

	protected String charset = "UTF-8";

	public int maxRetries = 1;

	public T get(String url, String[][] params) throws FrameworkException {
		execute(url, params);
		String hurl = buildUrl(url, params);
		Logger.log("network.load", "get", "", hurl, null, null, null, null);
		T result;
		try {
			// Installs this loader's cookieManager as the JVM-wide default cookie handler, and the
			// next call turns on redirect following for all HttpURLConnections, so both settings
			// outlive this request and reach other loaders; post changes neither.
			CookieHandler.setDefault(cookieManager);
			HttpURLConnection.setFollowRedirects(true);
			connection = (HttpURLConnection) new URL(hurl).openConnection();			
			connection.setConnectTimeout(connectTimeout);
			connection.setReadTimeout(readTimeout);
			connection.setRequestMethod("GET");
			connection.setRequestProperty("Accept-Charset", charset);
			if (USER_AGENT.length() > 0) {
				connection.setRequestProperty("User-Agent", USER_AGENT);
			}
			connection.setRequestProperty("Connection", KEEP_ALIVE);
			connection.setDoInput(true);
			connection.setUseCaches(USE_CACHES);
			connection.connect();
			onConnected(connection);
			// parseResponse must finish reading before it returns, because the finally block
			// disconnects the connection right after.
			result = parseResponse(connection, hurl, params);
		} catch (FrameworkException fe) {
			Logger.error("network.load", fe);
			throw fe;
		} catch (Exception ie) {
			Logger.error("network.load", ie);
			// Any other failure, such as a malformed URL, a timeout or an I/O error, is logged and
			// reaches callers only as FrameworkException(98).
			throw new FrameworkException(98);
		} finally {
			cancel();
		}
		// Reached only on success; after an exception the disconnected connection stays in the
		// field.
		connection = null;
		return result;
	}

	public T parseResponse(HttpURLConnection connection, String url,
			String[][] params) throws FrameworkException {
		return null;
	}

	@Override
	public void cancel() {
		try {
			if (connection != null) {
				connection.disconnect();
			}
			cancelled = true;
		} catch (Exception ex) {
			Logger.error("network.load.INTERMIT", ex);
		}
	}

	protected void onConnect(HttpURLConnection connection) {
	}

	public T post(String url, String[][] params) throws FrameworkException {
		execute(url, params);
		Logger.log("network.load", "post", "", url, params, null, null, null);
		T result;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(connectTimeout);
			connection.setReadTimeout(readTimeout);
			connection.setRequestMethod("POST");
			connection.addRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			if (USER_AGENT.length() > 0) {
				connection.setRequestProperty("User-Agent", USER_AGENT);
			}
			if (KEEP_ALIVE.length() > 0) {
				connection.setRequestProperty("Connection", KEEP_ALIVE);
			}
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(USE_CACHES);
			connection.connect();
			DataOutputStream outputStream = new DataOutputStream(
					connection.getOutputStream());
			// Body example: {{"a","1 2"},{"b",null},{"","x"}} becomes a=1+2&b= because values pass
			// through URLEncoder, names are appended unencoded, and null rows, rows with fewer
			// than two entries or an empty name are skipped.
			StringBuffer entry = new StringBuffer();
			if (params != null && params.length > 0) {
				String sp = "";
				for (int i = 0; i < params.length; i++) {
					String[] param = params[i];
					if (param != null && param.length > 1) {
						if (param[0] != null && param[0].length() != 0) {
							// A null value is replaced by an empty string inside the caller's
							// array, so the params passed in are modified.
							if (param[1] == null)
								param[1] = "";
							entry.append(sp);
							sp = "&";
							try {
								entry.append(param[0] + "="
										+ URLEncoder.encode(param[1], charset));
							} catch (UnsupportedEncodingException e) {
								entry.append(param[0] + "=" + param[1]);
							}
						}
					}
				}
			}
			outputStream.write(entry.toString().getBytes(charset));
			outputStream.flush();
			outputStream.close();
			onConnected(connection);
			result = parseResponse(connection, url, params);
		} catch (FrameworkException fe) {
			Logger.error("network.load", fe);
			throw fe;
		} catch (Exception ie) {
			Logger.error("network.load", ie);
			throw new FrameworkException(98);
		} finally {
			cancel();
		}
		connection = null;
		return result;
	}

	protected void onConnected(HttpURLConnection connection) {
	}

	/**
	 * Runs first in get and post, before any connection is opened, and they discard the value it
	 * returns.
	 */
	protected T execute(String url, String[][] params) {
		return doExecute(url, params);
	}

	protected T doExecute(String url, String[][] params) {
		return null;
	}

	/**
	 * Appends params to url with the same encoding as the POST body, starting with "?" unless url
	 * already contains one: "/list?x=1" with {{"q","a b"}} gives "/list?x=1&q=a+b", and null or
	 * empty params return url unchanged.
	 */
	public String buildUrl(String url, String[][] params) {
		StringBuffer buf = new StringBuffer();
		String sp;
		buf.append(url);
		if (params != null && params.length > 0) {
			sp = url.indexOf("?") < 0 ? "?" : "&";
			for (int i = 0; i < params.length; i++) {
				String[] param = params[i];
				if (param != null && param.length > 1) {
					if (param[0] != null && param[0].length() != 0) {
						if (param[1] == null)
							param[1] = "";
						buf.append(sp);
						sp = "&";
						try {
							buf.append(param[0] + "="
									+ URLEncoder.encode(param[1], charset));
						} catch (UnsupportedEncodingException e) {
							buf.append(param[0] + "=" + param[1]);
						}
					}
				}
			}
		}
		return buf.toString();
	}

}
