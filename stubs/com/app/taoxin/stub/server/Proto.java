package com.app.taoxin.stub.server;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;
import com.squareup.wire.Wire;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * Part of the stand-in server (see StubServer): turns the server's plain rows (maps) into the app's wire 1.x
 * messages by field name, and wire bytes the app sends back into maps. Message classes are found by simple
 * name at run time, so a handler can name a class another part of the build supplies.
 */
final class Proto {
    static final String[] PACKAGES = {"com.daltetia.common.proto.", "com.daltetia.fx.proto.", "com.daltetia.lcwh.proto.",
            "com.mdx.framework.server.api.base."};
    /** Other keys a row may hold a field's value under (a goods row has "img", MMiniGoods reads "logo"). */
    private static final Map<String, List<String>> ALIAS = new LinkedHashMap<>();
    static {
        alias("logo", "img", "headImg"); alias("img", "logo", "headImg", "imgs"); alias("imgs", "img");
        alias("title", "name", "nickName"); alias("name", "title", "nickName"); alias("nickName", "name");
        alias("nowPrice", "price"); alias("price", "nowPrice"); alias("headImg", "img", "logo");
        alias("storename", "storeName"); alias("storeName", "storename"); alias("storeImg", "storeLogo");
        alias("createTime", "time"); alias("time", "createTime"); alias("userLog", "headImg"); alias("userId", "uid");
        alias("content", "info", "remark"); alias("info", "content", "remark"); alias("remark", "info");
        alias("sellCount", "sellCnt"); alias("sellCnt", "sellCount"); alias("storeid", "storeId");
    }

    private static void alias(String key, String... others) {
        ALIAS.put(key, Arrays.asList(others));
    }

    private Proto() {
    }

    static Class<?> find(String name) {
        if (name.indexOf('.') > 0) return load(name);
        for (String p : PACKAGES) {
            Class<?> c = load(p + name);
            if (c != null) return c;
        }
        return null;
    }

    private static Class<?> load(String n) {
        try {
            return Class.forName(n);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    /** Builds message class {@code cls} from a row: each proto field takes the row's value of that name. */
    static Message build(Class<?> cls, Map<?, ?> row) {
        try {
            Class<?> bc = Class.forName(cls.getName() + "$Builder");
            Object b = bc.getConstructor().newInstance();
            for (Field mf : cls.getFields()) {
                ProtoField pf = mf.getAnnotation(ProtoField.class);
                if (pf == null || Modifier.isStatic(mf.getModifiers())) continue;
                Field bf = bc.getField(mf.getName());
                Object v = value(row, mf.getName());
                Object c = v == null ? null : convert(v, bf.getType(), bf.getGenericType());
                if (c == null && pf.label() == Message.Label.REQUIRED) c = blank(bf.getType());
                if (c != null) bf.set(b, c);
            }
            return (Message) bc.getMethod("build").invoke(b);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + cls.getName(), e);
        }
    }

    private static Object value(Map<?, ?> row, String name) {
        Object v = row.get(name);
        if (v == null && ALIAS.containsKey(name)) {
            for (String a : ALIAS.get(name)) {
                if ((v = row.get(a)) != null) break;
            }
        }
        if (v == null && name.equals("_try")) v = row.get("try");
        return v;
    }

    private static Object blank(Class<?> t) {
        if (t == String.class) return "";
        if (t == Integer.class) return 0;
        if (t == Long.class) return 0L;
        if (t == ByteString.class) return ByteString.EMPTY;
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object v, Class<?> t, Type g) {
        if (t == String.class) {
            if (v instanceof Map || v instanceof Collection && ((Collection<?>) v).stream().anyMatch(o -> o instanceof Map)) {
                return com.alibaba.fastjson.JSON.toJSONString(v);
            }
            if (v instanceof Collection) return join((Collection<?>) v);
            return v instanceof Number ? num((Number) v) : String.valueOf(v);
        }
        if (t == Integer.class) return v instanceof Boolean ? ((Boolean) v ? 1 : 0) : (int) dbl(v);
        if (t == Long.class) return (long) dbl(v);
        if (t == Double.class) return dbl(v);
        if (t == Float.class) return (float) dbl(v);
        if (t == Boolean.class) return v instanceof Boolean ? v : dbl(v) != 0;
        if (t == ByteString.class) return v instanceof byte[] ? ByteString.of((byte[]) v) : ByteString.encodeUtf8(String.valueOf(v));
        if (Message.class.isAssignableFrom(t)) return v instanceof Map ? build(t, (Map<?, ?>) v) : null;
        if (t.isEnum()) {
            for (Object e : t.getEnumConstants()) {
                if (e instanceof ProtoEnum && ((ProtoEnum) e).getValue() == (int) dbl(v)) return e;
            }
            return null;
        }
        if (List.class.isAssignableFrom(t)) {
            Type et = ((ParameterizedType) g).getActualTypeArguments()[0];
            Class<?> ec = (Class<?>) et;
            Collection<?> in = v instanceof Collection ? (Collection<?>) v
                    : String.valueOf(v).isEmpty() ? new ArrayList<>() : Arrays.asList(String.valueOf(v).split(","));
            List out = new ArrayList();
            for (Object o : in) {
                Object c = o == null ? null : convert(o, ec, ec);
                if (c != null) out.add(c);
            }
            return out;
        }
        return null;
    }

    static String join(Collection<?> c) {
        StringBuilder sb = new StringBuilder();
        for (Object o : c) sb.append(sb.length() > 0 ? "," : "").append(o instanceof Number ? num((Number) o) : o);
        return sb.toString();
    }

    static String num(Number n) {
        double d = n.doubleValue();
        if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    static double dbl(Object v) {
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Reads wire bytes the app sent (a request body) into a row. */
    static Map<String, Object> parse(byte[] bytes, String className) {
        try {
            Class<? extends Message> c = find(className).asSubclass(Message.class);
            return toMap(new Wire().parseFrom(bytes, c));
        } catch (Exception e) {
            return null;
        }
    }

    static Map<String, Object> toMap(Message m) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Field f : m.getClass().getFields()) {
            if (f.getAnnotation(ProtoField.class) == null || Modifier.isStatic(f.getModifiers())) continue;
            try {
                Object v = plain(f.get(m));
                if (v != null) out.put(f.getName(), v);
            } catch (IllegalAccessException e) {
                // public fields only
            }
        }
        return out;
    }

    private static Object plain(Object v) {
        if (v instanceof Message) return toMap((Message) v);
        if (v instanceof ByteString) return ((ByteString) v).toByteArray();
        if (v instanceof ProtoEnum) return ((ProtoEnum) v).getValue();
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<?>) v) l.add(plain(o));
            return l;
        }
        return v;
    }
}
