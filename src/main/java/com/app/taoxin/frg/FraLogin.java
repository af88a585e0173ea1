/*
 * Runs the member login screen: it checks that username and password are filled, sends the encoded
 * password to the login API and, on success, chains further requests whose replies come back to
 * the methods of this class named in each send call. Login saves the account, shows a progress
 * dialog and asks for user info. UserInfo stores the user globally, updates the address, starts
 * the IM kit, hooks the unread counter and logs into IM, then requests the profile and
 * notification counts. SGetUserInfo closes the dialog and the activity, so the chain has to run in
 * that order.
 */
package com.app.taoxin.frg;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.alibaba.mobileim.utility.IMPrefsTools;
import com.app.taoxin.AppConfig;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.view.Headlayout;
import com.igexin.sdk.PushManager;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.security.crypto.PasswordEncoder;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.taobao.openimui.sample.LoginSampleHelper;
import com.daltetia.common.proto.MAccount;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUser;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SUser;
import com.daltetia.common.proto.TypeInfoCount;
import com.daltetia.ouyulib.R;
import com.daltetia.psocial.ReplyUtils;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Login fragment whose request replies arrive as calls to its own public methods, so those method
 * names must match the strings passed to send.
 */
public class FraLogin extends MFragment {

    private Headlayout head;
    private EditText et_username,et_pwd;
    private Button btn_login,btn_ghhydl,btn_hyyzheng;
    private TextView tv_forget;
    private Button btn_kszc;
    //第三方登录
    private ImageView iv_sina,iv_qq,iv_weixin;
    //用来保存用户登录的数据
    private String userAge;
    private int userSex;
    private ProgressDialog mProgressDialog;
    //openid
    private String opendid = "";
    private String token = "";
    private IYWConversationService mConversationService;
    /**
     * Static, so all instances share it; it keeps the last listener so the next login can detach
     * it before adding a new one.
     */
    private static IYWConversationUnreadChangeListener sUnreadChangeListener;

