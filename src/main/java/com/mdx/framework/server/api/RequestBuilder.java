/*
 * Collects request settings and copies them onto an ApiRequest in fillRequest, attaching a
 * ResultHandler that delivers the reply by reflection to the target's methodName. Subclasses
 * supply public methods that return ApiRequest. load and set pick one of them by argument count
 * and types and invoke it. load then submits the request to ApiDispatcher unless that method
 * already sent it. build reuses the request last passed to fillRequest, so fillRequest must have
 * run first.
 */
package com.mdx.framework.server.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mdx.framework.broadcast.ApiResponse;
import com.mdx.framework.handler.ApiResponseHandler;
import com.mdx.framework.config.ErrorMessages;
import com.mdx.framework.log.Logger;
import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.prompt.MessageDialog;
import com.mdx.framework.prompt.PromptConfig;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * api request 构建器 <br>
 * 使用: RequestBuilder builder = new RequestBuilder(); <br>
 * builder.setTarget(target); <br>
 * builder.setMethodName(method); <br>
 * builder.build(); <br>
 */
public class RequestBuilder implements Serializable {
	private Context context;
	private Object target;
	private String methodName;
	/**
	 * -1 is the unset value that ApiRequest.setCacheTime ignores, so the configured time remains.
	 */
	private long cacheTime = -1;
	private boolean cacheEnabled = true;
	// 默认不使用强制刷新
	private boolean forceRefresh = false;
	private boolean forceLocked = false;// 强制刷新是否锁死拒绝修改
	private String cachePrefix;
	private PromptConfig promptDialog;

	public RequestBuilder setPageNo(long pageNo) {
		this.pageNo = pageNo;
		return this;
	}

	public RequestBuilder setContext(Context m_context) {
		context = m_context;
		return this;
	}

	public RequestBuilder setChildProvider(SubRequestProvider childProvider) {
		this.childProvider = childProvider;
		return this;
	}

	/**
	 * Called on every fillRequest with the builder's page number and the parent request. Each
	 * returned builder is built into a child; a null array adds none.
	 */
	public interface SubRequestProvider {
		public RequestBuilder[] provide(long pageno, ApiRequest parentPage);
	}

	public RequestBuilder setTarget(Object obj) {
		target = obj;
		return this;
	}

	public RequestBuilder setMethodName(String name) {
		methodName = name;
		return this;
	}

	public RequestBuilder setCacheEnabled(boolean use) {
		cacheEnabled = use;
		return this;
	}

	public ApiRequest build() {
		return fillRequest(request);
	}

	/**
	 * Stores the request for build, then copies the settings. This builder's cacheEnabled becomes
	 * autoLoad, and forceRefresh becomes the request's cacheEnabled. The page number is copied
	 * only when forceRefresh is set, and cachePrefix, when set, replaces the request id.
	 */
	protected ApiRequest fillRequest(ApiRequest request) {
		this.request = request;

		request.setAutoLoad(isCacheEnabled());
		request.setCacheTime(getCacheTime());
		request.setRetryCount(getSuccessCode());
		request.setPageParam(getPageParam());
		request.setPageSize(pageSize);
		if (forceRefresh) {
			request.setPageNo(pageNo);
		}
		request.setCacheEnabled(forceRefresh);
		request.setLimitParam(limitParam);

		request.setParams(params);
		request.setPromptDialog(promptDialog);
		if (cachePrefix != null)
			request.setRequestId(cachePrefix);

		if (resumeFlag)
			request.setResumeFlag(refreshFlag);

		// Children are cleared and rebuilt on every fill, so repeated builds do not pile them up.
		request.children.clear();
		if (childProvider != null) {
			RequestBuilder[] reqChildren = childProvider.provide(pageNo,
					request);
			if (reqChildren != null) {
				for (RequestBuilder req : reqChildren) {
					request.children.add(req.build());
				}
			}
		}
		// A new handler per fill; errorCode becomes the request's response mode.
		request.setResponseHandler(new ResultHandler(getContext()),
				getErrorCode());
		return request;
	}

	/**
	 * 每页显示数量
	 */
	public RequestBuilder setPageSize(long size) {
		pageSize = size;
		return this;
	}

	public RequestBuilder setForceRefresh(boolean forceRefresh) {
		// Ignored once setForceRefreshLocked has run.
		if (!forceLocked) {
			this.forceRefresh = forceRefresh;
		}
		return this;
	}

	/**
	 * Builds and submits using the stored context and target.
	 */
	public void send() {
		ApiDispatcher.submitArray(getContext(), getTarget(),
				new ApiRequest[] { build() });

	}

