/*
 * Form for publishing a market post with a title, remark, price, category, phone, buy-or-sell
 * type, expiry hour and up to nine photos. Choosing a category opens another screen whose pick
 * comes back as a message to disposeMsg. The expiry comes from a date dialog, and photos come back
 * through onActivityResult to be read into mMFileList_zhaopian. The header's right button
 * validates the fields and uploads the photos, and only the upload callback sends the post itself,
 * whose reply closes the screen. The adapter built in loaddata must exist before photos return,
 * which create ensures by calling it.
 */
package com.app.taoxin.frg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.StringRowAdapter;
import com.framewidget.newMenu.DateDfSelectDialog;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.frg.multiplephoto.MultiplePhotoSelect;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.HorizontalListView;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.lcwh.proto.MSocialActivityCategory;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FrgJishiFabu extends BaseFrg {

    /**
     * 2 for a buy and 1 for any other choice once one is made; 0 until then.
     */
    public double type_maimai;
    public DateDfSelectDialog mDateSelectDialog;
    public EditText mEditText_name;
    public EditText mEditText_remark;
    public HorizontalListView mHorizontalListView;
    public EditText mEditText_jiage;
    public LinearLayout clk_mLinearLayout_guanlian;
    public TextView mTextView_qunzu;
    public LinearLayout clk_mLinearLayout_shoujihao;
    public EditText mEditText_phone;
    public LinearLayout clk_mLinearLayout_maimai;
    public TextView mTextView_maimai;
    public LinearLayout clk_mLinearLayout_youxiaoqi;
    public TextView mTextView_youxiaoqi;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_jishi_fabu);
        LoadingShow = true;
        initView();
        loaddata();
    }

    private void initView() {
        mDateSelectDialog = new DateDfSelectDialog(getContext(), null);
        mEditText_name = (EditText) findViewById(R.id.mEditText_name);
        mEditText_remark = (EditText) findViewById(R.id.mEditText_remark);
        mHorizontalListView = (HorizontalListView) findViewById(R.id.mHorizontalListView);
        clk_mLinearLayout_address = (LinearLayout) findViewById(R.id.clk_mLinearLayout_address);
        mEditText_jiage = (EditText) findViewById(R.id.mEditText_jiage);
        clk_mLinearLayout_guanlian = (LinearLayout) findViewById(R.id.clk_mLinearLayout_guanlian);
        mTextView_qunzu = (TextView) findViewById(R.id.mTextView_qunzu);
        clk_mLinearLayout_shoujihao = (LinearLayout) findViewById(R.id.clk_mLinearLayout_shoujihao);
        mEditText_phone = (EditText) findViewById(R.id.mEditText_phone);
        clk_mLinearLayout_maimai = (LinearLayout) findViewById(R.id.clk_mLinearLayout_maimai);
        mTextView_maimai = (TextView) findViewById(R.id.mTextView_maimai);
        clk_mLinearLayout_youxiaoqi = (LinearLayout) findViewById(R.id.clk_mLinearLayout_youxiaoqi);
        mTextView_youxiaoqi = (TextView) findViewById(R.id.mTextView_youxiaoqi);

        clk_mLinearLayout_guanlian.setOnClickListener(this);
        clk_mLinearLayout_maimai.setOnClickListener(this);
        clk_mLinearLayout_youxiaoqi.setOnClickListener(this);
        mDateSelectDialog.setOnSelected(new DateDfSelectDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Dialog dialogs, String date) {
                // A date that AppConfig.isBefore reports as earlier than the current hour is
                // replaced by the current hour, both in the "yyyy-MM-dd HH" form.
                if (AppConfig.isBefore(date, AppConfig.formatDate(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH")))
                    mTextView_youxiaoqi.setText(AppConfig.formatDate(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH"));
                else
                    mTextView_youxiaoqi.setText(date);
            }
        });
    }

    /**
     * Code of the chosen category; stays null until message 0 arrives, and is sent with the post.
     */
    public String cateCode;

    @Override
    public void disposeMsg(int what, Object msg) {
        switch (what) {
            case 0:
                // Sent by FrgJiShiFenLeiChoose when one of its rows is tapped.
                MSocialActivityCategory category = (MSocialActivityCategory) msg;
                mTextView_qunzu.setText(category.title);
                cateCode = category.code;
                break;
            case 1:
                mTextView_maimai.setText(msg.toString());
                // Only the exact text "买" gives 2; any other text gives 1.
                type_maimai = msg.toString().equals("买") ? 2 : 1;
                break;
            case 2:
                // Opens the multi-photo picker limited to 9 picks; its result comes back under
                // request code 111.
                ActivityLauncher.startActivityForResult(getActivity(), 111, MultiplePhotoSelect.class, NoTitleAct.class, new Object[]{"Max", 9});
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves the current photos and thumbnails unchanged.
        if (resultCode != getActivity().RESULT_OK) {
            return;
        }
        if (requestCode == 111 && data != null) {
            List<String> list = (List<String>) data.getSerializableExtra("data");
            if (list != null && list.size() > 0) {
                // A new selection replaces the photos picked before rather than adding to them.
                mMFileList_zhaopian.file.clear();
                for (int i = 0; i < list.size(); i++) {
                    okio.ByteString en = null;
                    try {
                        en = okio.ByteString.of(AppConfig.readBytes(list.get(i)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A file that cannot be read is skipped, so the upload list can end up
                        // shorter than the list of thumbnails.
                        continue;
                    }

                    MFile mf = new MFile();
                    mf.file = en;
                    // Every upload gets the same file name, whatever the source image.
                    mf.fileName = "1.png";
                    mMFileList_zhaopian.file.add(mf);
                }
                // Two empty entries follow the paths, the same pair that loaddata puts in the
                // adapter before any photo is chosen.
                list.add("");
                list.add("");
                mAdaLxTianjiaTupian.clear2();
                mAdaLxTianjiaTupian.addAll(list);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Photos to upload; filled only by onActivityResult and required to be non-empty before
     * publishing.
     */
    public MFileList mMFileList_zhaopian = new MFileList();
    public StringRowAdapter mAdaLxTianjiaTupian;    public LinearLayout clk_mLinearLayout_address;


    @Override
    public void setActionBar(ActionBar ac, Context cxt) {
        super.setActionBar(ac, cxt);
        mHeadlayout.setTitle("发布");
        mHeadlayout.setRText("发布");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and the first failure shows its toast and stops; for
                // example, a 10-digit phone passes the empty check but fails the length check of
                // 11.
                if (mEditText_name.getText().toString().trim().equals("")) {
                    ActivityLauncher.showToast("请输入标题", getContext());
                    return;
                }
                if (mMFileList_zhaopian.file.size() <= 0) {
                    ActivityLauncher.showToast("请添加照片", getContext());
                    return;
                }
                if (mEditText_jiage.getText().toString().trim().equals("")) {
                    ActivityLauncher.showToast("请输入价格", getContext());
                    return;
                }
                if (mTextView_qunzu.getText().toString().trim().equals("")) {
                    ActivityLauncher.showToast("请选择分类", getContext());
                    return;

                }
                if (mEditText_phone.getText().toString().trim().equals("")) {
                    ActivityLauncher.showToast("请输入手机号", getContext());
                    return;
                }
                if(mEditText_phone.getText().toString().trim().length()!=11){
                    ActivityLauncher.showToast("手机号格式错误", getContext());
                    return;
                }
                if (mTextView_maimai.getText().toString().trim().equals("")) {
                    ActivityLauncher.showToast("请选择买卖分类", getContext());
                    return;
                }
                if (mTextView_youxiaoqi.getText().toString().trim().equals("")) {
                    ActivityLauncher.showToast("请选择有效期", getContext());
                    return;
                }
                // The upload goes first; the post itself is sent from MUploadFile once the reply
                // arrives.
                com.daltetia.fx.proto.ProtoFactory.createUploadFile().load(getContext(), FrgJishiFabu.this, "MUploadFile", mMFileList_zhaopian);
            }
        });
    }

    public void MUploadFile(ApiResult api) {
        MRet ret = (MRet) api.getData();
        // A non-zero code or a missing MRet ends the flow with no message, so nothing is posted.
        if (api.getCode() != 0 || ret == null) {
            return;
        }
        // ret.msg from the upload reply is sent with the trimmed fields, and ":00:00" is appended
        // to the expiry's "yyyy-MM-dd HH" text to make a full time.
        ProtoFactory.createSecondMallAdd().load(getContext(), this, "MSecondMallAdd", null, mEditText_name.getText().toString().trim(), mEditText_remark.getText().toString().trim(),
                ret.msg, mEditText_jiage.getText().toString().trim(), cateCode, mEditText_phone.getText().toString().trim(), type_maimai, mTextView_youxiaoqi.getText().toString().trim() + ":00:00");
    }

    public void MSecondMallAdd(ApiResult api) {
        // Shows success, sends message 0 to FrgFxJishi and closes the form.
        ActivityLauncher.showToast("发布成功", getContext());
        FrameworkInit.executor.send("FrgFxJishi", 0, null);
        finish();
    }

    public List<String> data_paizha = new ArrayList<String>();

    public void loaddata() {
        // These two empty entries are what the photo row shows before any photo is picked.
        data_paizha.add("");
        data_paizha.add("");
        mAdaLxTianjiaTupian = new StringRowAdapter(getContext(), data_paizha);
        mHorizontalListView.setAdapter(mAdaLxTianjiaTupian);
    }

    @Override
    public void onClick(View v) {
        // The category and buy-or-sell rows each open a separate choosing screen; the expiry row
        // clears the date dialog and shows it.
        if (v.getId() == R.id.clk_mLinearLayout_guanlian) {
            ActivityLauncher.startActivity(getContext(),
                    FrgJiShiFenLeiChoose.class, TitleAct.class);
        } else if (v.getId() == R.id.clk_mLinearLayout_maimai) {
            ActivityLauncher.startActivity(getContext(),
                    FrgMaiMaiChoose.class, TitleAct.class);
        } else if (v.getId() == R.id.clk_mLinearLayout_youxiaoqi) {
            mDateSelectDialog.clear();
            mDateSelectDialog.show();
        }
    }
}
