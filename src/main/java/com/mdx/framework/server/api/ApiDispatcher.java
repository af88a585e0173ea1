/*
 * Queues batches of API requests as background tasks and tracks each task under both its target
 * and its context, so either one can cancel it. Results are delivered as broadcasts. submit builds
 * a RequestTask, registers it in requests by target and in broadcasts by context, then hands it to
 * the shared TaskExecutor. The task shows prompts and runs its requests either one by one or
 * merged by cache key. It sends each result through DownloadManager, hides the prompts, and
 * finally removes itself from both maps. Both maps are guarded by synchronizing on requests.
 */
package com.mdx.framework.server.api;

import android.content.Context;
import android.text.TextUtils;

import com.mdx.framework.broadcast.ApiResponse;
import com.mdx.framework.broadcast.DownloadManager;
import com.mdx.framework.core.task.BaseTask;
import com.mdx.framework.core.task.TaskExecutor;
import com.mdx.framework.log.Logger;
import com.mdx.framework.prompt.PromptConfig;
import com.mdx.framework.prompt.PromptManager;
import com.mdx.framework.util.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ApiDispatcher {
	
	/**
	 * Maps each target to its tasks that are still registered; a key is removed once its list
	 * empties at the end of a task's run.
	 */
	public static HashMap<Object, List<RequestTask>> requests = new HashMap<Object, List<RequestTask>>();
	/**
	 * Keyed by the Context passed to submit; these tasks are only cancelled when cancelAll
	 * receives a Context.
	 */
	public static HashMap<Object, List<RequestTask>> broadcasts = new HashMap<Object, List<RequestTask>>();
	public static TaskExecutor dispatcher = new TaskExecutor();
	
	/**
	 * executeType 0 runs the requests one by one with a prompt for each request; the RequestTask
	 * constructor forces 1 when any request has children.
	 */
	public static void submit(Context context, Object target, List<ApiRequest> taskList, int executeType) {
		RequestTask task = new RequestTask(context, target, taskList, executeType);
		synchronized (requests) {
			register(target, task, requests);
			register(context, task, broadcasts);
		}
		dispatcher.execute(task);
	}
	
	/**
	 * Copies the array into a list and always submits with executeType 0.
	 */
	public static void submitArray(Context context, Object target, ApiRequest[] taskList) {
		List<ApiRequest> list = new ArrayList<ApiRequest>();
		for (ApiRequest request : taskList) {
			list.add(request);
		}
		submit(context, target, list, 0);
	}
	
	/**
	 * Cancels every task registered under the key in requests, and also in broadcasts only when
	 * the key is a Context; a null key does nothing. Cancelled tasks stay registered until their
	 * own run finishes and unregisters them.
	 */
	public static void cancelAll(Object context) {
		synchronized (requests) {
			cancel(context, requests);
			if (context instanceof Context) {
				cancel(context, broadcasts);
			}
		}
	}
	
	/**
	 * Appends to the key's list and creates that list on first use; the same task is not checked
	 * for twice.
	 */
	private static void register(Object context, RequestTask task, HashMap<Object, List<RequestTask>> map) {
		List<RequestTask> list = null;
		if (map.containsKey(context)) {
			list = map.get(context);
		} else {
			list = new ArrayList<ApiDispatcher.RequestTask>();
			map.put(context, list);
		}
		list.add(task);
	}
	
	private static void cancel(Object context,
			HashMap<Object, List<RequestTask>> map) {
		if (context == null) {
			return;
		}
		if (map.containsKey(context)) {
			for (RequestTask task : map.get(context)) {
				task.cancel();
			}
		}
	}
	
	private static class RequestTask extends BaseTask {
		public List<ApiRequest> handlers = new ArrayList<ApiRequest>();
		public Context context;
		public Object target;
		public int mode = 0; //0：多个api顺序执行 1：多个api按节点循环

		@Override
		public void onCancel() {
			for (ApiRequest handler : handlers) {
				handler.closeResources();
			}
		}
		
		/**
		 * Flattens each request's children into handlers right after their parent, then clears the
		 * parent's list, so mode 1 can reuse the children lists to group requests by cache key.
		 * Example: [A with children B and C, D] gives handlers A, B, C, D and mode 1, whatever
		 * executeType was passed.
		 */
		public RequestTask(Context context, Object target, List<ApiRequest> taskList, int executeType) {
			for (ApiRequest request : taskList) {
				handlers.add(request);
				if (request.children != null && request.children.size() > 0) {
					handlers.addAll(request.children);
					executeType = 1;
					request.children.clear();
				}
			}
			this.mode = executeType;
			this.context = context;
			this.target = target;
		}
		
		/**
		 * Show and hide are posted to ImageUtils.handler instead of running on the task thread;
		 * exceptions from PromptManager are logged there and never reach the caller.
		 */
		public synchronized void postPrompt(final Context context, final PromptConfig config,
				final boolean isShow) {
			ImageUtils.handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						if (isShow) {
							PromptManager.show(context, config);
						} else {
							PromptManager.hide(context, config);
						}
					} catch (Exception e) {
						Logger.exception("system.run", e);
					}
				}
			});
		}
		
		/**
		 * The request base identifies the result under "broadcast_apiManager"; send failures are
		 * printed and swallowed.
		 */
		private void broadcastResult(Object requestBase, Object result) {
			try {
				DownloadManager.send(new ApiResponse("broadcast_apiManager", requestBase , null, 0, result));
			} catch (Exception e) {
				e.printStackTrace();
			}	
		}
		
		public void hidePrompts() {
			if (context instanceof PromptConfig) {
				postPrompt(context, (PromptConfig)context, false);
			}
			// When context and target are the same object, its prompt is posted only once.
			if (context != target) {
				if (target instanceof PromptConfig) {
					postPrompt(context, (PromptConfig)target, false);
				}
			}
		}
		
		public void showPrompts() {
			if (context instanceof PromptConfig) {
				postPrompt(context, (PromptConfig)context, true);
			}
			if (context != target) {
				if (target instanceof PromptConfig) {
					postPrompt(context, (PromptConfig)target, true);
				}
			}
				
		}
		
		@Override
		public void run() {
			// Prompts for the context and target are shown before any request and hidden after all
			// of them, in both modes.
			showPrompts();
			ImageUtils.sleep(100);
			
			if(mode==1){
				//多个API按节点循环
				List<String> filelist=new ArrayList<String>();
				try {
					// Requests with an empty request path are grouped by cacheKey. The first one
					// becomes the group head and later ones are appended to its children, so each
					// group executes once; other requests execute immediately.
					HashMap<String,ApiRequest> tempresquest=new HashMap<String, ApiRequest>();
					HashMap<String,ApiResult> resquests=new HashMap<String, ApiResult>();
					List<String> orders=new ArrayList<String>();
					for (ApiRequest handler : this.handlers) {
						if(cancelled)//tasks canceled
							break;
						handler.prepare();
						// orders keeps every handler's request base in handler order, and it fixes
						// the order of the combined result below.
						orders.add(handler.getRequestBase());
						if(TextUtils.isEmpty(handler.getRequestPath())){
							if(tempresquest.containsKey(handler.cacheKey))
								tempresquest.get(handler.cacheKey).children.add(handler);
							else
								tempresquest.put(handler.cacheKey, handler);
						}
						else{
							resquests.put(handler.getRequestBase(), handler.execute());
						}
					}
					Iterator<String> iterator= tempresquest.keySet().iterator();
					while (iterator.hasNext()) {
						String cachekey=iterator.next();
						ApiRequest handler= tempresquest.get(cachekey);
						// The head's result children are matched by index to the head's children,
						// one entry per grouped request.
						ApiResult result=handler.execute();
						// Recording each executed group head lets the finally block remove its
						// broadcast entry.
						filelist.add(handler.getRequestBase());
						resquests.put(handler.getRequestBase(), result);
						//put children to resquests
						for (int i = 0; i < result.children.size(); i++) {
							resquests.put(handler.children.get(i).getRequestBase(), result.children.get(i));
						}
					}
					// An empty orders list makes get(0) throw, and the catch then reports error
					// 9099 unless the task was cancelled.
					ApiResult head= resquests.get(orders.get(0));
					// The first request's result becomes the combined reply, and the other results
					// are attached to it as children in orders order.
					head.children.clear();
					for (int i = 1 ; i < orders.size() ; i++) {
						
						ApiResult child=resquests.get(orders.get(i));
						// A missing result, for example when the loop stopped on cancel, is
						// replaced by a placeholder that carries the head's code and message.
						if(child==null)
							child=new ApiResult(head.code, head.message, "", 0);
						// The head keeps the first nonzero code: with codes 0, 0, 5, 7 the head
						// takes 5 and that child's URL at i=2, and 7 is never copied.
						if(head.getCode()==0){
							head.code=child.getCode();
							head.path=child.getUrl();
						}
						child.children.clear();
						head.children.add(child);
					}
					if(!cancelled){//tasks not canceled
						ImageUtils.sleep(100);
						if (head.getCode() != 0) {
							//error and callback
							ErrorInfo errorInfo=null;
							// Only a level whose last digit is 0 is passed to
							// ImageUtils.handleError; for example level 20 is handled and 21 is
							// not.
							if(head.level%10==0){
								errorInfo=ImageUtils.handleError(head ,this.context);
							}
							// An error is broadcast only when the hundreds digit of flags or of
							// the returned errorLevel is 1: flags 1100 gives 1100%1000=100 and
							// 100/100=1, so it is sent; 250 gives 2, so it is not.
							if (head.flags%1000/100==1||(errorInfo!=null&&errorInfo.errorLevel%1000/100==1)) {
								//error and callback
								broadcastResult(orders.get(0), head);
							}
						} else {
							//normal and callback
							if(!cancelled)
								broadcastResult(orders.get(0), head);
						}
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					// After a cancel the exception is only printed and not reported.
					if (!cancelled) {
						ApiResult result = new ApiResult(9099, e.getMessage(), "", 0);
						ImageUtils.handleError(result, this.context);
					}
				} finally{
					for (String string : filelist){
						DownloadManager.remove("broadcast_apiManager", string);
					}
				}
			}
			else{//按顺序顺序执行请求
				for (ApiRequest handler : handlers) {
					if(cancelled)//tasks canceled
						break;
					try {
						// Prompts for each request appear only in mode 0; any mode other than 0 or
						// 1 runs the requests in sequence without them.
						if (this.mode == 0) {
							//bind prompt request
							if (handler.getPromptDialog() != null || handler.getResumeFlag()) {
								postPrompt(context, handler.getPromptDialog(), true);
							}
						}
						ApiResult result = handler.execute();
						if (result.getCode() == 0) {
							Logger.info("system.run", "ApiGet: " + result.getCode() + " " + result.getMessage());
						} else {
							Logger.error("system.run", "Error: " + result.getCode() + " " + result.getMessage());
						}
						// A cancel that arrives after execute drops this result without broadcast
						// or error handling, while the finally block still runs.
						if(cancelled)//tasks canceled
							break;
						ImageUtils.sleep(100);
						if (result.getCode() != 0) {
							//error and callback
							ErrorInfo errorInfo=null;
							if(result.level%10==0){
								errorInfo=ImageUtils.handleError(result ,this.context);
							}
							if (result.flags%1000/100==1||(errorInfo!=null&&errorInfo.errorLevel%1000/100==1)) {
								//error and callback
								broadcastResult(handler.getRequestBase(), result);
							}						
						} else {
							//normal and callback
							if(!cancelled)
								broadcastResult(handler.getRequestBase(), result);
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Unlike mode 1, this reports the error even after a cancel, and the loop
						// then moves on to the next handler.
						ApiResult result = new ApiResult(9099, e.getMessage(), "", 0);
						ImageUtils.handleError(result, this.context);
					} finally {
						// The response handler's broadcast entry is removed only when its response
						// mode is 0.
						if (handler.getResponseHandler() != null
								&& handler.getResponseMode() == 0) {
							DownloadManager.remove("broadcast_apiManager", handler.getResponseHandler().id);
						}
						if (this.mode == 0) {
							//clear prompt request
							if (handler.getPromptDialog() != null || handler.getResumeFlag()) {
								postPrompt(context, handler.getPromptDialog(), false);
							}
						}
					}
				}
			}
			hidePrompts();
			ImageUtils.sleep(100);
			// Uses the same lock as submit and cancelAll, so the maps never change while they are
			// being registered or cancelled.
			synchronized (requests) {
				unregister(target, requests);
				unregister(context, broadcasts);
			}	
		}
				
		/**
		 * Removes only this task, and drops the key once its list is empty so the map never holds
		 * keys with no tasks.
		 */
		private void unregister(Object context,
				HashMap<Object, List<RequestTask>> map) {
			if (map.containsKey(context)) {
				List<RequestTask> list = map.get(context);
				list.remove(this);
				if (list.size() == 0) {
					map.remove(context);
				}
			}
		}
		
	}
	
}