	/**
	 * Builds the request with this builder's own form (Context, Object, String, args...) and sends it;
	 * the reply goes to target's method named method.
	 */
	public ApiRequest load(Context context, Object target, String method, Object... args) {
		// Packs context, target and method, then the args. E.g. load(ctx, t, "onList", 2, "x")
		// gives five values and needs a five-parameter form.
		Object[] all = new Object[args.length + 3];
		all[0] = context;
		all[1] = target;
		all[2] = method;
		System.arraycopy(args, 0, all, 3, args.length);
		ApiRequest req = invokeForm(all, true);
		// req is null when no form matched or the form threw. formSent stops a second submit when
		// the chosen form already sent the request. Submission uses the builder's stored context
		// and target, not these arguments.
		if (req != null && !formSent)
			ApiDispatcher.submitArray(getContext(), getTarget(), new ApiRequest[] { req });
		return req;
	}

	public ApiRequest request(Context context, Object target, String method, Object... args) {
		return load(context, target, method, args);
	}

	public ApiRequest send(Context context, Object target, String method, Object... args) {
		return load(context, target, method, args);
	}

	public ApiRequest execute(Context context, Object target, String method, Object... args) {
		return load(context, target, method, args);
	}

	public ApiRequest sendRequest(Context context, Object target, String method, Object... args) {
		return load(context, target, method, args);
	}

	/** Sets the request's values for a list (the build form with no context, target or method). */
	public RequestBuilder set(Object... args) {
		// The first three slots stay null, so only forms whose first three parameters are
		// reference types can match. Sending forms are excluded, and the returned request is not
		// used here.
		Object[] all = new Object[args.length + 3];
		System.arraycopy(args, 0, all, 3, args.length);
		invokeForm(all, false);
		return this;
	}

	public RequestBuilder createUpdate(Object... args) {
		return set(args);
	}

	public RequestBuilder buildUpdate(Object... args) {
		return set(args);
	}

	public RequestBuilder withParams(Object... args) {
		return set(args);
	}

	public RequestBuilder setPage(long page) {
		return setPageNo(page);
	}

	public RequestBuilder setLimit(long limit) {
		return setPageSize(limit);
	}

	public RequestBuilder setShowLoading(boolean show) {
		// resumeFlag makes fillRequest pass refreshFlag to the request's setResumeFlag.
		resumeFlag = true;
		refreshFlag = show;
		return this;
	}

	public RequestBuilder setCache(boolean use) {
		return setCacheEnabled(use);
	}

	public RequestBuilder setCacheable(boolean use) {
		return setCacheEnabled(use);
	}

	public RequestBuilder setCacheTime(long time) {
		cacheTime = time;
		return this;
	}

	public RequestBuilder setTimeout(long time) {
		return setCacheTime(time);
	}

	public RequestBuilder setFlag(boolean force) {
		return setForceRefresh(force);
	}

	/**
	 * Calls the subclass's public form returning ApiRequest whose parameters take these values
	 * (first a form that only builds, then, if orSend, a sending form; first with the values' own types,
	 * then converting numbers and strings).
	 */
	private ApiRequest invokeForm(Object[] values, boolean orSend) {
		// Passes run in order: 0 strict build forms, 1 strict sending forms, 2 converting build
		// forms, 3 converting sending forms. When orSend is false, every sending form is skipped.
		// Within a pass the first match in getMethods order wins, and Java leaves that order
		// unspecified.
		for (int pass = 0; pass < 4; pass++) {
			for (Method m : getClass().getMethods()) {
				// Only subclass instance methods that return ApiRequest and take exactly
				// values.length fixed parameters qualify.
				if (m.getDeclaringClass() == RequestBuilder.class || m.getReturnType() != ApiRequest.class
						|| Modifier.isStatic(m.getModifiers()) || m.isVarArgs()
						|| m.getParameterTypes().length != values.length)
					continue;
				// sendXxx forms (ExportMoney.sendExportMoney, …) submit too; taken as build forms, load sent them twice
				boolean sends = m.getName().matches("(execute|send|load|request)([A-Z]\\w*)?");
				// Accepts execute, send, load or request alone or with a capitalised suffix:
				// sendList matches, sender does not. Sending forms are tried only in odd passes.
				if (sends != (pass % 2 == 1) || (sends && !orSend))
					continue;
				Object[] converted = convert(values, m.getParameterTypes(), pass < 2);
				if (converted == null)
					continue;
				// Records whether the chosen form sends; load reads it right after.
				formSent = sends;
				// An exception from the form is logged and returns null without trying other
				// candidates.
				try {
					return (ApiRequest) m.invoke(this, converted);
				} catch (Exception e) {
					Logger.error("system.run", e);
					return null;
				}
			}
		}
		Logger.error("system.run", getClass().getName() + " has no form for " + values.length + " values");
		return null;
	}

