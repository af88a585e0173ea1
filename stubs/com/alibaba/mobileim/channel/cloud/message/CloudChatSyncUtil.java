// Stand-in for the Alibaba OpenIM SDK's query-string helper: the parameters of a URL's query, decoded.
package com.alibaba.mobileim.channel.cloud.message;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class CloudChatSyncUtil {
    public static Map<String, String> parseQueryString(String url) {
        Map<String, String> map = new HashMap<String, String>();
        if (url == null) return map;
        int q = url.indexOf('?');
        for (String pair : (q >= 0 ? url.substring(q + 1) : url).split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }
}
