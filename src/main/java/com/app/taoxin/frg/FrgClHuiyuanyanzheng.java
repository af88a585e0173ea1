/*
 * Runs a union member's first verification and then logs the new account in. The verify button
 * runs loaddata, which checks the form and sends the validation request; the V2MValidateUnionUser
 * reply starts goLogin, whose Login reply saves the account, notifies other screens, opens home
 * and requests user info. UserInfo stores the user, sends the saved address, signs into the chat
 * kit and asks for the full profile and unread counts; SGetUserInfo closes the progress dialog
 * that Login opened and finishes the activity. Each step is a callback named by the string given
 * to send.
 */
package com.app.taoxin.frg;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.utility.IMPrefsTools;
import com.app.taoxin.AppConfig;
import com.app.taoxin.R;
import com.app.taoxin.login.LoginHelper;
import com.igexin.sdk.PushManager;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.security.crypto.PasswordEncoder;
import com.mdx.framework.widget.ActionBar;
import com.taobao.openimui.sample.LoginSampleHelper;
import com.daltetia.common.proto.MAccount;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUser;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SUser;
import com.daltetia.common.proto.TypeInfoCount;
import com.daltetia.psocial.ReplyUtils;

/**
 * 工会会员首次验证
 */
public class FrgClHuiyuanyanzheng extends BaseFrg {
	public EditText huiyuanyanzheng_edt_name,huiyuanyanzheng_edt_sfzhao,huiyuanyanzheng_edt_phone,huiyuanyanzheng_edt_psd,huiyuanyanzheng_edt_psd_a,huiyuanyanzheng_edt_invite;
	public Button huiyuanyanzheng_btn_yzheng;
	public TextView huiyuanyanzheng_tv_getcode;
	/**
	 * Created and shown in Login and dismissed in SGetUserInfo, so it stays up across the
	 * user-info round trip.
	 */
	private ProgressDialog mProgressDialog;
	 private IYWConversationService mConversationService;
	 private int userSex;
	 private String userAge;
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_cl_huiyuanyanzheng);
		initView();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		huiyuanyanzheng_edt_name=(EditText) findViewById(R.id.huiyuanyanzheng_edt_name);
		huiyuanyanzheng_edt_sfzhao=(EditText) findViewById(R.id.huiyuanyanzheng_edt_sfzhao);
		huiyuanyanzheng_edt_phone=(EditText) findViewById(R.id.huiyuanyanzheng_edt_phone);
		huiyuanyanzheng_edt_psd=(EditText) findViewById(R.id.huiyuanyanzheng_edt_psd);
		huiyuanyanzheng_edt_psd_a=(EditText) findViewById(R.id.huiyuanyanzheng_edt_psd_a);
		huiyuanyanzheng_btn_yzheng=(Button) findViewById(R.id.huiyuanyanzheng_btn_yzheng);
		huiyuanyanzheng_edt_invite=(EditText) findViewById(R.id.huiyuanyanzheng_edt_invite);
		huiyuanyanzheng_tv_getcode=(TextView) findViewById(R.id.huiyuanyanzheng_tv_getcode);
		huiyuanyanzheng_btn_yzheng.setOnClickListener(ActivityLauncher.clickListener(this));
		huiyuanyanzheng_tv_getcode.setOnClickListener(ActivityLauncher.clickListener(this));
		LoadingShow = true;
	}

	public void loaddata() {
		// Fields are checked in screen order and the first failure shows a toast and returns
		// without sending; name, id number, code and password only need to be non-blank after
		// trimming.
		if(huiyuanyanzheng_edt_name.getText().toString().trim().equals("")){
			Toast.makeText(getActivity(), "请输入真实姓名",Toast.LENGTH_LONG).show();
			return;
		}
		if(huiyuanyanzheng_edt_sfzhao.getText().toString().trim().equals("")){
			Toast.makeText(getActivity(), "请输入身份证号",Toast.LENGTH_LONG).show();
			return;
		}
		// The phone must be exactly 11 characters after trimming, so " 13800000000 " passes while
		// a 10-digit number fails.
		if(huiyuanyanzheng_edt_phone.getText().toString().trim().length()!=11){
			Toast.makeText(getActivity(), "请输入正确手机号码",Toast.LENGTH_LONG).show();
			return;
		}
		if(huiyuanyanzheng_edt_psd.getText().toString().trim().equals("")){
			Toast.makeText(getActivity(), "请输入验证码",Toast.LENGTH_LONG).show();
			return;
		}
		if(huiyuanyanzheng_edt_psd_a.getText().toString().trim().equals("")){
			Toast.makeText(getActivity(), "请设置登录密码",Toast.LENGTH_LONG).show();
			return;
		}
		// The password is encoded from its untrimmed text and the code field is sent untrimmed as
		// the last argument, while the other fields are trimmed. Any exception, including one from
		// encoding, is only printed, so nothing is sent and no message appears.
		try {
			 //添加(注册)用户
			com.daltetia.fx.proto.ProtoFactory.createValidateUnionUser().send(getActivity(),this, "V2MValidateUnionUser",huiyuanyanzheng_edt_name.getText().toString().trim(),huiyuanyanzheng_edt_sfzhao.getText().toString().trim(),huiyuanyanzheng_edt_phone.getText().toString().trim(),PasswordEncoder.encode(huiyuanyanzheng_edt_psd_a.getText().toString()),huiyuanyanzheng_edt_invite.getText().toString().trim(),huiyuanyanzheng_edt_psd.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		if (R.id.huiyuanyanzheng_btn_yzheng == v.getId()) {
			loaddata();
		}else if(R.id.huiyuanyanzheng_tv_getcode==v.getId()){
			// Requesting a code only needs a non-blank phone, unlike the 11-character check in
			// loaddata.
			if (huiyuanyanzheng_edt_phone.getText().toString().trim().equals("")) {
				Toast.makeText(getActivity(), "请输入手机号",Toast.LENGTH_LONG).show();
				return;
			}
			com.daltetia.fx.proto.ProtoFactory.createGetMobileMsg().send(getActivity(),
					this, "MGetMobileMsg",huiyuanyanzheng_edt_phone.getText().toString().trim(),3.0);
		}
	}
	public void V2MValidateUnionUser(ApiResult api){
		if (api.getCode() == 0) {
			MRet ret=(MRet) api.getData();
			// Both the transport code and the returned MRet code must be zero to go on; a nonzero
			// MRet shows its message, and a failed transport does nothing.
			if(ret.code==0){
				try {
					// The password is encoded from the same untrimmed text that was sent at
					// registration.
					goLogin(huiyuanyanzheng_edt_phone.getText().toString(),PasswordEncoder.encode(huiyuanyanzheng_edt_psd_a.getText().toString()));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else {
				Toast.makeText(getActivity(), ret.msg, Toast.LENGTH_LONG).show();
			}
		}
	}
	public void MGetMobileMsg(ApiResult api){
		if (api.getCode() == 0) {
		}
	}
	
	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("工会会员首次验证");
	}
	
	/**
	 * 登录成功后，保存用户id和密码
	 * 
	 */
	private   void saveIdPasswordToLocal(String userId, String password) {
		IMPrefsTools.setStringPrefs(getContext(), "userId", userId);
		IMPrefsTools.setStringPrefs(getContext(), "password", password);
	}
	
	/**
	 * The password given here must already be encoded; the reply arrives in Login.
	 */
	public void goLogin(String username,
						String password) {
		// 向Push服务端注册cid
		ProtoFactory
				.createLoginRequest()
				.send(getActivity(),
						this,
						"Login",
						username,
						password,
						"android",
						PushManager.getInstance().getClientid(
								getContext()));

	}
	public void Login(ApiResult api) {
		if (api.getData() != null && api.getCode() == 0) {
			// 创建ProgressDialog
			mProgressDialog = new ProgressDialog(getContext());
			// 设置ProgressDialog提示信息
			mProgressDialog.setMessage("登录中,请稍后...");
			// 显示登录提示
			mProgressDialog.show();
			final MAccount user = (MAccount) api.getData();
			// Saves the account id and verify value through both AppConfig and LoginHelper before
			// the notifications and the home screen.
			AppConfig.saveAccount(user.id, user.verify);
			LoginHelper.saveUser(user.id,user.verify,"0");
			// Notifies each named screen with a numeric code; one call can name several screens
			// separated by commas.
			FrameworkInit.executor.send("FrgWode", 10, "");
			FrameworkInit.executor.send("FrgGoodsDetail", 13, "");
			FrameworkInit.executor.send("ShoppingCarAct", 2, "");
			FrameworkInit.executor.send("FrgShejiao", 0, "");
			FrameworkInit.executor.send("FrgCxHome", 106, null);
			FrameworkInit.executor.send("FrgLcRegouList,FrgFxJishi,FrgGoodsDetail", 103, null);
			AppConfig.openHome(getActivity());

			// User info is requested last, and its UserInfo reply carries the chain on.
			getUse();
		}
	}
	/**
	 * 获取用户信息
	 */
	public void getUse(){

		ProtoFactory.createGetUserInfoRequest().send(getActivity(),
				this, "UserInfo");
	}
	/**
	 * Reply to the profile request sent from UserInfo; it stores the user for ReplyUtils, passes
	 * the config to two screens, dismisses the dialog from Login and closes this screen.
	 */
	public void SGetUserInfo(SUser user, ApiResult api) {
		ReplyUtils.currentUser = user;
		FrameworkInit.executor.send("FrgWode,FrgShouye", 115, AppConfig.UserConfig);
		mProgressDialog.dismiss();
		FrameworkInit.executor.send("FrgCxHome", 10100, "");
		FrameworkInit.executor.send("FraLogin", 1001, "");
		getActivity().finish();
	}
	public void UserInfo(ApiResult api) {
		if (api.getData() != null) {
			if (api.getCode() == 0) {
				MUser user = (MUser) api.getData();
				// The user is cached globally and its id saved before anything below reads
				// AppConfig.userId.
				AppConfig.UserConfig = user;
				AppConfig.userId = user.id;

				userAge = user.age;
				userSex=user.sex;
				AppConfig.saveUserId(AppConfig.userId,getContext());
				// The address and adcode saved in LoginHelper preferences are sent to the server,
				// and the reply goes to MUpdateUserAddress.
				String address= LoginHelper.getPref("address");
				String adcode=LoginHelper.getPref("adcode");
				ProtoFactory.apiUpdateUserAddress().send(getContext(),this,"MUpdateUserAddress",adcode,address);
				//初始化阿里聊天登录参数
				LoginSampleHelper.getInstance().initIMKit(AppConfig.userId);
				mConversationService = LoginSampleHelper.getInstance().getIMKit().getConversationService();
				FraLogin.listenUnreadCount(mConversationService);
				// The chat login uses the user id as both account and password, and on success
				// saveIdPasswordToLocal stores that same pair.
				LoginSampleHelper.getInstance().login_Sample( AppConfig.userId, AppConfig.userId, new IWxCallback() {
					@Override
					public void onSuccess(Object... arg0) {
						saveIdPasswordToLocal( AppConfig.userId, AppConfig.userId);
					}
					@Override
					public void onProgress(int arg0) {
					}
					@Override
					public void onError(int errCode, String description) {
						//如果登录失败，errCode为错误码,description是错误的具体描述信息
						if(errCode == 1 || errCode == 2){
						} else if (errCode == 42 || errCode == 41){
						} else if (errCode == 6){
						} else {
							if(!TextUtils.isEmpty( AppConfig.userId)){
							}
						}
					}
				});
				// These two requests go out right after the chat login call, without waiting for
				// its callback.
				ProtoFactory.createGetUserInfoApi().send(getContext(), this, "SGetUserInfo", AppConfig.userId);
				ProtoFactory.createCountTypeNotify().send(getActivity(), this,
						"MCountTypeNotify");
			}

		}
	}
	public void MCountTypeNotify(ApiResult api) {
		if (api.getCode() == 0) {
			if (api.getData() != null) {
				TypeInfoCount info = (TypeInfoCount) api.getData();
				// The unread total sums three categories; for example 2 interaction, 0 logistics
				// and 5 system messages give 7.
				int count = info.interaction+info.logistics
						+ info.sysinfo;
				AppConfig.setUnreadCount(count);
			}
		}
	}

	public void MUpdateUserAddress(ApiResult api){
		if (api.getCode() == 0) {
			if (api.getData() != null) {
				MRet ret = (MRet) api.getData();
			}
		}
	}

}
