package com.app.taoxin.stub.server;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StubServer): the table of endpoints (API name -> reply message class and
 * handler), filled by the per-domain handler classes, and the Msg_Retn envelope around each reply.
 */
final class Api {
    interface H {
        Object run(Q q);
    }

    /** An error reply: the envelope carries {@code code} and the text the app shows. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Db db;
    /** The order and payment part, for the other parts' orders. */
    final Pay pay;
    /** The coupon and credit part, for the orders a credit exchange makes. */
    final Coupons coupons;
    private final Map<String, String> replies = new HashMap<>();
    private final Map<String, H> handlers = new HashMap<>();

    Api(Db db) {
        this.db = db;
        new Account(this);
        new Shop(this);
        coupons = new Coupons(this);
        pay = new Pay(this);
        new Social(this);
    }

    /** Registers {@code h} for each name; its map result is built into message class {@code reply}. */
    void on(String reply, H h, String... names) {
        for (String n : names) {
            replies.put(n, reply);
            handlers.put(n, h);
        }
    }

    /** Answers one API call: Base64 text of a Msg_Retn (protocol.md §3). */
    String call(String name, Map<String, String> params) {
        Map<String, Object> env = new HashMap<>();
        synchronized (db) {
            try {
                H h = handlers.get(name);
                if (h == null) throw new Fail(1, "unknown api " + name);
                Q q = new Q(name, params, db);
                Map<String, Object> u = q.user();
                if (u != null) u.put("activeTime", Db.now()); // a user's latest request: when last active (SSocialNear's "time")
                Object r = h.run(q);
                Message m = r instanceof Message ? (Message) r : null;
                if (m == null) {
                    Class<?> c = Proto.find(replies.get(name));
                    if (c == null) throw new Fail(1, "no message class " + replies.get(name) + " for " + name);
                    m = Proto.build(c, r instanceof Map ? (Map<?, ?>) r : Db.row());
                }
                env.put("errorCode", 0);
                env.put("errorMsg", "");
                env.put("returnMethod", m.getClass().getName());
                env.put("retnMessage", m.toByteArray());
            } catch (Fail f) {
                env.put("errorCode", f.code);
                env.put("errorMsg", f.getMessage());
            }
        }
        if (Boolean.getBoolean("taoxin.server.log")) System.err.println("stub " + name + " " + params + " -> " + env.get("errorCode") + " " + env.get("returnMethod"));
        byte[] bytes = Proto.build(Proto.find("Msg_Retn"), env).toByteArray();
        return Base64.getEncoder().encodeToString(bytes);
    }

    /** The place picker's geocoder answer ({status, result: {pois}}): the stores, nearest first, around "lat,lng". */
    String places(String location) {
        String[] ll = String.valueOf(location).split(",");
        double lat = Proto.dbl(ll[0]), lng = ll.length > 1 ? Proto.dbl(ll[1]) : 0;
        List<Map<String, Object>> pois = new ArrayList<>();
        synchronized (db) {
            for (Map<String, Object> s : db.t("stores")) {
                pois.add(Db.row("id", Db.str(s.get("id")), "title", Db.str(s.get("title")), "address", Db.str(s.get("address")), "category", Db.str(s.get("mainBusiness")),
                        "location", Db.row("lat", Db.str(s.get("lat")), "lng", Db.str(s.get("lng"))), "_distance", Math.round(Shop.km(s, lat, lng) * 1000)));
            }
        }
        pois.sort(java.util.Comparator.comparingLong(p -> (Long) p.get("_distance")));
        return com.alibaba.fastjson.JSON.toJSONString(Db.row("status", 0, "result", Db.row("pois", pois)));
    }

    /** One request: its form fields, the session user and helpers to read them. */
    static final class Q {
        final String api;
        final Map<String, String> p;
        final Db db;

        Q(String api, Map<String, String> p, Db db) {
            this.api = api;
            this.p = p;
            this.db = db;
        }

