/*
 * Lists topics under one label (mid) and category (cateCode), both taken from the launching
 * intent, with a TopicListTopHolder header and a publish button. loaddata builds the header, sets
 * the LabelLoader and label-topic request, then pulls. disposeMsg removes rows by index, rebinds
 * the title and header from an SLabel, reloads the list or finishes. SDelTopic is a result
 * callback that removes the row stored in position.
 */
package com.daltetia.psocial.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SLabel;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.adapter.TopicListAdapter;
import com.daltetia.psocial.item.TopicListTopHolder;
import com.daltetia.psocial.view.Headlayout;

/**
 * 专题列表
 *
 */
public class FrgZhuantiTieZiList extends FrgBase {

	public String cateCode = "";
	public String mid = "";
	/**
	 * The row index SDelTopic removes; it is 0 until something outside this class assigns it.
	 */
	public int position;

	private void initView() {

		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
	}

	public void SDelTopic(ApiResult api) {
		((TopicListAdapter) mMPageListView.getListAdapter()).removeItem(position);
		((TopicListAdapter) mMPageListView.getListAdapter()).notifyDataChanged();
	}

	@Override
	public void disposeMsg(int what, Object param) {
		switch (what) {
		case 500:
			finish();
			break;
		case 18:
			int post1 = Integer.valueOf(param.toString());
			// -1 means there is no row to remove.
			if (post1 == -1) {
				return;
			}
			mMPageListView.getListAdapter()
					.removeItem(post1);
			break;

		case 501:// 更新头部
			// The param must be an SLabel, or the cast throws.
			SLabel label = (SLabel) param;
			mHeadlayout.setTitle(label.title);
			((TopicListTopHolder) view_top.getTag()).bind(label);
			break;

		case 9:
			// Sends message 101 to FrgSearchHuati with no payload, then reloads this list.
			FrameworkInit.executor.send("FrgSearchHuati",
					101, null);
			mMPageListView.reload();
			break;
		case 19:
			mMPageListView.reload();
			break;
		case 16:
			break;
		case 8:
			// Unlike case 18, this case does not check for -1.
			int post2 = Integer.valueOf(param.toString());
			mMPageListView.getListAdapter()
					.removeItem(post2);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {

	}

	public View view_top;
	public Headlayout mHeadlayout;
	public static String bZhu_id = "";
	public MPageListView mMPageListView;

	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		// The layout is set before initView looks up its views.
		setContentView(R.layout.fra_shejiao);
		cateCode = getActivity().getIntent().getStringExtra("cateCode");
		mid = getActivity().getIntent().getStringExtra("mid");
		initView();
		loaddata();
	}

	public void loaddata() {
		// view_top stays null until this runs, so the header binding in case 501 depends on
		// loaddata having run first.
		view_top = TopicListTopHolder.create(getContext(), null);
		mMPageListView.addHeaderView(view_top);
		// The loader is keyed by this class's simple name.
		mMPageListView.setDataFormat(new com.daltetia.psocial.c.LabelLoader(this
				.getClass().getSimpleName()));
		mMPageListView.setApiUpdate(ProtoFactory.createLabelTopicList().withLabel(mid,
				cateCode));
		mMPageListView.pullLoad();

		mHeadlayout.setLeftBackground(R.drawable.bt_fanhui_n_zi);
		mHeadlayout.setRightBacgroud(R.drawable.py_bt_fabu_n);
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When logged in, FraFaBu opens in mode 0 with this screen's code and label id;
				// otherwise the login screen opens.
				if (!TextUtils.isEmpty(ReplyUtils.userId))

					ActivityLauncher.startActivity(getContext(), FraFaBu.class,
							NoTitleAct.class, "form", getClass()
									.getSimpleName(), "mode", 0, "code",
							cateCode, "labelId", mid);
				else
					ReplyUtils.toLogin(getContext());
			}
		});

	}

}
