/*
 * Turns a network URL into a downloaded file. load records the URL, target, load type and reload
 * flag and creates a fresh ImageDownloader, and getFile builds the query from AppEnv's download
 * parameter template and calls that downloader. load must run before getFile, and release cancels
 * only a downloader that load created.
 */
package com.mdx.framework.server.download.impl;

import com.mdx.framework.core.FrameworkException;
import com.mdx.framework.core.RequestParams;
import com.mdx.framework.config.AppEnv;
import com.mdx.framework.server.download.spi.FileLoader;
import com.mdx.framework.util.DeviceInfo;

import java.io.File;
import java.util.HashMap;

public class UrlFileLoader implements FileLoader {

	private HashMap<String, String> params = new HashMap<String, String>();
	
	private Object target;
	private String url;
	private ImageDownloader downloader;
	private boolean reload;
	private int loadType;
 
	/**
	 * Splits on & and ?, keeping name=value pairs; a segment without = is kept only at position 0,
	 * as a one-element array. Empty or dropped segments leave null slots: "x&a=1" gives
	 * [[x],[a,1]] and "?a=1" gives [null,[a,1]].
	 */
	private String[][] parseQuery(String query) {
		String[][] result = null;
		if (query == null || query.length() == 0) {
			return new String[0][];
		}
		String[] spilt = query.split("[\\&\\?]");
		result = new String[spilt.length][];
		int count = 0;
		for (String temp : spilt) {
			if (temp != null && temp.length() > 0) {
				int index = temp.indexOf("=");
				if (index > 0) {
					result[count] = new String[] { temp.substring(0, index), temp.substring(index + 1, temp.length()) };
				} else if (count == 0) {
					result[count] = new String[] { temp };
				}
			}
			count++;
		}
		return result;
	}
	
	@Override
	public void release() {
		if (downloader != null)
			downloader.cancel();
	}

	@Override
	public File getFile() throws FrameworkException {
		// Returns null without downloading when the device level is below AppEnv's minimum.
		if (AppEnv.getMinLevel() > DeviceInfo.getLevel()) {
			return null;
		}
		String query = RequestParams.fill(AppEnv.getDownloadParams(), params);
		String purl = RequestParams.fill(url, params);
		String[][] parms = parseQuery(query);
		// A bare first segment such as x is appended directly to the URL, while pairs are sent as
		// parameters.
		if((parms!=null)&&(parms.length>0)&&(parms[0]!=null)&&(parms[0].length)==1) 
			purl=purl+parms[0][0];
		// bit 0 selects download(), bit 1 sends no query parameters
		if ((loadType >> 0 & 1) == 1) {
			// Example: loadType 3 is a GET with no parameters, 1 is a GET with parms, and 2 is a
			// POST with none.
			if ((loadType >> 1 & 1) == 1) {
				return downloader
						.download(purl, target, loadType, reload,null);
			} else {
				return downloader
						.download(purl, target, loadType, reload,parms);
			}
		}
		else{
			if ((loadType >> 1 & 1) == 1) {
				return downloader
						.downloadBasic(purl, target, loadType, reload,null);
			} else {
				return downloader
						.downloadBasic(purl, target, loadType, reload,parms);
			}
		}
		
	}
	
	@Override
	public void load(String url, Object target, int loadType, boolean reload) {
		this.params.clear();
		this.url = url;
		this.target = target;
		this.loadType=loadType;
		this.reload = reload;
		downloader = new ImageDownloader();
		params.put(RequestParams.TARGET_KEY, this.target.toString());
		params.put("loadType",String.valueOf(loadType));
		params.put("reload",String.valueOf(this.reload));
	}

}
