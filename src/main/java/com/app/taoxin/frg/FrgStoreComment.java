/*
 * Lists a store's comments, with a header showing the average score, stars and reviewer count.
 * create reads the store id, builds the header into the list, then sends separate score and count
 * requests and loads the list. The rating radio group and the content checkbox change type and
 * hasContent; each change rebuilds the list request with the new filter.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.taoxin.provider.CommentListProvider;
import com.app.taoxin.utils.RatingBar;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.CommentListRequest;
import com.daltetia.fx.proto.request.CommentNumRequest;
import com.daltetia.fx.proto.request.ScoreRequest;
import com.daltetia.psocial.R;

public class FrgStoreComment extends BaseFrg {
	/**
	 * Read from the arguments in create; every request is keyed by it.
	 */
	private String mid;
	/**
	 * Rating filter sent to setFilter: 0, 1, 2 or 3, from onTypeChecked.
	 */
	private Double type = 0d;
	/**
	 * Content filter from onContentChecked: 1 when checked, 0 otherwise.
	 */
	private Double hasContent = 1d;
	private CommentListRequest apiMGetCommentList;
	private CommentNumRequest apiMGetCommentNum;
	private ScoreRequest apiMGetScore;
	public MPageListView id_stickynavlayout_innerscrollview;

	public TextView tv_score;
	public RatingBar mRatingBar;
	public TextView tv_people_num;
	public RadioButton rb_all;
	public RadioButton rb_good;
	public RadioButton rb_zhong;
	public RadioButton rb_cha;
	public RadioGroup rg_comment;
	public CheckBox chk_showfont;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(2130969051);

		// Read before loaddata, since the requests need it; missing arguments throw here.
		mid = getArguments().getString("mid");
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	public void loaddata() {

		apiMGetScore = ProtoFactory.createScoreRequest();
		apiMGetScore.sendRequest(getContext(), this, "MGetScore", mid);
		apiMGetCommentNum = ProtoFactory.createCommentNumRequest();
		apiMGetCommentNum.execute(getContext(), this, "MGetCommentNum", mid);
		reLoadList();
	}

	private void findVMethod() {
		id_stickynavlayout_innerscrollview = (MPageListView) findViewById(R.id.id_stickynavlayout_innerscrollview);
		// initHeadView runs as the argument here, so rg_comment and chk_showfont are set before
		// listeners attach below.
		id_stickynavlayout_innerscrollview.addHeaderView(initHeadView());
		rg_comment.setOnCheckedChangeListener(this::onTypeChecked);
		chk_showfont.setOnCheckedChangeListener(this::onContentChecked);
	}

	private View initHeadView() {
		View view = View.inflate(getContext(), 2130969630, null);
		tv_score = (TextView) view.findViewById(R.id.tv_score);
		mRatingBar = (RatingBar) view.findViewById(R.id.id_ratingbar);
		tv_people_num = (TextView) view.findViewById(R.id.tv_people_num);
		rb_all = (RadioButton) view.findViewById(R.id.rb_all);
		rb_good = (RadioButton) view.findViewById(R.id.rb_good);
		rb_zhong = (RadioButton) view.findViewById(R.id.rb_zhong);
		rb_cha = (RadioButton) view.findViewById(R.id.rb_cha);
		rg_comment = (RadioGroup) view.findViewById(R.id.rg_comment);
		chk_showfont = (CheckBox) view.findViewById(R.id.chk_showfont);
		// Checked before any listener is attached, so this does not start a reload.
		rb_all.setChecked(true);
		return view;
	}

	/**
	 * The first id keeps type 0, the next three map to 1, 2 and 3, and an unknown id gives 0. For
	 * example, 2131758291 gives 2.0.
	 */
	final void onTypeChecked(RadioGroup group, int checkedId) {
		type = 0d;
		double commentType;
		if(checkedId != 2131758289) {
			if(checkedId == 2131758290) {
				commentType = 1.0D;
			} else if(checkedId == 2131758291) {
				commentType = 2.0D;
			} else {
				if(checkedId != 2131758292) {
					commentType = 0.0D;
				} else {
					commentType = 3.0D;
				}
			}

			type = Double.valueOf(commentType);
		}
		reLoadList();
	}

	final void onContentChecked(CompoundButton buttonView, boolean isChecked) {
		this.hasContent = 0D;
		if (isChecked)
			this.hasContent = 1D;
		reLoadList();
	}

	/**
	 * A new request object each time carries the current mid, type and hasContent; pull is turned
	 * off and the provider is set again before reload.
	 */
	private void reLoadList() {
		apiMGetCommentList = ProtoFactory.createCommentListRequest();
		id_stickynavlayout_innerscrollview.setCanPull(false);
		id_stickynavlayout_innerscrollview.setDataFormat(new CommentListProvider());
		id_stickynavlayout_innerscrollview.setApiUpdate(apiMGetCommentList.setFilter(mid, type, hasContent));
		id_stickynavlayout_innerscrollview.reload();

	}

	/**
	 * Fills the four radio labels from the JSON counts; a missing key reads as null and appears as
	 * "null".
	 */
	public void MGetCommentNum(ApiResult api) {
		if (api.getCode() == 0 && api.getData() != null) {
			MRet mRet = (MRet) api.getData();
			if (TextUtils.isEmpty(mRet.msg))
				return;
			JSONObject jsonObject = JSON.parseObject(mRet.msg);
			Integer totalNum = jsonObject.getInteger("totalNum");
			Integer middleNum = jsonObject.getInteger("middleNum");
			Integer goodNum = jsonObject.getInteger("goodNum");
			Integer badNum = jsonObject.getInteger("badNum");
			rb_all.setText(" 全部(" + totalNum + ")");
			rb_good.setText(" 好评(" + goodNum + ")");
			rb_zhong.setText(" 中评(" + middleNum + ")");
			rb_cha.setText(" 差评(" + badNum + ")");
		}
	}

	public void MGetScore(ApiResult api) {
		if (api.getCode() == 0 && api.getData() != null) {
			MRet mRet = (MRet) api.getData();
			if (TextUtils.isEmpty(mRet.msg))
				return;
			JSONObject jsonObject = JSON.parseObject(mRet.msg);
			Double thisWeekAvg = jsonObject.getDouble("thisWeekAvg");
			Double oneWeekAvg = jsonObject.getDouble("oneWeekAvg");
			Double twoWeekAvg = jsonObject.getDouble("twoWeekAvg");
			Double totalAvg = jsonObject.getDouble("totalAvg");
			Double totalSum = jsonObject.getDouble("totalSum");
			// The same field read as an Integer supplies the people count, so it shows without a
			// decimal part.
			Integer totalSum1 = jsonObject.getInteger("totalSum");

			// Show the average score with at most two decimals
			String[] strtempArray = (totalAvg+"").split("\\.");
			// This cuts off digits rather than rounding, so 4.567 shows "4.56" and 4.5 stays
			// "4.5".
			if (strtempArray[1].length()>2){
				String strtemp2 = (totalAvg+"").split("\\.")[1].substring(0,2);
				tv_score.setText((totalAvg+"").split("\\.")[0]+"."+strtemp2);
			}else {
				tv_score.setText(totalAvg + "");
			}
			mRatingBar.setClickable(false);
			// The star value is parsed from the text form of totalAvg.
			mRatingBar.setStar(Float.valueOf(totalAvg + ""));
			tv_people_num.setText(totalSum1 + "");
		}
	}

}