        /** This request with one more field. */
        Q with(String name, String value) {
            Map<String, String> m = new java.util.LinkedHashMap<>(p);
            m.put(name, value);
            return new Q(api, m, db);
        }

        /** The first non-empty value among the given field names, or "". */
        String s(String... names) {
            for (String n : names) {
                String v = p.get(n);
                if (v != null && !v.isEmpty()) return v;
            }
            return "";
        }

        int i(String... names) {
            return (int) Proto.dbl(s(names));
        }

        double d(String... names) {
            return Proto.dbl(s(names));
        }

        boolean has(String name) {
            return !s(name).isEmpty();
        }

        /** The user the session fields (userid + verify, protocol.md §2) name, or null. */
        Map<String, Object> user() {
            Map<String, Object> u = db.get("users", s("userid", "userId"));
            return u != null && Db.str(u.get("verify")).equals(s("verify")) ? u : null;
        }

        Map<String, Object> me() {
            Map<String, Object> u = user();
            if (u == null) throw new Fail(401, "请先登录"); // 401: the app's HasDeleteErrorLogin opens the login
            return u;
        }

        String uid() {
            Map<String, Object> u = user();
            return u == null ? "" : Db.str(u.get("id"));
        }

        /** The wire message sent in field "body" (Base64), as a row. */
        Map<String, Object> body(String cls) {
            String b = s("body");
            Map<String, Object> m = b.isEmpty() ? null : Proto.parse(Base64.getMimeDecoder().decode(b), cls);
            if (m == null) throw new Fail(1, "no " + cls + " in body");
            return m;
        }

        /** The rows of page {@code page} (from 1) with {@code limit} rows per page. */
        <T> List<T> page(List<T> rows) {
            int limit = i("limit") > 0 ? i("limit") : 10, page = Math.max(1, i("page"));
            int from = Math.min(rows.size(), (page - 1) * limit);
            return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit)));
        }
    }

    /** Base of the per-domain handler classes. */
    abstract static class Domain {
        /** Error codes of the app's "gone" dialogs (assets/mdx_errors.properties) by table. */
        static final Map<String, Integer> GONE = new HashMap<>();
        static {
            GONE.put("activities", 301);
            GONE.put("stores", 302);
            GONE.put("goods", 303);
            GONE.put("topics", 305);
        }

        final Api api;
        final Db db;

        Domain(Api api) {
            this.api = api;
            this.db = api.db;
        }

        void on(String reply, H h, String... names) {
            api.on(reply, h, names);
        }

        static Map<String, Object> ret(int code, Object msg) {
            return Db.row("code", code, "msg", Db.str(msg));
        }

        static Map<String, Object> ok(Object msg) {
            return ret(1, msg);
        }

        /** A list reply {key: page of rows} plus extra key/value pairs. */
        static Map<String, Object> list(Q q, String key, List<? extends Map<String, Object>> rows, Object... kv) {
            Map<String, Object> m = Db.row(kv);
            m.put(key, q.page(rows));
            return m;
        }

        Map<String, Object> need(String table, Object id) {
            Map<String, Object> r = db.get(table, id);
            if (r == null) throw new Fail(GONE.getOrDefault(table, 1), "没有找到 " + table + " " + id);
            return r;
        }

        /** Adds {@code credit} (spent when negative) to the user's credits, with its points-log row: type 1 gained, 2 spent, the amount positive. */
        void addCredit(Map<String, Object> u, int credit, String title) {
            u.put("credit", (int) Proto.dbl(u.get("credit")) + credit);
            db.add("creditLog", Db.row("userId", u.get("id"), "title", title, "credit", Math.abs(credit), "type", credit < 0 ? 2 : 1, "time", Db.now()));
        }

        static Map<String, Object> with(Map<String, Object> row, Object... kv) {
            Map<String, Object> m = new java.util.LinkedHashMap<>(row);
            m.putAll(Db.row(kv));
            return m;
        }

        static String money(double v) {
            return String.format(java.util.Locale.ROOT, "%.2f", v);
        }
    }
}
