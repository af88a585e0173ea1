/*
 * Settings screen that shows the installed version, the combined size of three caches and a
 * contact phone fetched with parameter code "1009". The logout button is shown only when default
 * SharedPreferences hold a non-empty "verify" value. Rows open an update check, help and about
 * pages (server URL plus a code query), feedback, the dialer, a confirmed cache clear, or a logout
 * through the IM kit's login service. mRunnable recomputes the cache size label and is handed to
 * each cache clear so tv_data refreshes afterwards.
 */
package com.app.taoxin.frg;


import com.mdx.framework.FrameworkInit;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.utility.IMPrefsTools;
import com.app.taoxin.AppConfig;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.cache.DataCache;
import com.mdx.framework.cache.DiskImageCache;
import com.mdx.framework.cache.FileCache;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.utility.FileSizeFormatter;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class FrgSetting extends BaseFrg {

    public RelativeLayout clkrel_update;
    public TextView tv_banben;
    public RelativeLayout clkrel_help;
    public RelativeLayout clkrel_wenti;
    public RelativeLayout clkrel_about;
    public RelativeLayout clkrel_lianxi;
    public Button btn_log_out;
    public RelativeLayout clkrel_clean;
    public TextView tv_phone;
    public TextView tv_data;

    private Runnable mRunnable;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_setting);
        initView();
        loaddata();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context mContext) {
        // The framework action bar gets a custom Headlayout; bindBackListener ties its back
        // control to this activity.
        Headlayout head = new Headlayout(getContext());
        actionBar.addView(head);
        head.bindBackListener(getActivity());
        head.setLeftBackground(R.drawable.bt_back_n);
        head.setTitle("设置");
    }

    private void initView() {
        clkrel_update = (RelativeLayout) findViewById(R.id.clkrel_update);
        tv_banben = (TextView) findViewById(R.id.tv_banben);
        clkrel_help = (RelativeLayout) findViewById(R.id.clkrel_help);
        clkrel_wenti = (RelativeLayout) findViewById(R.id.clkrel_wenti);
        clkrel_about = (RelativeLayout) findViewById(R.id.clkrel_about);
        clkrel_lianxi = (RelativeLayout) findViewById(R.id.clkrel_lianxi);
        clkrel_clean = (RelativeLayout) findViewById(R.id.clkrel_clean);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_data = (TextView) findViewById(R.id.tv_data);
        btn_log_out = (Button) findViewById(R.id.btn_log_out);
        clkrel_update.setOnClickListener(this);
        clkrel_help.setOnClickListener(this);
        clkrel_wenti.setOnClickListener(this);
        clkrel_about.setOnClickListener(this);
        clkrel_lianxi.setOnClickListener(this);
        btn_log_out.setOnClickListener(this);
        clkrel_clean.setOnClickListener(this);
        mRunnable = new Runnable() {
            @Override
            public void run() {
                tv_data.setText(FileSizeFormatter.format(DataCache.instance.tempSize + FileCache.instance.tempSize + DiskImageCache.instance.tempSize).toString());

            }
        };
    }

    public void loaddata() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Only presence matters: any non-empty "verify" string shows the logout button.
        String verify = preferences.getString("verify", "");
        if (!TextUtils.isEmpty(verify)) {
            btn_log_out.setVisibility(View.VISIBLE);
        } else {
            btn_log_out.setVisibility(View.GONE);
        }

        try {
            // The label is "v" plus the installed package's versionName; on NameNotFoundException
            // the error is only printed, and the label keeps its layout text.
            tv_banben.setText("v" + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Same expression as in mRunnable: the three tempSize values are summed first, then
        // formatted as one size string.
        tv_data.setText(FileSizeFormatter.format(DataCache.instance.tempSize + FileCache.instance.tempSize + DiskImageCache.instance.tempSize).toString());

        // Written fully qualified because the imported ProtoFactory is the common one, while this
        // request comes from the fx package.
        com.daltetia.fx.proto.ProtoFactory.createSysParamByCodeRequest().load(getActivity(), this, "SysParamByCode", "1009");
    }

    public void SysParamByCode(MRet mRet, ApiResult apiResult) {
        if (null != mRet && apiResult.getCode() == 0) {
            // The contact row later reads the number back from tv_phone, so it stays empty until
            // this reply succeeds.
            tv_phone.setText(mRet.msg);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clkrel_update) {
            FrameworkInit.checkUpdate(getActivity(), true);
        } else if (v.getId() == R.id.clkrel_help) {
            ActivityLauncher.startActivity(getActivity(), FrgPtDetail.class, TitleAct.class, "title", "帮助中心", "url", ServerConfig.getServerUrl() + "/singlePage?code=help");
        } else if (v.getId() == R.id.clkrel_wenti) {
            ActivityLauncher.startActivity(getActivity(), FrgFeedback.class, TitleAct.class);
        } else if (v.getId() == R.id.clkrel_about) {
            ActivityLauncher.startActivity(getActivity(), FrgPtDetail.class, TitleAct.class, "title", "关于我们", "url", ServerConfig.getServerUrl() + "/singlePage?code=about");
        } else if (v.getId() == R.id.clkrel_lianxi) {
            // An empty label (no reply yet, or a failed one) gives a toast instead of opening the
            // dialer.
            if (TextUtils.isEmpty(tv_phone.getText().toString())) {
                ActivityLauncher.showToast("暂无联系电话", getContext());
            } else {
                Intent intent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tv_phone.getText().toString()));
                getContext().startActivity(intent);
            }
        } else if (v.getId() == R.id.btn_log_out) {
            // The dialog is dismissed in both onSuccess and onError.
            final ProgressDialog progress = new ProgressDialog(getContext());
            progress.setMessage("退出登录中,请稍后...");
            progress.show();
            // Local login state is reset only inside onSuccess. onError only closes the dialog
            // and shows a message; onProgress changes nothing.
            YWIMKit yWIMKit = (YWIMKit) YWAPI.getIMKitInstance(AppConfig.userId, "YOUR_APP_KEY");
            yWIMKit.getLoginService().logout(new IWxCallback() {
                @Override
                public void onSuccess(Object... objects) {
                    btn_log_out.setVisibility(View.GONE);
                    // Other screens are told by name through the framework executor
                    // ("ShoppingCarAct" with 106, "FrgWode" with 9); they decide how to react.
                    FrameworkInit.executor.send("ShoppingCarAct", 106, null);
                    FrameworkInit.executor.send("FrgWode", 9, "");
                    // Local account data and login state are reset, then the IM kit's stored
                    // userId and password are blanked.
                    AppConfig.saveAccount("", "");
                    AppConfig.setLoginState(0);
                    progress.dismiss();
                    IMPrefsTools.setStringPrefs(getContext(), "userId", "");
                    IMPrefsTools.setStringPrefs(getContext(), "password", "");
                }

                @Override
                public void onError(int i, String s) {
                    progress.dismiss();
                    ActivityLauncher.showToast("退出登录失败", getContext());
                }

                @Override
                public void onProgress(int i) {
                }
            });
        } else if (v.getId() == R.id.clkrel_clean) {
            new AlertDialog.Builder(getActivity()).setMessage("是否清除缓存").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // All three clears get the same mRunnable, which refreshes tv_data from the
                    // caches' tempSize values.
                    DataCache.clear(mRunnable);
                    FileCache.clear(mRunnable);
                    DiskImageCache.clear(mRunnable);
                    dialog.dismiss();
                }
            }).setNegativeButton("取消", null).create().show();

        }
    }
}
