/*
 * Keeps each table as an in-memory list of row maps, filled from the seed JSON by deep copy; a row
 * is found by its id as text, or by its code when it has no id, new rows go to the front, and row
 * ids and uploaded-file ids share one counter, so the first new id is 1001 and a file's id is "f"
 * before its number.
 */
package com.app.taoxin.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of the stand-in server (see StubServer): its state. Tables of plain rows, loaded from seed.json (found
 * on the class path next to this class, else at system property taoxin.server.seed, else at
 * stubs/com/app/taoxin/stub/server/seed.json under the working directory) and changed by the write endpoints.
 */
final class Db {
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1000;

    static Db load() throws IOException {
        byte[] text;
        try (InputStream in = Db.class.getResourceAsStream("seed.json")) {
            String path = System.getProperty("taoxin.server.seed", "stubs/com/app/taoxin/stub/server/seed.json");
            text = in != null ? readAll(in) : Files.readAllBytes(new File(path).toPath());
        }
        Db db = new Db();
        JSONObject seed = JSON.parseObject(new String(text, StandardCharsets.UTF_8));
        for (String table : seed.keySet()) {
            List<Map<String, Object>> rows = db.t(table);
            for (Object o : seed.getJSONArray(table)) rows.add(copy((Map<?, ?>) o));
        }
        return db;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> copy(Map<?, ?> m) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : m.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Map) v = copy((Map<?, ?>) v);
            else if (v instanceof List) {
                List<Object> l = new ArrayList<>();
                for (Object o : (List<Object>) v) l.add(o instanceof Map ? copy((Map<?, ?>) o) : o);
                v = l;
            }
            out.put(String.valueOf(e.getKey()), v);
        }
        return out;
    }

    List<Map<String, Object>> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** The row of {@code table} whose "id" (or "code") is {@code id}, or null. */
    Map<String, Object> get(String table, Object id) {
        if (id == null) return null;
        String s = String.valueOf(id);
        for (Map<String, Object> r : t(table)) {
            if (s.equals(str(r.get("id"))) || (r.get("id") == null && s.equals(str(r.get("code"))))) return r;
        }
        return null;
    }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : t(table)) if (p.test(r)) out.add(r);
        return out;
    }

    List<Map<String, Object>> where(String table, String key, Object value) {
        String v = str(value);
        return where(table, r -> v.equals(str(r.get(key))));
    }

    /** Adds a row, giving it a new id when it has none; newest rows go first so lists show them on top. */
    Map<String, Object> add(String table, Map<String, Object> row) {
        if (row.get("id") == null) row.put("id", newId());
        t(table).add(0, row);
        return row;
    }

    boolean remove(String table, Object id) {
        Map<String, Object> r = get(table, id);
        return r != null && t(table).remove(r);
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    String putFile(byte[] bytes) {
        String id = "f" + newId();
        files.put(id, bytes);
        return id;
    }

    synchronized byte[] file(String id) {
        return files.get(id);
    }

    static String str(Object o) {
        return o == null ? "" : o instanceof Number ? Proto.num((Number) o) : String.valueOf(o);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }
}
