/*
 * Login screen with two sign-in paths. The login button runs loaddata, which rejects empty fields,
 * encodes the password and sends a request whose reply arrives in MLogin; a successful reply saves
 * the account and opens FrgLoading. loginMeg first initializes the IM kit helpers and then logs
 * into the IM service with fixed arguments, storing them in IM preferences and opening the same
 * screen on success. initView registers a local broadcast receiver for auto-login state, and
 * onDestroy unregisters it.
 */
package com.daltetia.ouyu.frg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.utility.IMPrefsTools;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.security.crypto.PasswordEncoder;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.taobao.openimui.sample.LoginSampleHelper;
import com.taobao.openimui.sample.NotificationInitSampleHelper;
import com.taobao.openimui.sample.UserProfileSampleHelper;
import com.daltetia.common.proto.MAccount;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.LoginRequest;
import com.daltetia.ouyu.AppUtil;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.item.Headlayout;

/**
 * Login screen. It sends the username and encoded password, and on success stores the account id
 * and verify code in AppConfig for other screens.
 */
public class FrgPersonlogin extends BaseFrg {

    public Headlayout head;
    public EditText login_edtuser, login_edtpassword;
    public Button login_btnlogin;
    private LoginRequest apilogin;

    private void initView() {
        head = (Headlayout) findViewById(R.id.head);
        login_edtuser = (EditText) findViewById(R.id.login_edtuser);
        login_edtpassword = (EditText) findViewById(R.id.login_edtpassword);
        login_btnlogin = (Button) findViewById(R.id.login_btnlogin);
        head.setTitle("登录");
        LoadingShow = true;

        myRegisterReceiver();

        login_btnlogin.setOnClickListener(ActivityLauncher.clickListener(this));
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_personlogin);
        initView();
    }

    public void MLogin(ApiResult res) {
        // A non-zero code or missing data leaves the user on this screen with no message.
        if (res.getCode() == 0 && res.getData() != null) {
            MAccount rent = (MAccount) res.getData();
            // AppConfig.userId is what FrgPersongroupinfo compares against a group's owner id.
            com.app.taoxin.AppConfig.saveAccount(rent.id, rent.verify);

            ActivityLauncher.startActivity(getActivity(), FrgLoading.class, NoTitleAct.class);
        }
    }

    /**
     * Preference keys under which saveIdPasswordToLocal stores the IM credentials.
     */
    private static final String USER_ID = "userId";
    private static final String PASSWORD = "password";

    private LoginSampleHelper loginHelper;

    /**
     * loginMeg calls this before login_Sample, so the IM kit, the profile callback and
     * notification settings are set up before the login starts.
     */
    private void init(String appkey) {
        // 初始化"登录助手类"
        LoginSampleHelper.getInstance().initIMKit(appkey);

        // 初始化自定义"个人信息"的回调
        UserProfileSampleHelper.initProfileCallback(getActivity());

        // 初始化消息通知打开时候的回调和通知内容相关设置
        NotificationInitSampleHelper.init();

    }

    /**
     * Called only from the IM login success callback, so it stores only values that logged in.
     */
    private void saveIdPasswordToLocal(String userid, String password) {
        IMPrefsTools.setStringPrefs(getActivity(), USER_ID, userid);
        IMPrefsTools.setStringPrefs(getActivity(), PASSWORD, password);
    }

    public void loginMeg() {
        loginHelper = LoginSampleHelper.getInstance();
        init("2");
        loginHelper.login_Sample("2", "2", new IWxCallback() {
            @Override
            public void onSuccess(Object... arg0) {
                saveIdPasswordToLocal("2", "2");
                Toast.makeText(getActivity(), "登录成功", Toast.LENGTH_SHORT).show();
                ActivityLauncher.startActivity(getActivity(), FrgLoading.class, NoTitleAct.class);
            }

            @Override
            public void onProgress(int arg0) {
            }

            @Override
            public void onError(int code, String info) {
                // Codes 1, 2, 41, 42 and 6 open the activity's dialog 1; any other code shows the
                // returned info text in a toast.
                switch (code) {
                    case 1:
                    case 2:
                    case 42:
                    case 41:
                    case 6:
                        getActivity().showDialog(1);
                        break;
                    default:
                        Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Checks the username first, then the password, and sends a request only when both are
     * non-empty after trimming, so a username of "  " counts as empty.
     */
    public void loaddata() {
        // A new request object is created on every attempt, even when validation then stops the
        // send.
        apilogin = ProtoFactory.createLoginRequest();
        if (login_edtuser.getText().toString().trim().equals(""))
            Toast.makeText(getActivity(), "请输入用户名", Toast.LENGTH_LONG).show();
        else if (login_edtpassword.getText().toString().trim().equals(""))
            Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_LONG).show();
        else {
            try {
                // The password is trimmed before it is encoded; an exception from encoding or
                // sending is printed, and then no MLogin reply follows.
                String pwd = PasswordEncoder.encode(login_edtpassword
                        .getText().toString().trim());
                apilogin.send(getActivity(), this, "MLogin",
                        login_edtuser.getText().toString().trim(), pwd, "android");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.login_btnlogin == v.getId())
            loaddata();
    }

    private BroadcastReceiver mAutoLoginStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without an int "state" extra yields -1 and is ignored.
            int loginState = intent.getIntExtra("state", -1);
            if (loginState == -1) {
                return;
            }
            handleAutoLoginState(loginState);
        }
    };

    private void handleAutoLoginState(int loginState) {
        if (loginState == YWLoginState.logining.getValue()) {
        } else if (loginState == YWLoginState.success.getValue()) {
        }
    }

    /**
     * Action the receiver filters on; a sender must use exactly this string for the receiver to be
     * called.
     */
    public static final String AUTO_LOGIN_STATE_ACTION = "com.openim.autoLoginStateActionn";

    private void myRegisterReceiver() {
        IntentFilter eventFilter = new IntentFilter();
        eventFilter.addAction(AUTO_LOGIN_STATE_ACTION);
        // Registered on the IM channel's application-scoped LocalBroadcastManager, which outlives
        // this fragment, so onDestroy must unregister it.
        LocalBroadcastManager.getInstance(YWChannel.getApplication()).registerReceiver(mAutoLoginStateReceiver,
                eventFilter);
    }

    private void myUnregisterReceiver() {
        LocalBroadcastManager.getInstance(YWChannel.getApplication()).unregisterReceiver(mAutoLoginStateReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base class teardown; the application-scoped manager would
        // otherwise keep holding this receiver.
        myUnregisterReceiver();
    }
}
