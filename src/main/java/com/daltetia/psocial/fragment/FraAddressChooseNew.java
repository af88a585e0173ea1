/*
 * Fetches places near the coordinates held in ReplyUtils and lists them for picking. create
 * installs StrictMode policies, and initView builds the header, an empty list adapter and a
 * progress dialog. setData then calls load, which must come after initView because it shows that
 * dialog. load fetches on a background thread through getRequest and posts the raw body to
 * mHandler. mHandler parses the body with getJson and adds the entries to the adapter. Message
 * code 0 in disposeMsg closes the fragment and forwards its object to the FraFaBu handler.
 */
package com.daltetia.psocial.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.adapter.AddressAdapter;
import com.daltetia.psocial.view.Headlayout;
import com.daltetia.psocial.view.PostDraft;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class FraAddressChooseNew extends FraBase {
	private ListView mListView;
	private AddressAdapter mAdaAddress;
	private Headlayout mHeadlayout;
	private ProgressDialog mProgressDialog;
	
	
	
	
	@Override
	protected void create(Bundle paramBundle) {
		// Runs before the base create so that the policies cover all later setup. The VM policy
		// kills the process when a leaked SQLite object is found, while thread violations, network
		// included, are only logged.
		peiZhi();
		super.create(paramBundle);
		setContentView(R.layout.fra_address_choose_shejiao);
	}

	@Override
	public void disposeMsg(int paramInt, Object paramObject) {
		switch (paramInt) {
		default:
			return;
		case 0:
			this.finish();
			// Passes the received object on as code 1 to the first handler registered as FraFaBu;
			// get(0) needs at least one such handler to exist.
			FrameworkInit.executor.getHandlers("FraFaBu").get(0).onMessage(1,paramObject);
			return;
		 
		}
		 
		
	}

	 

	@Override
	public void finish() {
		super.finish();
	}

	 

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setLeftBackground(R.drawable.bt_fanhui_n_zi);
 		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setTitle("选地址");
		mListView = (ListView) findViewById(R.id.mListView);
		// The list starts with no entries; results arrive later through mHandler.
		mAdaAddress = new AddressAdapter(getContext(), new ArrayList<PostDraft>());
		mListView.setAdapter(mAdaAddress);
		mProgressDialog = new ProgressDialog(getContext());
		mProgressDialog.setMessage("请稍后...");
		
	}

	 /**
	  * Built without a Looper argument, so it runs on the thread that creates the fragment. A null
	  * obj comes from either a failed request or a non-200 reply, and it only closes the dialog.
	  */
	 private Handler mHandler = new Handler() {
         @Override
         public void handleMessage(Message msg) {
        	 if (msg.obj == null) {
        		 mProgressDialog.dismiss();
        		 return;
        	 }
        	 List<PostDraft> list = getJson(msg.obj.toString());
        	 mProgressDialog.dismiss();
		       mAdaAddress.addAll(list);
         }
	 };
	
	// Parses the geocoder response into POI entries; returns null when parsing fails.
	private List<PostDraft> getJson(String paramString) {
		try {
			List<PostDraft> list = new ArrayList<PostDraft>();
			JSONObject jsonObject1 = new JSONObject(paramString);
			String str = jsonObject1.toString();
		    if (!TextUtils.isEmpty(str)) {
				JSONObject jsonObject2 = new JSONObject(str);
				// Read before the status check, so a reply without result throws and the method
				// returns null.
				String result = jsonObject2.getString("result");

				// A status other than 0 yields an empty list, not null.
				if ("0".equals(jsonObject2.getString("status"))) {
					JSONObject object = new JSONObject(result);
					String pois = object.getString("pois");
					JSONArray jsonArray = new JSONArray(pois);
					for (int i = 0; i < jsonArray.length(); i++) {
						PostDraft draft = new PostDraft();
						JSONObject temp = jsonArray.getJSONObject(i);
						draft.setId(temp.getString("id"));
						draft.setTitle(temp.getString("title"));
						draft.setAddress(temp.getString("address"));
						draft.setCategory(temp.getString("category"));
						draft.setLat(temp.getJSONObject("location").getString("lat"));
						draft.setLng(temp.getJSONObject("location").getString("lng"));
						// Each POI must carry every one of these keys; a single missing key fails
						// the whole parse and returns null.
						draft.setDistance(temp.getString("_distance"));
						list.add(draft);
					}
				}
				return list;
		    }
				
		} catch (Exception localException) {  
			localException.printStackTrace();
		} 
		return null;
	}
	
 
	@Override
	public void onClick(View paramView) {
		 
	}

	@Override
	public void onResume() {
		super.onResume(); 
		 
	}

	@Override
	public void setActionBar(ActionBar paramActionBar,
			Context paramContext) {
			super.setActionBar(paramActionBar, paramContext);
	}

	@Override
	public void setData() {
			// Each call starts a new request and shows the progress dialog again.
			load();
	}

	@Override
	public void setOnClick() {
		
	}
 
	
	@SuppressLint("NewApi")
	public void peiZhi() {
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath()
				.build());
	}

	// Runs a blocking HTTP GET on a worker thread; returns the body, or null when the status is not 200.
	public static String getRequest(final String url) throws InterruptedException, ExecutionException{
		FutureTask<String> task = new FutureTask<String>(new Callable<String>() {
			@Override
			public String call() throws Exception {
				String result = null;
				HttpGet httpRequest = new HttpGet(url);
				DefaultHttpClient client = new DefaultHttpClient();
				try {
					HttpResponse response = client.execute(httpRequest);
					if(response.getStatusLine().getStatusCode()== 200){
						result = EntityUtils.toString(response.getEntity());
					}
				} finally {
					// Shut down in finally so that the client's connections are released even when
					// execute throws.
					client.getConnectionManager().shutdown();
				}
				return result;
			}
		});
		new Thread(task).start();
		// get blocks the calling thread until the worker finishes, which is why load calls this
		// from its own thread. An exception in the worker surfaces here as ExecutionException.
		return task.get();
	}
	
	
	public void load(){
		mProgressDialog.show();
     	new Thread(new Runnable() {
				
				@Override
				public void run() {
					String resultJson = "";
					
					try {
						// what stays 0, and obj carries the body, which is null when getRequest
						// saw a non-200 status.
						Message msg = new Message(); 
						// get_poi=1 asks the geocoder (a Tencent-maps style service on the app's server)
						// for nearby points of interest, which getJson reads from result.pois.
						resultJson = getRequest(ServerConfig.getServerUrl() + "/ws/geocoder/v1/?location="+ReplyUtils.latitude+","+ReplyUtils.longitude+"&key=YOUR_MAP_API_KEY&get_poi=1");
						msg.obj = resultJson;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
						// An empty message has a null obj, so mHandler only closes the progress
						// dialog.
						mHandler.sendEmptyMessage(0);
					}
				}
			}).start();
	}
	
	
}
