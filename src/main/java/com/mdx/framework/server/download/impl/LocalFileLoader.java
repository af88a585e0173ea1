/*
 * Resolves a local file URL to a File. load stores the URL template and fills a parameter map with
 * the target, load type and reload flag, and getFile substitutes them into the template.
 */
package com.mdx.framework.server.download.impl;

import com.mdx.framework.core.RequestParams;
import com.mdx.framework.log.Logger;
import com.mdx.framework.server.download.spi.FileLoader;

import java.io.File;
import java.util.HashMap;

public class LocalFileLoader implements FileLoader{
	
	private String path;
	private HashMap<String, String> params = new HashMap<String, String>();
	private Object param;
	private int loadType;
	@Override
	public void release() {
		// local files hold nothing to release
	}

	@Override
	public File getFile() {
		String finalPath = RequestParams.fill(path, params);
		Logger.info("system.run", "read:" + finalPath);
		
		String  reulstfilename="";
		// Drops the first five characters, the length of "FILE:", without checking that this
		// prefix is present.
		reulstfilename=finalPath.substring("FILE:".length());
		return new File(reulstfilename);
	}

	@Override
	public void load(String url, Object param,int loadType, boolean reload) {
		params.clear();
		this.path = url;
		this.param = param;
		this.loadType=loadType;
		// A null target throws NullPointerException here.
		params.put(RequestParams.TARGET_KEY, this.param.toString());
		params.put("loadType",String.valueOf(loadType));
		params.put("reload",String.valueOf(reload));
	}

}
