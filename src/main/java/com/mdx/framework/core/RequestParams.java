package com.mdx.framework.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide request settings (package name, version, paging names, codec classes, templates)
 * and "{key}" template filling.
 */
public class RequestParams {
	public static final String KEY_HEIGHT = "height";
	public static final String KEY_WIDTH = "width";
	public static final String KEY_OBJ = "obj";
	public static final String TARGET_KEY = "target";
	public static final String PACKAGE_NAME = "PACKAGE_NAME";
	public static final String VERSION_CODE = "VERSION_CODE";
	public static final String PACKAGE_CODE = "PACKAGE_CODE";

	private static final Map<String, String> values = new ConcurrentHashMap<String, String>();

	public static void put(String key, String value) {
		if (key == null) {
			return;
		}
		if (value == null) {
			values.remove(key);
		} else {
			values.put(key, value);
		}
	}

	public static String getValue(String key) {
		return key == null ? null : values.get(key);
	}

	/** The template stored under templateKey with "{key}" replaced by key; null when none is stored. */
	public static String get(String key, String templateKey) {
		String template = getValue(templateKey);
		return template == null ? null : template.replace("{key}", key);
	}

	/** Replaces each "{name}" in the template by its value; a template without placeholders is returned as is. */
	public static String fill(String template, HashMap<String, String> params) {
		if (template == null || params == null || template.indexOf('{') < 0) {
			return template;
		}
		String result = template;
		for (Map.Entry<String, String> e : params.entrySet()) {
			result = result.replace("{" + e.getKey() + "}", e.getValue() == null ? "" : e.getValue());
		}
		return result;
	}

	public static String toParamName(String value) {
		return value == null ? null : value.trim();
	}

	public static long toLong(String value) {
		try {
			return Long.parseLong(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
