/*
 * Picks the Codec for a data type name. JSON and WEBSERVICEJSON map to built-in codecs, and any
 * other name is looked up in RequestParams and created by reflection; an empty name or a failed
 * lookup falls back to StandardCodec.
 */
package com.mdx.framework.server.api;

import android.text.TextUtils;

import com.mdx.framework.core.RequestParams;
import com.mdx.framework.server.api.codec.Codec;
import com.mdx.framework.server.api.json.JsonCodec;
import com.mdx.framework.server.api.standard.StandardCodec;
import com.mdx.framework.server.api.webservice.WebServiceJsonCodec;

import java.util.Locale;

public class StrategyFactory {
		
	public static Codec create(String ext) {
		if (!TextUtils.isEmpty(ext)) {
			if ("JSON".equals(ext.toUpperCase(Locale.ENGLISH))) {
				return new JsonCodec();
			} else if ("WEBSERVICEJSON".equals(ext.toUpperCase(Locale.ENGLISH))) {
				return new WebServiceJsonCodec();
			} else {
				// Example: ext "xml" looks up DATATYPEXML, whose value must name a Codec class
				// with a public no-argument constructor.
				String name = RequestParams.getValue(
						"DATATYPE" + ext.toUpperCase(Locale.ENGLISH));
				if (name != null) {
					try {
						Object obj = Class.forName(name).newInstance();
						if (obj instanceof Codec) {
							return (Codec)obj;
						}
					} catch (Exception e) {
						// fall back to the default codec
					}
				}
			}
		}
		return new StandardCodec();
	}
	
}
