/*
 * Runs the request path end to end against a loopback HttpServer on a free port, served by a
 * four-thread pool, and points ServerConfig's URL property at it. For each POST, answer parses the
 * URL-encoded form and stores it, with its path and method, in lastForm. It then builds a
 * Msg_Retn: an error for name "fail", otherwise an MRet payload, delayed 600 ms for names starting
 * with "slow". The reply goes back Base64-encoded. CityMatch calls name a Target method that
 * receives the result, and waitFor pumps the main looper until the expected field is set.
 */
package com.mdx.framework.server.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.request.CityMatch;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.server.api.base.Msg_Retn;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import okio.ByteString;

/**
 * One request builder call goes over HTTP to a tiny server on loopback and its reply reaches the
 * method named in the call; an error reply takes the error path; two concurrent requests each get
 * their own reply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestPathTest {
	private HttpServer server;
	/**
	 * The handler threads write this map and the test thread reads it, so writes happen while
	 * holding its monitor; it keeps only the most recent request.
	 */
	private final Map<String, String> lastForm = new HashMap<String, String>();

	/** The screen side: reply methods found by name. */
	public static class Target {
		/**
		 * Each reply method stores what it got, and the counters show whether a reply arrived more
		 * than once.
		 */
		public ApiResult first, second, byType;
		public MRet data;
		public int firstCalls, secondCalls;

		public void MCityMatch1(ApiResult r) {
			first = r;
			firstCalls++;
		}

		public void MCityMatch2(ApiResult r) {
			second = r;
			secondCalls++;
		}

		/**
		 * Unlike the other two, this method also takes the decoded MRet payload as its first
		 * parameter, and the test reads data.msg from it.
		 */
		public void Typed(MRet m, ApiResult r) {
			data = m;
			byType = r;
		}
	}

	@Before
	public void setUp() throws Exception {
		FrameworkInit.appContext = RuntimeEnvironment.getApplication();
		// Port 0 lets the system pick a free port, and a backlog of 0 asks for the system default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// Several handler threads let the slow request sleep without holding back the next one;
		// with a single thread, B's reply would wait behind slowA's 600 ms.
		server.setExecutor(Executors.newFixedThreadPool(4));
		server.createContext("/api/", exchange -> answer(exchange));
		server.start();
		// The port is read after start() because only then is the real bound port known.
		System.setProperty(ServerConfig.URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
	}

	@After
	public void tearDown() {
		server.stop(0);
		// Clearing the property keeps later tests from aiming at this stopped server.
		System.clearProperty(ServerConfig.URL_PROPERTY);
	}

	/** MCityMatch: replies MRet{msg = "code," + name}; name "fail" gets error 5; name "slow..." waits. */
	private void answer(HttpExchange ex) throws java.io.IOException {
		Map<String, String> form = new HashMap<String, String>();
		// Pairs are split on '&', then on the first '=' only: "a=b=c" gives key "a" and value
		// "b=c", and a pair with no '=' maps to "". An empty body yields one pair with key "".
		for (String kv : new String(readAll(ex.getRequestBody()), "UTF-8").split("&")) {
			String[] p = kv.split("=", 2);
			form.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
		}
		synchronized (lastForm) {
			lastForm.clear();
			lastForm.putAll(form);
			lastForm.put("_path", ex.getRequestURI().getPath());
			lastForm.put("_method", ex.getRequestMethod());
		}
		String name = form.get("name");
		Msg_Retn retn;
		// Code 5 with message "city unknown" and no payload; the error test expects this message
		// as a toast and no call to the reply method.
		if ("fail".equals(name)) {
			retn = new Msg_Retn(5, "city unknown", null, null, null);
		} else {
			if (name != null && name.startsWith("slow")) {
				try {
					Thread.sleep(600);
				} catch (InterruptedException ignored) {
				}
			}
			// The payload echoes the name after a fixed prefix, so "杭州" comes back as "330100,杭州",
			// which lets each test tell its own reply apart.
			MRet ret = new MRet(0, "330100," + name);
			// The reply names the payload's class and carries its encoded bytes.
			retn = new Msg_Retn(0, "", MRet.class.getName(), ByteString.of(ret.toByteArray()), null);
		}
		// NO_WRAP keeps the Base64 text on a single line, and the length sent below is that of the
		// encoded bytes.
		byte[] body = Base64.encode(retn.toByteArray(), Base64.NO_WRAP);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		ex.sendResponseHeaders(200, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// The loop stops at the first read that returns 0 or less, which includes -1 at end of
		// stream.
		for (int n; (n = in.read(buf)) > 0;) {
			bout.write(buf, 0, n);
		}
		return bout.toByteArray();
	}

	private static void waitFor(java.util.function.BooleanSupplier done, long ms) throws InterruptedException {
		// The loop ends at the deadline or once done holds; the final idle runs tasks queued after
		// the last check, so a reply that lands just at the deadline is still delivered.
		long end = System.currentTimeMillis() + ms;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void roundTripReachesTheNamedMethod() throws Exception {
		final Target t = new Target();
		new CityMatch().load(RuntimeEnvironment.getApplication(), t, "MCityMatch1", "杭州");
		waitFor(() -> t.first != null, 10000);
		assertNotNull("reply method not called", t.first);
		assertEquals(0, t.first.getCode());
		assertEquals("330100,杭州", ((MRet) t.first.getData()).msg);
		assertEquals("/api/MCityMatch", lastForm.get("_path"));
		assertEquals("POST", lastForm.get("_method"));
		assertEquals("杭州", lastForm.get("name"));
		// The builder adds a page parameter of "1" beside the name given in the call.
		assertEquals("1", lastForm.get("page"));

		new CityMatch().load(RuntimeEnvironment.getApplication(), t, "Typed", "x");
		waitFor(() -> t.data != null, 10000);
		assertEquals("330100,x", t.data.msg);
	}

	@Test
	public void errorReplyTakesTheErrorPath() throws Exception {
		final Target t = new Target();
		new CityMatch().load(RuntimeEnvironment.getApplication(), t, "MCityMatch1", "fail");
		waitFor(() -> "city unknown".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals("city unknown", ShadowToast.getTextOfLatestToast());
		// A condition that never holds makes this a full 300 ms of looper pumping, time in which a
		// wrongly routed reply would have reached MCityMatch1.
		waitFor(() -> false, 300);
		assertNull("error reply reached the reply method", t.first);
	}

	@Test
	public void concurrentRequestsGetTheirOwnReplies() throws Exception {
		final Target t = new Target();
		new CityMatch().load(RuntimeEnvironment.getApplication(), t, "MCityMatch1", "slowA");
		// The 100 ms head start lets slowA reach the server first; its 600 ms delay then makes B's
		// reply return earlier, so out-of-order replies must still reach their own methods.
		Thread.sleep(100);
		new CityMatch().sendRequest(RuntimeEnvironment.getApplication(), t, "MCityMatch2", "B");
		waitFor(() -> t.first != null && t.second != null, 10000);
		waitFor(() -> false, 300);
		// One call each shows that no reply was delivered twice or to the other method.
		assertEquals(1, t.firstCalls);
		assertEquals(1, t.secondCalls);
		assertEquals("330100,slowA", ((MRet) t.first.getData()).msg);
		assertEquals("330100,B", ((MRet) t.second.getData()).msg);
	}
}
