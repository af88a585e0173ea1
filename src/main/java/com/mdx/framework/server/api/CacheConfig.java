/*
 * Per-API settings that ApiRequest.loadConfig copies into a request where no setter overrode them.
 */
package com.mdx.framework.server.api;

import java.util.ArrayList;
import java.util.List;

public class CacheConfig {
	public String cacheKey;
	public String cachePath;
	public String cacheName;
	public Long cacheTime;
	public String cacheTag;
	public int retryCount;
	public List<Integer> successCodes;
	public String cacheDirectory;
	public String cacheGroup;
	public String cacheSuffix;
	public int cacheMode;

	/**
	 * Splits on commas and keeps only parsable integers: "200,,abc,300" gives [200, 300]. A null
	 * string throws.
	 */
	public void parseSuccessCodes(String codeStr) {
		this.successCodes = new ArrayList<Integer>();
		String[] scs = codeStr.split(",");
		for (String sc : scs) {
			try {
				if (sc != null&& sc.length()>0) {
					this.successCodes.add(Integer.valueOf(sc));
				}
			} catch (Exception e) {
				// 非数字的代码忽略
			}

		}
	}

	@Override
	public String toString() {
		return cacheKey;
	}
}
