/*
 * Lists nearby places for the user to pick as an address. create turns on StrictMode checks,
 * builds the list and a wait dialog, then load fetches a reverse-geocoding reply for the
 * coordinates in AppConfig on a worker thread. mHandler, bound to the thread that builds the
 * fragment, parses the reply with getJson and refills the adapter.
 */
package com.app.taoxin.frg;


import com.mdx.framework.FrameworkInit;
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

import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.AddressChooseAdapter;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.util.handler.FormListener;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.ouyu.R;
import com.daltetia.shoppingcar.model.CartItemInfo;

import java.io.IOException;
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

/** 选地址页面 */
public class FraAddressChoose extends BaseFrg {

    private ListView mListView;
    private AddressChooseAdapter mAdaAddress;
    /**
     * Shown by load and dismissed in mHandler; both the success path and the failure path of load
     * send a message, so the dialog always gets closed.
     */
    private ProgressDialog mProgressDialog;
    // 腾讯地图webservice (the same geocoder service, answered by the app's server)
    private Handler mHandler = new Handler() {
        // Runs on the Looper of the thread that created the fragment, so adapter changes happen
        // there. obj is null after an exception (sendEmptyMessage(0)) or a non-200 reply; the list
        // is then only cleared, and a null result from getJson does the same.
        public void handleMessage(android.os.Message msg) {
            List list = msg.obj == null ? null : getJson(msg.obj.toString());
            mProgressDialog.dismiss();
            mAdaAddress.clear2();
            if (list != null) {
                mAdaAddress.addAll(list);
            }
        }
    };

    @Override
    protected void create(Bundle saveInstanceState) {
        peiZhi();
        setContentView(R.layout.fra_address_choose);
        // initView must build mAdaAddress and mProgressDialog before setData calls load, which
        // uses both.
        initView();
        setData();
    }

    /** 解析json */
    private List<CartItemInfo> getJson(String json) {

        // Returns one CartItemInfo per entry of result.pois when status is "0", an empty list for
        // any other status, and null when parsing fails; one entry lacking id, title, address,
        // category, location.lat, location.lng or _distance throws and so discards the whole list.
        try {
            List<CartItemInfo> mListInfo = new ArrayList<>();

            JSONObject jsonObject = new JSONObject(json);

            String jsonStr = jsonObject.toString();

            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject jsonResult = new JSONObject(jsonStr);

                // result is read before status, so a reply without result fails as a whole even
                // when status is non-zero.
                String msg = jsonResult.getString("result");

                String status = jsonResult.getString("status");
                if ("0".equals(status)) {
                    JSONObject jsonMsg = new JSONObject(msg);
                    String pois = jsonMsg.getString("pois");
                    JSONArray jsonArray = new JSONArray(pois);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CartItemInfo itemInfo = new CartItemInfo();
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        itemInfo.setId(jsonObj.getString("id"));
                        itemInfo.setTitle(jsonObj.getString("title"));
                        itemInfo.setAddress(jsonObj.getString("address"));

                        itemInfo.setCategory(jsonObj.getString("category"));
                        itemInfo.setLat(jsonObj.getJSONObject("location")
                                .getString("lat"));
                        itemInfo.setLng(jsonObj.getJSONObject("location")
                                .getString("lng"));
                        itemInfo.setDistance(jsonObj.getString("_distance"));
                        mListInfo.add(itemInfo);
                    }
                }

                return mListInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("NewApi")
    public void peiZhi() {
        // The thread policy only logs disk and network use on the calling thread; the VM policy
        // ends the process when a leaked SQLite object is found, because penaltyDeath is set.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads().detectDiskWrites().detectNetwork()
                .penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath()
                .build());
    }

    public void initView() {
        mListView = (ListView) findViewById(R.id.mListView);
        // The adapter starts empty and is filled only by mHandler.
        mAdaAddress = new AddressChooseAdapter(getContext(),
                new ArrayList<CartItemInfo>());
        mListView.setAdapter(mAdaAddress);
        // 数据加载等待Dialog
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage("请稍后...");

    }

    /** 获取数据 */
    public void load() {
        mProgressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Message msg = new Message();
                    // With latitude 30.5 and longitude 114.3 the query carries location=30.5,114.3
                    // after the server base URL.
                    msg.obj = getRequest(ServerConfig.getServerUrl() + "/ws/geocoder/v1/?location=" + AppConfig.latitude
                            + "," + AppConfig.longitude + "&key=YOUR_MAP_KEY&get_poi=1");
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    // Any exception, including an ExecutionException wrapping an IOException from
                    // getRequest, ends in an empty message, so the dialog is still dismissed.
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    /**
     * get获取接口数据
     */
    public static String getRequest(final String url) throws InterruptedException,
            ExecutionException {
        // The request runs on yet another thread while the caller waits in task.get(), so this
        // method blocks its caller until the reply arrives or fails; load keeps that wait off the
        // thread that shows the page.
        FutureTask<String> task = new FutureTask<String>(
                new Callable<String>() {
                    public String call() throws IOException {

                        HttpGet request = new HttpGet(url);
                        DefaultHttpClient client = new DefaultHttpClient();
                        try {
                            HttpResponse response = client.execute(request);
                            // Only a 200 reply yields a body; any other status gives null, which
                            // mHandler treats like a failure.
                            if (response.getStatusLine().getStatusCode() == 200) {

                                String result = EntityUtils.toString(response
                                        .getEntity());
                                return result;
                            }

                            return null;
                        } finally {
                            // The client is shut down whether the body was read, a non-200 status
                            // returned null, or execute threw.
                            client.getConnectionManager().shutdown();
                        }
                    }
                });
        new Thread(task).start();
        return task.get();
    }

    public void setData() {
        load();
    }

    public void setOnClick() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // super builds mHeadlayout, so the title can be set only after this call; it replaces
        // whatever title BaseFrg gave the header.
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("选地址");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            // Message 0 closes this page, then hands obj as the chosen address (code 3) to the
            // screens that open this picker.
            case 0:
                finish();
                FrameworkInit.executor.send("FrgFxCreateQunFirst,FrgCreateHuodong", 3, obj);
                break;
        }
    }
}
