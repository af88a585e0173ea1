package com.mdx.framework.server.api.codec;

import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.ApiResult;

/**
 * Per request, parse encodes the upload, apply handles a file or image path from a callback, and
 * build makes the result.
 */
public interface Codec {
	/**
	 * 上传 编码
	 * @param request 请求
	 */
	public String[][] parse(ApiRequest request);
	/**
	 * 文件、图片回调 解码
	 * @param path 文件路径
	 */
	public void apply(ApiRequest request, String path);
	/**
	 * 获取结果集构建
	 * @param request 请求
	 * @return ApiResult
	 */
	public ApiResult build(ApiRequest request);
}
