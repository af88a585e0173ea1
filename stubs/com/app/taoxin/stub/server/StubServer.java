/*
 * Stand-in for the app's backend server (no backend can be had). Plain HTTP on 127.0.0.1 with the JDK's
 * com.sun.net.httpserver, answering the wire protocol of /work/tools/protocol.md:
 *   POST /api/{ApiName}  form fields -> Base64 text of a Msg_Retn envelope around the reply message,
 *   GET  /download.do?id= -> the file uploaded under that id or a small generated placeholder PNG,
 *   GET  /singlePage, /m/..., /cmb/pay, /union/pay -> a plain page naming what was asked (the pay pages pay nothing),
 *   GET  /ws/geocoder/v1/?location=lat,lng -> the place picker's places near a position (the stores), as JSON.
 * Replies are computed from a small seed data file (seed.json next to this class) and what earlier
 * requests wrote (see Db and the per-domain handler classes registered in Api).
 * Port: system property taoxin.server.port (default 18080, 0 = any free port); start() returns the port
 * and, when it was chosen freely, puts it back into taoxin.server.port and taoxin.server.url for the app.
 */
package com.app.taoxin.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {
    public static final String PORT_PROPERTY = "taoxin.server.port";
    public static final String URL_PROPERTY = "taoxin.server.url";
    public static final int DEFAULT_PORT = 18080;

    private static HttpServer server;
    private static ExecutorService executor;
    private static Api api;

    private StubServer() {
    }

    /** Starts on the port of the setting (taoxin.server.port, default 18080; 0 = any free port). */
    public static synchronized int start() throws IOException {
        return start(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
    }

    public static synchronized int start(int port) throws IOException {
        if (server != null) return port();
        api = new Api(Db.load());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        // the dispatcher thread takes the daemon flag of the thread that starts it, so a caller that
        // never calls stop() can still exit
        Thread starter = new Thread(server::start, "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (port == 0) {
            System.setProperty(PORT_PROPERTY, String.valueOf(port()));
            System.setProperty(URL_PROPERTY, url());
        }
        return port();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        api = null;
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public static String url() {
        return "http://127.0.0.1:" + port();
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
        System.out.println("stand-in server on " + url() + " (port " + port + ")");
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            byte[] body = read(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && (type == null || type.contains("form-urlencoded"))) {
                form(new String(body, StandardCharsets.UTF_8), params);
            }
            if (path.startsWith("/api/")) {
                Api a = api;
                send(ex, 200, "text/plain; charset=UTF-8", a.call(path.substring(5), params).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/download.do")) {
                String id = params.containsKey("id") ? params.get("id") : "";
                byte[] file = api.db.file(id);
                send(ex, 200, file != null ? "application/octet-stream" : "image/png", file != null ? file : png(id));
            } else if (path.startsWith("/ws/geocoder/")) {
                send(ex, 200, "application/json; charset=UTF-8", api.places(params.get("location")).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/singlePage") || path.startsWith("/m/") || path.equals("/cmb/pay") || path.equals("/union/pay")) {
                String what = path + (params.isEmpty() ? "" : " " + params);
                String html = "<html><head><meta charset=\"utf-8\"><title>" + esc(what) + "</title></head><body><h3>"
                        + esc(what) + "</h3><p>Page of the stand-in server.</p></body></html>";
                send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void form(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A 120x120 PNG in a colour taken from the id, with a lighter diagonal band, so each id looks different. */
    static byte[] png(String id) throws IOException {
        int w = 120, h = 120, c = id.hashCode();
        int r = 80 + (c & 0x7f), g = 80 + ((c >> 8) & 0x7f), b = 80 + ((c >> 16) & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    boolean band = Math.abs(x - y) < 12;
                    z.write(band ? 255 - (255 - r) / 3 : r);
                    z.write(band ? 255 - (255 - g) / 3 : g);
                    z.write(band ? 255 - (255 - b) / 3 : b);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[] {(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.write(new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v});
    }
}