	/**
	 * Returns null as soon as one value fails, which rejects the method. Class.isInstance is false
	 * for primitive types, so an Integer for an int parameter fails the strict passes and matches
	 * only in the converting ones. boolean is the one primitive accepted strictly.
	 */
	private static Object[] convert(Object[] values, Class<?>[] types, boolean strict) {
		Object[] out = new Object[values.length];
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			Class<?> t = types[i];
			if (v == null) {
				// Null can fill a reference parameter but not a primitive one.
				if (t.isPrimitive())
					return null;
			} else if (t.isInstance(v) || (t == boolean.class && v instanceof Boolean)) {
				out[i] = v;
			} else if (strict) {
				return null;
			} else if (v instanceof Number && (t == Double.class || t == double.class)) {
				out[i] = ((Number) v).doubleValue();
			} else if (v instanceof Number && (t == Integer.class || t == int.class)) {
				out[i] = ((Number) v).intValue();
			} else if (v instanceof Number && (t == Long.class || t == long.class)) {
				out[i] = ((Number) v).longValue();
			} else if (t == String.class && (v instanceof Number || v instanceof CharSequence)) {
				out[i] = v instanceof Double ? ImageUtils.formatDouble((Double) v) : v.toString();
			} else {
				return null;
			}
		}
		return out;
	}

	public void setCachePrefix(String cachePrefix) {
		this.cachePrefix = cachePrefix;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * 设置强制刷新并锁定, 之后 setForceRefresh 不再生效
	 * */
	public RequestBuilder setForceRefreshLocked(boolean forceRefresh) {
		this.forceRefresh = forceRefresh;
		forceLocked = true;
		return this;
	}

	private ApiRequest request;
	/**
	 * errorCode becomes the handler's response mode; successCode -1 leaves the configured retry
	 * count.
	 */
	private int errorCode, successCode = -1;
	private String pageParam = "page", limitParam = "limit";
	private long pageNo = 1, pageSize = 10;
	/**
	 * resumeFlag records that setShowLoading ran; refreshFlag is the value passed on.
	 */
	private Boolean refreshFlag = false, resumeFlag = false;
	private SubRequestProvider childProvider;
	private String[][] params;
	/**
	 * Transient, so it is not serialized with the builder; it is only meaningful right after
	 * invokeForm.
	 */
	private transient boolean formSent;

	public void setParams(String[][] params) {
		this.params = params;
	}

	public Object getTarget() {
		return target;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public long getCacheTime() {
		return cacheTime;
	}

	public boolean isCacheEnabled() {
		return cacheEnabled;
	}

	public int getSuccessCode() {
		return successCode;
	}

	public String getPageParam() {
		return pageParam;
	}

	/**
	 * api结果处理
	 * */
	public class ResultHandler extends ApiResponseHandler {

		public ResultHandler(Context ctx) {
			super(ctx);
		}

		@Override
		public void onResult(Context context, ApiResponse response) {
			// Looks up a public methodName(ApiResult) first. If that is absent and the result has
			// data, it tries methodName(dataClass, ApiResult) with the data's exact runtime class,
			// since getMethod matches parameter types exactly. With no data and no first form,
			// nothing is called.
			if (response.result instanceof ApiResult) {
				ApiResult result = (ApiResult) response.result;
				if (TextUtils.isEmpty(methodName))
					return;
				boolean isData = false;
				Method method = null;
				try {
					method = target.getClass().getMethod(methodName,
							new Class[] { ApiResult.class });
				} catch (Exception e) {
					try {
						if (result.getData() != null) {
							method = target.getClass().getMethod(
									methodName,
									new Class[] { result.getData().getClass(),
											ApiResult.class });
							isData = true;
						}
					} catch (Exception ex) {
						// 9096 marks a method that could not be found; the original result's level
						// is kept.
						showError(new ApiResult(9096, ex.toString(), result
								.getUrl(), result.level));
						return;
					}

				}
				try {
					if (method != null) {
						if (isData) {
							method.setAccessible(true);
							method.invoke(target, result.getData(), result);
						} else {
							// targets may be anonymous (non-public) classes, e.g. CartHelper's requests
							method.setAccessible(true);
							method.invoke(target, result);
						}
					}

				} catch (Exception e) {
					Logger.error("system.run", e);
					// 9097 marks a failure inside the call or its reflection.
					showError(new ApiResult(9097, e.toString(), result.getUrl(),
							result.level));
				}
			}
		}

		public void showError(ApiResult result) {
			// Only levels whose ones digit is 0 show anything, e.g. 10 shows and 11 does not. For
			// an Activity, the dialog uses its topmost parent.
			if (result.level % 10 == 0) {
				Context dlgCtx;
				if (RequestBuilder.this.context instanceof Activity) {
					Activity act = ((Activity) RequestBuilder.this.context);
					while (act.getParent() != null) {
						act = act.getParent();
					}
					dlgCtx = act;
				} else {
					dlgCtx = RequestBuilder.this.context;
				}
				ErrorInfo error = ErrorMessages.getErrorInfo(result);
				// A second gate on the mapped errorLevel's tens digit: 105 gives 5/10 = 0 and
				// shows; 120 gives 2 and does not.
				if (error.errorLevel % 100 / 10 == 0) {
					MessageDialog dialog = error.createDialog(dlgCtx);
					dialog.setMsg(error);
					// 等待锁释放后再显示
					synchronized (ImageUtils.lock) {
					}
					dialog.show();
				}

			}
		}

	}
}
