/*
 * Hosts a chat fragment for the user whose id arrives in the intent extra named by TARGET_ID.
 * onCreate sets the layout first and then calls createFragment, which gets the fragment from the
 * IM kit held by the LoginSampleHelper singleton and places it into the layout's chat container.
 */
package com.taobao.openimui.sample;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.mobileim.channel.util.YWLog;
import com.taobao.openimui.R;

/**
 * 通过Fragment的方式嵌入聊天功能
 *
 */
public class ChattingFragmentSample extends FragmentActivity {

	private static final String TAG = "ChattingActivity";
	public static final String TARGET_ID = "targetId";

	/**
	 * A missing extra gives a null userId, which is passed to getChattingFragment as it is.
	 */
	private void createFragment(){
		String userId = getIntent().getStringExtra(TARGET_ID);
		//获取一个会话Fragment
		Fragment conversationFragment = LoginSampleHelper.getInstance().getIMKit().getChattingFragment(userId);
		getSupportFragmentManager().beginTransaction().replace(R.id.wx_chat_container, conversationFragment).commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first so that the wx_chat_container view exists when the fragment
		// transaction runs.
		setContentView(R.layout.demo_chatting_activity);
		createFragment();
        YWLog.i(TAG, "onCreate");
	}

}
