/*
 * Builds a form for creating an activity: name, poster image, start and end hour, address, linked
 * group, category, description and a row of photos, then publishes it through a chain of
 * asynchronous calls. Pickers and other screens report back through disposeMsg codes, and the
 * photo picker reports back through onActivityResult. Publishing runs in a fixed order: upload the
 * poster list, then in MUploadFile1 upload the photo list, then in MUploadFile2 call the add API
 * with both returned values, then in MSocialActivityAdd confirm and close. Each step is chained by
 * passing the name of the next callback method as a string.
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
import com.app.taoxin.act.ActChooseAddress;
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
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PhotoPicker;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SShareChatGroup;
import com.daltetia.lcwh.proto.MSocialActivityCategory;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.model.CartItemInfo;

import okio.ByteString;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FrgCreateHuodong extends BaseFrg {

    public EditText mEditText_name; // 活动名
    public MImageView mMImageView_haibao; // 海报
    public TextView clk_mTextView_startime; // 开始时间
    public TextView clk_mTextView_endtime; // 结束时间
    public LinearLayout clk_mLinearLayout_address; // 活动地址
    public TextView mTextView_address;
    public LinearLayout clk_mLinearLayout_guanlian; // 关联群组
    public TextView mTextView_qunzu;
    public LinearLayout clk_mLinearLayout_leibie; // 类别
    public TextView mTextView_leibie;
    public EditText mEditText_remark; // 描述
    public HorizontalListView mHorizontalListView;
    /**
     * Holds at most one poster; it is cleared before each newly read image is added, and the
     * publish check requires it to be non-empty.
     */
    public MFileList mMFileList_haibao = new MFileList();
    /**
     * Rebuilt from each successful multi-photo pick; publishing is blocked while it is empty.
     */
    public MFileList mMFileList_zhaopian = new MFileList();
    /**
     * Backing list for the photo row adapter; it starts with two empty strings, and the same
     * padding is appended after each pick.
     */
    public List<String> data_paizha = new ArrayList<String>();
    public StringRowAdapter mAdaLxTianjiaTupian; // 添加照片

    /**
     * Both are set only by the disposeMsg results for codes 0 and 1 and stay null until then, and
     * are sent as they are to the add API.
     */
    public String groupId, cateCode; // 发布动态的群组id、分类id
    /**
     * The first dialog fills the start time and the second fills the end time, so each keeps its
     * own selection state.
     */
    public DateDfSelectDialog mDateSelectDialog, mDateSelectDialog2;
    /**
     * Filled by MUploadFile1 from the poster upload reply and read later by MUploadFile2, so it is
     * only valid after the first upload succeeds.
     */
    public String haibaoImg;

    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views, and loaddata needs the list view
        // that initView finds.
        setContentView(R.layout.frg_create_huodong);
        LoadingShow = true;
        initView();
        loaddata();
    }

    private void initView() {
        mDateSelectDialog = new DateDfSelectDialog(getContext(), null);
        mDateSelectDialog2 = new DateDfSelectDialog(getContext(), null);
        mEditText_name = (EditText) findViewById(R.id.mEditText_name);
        mMImageView_haibao = (MImageView) findViewById(R.id.mMImageView_haibao);
        clk_mTextView_startime = (TextView) findViewById(R.id.clk_mTextView_startime);
        clk_mTextView_endtime = (TextView) findViewById(R.id.clk_mTextView_endtime);
        clk_mLinearLayout_address = (LinearLayout) findViewById(R.id.clk_mLinearLayout_address);
        clk_mLinearLayout_leibie = (LinearLayout) findViewById(R.id.clk_mLinearLayout_leibie);
        mTextView_address = (TextView) findViewById(R.id.mTextView_address);
        clk_mLinearLayout_guanlian = (LinearLayout) findViewById(R.id.clk_mLinearLayout_guanlian);
        mTextView_qunzu = (TextView) findViewById(R.id.mTextView_qunzu);
        mTextView_leibie = (TextView) findViewById(R.id.mTextView_leibie);
        mEditText_remark = (EditText) findViewById(R.id.mEditText_remark);
        mHorizontalListView = (HorizontalListView) findViewById(R.id.mHorizontalListView);

        clk_mTextView_startime.setOnClickListener(this);
        clk_mTextView_endtime.setOnClickListener(this);
        clk_mLinearLayout_address.setOnClickListener(this);
        clk_mLinearLayout_guanlian.setOnClickListener(this);
        clk_mLinearLayout_leibie.setOnClickListener(this);
        // Picks one photo, shows it as a local "file:" path, and reads its bytes into the poster
        // list that MUploadFile1's request sends.
        mMImageView_haibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.getPhoto(getActivity(), new PhotoPicker.PhotoResultListener() {
                    @Override
                    public void onPhotoResult(String imagePath, int angle, int orientation) {
                        if (imagePath != null) {
                            mMImageView_haibao.setObj("file:" + imagePath);
                            mMImageView_haibao.loadImage();
                            ByteString file = null;
                            // If the bytes cannot be read, the method returns before the poster
                            // list is cleared, so any earlier poster data stays in the list.
                            try {
                                file = ByteString.of(AppConfig.readBytes(imagePath));
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            MFile mFile = new MFile();
                            mMFileList_haibao.file.clear();
                            mFile.file = file;
                            // Every upload entry gets the same fixed name, whatever the source
                            // image's type is.
                            mFile.fileName = "1.png";
                            mMFileList_haibao.file.add(mFile);
                        }
                    }
                }, 10, 10, 640, 640);
            }
        });
        // Times are kept to hour precision; a pick earlier than the current hour is replaced with
        // the current hour in the same format.
        mDateSelectDialog.setOnSelected(new DateDfSelectDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Dialog dialog, String data) {
                // 选择的时间早于当前时间时，改用当前时间
                if (AppConfig.isBefore(data, AppConfig.formatDate(new Date(System.currentTimeMillis())
                        , "yyyy-MM-dd HH"))) {
                    clk_mTextView_startime.setText(AppConfig.formatDate(new Date(System.currentTimeMillis())
                            , "yyyy-MM-dd HH"));
                } else {
                    clk_mTextView_startime.setText(data);
                }
            }
        });
        // Applies the same past-time rule to the end time; the end is not compared with the start
        // here.
        mDateSelectDialog2.setOnSelected(new DateDfSelectDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Dialog dialog, String data) {
                clk_mTextView_endtime.setText(data);
                if (AppConfig.isBefore(data, AppConfig.formatDate(new Date(System.currentTimeMillis())
                        , "yyyy-MM-dd HH"))) {
                    clk_mTextView_endtime.setText(AppConfig.formatDate(new Date(System.currentTimeMillis())
                            , "yyyy-MM-dd HH"));
                } else {
                    clk_mTextView_endtime.setText(data);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Each dialog is cleared before showing, so it opens without the previous pick.
        if (v.getId() == R.id.clk_mTextView_startime) {
            mDateSelectDialog.clear();
            mDateSelectDialog.show();
        } else if (v.getId() == R.id.clk_mTextView_endtime) {
            mDateSelectDialog2.clear();
            mDateSelectDialog2.show();
        } else if (v.getId() == R.id.clk_mLinearLayout_guanlian) {
            ActivityLauncher.startActivity(getContext(), FrgFxGuanlianquanzu.class, TitleAct.class);
        } else if (v.getId() == R.id.clk_mLinearLayout_leibie) {
            ActivityLauncher.startActivity(getContext(), FrgLcLeiBieChoose.class, TitleAct.class);
        } else if (v.getId() == R.id.clk_mLinearLayout_address) {
            startActivity(new Intent(getActivity(), ActChooseAddress.class));
        }
    }

    /**
     * The casts assume each code arrives with its matching payload: code 0 a group, 1 a category,
     * 3 an item whose address is shown; a wrong type would throw ClassCastException.
     */
    @Override
    public void disposeMsg(int what, Object data) {
        switch (what) {
            case 0: {
                // 选择群组后得到的群id和群名称
                SShareChatGroup group = (SShareChatGroup) data;
                mTextView_qunzu.setText(group.name);
                groupId = group.id;
            }
            break;
            case 1: {
                // 选择类别后得到的类别id和类别名称
                MSocialActivityCategory cate = (MSocialActivityCategory) data;
                mTextView_leibie.setText(cate.title);
                cateCode = cate.code;
            }
            break;
            // Opens multi-select with up to 9 photos under request code 111, which
            // onActivityResult matches.
            case 2: {
                ActivityLauncher
                        .startActivityForResult(getActivity(), 111,
                                MultiplePhotoSelect.class, NoTitleAct.class,
                                new Object[]{"Max", 9});
            }
            break;
            case 3: {
                CartItemInfo mCartItemInfo = (CartItemInfo) data;
                mTextView_address.setText(mCartItemInfo.getAddress());
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("创建活动");
        mHeadlayout.setRText("发布");
        // Checks fields in a fixed order and reports only the first missing one; the photo check
        // runs last and, when it passes, starts the upload chain instead of showing a toast.
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tips = "";
                if (mEditText_name.getText().toString().trim().equals("")) {
                    tips = "请输入活动名称";
                } else if (mMFileList_haibao.file.size() <= 0) {
                    tips = "请添加海报";
                } else if (clk_mTextView_startime.getText().toString().trim().equals("")) {
                    tips = "请选择开始时间";
                } else if (clk_mTextView_endtime.getText().toString().trim().equals("")) {
                    tips = "请选择结束时间";
                } else if (mTextView_address.getText().toString().trim().equals("")) {
                    tips = "请选择地址";
                } else if (mTextView_qunzu.getText().toString().trim().equals("")) {
                    tips = "请选择关联群组";
                } else {
                    // Uploads the poster list first; its reply drives MUploadFile1, which then
                    // uploads the photos.
                    if (mMFileList_zhaopian.file.size() > 0) {
                        com.daltetia.fx.proto.ProtoFactory.createUploadFile().request(getContext(), FrgCreateHuodong.this
                                , "MUploadFile1", mMFileList_haibao);
                        return;
                    } else {
                        tips = "请添加照片";
                    }
                }
                ActivityLauncher.showToast((CharSequence) tips, getContext());
            }
        });
    }

    /**
     * Stops the chain silently on a nonzero code or missing data, so nothing is published and no
     * message is shown.
     */
    public void MUploadFile1(ApiResult api) {
        MRet mRet = (MRet) api.getData();
        if (api.getCode() != 0 || mRet == null) {
            return;
        }
        // The reply's msg is kept as the poster reference to send with the add request.
        haibaoImg = mRet.msg;
        com.daltetia.fx.proto.ProtoFactory.createUploadFile().request(getContext(), FrgCreateHuodong.this
                , "MUploadFile2", mMFileList_zhaopian);
    }

    public void MUploadFile2(ApiResult api) {
        MRet mRet = (MRet) api.getData();
        if (api.getCode() != 0 || mRet == null) {
            return;
        }
        // The hour strings gain ":00:00" to form full times, e.g. a start of "yyyy-MM-dd 14" is
        // sent as "yyyy-MM-dd 14:00:00"; the last argument is the photo upload's returned msg.
        ProtoFactory
                .createSocialActivityAddApi()
                .request(getContext(),
                        this,
                        "MSocialActivityAdd",
                        mEditText_name.getText().toString().trim(),
                        haibaoImg,
                        clk_mTextView_startime.getText().toString().trim() + ":00:00",
                        clk_mTextView_endtime.getText().toString().trim() + ":00:00",
                        mTextView_address.getText().toString().trim(),
                        AppConfig.longitude,
                        AppConfig.latitude,
                        groupId,
                        cateCode,
                        mEditText_remark.getText().toString().trim(), mRet.msg);
    }

    //发布活动的回调
    public void MSocialActivityAdd(ApiResult api) {
        // Runs without checking the ApiResult code, so the success toast and the close happen on
        // any callback.
        ActivityLauncher.showToast((CharSequence) "发布成功", getContext());
        // Sends message 0 to the handler registered as "FrgFujiaHuodong" before this screen
        // closes.
        FrameworkInit.executor.send("FrgFujiaHuodong", 0, null);
        finish();
    }

    public void loaddata() {
        // Two empty entries pad the list before any photos are chosen.
        data_paizha.add("");
        data_paizha.add("");
        // The third argument, 9, matches the "Max" limit passed to the picker.
        mAdaLxTianjiaTupian = new StringRowAdapter(getContext(), data_paizha, 9); // the last entry is the add button
        mHorizontalListView.setAdapter(mAdaLxTianjiaTupian);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results leave the photo list and row untouched.
        if (resultCode != getActivity().RESULT_OK) {
            return;
        }
        if (requestCode == 111 && data != null) {
            List<String> strlist = (List<String>) data
                    .getSerializableExtra("data");
            if (strlist != null && strlist.size() > 0) {
                mMFileList_zhaopian.file.clear();
                for (int i = 0; i < strlist.size(); i++) {
                    ByteString file = null;
                    try {
                        file = ByteString.of(AppConfig
                                .readBytes(strlist.get(i)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An unreadable path is skipped, so the upload list can end up shorter
                        // than the picked list.
                        continue;
                    }
                    MFile mFile = new MFile();
                    mFile.file = file;
                    mFile.fileName = "1.png";
                    mMFileList_zhaopian.file.add(mFile);
                }
                // Pads the shown list the same way loaddata does; the padding goes only to the
                // adapter, not to the upload list.
                strlist.add("");
                strlist.add("");
                mAdaLxTianjiaTupian.clear2();
                mAdaLxTianjiaTupian.addAll(strlist);
            }
        }
        // Passed on to the base class for every result, including ones not handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