    @Override
    public void setActionBar(final ActionBar actionBar, Context context) {
        actionBar.setVisibility(View.GONE);
    }
    private static final int GUEST = 1;
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_login);
        LoadingShow = false;
        setId("FraLogin");
        init();
    }

    @Override
    public void disposeMsg(int msg, Object obj) {
        // Message 1001 sent through the framework's message dispatch closes the hosting activity.
        if (msg == 1001) {
            getActivity().finish();
        }
    }

    //更新未读消息数
    // Now and on each change of service's count. The listener holds the service, not a screen,
    // and the one of an earlier login is removed first, so one listener is left.
    static void listenUnreadCount(final IYWConversationService service) {
        if (sUnreadChangeListener != null) {
            service.removeTotalUnreadChangeListener(sUnreadChangeListener);
        }
        sUnreadChangeListener = () -> AppConfig.setUnreadCount(service.getAllUnreadCount());
        sUnreadChangeListener.onUnreadChange();
        service.addTotalUnreadChangeListener(sUnreadChangeListener);
    }


    /**
     * get请求，在新线程中执行并等待结果
     * @param getUrl 请求地址
     * @return 返回的响应内容，失败时为null
     */
    public static String getRequest(final String getUrl) throws InterruptedException, ExecutionException {
        // The request runs inside a FutureTask, so an IOException thrown by fetchUrl reaches the
        // caller wrapped in an ExecutionException.
        FutureTask<String> task = new FutureTask<String>(() -> fetchUrl(getUrl));
        new Thread(task).start();
        // get blocks the calling thread until the response or failure arrives, which is why the
        // WeChat handler calls this from a thread of its own rather than from a click on the UI
        // thread.
        return task.get();
    }

    static String fetchUrl(String url) throws IOException {

        // A new client is built on every call and torn down in the finally block, so no connection
        // state carries over between requests.
        HttpGet get = new HttpGet(url);
        HttpClient server = new DefaultHttpClient();
        try {
            HttpResponse res = server.execute(get);
            // Only status 200 yields the body text; any other status, such as 404 or 500, returns
            // null.
            if (res.getStatusLine().getStatusCode() == 200) {
                return EntityUtils.toString(res.getEntity());  //返回的json串。
            } else {
                return null;
            }
        } finally {
            // Runs on every path out of the try (body returned, null returned or exception
            // thrown), so the client's connections are released each time.
            server.getConnectionManager().shutdown();
        }

    }
    void init() {
        head = (Headlayout) findViewById(R.id.head);
        et_username = (EditText) findViewById(R.id.et_username);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        btn_login = (Button) findViewById(R.id.btn_login);
        tv_forget = (TextView) findViewById(R.id.tv_forget);
        btn_kszc = (Button) findViewById(R.id.btn_kszc);
        btn_ghhydl = (Button) findViewById(R.id.btn_ghhydl);
        //第三方登录
        iv_sina = (ImageView) findViewById(R.id.iv_sina);
        iv_qq = (ImageView) findViewById(R.id.iv_qq);
        iv_weixin = (ImageView) findViewById(R.id.iv_weixin);
        btn_hyyzheng = (Button) findViewById(R.id.btn_hyyzheng);
        head.setTitle("登录");
        head.bindBackListener(getActivity());
        head.setLeftBackground(com.daltetia.ouyu.R.drawable.bt_back_n);
        tv_forget.setOnClickListener(v -> ActivityLauncher.startActivity(getContext(), FraForgetPwd.class, NoTitleAct.class));
        iv_sina.setOnClickListener(v -> {
        });
        iv_qq.setOnClickListener(v -> {
        });
        //微信 OAuth 换取 access_token 并打印结果
        iv_weixin.setOnClickListener(v -> new Thread(() -> {
            try {
                JSONObject object = new JSONObject(getRequest("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=454&grant_type=authorization_code"));
                System.out.println(">>>>>>>>>>>>>>" + object.getString("errcode") + object.getString("errmsg"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start());
        btn_login.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Username is checked before password, so with both empty only the username toast
                // is shown and nothing is sent.
                if (TextUtils.isEmpty(et_username.getText().toString())) {
                    ActivityLauncher.showToast("请输入用户名", getContext());
                    return;
                } else if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                    ActivityLauncher.showToast("请输入密码", getContext());
                    return;
                } else {
                    try {
                        // Only the encoded form of the password leaves the screen; if encoding or
                        // sending throws, the stack trace is printed and no toast appears.
                        goLogin(et_username.getText().toString(),
                                PasswordEncoder.encode(et_pwd.getText().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
        btn_kszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), FraRegister.class, NoTitleAct.class);
            }
        });
        // Opens the same registration page as the quick register button above.
        btn_ghhydl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), FraRegister.class, NoTitleAct.class);
            }
        });
        btn_hyyzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getActivity(), FrgClHuiyuanyanzheng.class, TitleAct.class);
            }
        });
    }

    /**
     * 请求用户信息
     */
    public void getUse() {
        // "UserInfo" names the method below that receives this reply.
        ProtoFactory.createGetUserInfoRequest().send(getActivity(), this, "UserInfo");
    }

    /**
     * 请求获取用户信息的接口
     * @param apiResult
     */
    public void UserInfo(final ApiResult apiResult) {
        // Requires both a non-null payload and code 0; otherwise the rest of the login chain does
        // not start.
        if (apiResult.getData() != null && apiResult.getCode() == 0) {
            final MUser user = (MUser) apiResult.getData();
            AppConfig.UserConfig = user;
            AppConfig.userId = user.id;
            userSex = user.sex;
            userAge = user.age;
            // The user id is persisted before the IM steps below, which all use it.
            AppConfig.saveUserId(AppConfig.userId,getContext());
            // City and area code come from values saved earlier by LoginHelper and are sent as
            // county first, then city.
            final String city = LoginHelper.getPref("address");
            String county = LoginHelper.getPref("adcode");
            ProtoFactory.apiUpdateUserAddress().send(getContext(), this, "MUpdateUserAddress", county, city);
            /**
             * 初始化 IMKit
             */
            LoginSampleHelper
                    .getInstance()
                    .initIMKit(AppConfig.userId);
            // Taken after initIMKit so the conversation service belongs to the kit of this user
            // id.
            mConversationService = LoginSampleHelper
                    .getInstance()
                    .getIMKit()
                    .getConversationService();
            //监听未读消息数
            listenUnreadCount(mConversationService);
            /**
             * 百川 IM 登录
             */
            LoginSampleHelper.getInstance().login_Sample(AppConfig.userId, AppConfig.userId, new IWxCallback() {
                @Override
                public void onSuccess(Object... arg0) {
                    // The same user id serves as both IM account and IM password, and only after
                    // an IM login succeeds is that pair written to the IM prefs.
                    saveIdPasswordToLocal(AppConfig.userId, AppConfig.userId);
                }
                @Override
                public void onProgress(int arg0) {

                }

                @Override
                public void onError(int errCode, String info) {

                    if (errCode == 1 || errCode == 2
                            || errCode == 42 || errCode == 41 || errCode == 6) {
                    } else {
                        if (!TextUtils.isEmpty(AppConfig.userId)) {

                        }
                    }
                }
            });
            // SGetUserInfo ends the screen when its reply arrives, while MCountTypeNotify sets the
            // unread count separately; the two replies can come in either order.
            ProtoFactory.createGetUserInfoApi().send(getContext(),this,"SGetUserInfo", AppConfig.userId);
            ProtoFactory.createCountTypeNotify().send(getActivity(), this, "MCountTypeNotify");
        }
    }

    /**
     * 得到用户信息所要走的接口
     * @param sUser
     * @param apiResult
     */
    public void SGetUserInfo(final SUser sUser, final ApiResult apiResult){
        // Makes the fetched profile the current user for the social module before other pages are
        // notified.
        ReplyUtils.currentUser = sUser;
        // Pushes code 115 with the stored MUser to the two pages named in the comma-separated
        // list.
        FrameworkInit.executor.send("FrgWode,FrgShouye",115, AppConfig.UserConfig);
        // Dismisses the dialog that Login showed at the start of this chain.
        mProgressDialog.dismiss();
        getActivity().finish();
    }


    private void saveIdPasswordToLocal(String userId, String password) {
        // Stored under the keys "userId" and "password" through IMPrefsTools.
        IMPrefsTools.setStringPrefs(getContext(), "userId", userId);
        IMPrefsTools.setStringPrefs(getContext(), "password", password);
    }

    /**
     * 开始登录 当前为会员登录
     *
     * @param userName
     * @param password
     */
    public void goLogin(String userName, String password) {
        // Sends the username, the already encoded password, the platform string "android" and this
        // device's push client id from PushManager; the reply goes to Login.
        ProtoFactory.createLoginRequest().send(getActivity(), this, "Login", userName, password, "android", PushManager.getInstance().getClientid(getContext()));
    }
    //登录接口
    public void Login(ApiResult apiResult) {
        if (apiResult.getData() != null && apiResult.getCode() == 0) {
            // The progress dialog is created only here, on a successful reply, and stays up until
            // SGetUserInfo dismisses it.
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setMessage("登录中,请稍后...");
            mProgressDialog.show();
            MAccount account = (MAccount) apiResult.getData();
            // The account id and verify value are saved in two places: AppConfig and LoginHelper's
            // stored user.
            AppConfig.saveAccount(account.id, account.verify);
            LoginHelper.saveUser(account.id, account.verify, "0");
            // Notifies pages by name with the framework codes shown, before the user profile has
            // arrived.
            FrameworkInit.executor.send("FrgWode", 10, "");
            FrameworkInit.executor.send("FrgGoodsDetail", 13, "");
            FrameworkInit.executor.send("ShoppingCarAct", 2, "");
            FrameworkInit.executor.send("FrgShejiao", 0, "");
            FrameworkInit.executor.send("FrgCxHome", 106, null);
            FrameworkInit.executor.send("FrgLcRegouList,FrgFxJishi,FrgGoodsDetail", 103, null);
            // The back stack is cleared before user info is requested, so the pages below this one
            // are gone by the time the chain finishes.
            AppConfig.clearBackStack(getActivity());
            getUse();
        }
    }

    /**
     * 登录成功后走的接口
     * @param account
     * @param apiResult
     */
    public void mOauthLogin(final MAccount account, final ApiResult apiResult){
        // Handles the other sign-in path: it skips saving the account and showing the dialog and
        // goes straight to requesting user info.
        if (account != null && apiResult.getCode() == 0) {
            FrameworkInit.executor.send("FrgWode", 10, "");
            getUse();
        }
    }

    /**
     * 消息提示调用的接口
     *
     * @param apiResult
     */
    public void MCountTypeNotify(ApiResult apiResult) {
        if (apiResult.getCode() == 0 && apiResult.getData() != null) {
            final TypeInfoCount typeInfoCount = (TypeInfoCount) apiResult.getData();
            // The badge count is the sum of the three categories, e.g. 2 interactions, 1 logistics
            // and 0 system notices give 3; this overwrites whatever listenUnreadCount last set,
            // and the later of the two writes wins.
            int count = typeInfoCount.interaction + typeInfoCount.logistics + typeInfoCount.sysinfo;
            AppConfig.setUnreadCount(count);
        }
    }

    /**
     * 设置地址接口
     * @param apiResult
     */
    public void MUpdateUserAddress(ApiResult apiResult) {
        if (apiResult.getCode() == 0 && apiResult.getData() != null) {
            final MRet ret = (MRet) apiResult.getData();
        }
    }
}
