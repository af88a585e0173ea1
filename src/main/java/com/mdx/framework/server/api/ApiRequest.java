/*
 * Holds the state of one API call: its name and payload, paging, cache and retry settings, a
 * response handler, and child requests that run with it. The first prepare runs loadConfig. It
 * fills each setting no setter has supplied from the per-API CacheConfig and picks a Codec through
 * StrategyFactory. Every prepare then asks that Codec to parse the request into params. execute
 * prepares the request and its children, broadcasts a start message through the handler, and lets
 * the Codec build the ApiResult. Setters that change paging, params or cache flags clear prepared.
 */
package com.mdx.framework.server.api;

import android.text.TextUtils;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.handler.ApiResponseHandler;
import com.mdx.framework.core.Releasable;
import com.mdx.framework.core.RequestParams;
import com.mdx.framework.config.ConfigParser;
import com.mdx.framework.log.Logger;
import com.mdx.framework.prompt.PromptConfig;
import com.mdx.framework.server.api.codec.Codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * api 请求条目
 */
public class ApiRequest {
	/**
	 * Parameter rows produced by the Codec's parse; setParams replaces them only with a non-null,
	 * non-empty array.
	 */
	public String params[][];
	public String cacheKey, cachePath;
	/**
	 * requestBase is sent in the start broadcast from execute; requestPath is taken from the
	 * config's cacheName in loadConfig.
	 */
	private String requestBase = UUID.randomUUID().toString(), requestPath = "";
	public Object fallbackData;
	public String label = "";
	private String apiName;
	private ApiResponseHandler responseHandler;
	private PromptConfig promptDialog;
	private Releasable closer;
	/**
	 * setParams can turn hasParams on but never turns it off.
	 */
	private boolean cacheEnabled = false, hasParams = false;
	private String apiTag = null;
	private Object tagValue = null;
	/**
	 * Config-supplied mode number; isSuccess reads its thousands digit.
	 */
	private int cacheMode = 0;
	public String cacheDirectory = "", cacheGroup = "", cacheSuffix = "";
	/**
	 * Default lifetime in milliseconds: 24*60*60*1000 = 86,400,000, one day; replaced by the
	 * config value unless setCacheTime ran.
	 */
	private Long cacheTime = 24 * 60 * 60 * 1000l;
	/**
	 * The *Set flags mark values given through setters, so loadConfig keeps them instead of the
	 * config's.
	 */
	private boolean useCache = false, cacheTimeSet = false,
			retryCountSet = false, apiTagSet = false, successCodesSet = false;
	private boolean cacheDirectorySet = false, cacheGroupSet = false,
			cacheSuffixSet = false;
	private Object attachment;
	private List<Integer> successCodes;

	private Codec dataSource;
	public Object data;
	public Object extra;
	/**
	 * configLoaded makes loadConfig run once per request; prepared is cleared by setters that
	 * change what gets parsed and set again by prepare.
	 */
	public boolean configLoaded = false, prepared = false;
	private int retryCount = 0;
	private HashMap<String, String> cacheMap = new HashMap<String, String>();
	private boolean autoLoad = true;
	private int responseMode = 0;
	/**
	 * Paging defaults, overridden in loadConfig by the global RequestParams entries pagesize,
	 * pagesizenum and page when they are non-empty.
	 */
	private long pageNo = 1;
	private String pageParam = "page";
	private long pageSize = 10;
	private String limitParam = "limit";
	private Boolean resumeFlag = false;
	/**
	 * forceFlag records that setResumeFlag has been called, whatever value it received.
	 */
	public Boolean forceFlag = false;
	/**
	 * Random per-request id stamped on every ApiResult execute returns; setRequestId replaces it.
	 */
	private String requestId = UUID.randomUUID().toString();
	/**
	 * Assigned to each result's extras, so the result shares this map object instead of holding a
	 * copy.
	 */
	private HashMap<String, Object> requestExtras = new HashMap<String, Object>();
	public ArrayList<ApiRequest> children;

	public ApiRequest() {
		children = new ArrayList<>();
	}

	public ApiRequest(String apiName, Object data) {
		children = new ArrayList<>();
		this.apiName = apiName;
		this.data = data;
	}

	public ApiRequest(String apiName, Object data, Object extra) {
		children = new ArrayList<>();
		this.apiName = apiName;
		this.data = data;
		this.extra = extra;
	}

