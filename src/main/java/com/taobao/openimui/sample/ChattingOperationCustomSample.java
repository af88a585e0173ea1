/*
 * Customizes the chatting page by overriding the IMChattingPageOperateion hooks, and many of these
 * hooks just return null, false or 0 or do nothing. getShowName resolves a conversation title, and
 * the long-press dialogs use it as their title. A long press on subtype 2 flips the static
 * mUserInCallMode flag, which useInCallMode then returns for every instance. Custom messages carry
 * JSON content: getCustomMessageView shows its "msg" text and caches it as extra data, and
 * onCustomMessageClick passes "applyId" and "type" to F.onFriendsApplyClick.
 */
package com.taobao.openimui.sample;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.mobileim.WXAPI;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.aop.model.GoodsInfo;
import com.alibaba.mobileim.aop.model.ReplyBarItem;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactProfileCallback;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.fundamental.widget.WxAlertDialog;
import com.mdx.framework.FrameworkInit;
import com.taobao.openimui.F;
import com.taobao.openimui.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChattingOperationCustomSample extends IMChattingPageOperateion {

	private static int ITEM_ID_1 = 1;
	private static int ITEM_ID_2 = 2;
	private String applyId;
	private String userid;
	private int type;
	public static int count = 1;

	public ChattingOperationCustomSample(Pointcut pointcut) {
		super(pointcut);
	}

	@Override
	public List<ReplyBarItem> getReplybarItems(Fragment fragment, YWConversation conversation) {
		// The same shared list from F is returned for every conversation.
		return F.replyBarItems;
	}

	@Override
	public int getRecordResId(YWConversation conversation) {
		return 0;
	}

	@Override
	public int getFastReplyResId(YWConversation conversation) {
		return R.drawable.aliwx_reply_bar_face_bg;
	}

	@Override
	//发消息时，使用音箱模式或听筒模式
	public boolean useInCallMode(final Fragment fragment, YWMessage message) {
		// This returns the static flag that the subtype-2 long-press dialog flips, so the choice
		// applies to all conversations while the process lives.
		return mUserInCallMode;
	}

	//获取会话显示的"name"
	public String getShowName(YWConversation conversation) {
		if (conversation == null) {
			return "";
		}
		// The cast assumes a tribe conversation always carries a YWTribeConversationBody.
		if (conversation.getConversationType() == YWConversationType.Tribe) {
			return ((YWTribeConversationBody) conversation.getConversationBody()).getTribe().getTribeName();
		} else {
			//对于单聊会话，我们需要根据conversationId()获取对方的userId和appKey；
			//开发者可以通过获取userId和appKey的API获取到用户的展示信息；
			YWP2PConversationBody body = (YWP2PConversationBody) conversation.getConversationBody();
			IYWContact contact = body.getContact();
			String userId = contact.getUserId();
			String appKey = contact.getAppKey();
			IYWCrossContactProfileCallback crossContactProfileCallback = WXAPI.getInstance().getCrossContactProfileCallback();
			// Only one callback is consulted: the cross-app one (userId plus appKey) if it is
			// registered, otherwise the single-app one. For example, a cross callback that returns
			// a contact with an empty show name falls through to getWXIMContact, and if that also
			// gives nothing the raw userId is returned.
			if (crossContactProfileCallback != null) {
				IYWContact userProfileInfo = crossContactProfileCallback.onFetchContactInfo(userId, appKey);
				if (userProfileInfo != null && !TextUtils.isEmpty(userProfileInfo.getShowName())) {
					return userProfileInfo.getShowName();
				}
			} else {
				IYWContactProfileCallback contactProfileCallback = WXAPI.getInstance().getContactProfileCallback();
				if (contactProfileCallback != null) {
					IYWContact userProfileInfo = contactProfileCallback.onFetchContactInfo(userId);
					if (userProfileInfo != null && !TextUtils.isEmpty(userProfileInfo.getShowName())) {
						return userProfileInfo.getShowName();
					}
				}
			}
			IYWContact contactProfileInfo = WXAPI.getInstance().getWXIMContact(userId);
			if (contactProfileInfo != null && !TextUtils.isEmpty(contactProfileInfo.getShowName())) {
				return contactProfileInfo.getShowName();
			}

			return userId;
		}
	}


	@Override
	//获取自定义的urlView
	public View getCustomUrlView(Fragment fragment, YWMessage msg, String url, YWConversation conversation) {
		return null;
	}

	@Override
	//点击url
	public boolean onUrlClick(Fragment fragment, YWMessage msg, String url, YWConversation conversation) {
		// Only P2P and SHOP chats open the URL with an ACTION_VIEW intent, and false is returned
		// in every case.
		if (isP2PChat(conversation) || isShopChat(conversation)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			try {
				fragment.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}

			return false;
		}

		return false;
	}

	@Override
	public GoodsInfo getGoodsInfoFromUrl(Fragment fragment, YWMessage msg, String url, YWConversation conversation) {
		return null;
	}

	@Override
	public String messageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation) {
		// Every path returns null, so no opening text is sent for any conversation type.
		int value = conversation.getConversationType().getValue();
		if (value != YWConversationType.P2P.getValue() && value == YWConversationType.SHOP.getValue()) {
			return null;
		}
		return null;
	}

	@Override
	public YWMessage ywMessageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation) {
		return null;
	}

	@Override
	//长按消息气泡时调用
	public boolean onMessageLongClick(final Fragment fragment, final YWMessage ywMessage) {
		// Subtypes 1 and 4 get a delete dialog and subtype 2 gets a speaker/earpiece toggle. All
		// other subtypes return false, and true is returned once a dialog is shown.
		if (ywMessage.getSubType() == 1 || ywMessage.getSubType() == 4) {
			new WxAlertDialog.Builder(fragment.getActivity())
					.setTitle(getShowName(WXAPI.getInstance().getConversationManager().getConversationByConversationId(ywMessage.getConversationId())))
					.setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Index 0 is the only item. The conversation is looked up again at
							// click time, and the message is removed through its message loader.
							if (which == 0) {//删除消息
								WXAPI.getInstance().getConversationManager().getConversationByConversationId(ywMessage.getConversationId()).getMessageLoader().deleteMessage(ywMessage);
							}
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			}).create().show();
		} else if (ywMessage.getSubType() == 2) {
			//切换扬声器模式与听筒模式
			String[] items = null;
			// The label offers the mode that a tap switches to. When in-call mode is on, speaker
			// mode is offered.
			if (mUserInCallMode) {
				items = new String[]{"使用扬声器模式"};
			} else {
				items = new String[]{"使用听筒模式"};
			}
			new WxAlertDialog.Builder(fragment.getActivity())
					.setTitle(getShowName(WXAPI.getInstance().getConversationManager().getConversationByConversationId(ywMessage.getConversationId())))
					.setItems(items, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Any tap on the single item flips the flag, and later calls to
							// useInCallMode read the new value.
							mUserInCallMode = !mUserInCallMode;
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			}).create().show();
		} else {
			return false;
		}

		return true;
	}

	/**
	 * Static, so it is shared by every instance; it starts as false.
	 */
	private static boolean mUserInCallMode;

	@Override
	//获取自定义消息的view
	public View getCustomMessageView(final Fragment context, final YWMessage yWMessage) {
		String content;
		try {

			// Extra data caches the parsed text. The first render parses the JSON content and
			// stores "msg", and later renders of the same message reuse it. For example,
			// {"applyId":"a1","userId":"u1","type":2,"msg":"hi"} shows "hi" and stores "hi".
			if (yWMessage.getMessageBody().getExtraData() != null) {
				content = (String) yWMessage.getMessageBody().getExtraData();
			} else {
				String conent = yWMessage.getMessageBody().getContent();
				JSONObject jsonObject = new JSONObject(conent);
				applyId = (String) jsonObject.get("applyId");
				userid = (String) jsonObject.get("userId");
				// The casts require a string applyId and userId and an int-sized numeric type. Any
				// mismatch, a missing key or bad JSON is caught below, leaving empty text and no
				// cached extra data, so parsing is tried again on the next render.
				type = (Integer) jsonObject.get("type");
				content = jsonObject.getString("msg");
				yWMessage.getMessageBody().setExtraData(content);
			}
		} catch (Exception e) {
			content = "";
		}
		// The view is inflated with the application context from FrameworkInit and no parent, so
		// the layout's own root LinearLayout is returned.
		LinearLayout tribeMsgLayout = (LinearLayout) View.inflate(FrameworkInit.appContext, R.layout.demo_custom_tribe_msg_layout, null);
		TextView mTextView = (TextView) tribeMsgLayout.findViewById(R.id.msg_content);
		mTextView.setText(content);
		return tribeMsgLayout;
	}

	@Override
	public View getCustomMessageViewWithoutHead(Fragment fragment, YWMessage message, YWConversation conversation) {
		return null;
	}

	@Override
	//点击自定义消息时，按消息类型打开对应的申请
	public void onCustomMessageClick(Fragment fragment, YWMessage message) {
		// The content is parsed again here; the cached extra data is not used, because it holds
		// only the "msg" text.
		String content = message.getMessageBody().getContent();
		try {
			JSONObject jsonObject = new JSONObject(content);
			String clickedApplyId = (String) jsonObject.get("applyId");
			int clickedType = (Integer) jsonObject.get("type");
			// Only types 2, 4 and 5 are passed to the apply handler, and other types are ignored.
			if (clickedType == 2 || clickedType == 4 || clickedType == 5) {
				try {
					// Any exception from the handler is printed and swallowed, including the one
					// raised when no handler is set.
					F.onFriendsApplyClick.OnFriendsApplyClick(fragment.getActivity(), clickedApplyId, clickedType);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {
			// Content that is not valid JSON, or that lacks a key, is printed and the click does
			// nothing.
			e.printStackTrace();
		}
	}

	@Override
	public void onCustomMessageLongClick(Fragment fragment, YWMessage message) {
	}

	@Override
	public boolean onMessageClick(Fragment fragment, YWMessage message) {
		return false;
	}

	@Override
	public boolean onRecordItemClick(Fragment fragment, YWConversation conversation) {
		return false;
	}

	public static YWMessage createTribeCustomMessage() {
		return null;
	}

	/**
	 * A null conversation throws here, before onUrlClick can open anything.
	 */
	private boolean isP2PChat(YWConversation conversation) {
		return conversation.getConversationType() == YWConversationType.P2P;
	}

	private boolean isShopChat(YWConversation conversation) {
		return conversation.getConversationType() == YWConversationType.SHOP;
	}

	public void sendP2PCustomMessage(YWConversation conversation) {
	}

	public static void sendTribeCustomMessage(YWConversation conversation) {
	}

	public static void sendGeoMessage(YWConversation conversation) {
	}

	@Override
	public View getCustomGeoMessageView(final Fragment fragment, final YWMessage ywMessage) {
		return null;
	}

	@Override
	public void onGeoMessageClick(Fragment fragment, YWMessage ywMessage) {
	}

	@Override
	public void onGeoMessageLongClick(final Fragment fragment, final YWMessage ywMessage) {
	}

	@Override
	public void onReplyBarItemClick(Fragment fragment, ReplyBarItem reuqestRegion, YWConversation conversation) {
	}

	@Override
	public boolean onFastReplyClick(Fragment fragment, YWConversation conversation) {
		return false;
	}
}
