/*
 * Shows one appointment's detail screen: its owner, place, time and counts in a header, above a
 * list that switches between visitors and comments. create reads the appointment id, builds the
 * reply input, then requests the detail; getDetail fills the header and, on its first success
 * only, calls initValue, which adds the list spacer and checks the visitor tab so the first page
 * loads. Both tabs share one MPageListView, and each tab's first-item id is kept as its paging
 * cursor. A popup input posts comments, or replies when disposeMsg sets reply mode, and onDismiss
 * resets that mode.
 */
package com.daltetia.social.yuehui.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SSocialDate;
import com.daltetia.common.proto.SSocialDateReply;
import com.daltetia.common.proto.SSocialDateReplyList;
import com.daltetia.common.proto.SSocialDateVisitList;
import com.daltetia.common.proto.api.SocialDateReplyListApi;
import com.daltetia.common.proto.api.SocialDateVisitListApi;
import com.daltetia.psocial.simle.SmileUtils;
import com.daltetia.psocial.simle.ExpressionGridAdapter;
import com.daltetia.psocial.simle.ListPagerAdapter;
import com.daltetia.social.shaiyishai.widget.ExpandGridView;
import com.daltetia.social.yuehui.R;
import com.daltetia.social.yuehui.loader.DateReplyLoader;
import com.daltetia.social.yuehui.loader.DateVisitLoader;
import com.daltetia.social.yuehui.DateTextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FrgAppointmentDetail extends BaseFrg {
	public MPageListView listview;
	public MImageView user_head;
	public TextView tv_nickname;
	public TextView tv_flag_type;
	public TextView tv_distance;
	public MImageView image;
	public RadioButton rbtn_visit;
	public RadioButton rbtn_comment;
	private SocialDateVisitListApi apiSSocialDateVisitList;
	private SocialDateReplyListApi apiSSocialDateReplyList;
	/**
	 * Paging cursor for the visitor tab; empty means start from the first page.
	 */
	private String visitLastId;
	/**
	 * Paging cursor for the comment tab, kept the same way as visitLastId.
	 */
	private String commentLastId;
	public TextView apply;
	public FrameLayout flayout_comment;
	public LinearLayout header;
	private String id;
	public FrameLayout flayout_send_msg;
	public TextView tv_apply_count;
	private TextView tv_type;
	private TextView tv_info;
	private TextView tv_address;
	private TextView tv_time;
	private TextView tv_has_friends;
	private ImageView iv_type;
	private ImageView iv_point;
	public LinearLayout llayout_user_info;
	public RadioGroup rg;
	public LinearLayout top;
	public RelativeLayout tab_layout;
	private EditText et_input;
	private ViewPager vPager;
	private ImageButton btn_biaoqing;
	private Button btn_send;
	private LinearLayout ll_face_container;
	private List<String> reslist;
	private PopupWindow popWin;
	/**
	 * True only while the popup input is open for a reply to a comment; onDismiss clears it.
	 */
	private boolean isReply = false;

	/**
	 * The reply tapped last; it is read only while isReply is true.
	 */
	private SSocialDateReply replyData;

	public LinearLayout bottom;

	@Override
	protected void create(Bundle paramBundle) {
		setContentView(R.layout.frg_appointment_detail);
		// Turns on the framework's loading indicator for this fragment's requests.
		LoadingShow = true;
		// The appointment id from the launching intent is the key for every request on this
		// screen.
		id = getActivity().getIntent().getStringExtra("id");
		// Expression names must exist before initView, because getGridChildView slices this list
		// into pages.
		reslist = this.getExpressionRes(35);
		initView();
		loaddata();
		
		// The window resizes when the keyboard opens, so the popup input stays above it, and the
		// keyboard starts hidden.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}
	/**
	 * Value 0 shows the sign-up label and 1 shows the withdraw label; any other value leaves the
	 * text as it was.
	 */
	private void changeApplyBtn(int isApply){
		switch (isApply) {
		case 0:
			apply.setText("报名");
			break;
		case 1:
			apply.setText("放弃报名");
			break;
		default:
			break;
		}
	}
	/**
	 * Builds the reply popup from its own inflated layout first, then binds the fragment's views
	 * and the list listeners.
	 */
	private void initView() {
		View contentView = LayoutInflater.from(getContext()).inflate(
				R.layout.view_reply_input, null);
		et_input = (EditText) contentView.findViewById(R.id.et_input);
		btn_biaoqing = (ImageButton) contentView
				.findViewById(R.id.btn_biaoqing);
		btn_send = (Button) contentView.findViewById(R.id.btn_send);
		ll_face_container = (LinearLayout) contentView
				.findViewById(R.id.ll_face_container);
		vPager = (ViewPager) contentView.findViewById(R.id.vPager);
		List<View> pageViews = new ArrayList<View>();
		// Two emoji pages: the first holds 20 names and the second the rest, with a delete key on
		// each.
		View gridview1 = getGridChildView(1);
		View gridview2 = getGridChildView(2);
		pageViews.add(gridview1);
		pageViews.add(gridview2);
		vPager.setAdapter(new ListPagerAdapter(pageViews));

		et_input.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Sending is allowed only while the input has text.
				btn_send.setEnabled(s.length() > 0 ? true : false);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Tapping the text field hides the emoji panel so the keyboard and the panel don't both
		// show.
		et_input.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ll_face_container.setVisibility(View.GONE);
			}
		});
		btn_send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((InputMethodManager) getActivity().getSystemService(
						Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
						v.getWindowToken(), 0);
				// Reply mode sends the tapped reply's author as the target. Plain mode posts a
				// top-level comment on this appointment. The input closes after, as closing it
				// leaves reply mode.
				if (isReply)
					ProtoFactory.createAddReplyApi().load(getContext(),
							FrgAppointmentDetail.this, "addReply", id,
							et_input.getText().toString().trim(),replyData.user.userId);
				else
					ProtoFactory.createAddReplyApi().load(getContext(),
							FrgAppointmentDetail.this, "addReply", id,
							et_input.getText().toString().trim());
				popWin.dismiss();
			}
		});
		btn_biaoqing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opening the panel first hides the keyboard; tapping again hides the panel.
				if (ll_face_container.getVisibility() != View.VISIBLE) {
					((InputMethodManager) getActivity().getSystemService(
							Context.INPUT_METHOD_SERVICE))
							.hideSoftInputFromWindow(v.getWindowToken(),
									InputMethodManager.RESULT_UNCHANGED_SHOWN);
					ll_face_container.setVisibility(View.VISIBLE);
				} else {
					ll_face_container.setVisibility(View.GONE);
				}
			}
		});
		// The popup is focusable, so the EditText inside it can take input and the keyboard.
		popWin = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popWin.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.G3));
		popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				isReply = false;
				et_input.setHint("");
			}
		});
		iv_type = (ImageView) findViewById(R.id.iv_type);
		iv_point = (ImageView) findViewById(R.id.iv_point);
		tv_type = (TextView) findViewById(R.id.tv_type);
		tv_info = (TextView) findViewById(R.id.tv_info);
		tab_layout = (RelativeLayout) findViewById(R.id.tab_layout);
		bottom = (LinearLayout) findViewById(R.id.bottom);
		flayout_comment = (FrameLayout) findViewById(R.id.flayout_comment);
		flayout_comment.setOnClickListener(this);
		flayout_send_msg = (FrameLayout) findViewById(R.id.flayout_send_msg);
		flayout_send_msg.setOnClickListener(this);
		apply = (TextView) findViewById(R.id.apply);
		apply.setOnClickListener(this);
		listview = (MPageListView) findViewById(R.id.listview);
		header = (LinearLayout) findViewById(R.id.header);
		top = (LinearLayout) findViewById(R.id.top);
		user_head = (MImageView) findViewById(R.id.user_head);
		user_head.setCircle(true);
		tv_nickname = (TextView) findViewById(R.id.tv_nickname);
		llayout_user_info = (LinearLayout) findViewById(R.id.llayout_user_info);
		tv_distance = (TextView) findViewById(R.id.tv_distance);
		tv_flag_type = (TextView) findViewById(R.id.tv_flag_type);
		image = (MImageView) findViewById(R.id.image);
		rbtn_visit = (RadioButton) findViewById(R.id.rbtn_visit);
		rbtn_comment = (RadioButton) findViewById(R.id.rbtn_comment);
		tv_apply_count = (TextView) findViewById(R.id.tv_apply_count);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_has_friends = (TextView) findViewById(R.id.tv_has_friends);
		rg = (RadioGroup) findViewById(R.id.rg);
		// Switching tabs starts that tab from an empty cursor with a new API object and row
		// loader, so the other tab's paging never carries over.
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == rbtn_visit.getId()) {
					visitLastId = "";
					apiSSocialDateVisitList = ProtoFactory.createVisitListApi();
					apiSSocialDateVisitList.setParams(id, visitLastId);
					listview.setApiUpdate(apiSSocialDateVisitList);
					listview.setDataFormat(new DateVisitLoader());
					listview.reload();
				} else if (checkedId == rbtn_comment.getId()) {
					commentLastId = "";
					apiSSocialDateReplyList = ProtoFactory.createSocialDateReplyListApi();
					apiSSocialDateReplyList.setParams(id, commentLastId);
					listview.setApiUpdate(apiSSocialDateReplyList);
					listview.setDataFormat(new DateReplyLoader(
							"FrgAppointmentDetail"));
					listview.reload();
				}
			}
		});

		listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Each scroll moves the header by the list's scroll distance, so it seems to
				// scroll with the list.
				int scrollY = getScrollY(view, true);
				scrollHeader(scrollY);
			}
		});
		listview.setOnDataLoaded(new MListView.DataLoadedListener() {
			@Override
			public void onDataLoaded(ApiResult data) {
				// A failed page, or one with no items (no visits or comments yet, or past the
				// last page), keeps the previous cursor.
				if (data.getCode() != 0 || data.getData() == null) {
					return;
				}
				if (rbtn_visit.isChecked() && !((SSocialDateVisitList) (data.getData())).visit.isEmpty()) {
					// The first item's id becomes the paging cursor for the next request on the
					// active tab.
					visitLastId = ((SSocialDateVisitList) (data.getData())).visit
							.get(0).id;
					apiSSocialDateVisitList.setParams(id, visitLastId);
				}
				if (rbtn_comment.isChecked() && !((SSocialDateReplyList) (data.getData())).reply.isEmpty()) {
					commentLastId = ((SSocialDateReplyList) (data.getData())).reply
							.get(0).id;
					apiSSocialDateReplyList.setParams(id, commentLastId);
				}
			}

			@Override
			public void onLoadStart() {
				// Each list load also requests the detail again, so counts and the apply button
				// stay current.
				loaddata();
			}
		});
		listview.setOnReLoad(new MListView.ReloadListener() {
			@Override
			public int getReloadType() {
				return 0;
			}

			@Override
			public boolean onReload() {
				// A pull to reload rebuilds the active tab's request from an empty cursor, like a
				// tab switch but without calling reload itself.
				if (rbtn_visit.isChecked()) {
					visitLastId = "";
					apiSSocialDateVisitList = ProtoFactory.createVisitListApi();
					apiSSocialDateVisitList.setParams(id, visitLastId);
					listview.setApiUpdate(apiSSocialDateVisitList);
					listview.setDataFormat(new DateVisitLoader());
				}
				if (rbtn_comment.isChecked()) {
					commentLastId = "";
					apiSSocialDateReplyList = ProtoFactory.createSocialDateReplyListApi();
					apiSSocialDateReplyList.setParams(id, commentLastId);
					listview.setApiUpdate(apiSSocialDateReplyList);
					listview.setDataFormat(new DateReplyLoader(
							"FrgAppointmentDetail"));
				}
				return false;
			}
		});

		// Tapping the image opens the store for the loaded appointment's storeId; any exception,
		// including one thrown before the detail is loaded, is ignored here.
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					DateTextUtils.emojiView.openStore(data.storeId);
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * How far up the header may move: minus its height plus the tab strip's height, so the tabs
	 * stay on screen.
	 */
	private int headerTranslation;
	/**
	 * Measured header height, also used as the height of the list's spacer row.
	 */
	private int headHeight;

	/**
	 * Called once, after getDetail has filled the header, so the measured heights include the
	 * loaded content.
	 */
	private void initValue() {
		headHeight = header.getMeasuredHeight();
		headerTranslation = -headHeight + tab_layout.getMeasuredHeight();

		// list的headerview隐藏的高度
		View placeholder = LayoutInflater.from(getContext()).inflate(
				R.layout.header_placeholder, listview, false);
		// The spacer is as tall as the header, so the first list row starts below the header,
		// which sits over the list.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, headHeight);
		placeholder.setLayoutParams(params);
		listview.addHeaderView(placeholder);
		// Checking the visitor tab fires the tab listener, which makes the first list request.
		rbtn_visit.setChecked(true);
	}

	/**
	 * 获取listview滚动的距离
	 */
	private int getScrollY(AbsListView lv, boolean hasHeader) {
		// Takes scroll distance from the first visible child, as a ListView gives no total offset;
		// with no child it returns 0.
		View c = lv.getChildAt(0);
		if (c == null) {
			return 0;
		}
		int firstVisiblePosition = lv.getFirstVisiblePosition();
		int top = c.getTop();
		// Counts whole rows above by the first child's height and adds headHeight once the spacer
		// is off screen. Example with hasHeader true, position 2, row height 100, top -20,
		// headHeight 300: 20 + 1*100 + 300 = 420.
		return -top
				+ (firstVisiblePosition - (hasHeader ? 1 : 0)) * c.getHeight()
				+ (firstVisiblePosition >= (hasHeader ? 2 : 1) ? headHeight : 0);
	}

	/**
	 * 顶部header的滑动
	 */
	private void scrollHeader(int scrollY) {
		// Moves the header up by the scroll distance but no further than headerTranslation.
		// Example with headHeight 300 and tabs 80: the limit is -220; a scroll of 30 gives -30,
		// and a scroll of 420 stops at -220.
		scrollY = Math.max(-scrollY, headerTranslation);
		header.setTranslationY(scrollY);
	}

	public void loaddata() {
		// The string passed matches getDetail below, which receives this request's ApiResult.
		ProtoFactory.createDetailApi().load(getContext(), this, "getDetail", id);
	}

	/**
	 * A failed or empty result leaves the header as it was.
	 */
	public void getDetail(ApiResult data) {
		if (data.getCode() != 0 || data.getData() == null) {
			return;
		}
		this.data = (SSocialDate) data.getData();
		user_head.setObj(this.data.user.headImg);
		tv_nickname.setText(this.data.user.nickName);
		tv_distance.setText(this.data.distance);
		tv_flag_type.setText(this.data.type);
		tv_type.setText("约人"+this.data.item);
		image.setObj(this.data.img);

		// The item type picks a style from DateConstants; its text resource backs iv_type and its
		// icon resource goes beside the info line.
		com.daltetia.social.yuehui.DateTabStyle style = com.daltetia.social.yuehui.DateConstants.typeStyles
				.get(this.data.item);
		iv_type.setBackgroundResource(style.textRes);
		// The icon and info text are set only when there is info text.
		if (!TextUtils.isEmpty(this.data.info)) {
			iv_point.setBackgroundResource(style.iconRes);
			tv_info.setText(this.data.info);
		}

		tv_address.setText(this.data.address);
		tv_time.setText(this.data.time);
		// Only takeFriend values 0 and 1 set the friends line; other values leave the previous
		// text.
		switch (this.data.takeFriend) {
		case 0:
			tv_has_friends.setText("不允许带朋友");
			break;
		case 1:
			tv_has_friends.setText("允许带朋友");
			break;
		}
		// The age badge is built fresh on each load, so removeAllViews below keeps reloads from
		// stacking badges.
		TextView tv_age = new TextView(getContext());
		tv_age.setTextColor(getResources().getColor(R.color.E1));
		tv_age.setTextSize(10);
		tv_age.setPadding(8, 0, 8, 0);
		tv_age.setGravity(Gravity.CENTER);
		tv_age.setText(this.data.user.age);
		// Sex 0 and 1 pick different icon and background pairs; other values leave the badge
		// plain.
		switch (this.data.user.sex) {
		case 0:
			tv_age.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.yh_ic_nvbai, 0, 0, 0);
			tv_age.setBackgroundResource(R.drawable.bg_nv);
			break;
		case 1:
			tv_age.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.yh_ic_nanbai, 0, 0, 0);
			tv_age.setBackgroundResource(R.drawable.bg_nan);
			break;
		}
		llayout_user_info.removeAllViews();
		llayout_user_info.addView(tv_age);

		rbtn_visit.setText("看过" + this.data.visit);
		rbtn_comment.setText("评论" + this.data.replyCnt);
		tv_apply_count.setText("报名" + this.data.applyCnt);
		// isApply is parsed to an int, so a non-numeric value throws here.
		changeApplyBtn(Integer.valueOf(this.data.isApply));
		// isReload guards initValue, so the spacer is added and the visitor tab checked only once,
		// though onLoadStart requests the detail on every list load.
		if(!isReload){
			isReload = true;
			initValue();
		}
	}
	private boolean isReload = false;
	private SSocialDate data;

	/**
	 * Result code 0 shows a toast that the request was sent; any other code opens the IM chat with
	 * the appointment owner.
	 */
	public void SSocialDateChat(ApiResult data) {
		MRet ret = (MRet) data.getData();
		if (ret.code == 0) {
			ActivityLauncher
					.showToast((CharSequence) "申请成功，对方同意后即可聊天", getContext());
		} else {
			startActivity(((YWIMKit) YWAPI.getIMKitInstance()).getChattingActivityIntent(this.data.user.userId));
		}
	}

	/**
	 * The returned code is the new apply state: 0 means withdrawn and 1 means signed up; it sets
	 * the button, then the detail is reloaded for the new count.
	 */
	public void Apply(ApiResult data) {
		if (data.getCode() != 0 || data.getData() == null) {
			return;
		}
		MRet ret = (MRet) data.getData();
		if (ret.code == 0) {
			ActivityLauncher.showToast((CharSequence) "已放弃报名", getContext());
		}
		if (ret.code == 1) {
			ActivityLauncher.showToast((CharSequence) "报名成功", getContext());
		}
		changeApplyBtn(ret.code);
		loaddata();
	}

	@Override
	public void onClick(View v) {
		// The apply request toggles the state; Apply handles the result.
		if (apply == v) {
			ProtoFactory.createApplyApi().load(getContext(), this, "Apply", id);
		} else if (flayout_comment == v) {
			popWin.showAsDropDown(listview);
		} else if (flayout_send_msg == v) {
			// Chat needs the loaded appointment's id, so taps before getDetail succeeds do
			// nothing.
			if (data != null)
				ProtoFactory.createChatApi().load(getContext(), this,
						"SSocialDateChat", data.id);
		}

	}

	/**
	 * Builds names "ee_1" to "ee_N"; with 35 this gives 35 names.
	 */
	public List<String> getExpressionRes(int getSum) {
		List<String> reslist = new ArrayList<String>();
		for (int x = 1; x <= getSum; x++) {
			String filename = "ee_" + x;
			reslist.add(filename);
		}
		return reslist;
	}

	/**
	 * Page 1 gets items 0 to 19 (ee_1 to ee_20); page 2 gets items 20 to the end (ee_21 to ee_35,
	 * 15 names); both then get a delete key.
	 */
	private View getGridChildView(int i) {
		View view = View.inflate(getActivity(),
				R.layout.expression_gridview_yuehui, null);
		ExpandGridView gv = (ExpandGridView) view
				.findViewById(R.id.gridview);
		List<String> list = new ArrayList<String>();
		if (i == 1) {
			List<String> list1 = reslist.subList(0, 20);
			list.addAll(list1);
		} else if (i == 2) {
			List<String> list2 = reslist.subList(20, reslist.size());
			list.addAll(list2);
		}
		list.add("delete_expression");
		final ExpressionGridAdapter expressionImageAdapter = new ExpressionGridAdapter(
				getActivity(), 1, list);
		gv.setAdapter(expressionImageAdapter);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				String filename = expressionImageAdapter.getItem(position);
				try {
					// For an emoji name, reads SmileUtils' public static field of that name (such
					// as "ee_3") and appends the text it maps to.
					if (filename != "delete_expression") { // 排除掉删除图标
						Class clazz = Class
								.forName("com.daltetia.psocial.simle.SmileUtils");
						Field field = clazz.getField(filename);
						et_input.append(SmileUtils.getSmiledText(getActivity(),
								(String) field.get(null)));
					} else { // 删除文字或者表情
						if (!TextUtils.isEmpty(et_input.getText())) {

							int selectionStart = et_input
									.getSelectionStart();// 获取光标的位置
							// Delete works only with text before the cursor; at position 0 nothing
							// is removed.
							if (selectionStart > 0) {
								String body = et_input.getText().toString()
										.substring(0, selectionStart);
								int lastIndexOf = body.lastIndexOf("[");// 获取最后一个表情的位置
								if (lastIndexOf != -1) {
									CharSequence cs = body.substring(
											lastIndexOf, selectionStart);
									// If the text from the last "[" to the cursor is a known emoji
									// key, that whole token is removed; else one character goes.
									// Example: text "ab[x]" with cursor 5 checks "[x]" from index
									// 2.
									if (SmileUtils.containsKey(cs.toString()))
										et_input.getEditableText().delete(
												lastIndexOf, selectionStart);
									else
										et_input.getEditableText().delete(
												selectionStart - 1,
												selectionStart);
								} else {
									et_input.getEditableText().delete(
											selectionStart - 1, selectionStart);
								}
							}
						}
					}
					SmileUtils.getSmiledText(getActivity(), et_input.getText()
							.toString());
				} catch (Exception e) {
					Log.e(e.toString(), e.toString());
				}

			}
		});
		return view;
	}

	/**
	 * After a successful post, the input is cleared; if the comment tab is showing, it reloads
	 * from the first page so the new comment appears.
	 */
	public void addReply(ApiResult data) {
		if (data.getCode() != 0||data.getData() == null) {
			return;
		}
		et_input.setText("");
		if (rbtn_comment.isChecked()) {
			apiSSocialDateReplyList.setParams(id, "");
			listview.setApiUpdate(apiSSocialDateReplyList);
			listview.reload();
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		// Sets the action bar title for this screen.
		headlayout.setTitle("详情");
	};

	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 101:
			// Message 101 opens the input in reply mode. It keeps the tapped reply, whose author
			// is the sent reply's target and is named in the hint.
			replyData = (SSocialDateReply) obj;
			isReply = true;
			et_input.setHint("回复" + replyData.user.nickName + ":");
			popWin.showAtLocation(getContextView(), Gravity.BOTTOM, 0, 0);
			break;

		default:
			break;
		}
	}
}