	/**
	 * 只在发起请求后第一次运行使用
	 * */
	private void loadConfig() {
		// Serialises config loading on this request object.
		synchronized (this) {
			// 等待初始化锁释放
			synchronized (FrameworkInit.initLock) {

			}
			// A missing or empty global value keeps the current field. Names pass through
			// RequestParams.toParamName and the size through toLong.
			String limit = RequestParams.getValue("pagesize");
			if (!TextUtils.isEmpty(limit)) {
				limitParam = RequestParams.toParamName(limit);
			}
			String size = RequestParams.getValue("pagesizenum");
			if (!TextUtils.isEmpty(size)) {
				pageSize = RequestParams.toLong(size);
			}
			String page = RequestParams.getValue("page");
			if (!TextUtils.isEmpty(page)) {
				pageParam = RequestParams.toParamName(page);
			}
			// Settings are looked up by apiName. requestPath, cachePath and cacheKey always come
			// from them; the other values do only when no setter supplied them.
			CacheConfig csc = ConfigParser.getConfig(getApiName());

			requestPath = csc.cacheName;
			cachePath = csc.cachePath;
			cacheKey = csc.cacheKey;

			if (!cacheTimeSet) {
				cacheTime = csc.cacheTime;
			}

			if (!apiTagSet) {
				apiTag = csc.cacheTag;
			}

			if (!retryCountSet) {
				retryCount = csc.retryCount;
			}
			// cacheMode comes from config unless useCache is true.
			if (!useCache)
				cacheMode = csc.cacheMode;

			if (!cacheGroupSet) {
				cacheGroup = csc.cacheGroup;
			}
			if (!cacheSuffixSet) {
				cacheSuffix = csc.cacheSuffix;
			}
			if (!cacheDirectorySet) {
				cacheDirectory = csc.cacheDirectory;
			}
			if (!successCodesSet) {
				successCodes = csc.successCodes;
			}
			// The Codec is chosen by the cache directory value, configured or set; prepare and
			// execute both go through it.
			dataSource = StrategyFactory.create(cacheDirectory);
			// With no tag but a tag value, the value becomes fallbackData. With a tag but no
			// value, the Codec applies the tag to this request. When both or neither are set,
			// nothing happens.
			if (apiTag == null && tagValue != null) {
				fallbackData = tagValue;
			} else if (apiTag != null && tagValue == null) {
				dataSource.apply(this, apiTag);
			}
		}
	}

	/**
	 * Prepares this request before each child, so all have config and params before the Codec
	 * builds the result. Any exception is logged and becomes a result with code 97, the exception
	 * message, apiName as url and the retry count as level.
	 */
	public ApiResult execute() {
		try {
			prepare();
			if (children != null)
				for (ApiRequest req : children) {
					req.prepare();
				}
			// Skipped when no handler is set; the broadcast carries requestBase so it can be
			// matched to this request.
			if (getResponseHandler() != null)
				getResponseHandler().buildMessage("broadcast_apiManager", getRequestBase(),
						null).send();
			ApiResult result = dataSource.build(this);
			// The success and error paths both stamp the same requestId and extras.
			result.requestId = requestId;
			result.extras = requestExtras;
			return result;
		} catch (Exception e) {
			Logger.exception("system.run", e);
			ApiResult result = new ApiResult(97, e.getMessage(), apiName,
					getRetryCount());
			result.requestId = requestId;
			result.extras = requestExtras;
			return result;
		}
	}

	/**
	 * Clears prepared only on a real change, e.g. page 1 to 2; setting the same page keeps it.
	 */
	public ApiRequest setPageNo(long pageno) {
		if (this.pageNo != pageno)
			prepared = false;
		this.pageNo = pageno;
		return this;
	}

	/**
	 * ignoreerr is stored as responseMode, read back through getResponseMode.
	 */
	public ApiRequest setResponseHandler(ApiResponseHandler handler, int ignoreerr) {
		responseHandler = handler;
		responseMode = ignoreerr;
		return this;
	}

	public ApiRequest setPromptDialog(PromptConfig pm) {
		this.promptDialog = pm;
		return this;
	}

	/**
	 * 指定缓存时间
	 */
	public ApiRequest setCacheTime(Long cacheTime) {
		// -1, RequestBuilder's default, leaves the time unset so the configured value still
		// applies. A null argument fails when unboxed.
		if (cacheTime == -1)
			return this;
		this.cacheTime = cacheTime;
		cacheTimeSet = true;
		return this;
	}

	public void setCloser(Releasable closer) {
		this.closer = closer;
	}

	public void setResumeFlag(Boolean resumeFlag) {
		this.forceFlag = true;
		this.resumeFlag = resumeFlag;
	}

	public void setAttachment(Object attachment) {
		this.attachment = attachment;
	}

	/** Shows the loading prompt while this request runs (the resume flag ApiDispatcher checks). */
	public ApiRequest setShowLoading(boolean show) {
		setResumeFlag(show);
		return this;
	}

	/** Whether the loading prompt is bound to this request (as setShowLoading). */
	public ApiRequest setTarget(boolean showLoading) {
		return setShowLoading(showLoading);
	}

	public void setRequestBase(String requestBase) {
		this.requestBase = requestBase;

	}

	public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;

	}

	public void setParams(String[][] params) {
		// Compares array references, so even an equal copy clears prepared. A null or empty array
		// also clears it but leaves the old params in place.
		if (this.params != params)
			prepared = false;
		if (params != null && params.length > 0) {
			this.hasParams = true;
			this.params = params;
		}

	}

	/**
	 * 判断数据是否成功
	 * */
	public boolean isSuccessCode(int ret) {
		return matchesSuccessCode(ret);
	}

	public ApiRequest setRetryCount(int successCode) {
		// -1, RequestBuilder's default, leaves the count unset so loadConfig takes the config's
		// retryCount.
		if (successCode == -1)
			return this;
		this.retryCount = successCode;
		retryCountSet = true;
		return this;
	}

	/**
	 * 准备请求参数和缓存参数
	 * */
	public void prepare() {
		// Config loads once, but parse runs on every call, so params are rebuilt each time and
		// prepared always ends true.
		if (!configLoaded) {
			loadConfig();
			configLoaded = true;
		}
		String[][] params = dataSource.parse(this);
		setParams(params);
		if (!prepared) {
			prepared = true;
		}
	}

	public ApiRequest setPageSize(long size) {
		if (this.pageSize != size)
			prepared = false;
		this.pageSize = size;
		return this;
	}

	public ApiRequest setPageParam(String pageparam) {
		// Strings are compared by reference, so an equal but distinct name still clears prepared;
		// the same holds in setLimitParam.
		if (this.pageParam != pageparam)
			prepared = false;
		this.pageParam = pageparam;
		return this;
	}

	public ApiRequest setCacheEnabled(boolean enabled) {
		if (this.cacheEnabled != enabled)
			prepared = false;
		this.cacheEnabled = enabled;
		return this;
	}

	public Object getAttachment() {
		return this.attachment;
	}

	public ApiRequest setLimitParam(String limitparam) {
		if (limitParam != limitparam)
			prepared = false;
		limitParam = limitparam;
		return this;
	}

	/**
	 * Code 0 counts as success with or without a list. Any other code must appear in successCodes,
	 * and a null list means failure. E.g. with [200, 201], 201 passes and 404 fails.
	 */
	public boolean matchesSuccessCode(int code) {
		if (code == 0)
			return true;
		if (successCodes == null) {
			return false;
		}

		for (Integer i : successCodes) {
			if (i == code)
				return true;
		}
		return false;
	}

	public int getCacheMode() {
		return this.cacheMode;
	}

	public ApiRequest setRequestId(String requestId) {
		this.requestId = requestId;
		return this;
	}

	public Long getCacheTime() {
		return this.cacheTime;
	}

	public int getRetryCount() {
		return this.retryCount;
	}

	public HashMap<String, String> getCacheMap() {
		return this.cacheMap;
	}

	public String getRequestBase() {
		if (children != null)
			for (ApiRequest req : children) {
				req.getRequestBase();
			}
		return requestBase;
	}

	public String getRequestPath() {
		return requestPath;
	}

	public String getApiName() {
		return apiName;
	}

	public boolean isSuccess() {
		// Tests the thousands digit of cacheMode: 10500 gives 500/1000 = 0, so true; 2345 gives 2,
		// so false.
		return getCacheMode() % 10000 / 1000 == 0;
	}

	public PromptConfig getPromptDialog() {
		return promptDialog;
	}

	public boolean isAutoLoad() {
		return autoLoad;
	}

	public ApiResponseHandler getResponseHandler() {
		return responseHandler;
	}

	public long getPageNo() {
		return pageNo;
	}

	public String getPageParam() {
		return pageParam;
	}

	public int getResponseMode() {
		return responseMode;
	}

	public boolean getCacheEnabled() {
		return cacheEnabled;
	}

	/**
	 * Does nothing when no closer was set.
	 */
	public void closeResources() {
		if (closer != null)
			closer.release();
	}

	public long getPageSize() {
		return this.pageSize;
	}

	public String getLimitParam() {
		return limitParam;
	}

	public boolean hasParams() {
		return hasParams;
	}

	public String[][] getParams() {
		return params;
	}

	public Boolean getResumeFlag() {
		return resumeFlag;
	}

}
