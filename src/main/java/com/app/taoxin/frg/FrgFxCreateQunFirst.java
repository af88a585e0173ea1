/*
 * Runs a five-page group-creation wizard driven by the header's right button. Pages cover the
 * group name, location, category, avatar and remark, and each page must be filled before step
 * advances. The last page hands the name, remark and member ids to GroupUtil.createGroup. When a
 * message with what 8 later brings the group id, the chosen avatar is uploaded, and the upload
 * reply feeds a group-add request carrying all collected fields. That reply notifies the group
 * list screens and closes this screen. disposeMsg also receives the picked address and category.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.act.ActChooseAddress;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PhotoPicker;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MCate;
import com.daltetia.ouyu.util.GroupUtil;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.model.CartItemInfo;

import okio.ByteString;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建群第一步
 */
public class FrgFxCreateQunFirst extends BaseFrg {

    public RelativeLayout mRelativeLayout_bottom;
    public MImageView mMImageView;
    public TextView mTextView_shangchuan;
    public TextView mTextView_data;
    public LinearLayout mLinearLayout_top;
    public TextView mTextView_top;
    public LinearLayout mLinearLayout_1;
    public EditText mEditText;
    public ImageView mImageView_del;
    public LinearLayout mLinearLayout_2;
    public TextView mTextView_fujin;
    public LinearLayout mLinearLayout_3;
    public TextView mTextView_leibie;
    public EditText mEditText_remark;
    public LinearLayout mLinearLayout_4;
    /**
     * Index of the current wizard page, 0 to 4. Only the right-button handler advances it, by one
     * per valid press.
     */
    public int step = 0;
    /**
     * Holds the avatar to upload; each new pick clears it first, so it holds at most one file.
     */
    public MFileList mList = new MFileList();
    /**
     * Group id received through disposeMsg case 8 and passed first to the group-add request.
     */
    public String qun_id;
    /**
     * Member ids handed to GroupUtil.createGroup. It is seeded in create with the current user's
     * id.
     */
    public List<String> ids = new ArrayList<>();
    /**
     * Category id stored when a category arrives in disposeMsg case 1 and sent with the group-add
     * request.
     */
    public String cateCode;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_create_qun_first);
        LoadingShow = true;
        // The creator is added as the first member before any other step.
        ids.add(AppConfig.userId);
        initView();
        loaddata();
    }

    private void initView() {
        mLinearLayout_top = (LinearLayout) findViewById(R.id.mLinearLayout_top);
        mLinearLayout_1 = (LinearLayout) findViewById(R.id.mLinearLayout_1);
        mLinearLayout_2 = (LinearLayout) findViewById(R.id.mLinearLayout_2);
        mLinearLayout_3 = (LinearLayout) findViewById(R.id.mLinearLayout_3);
        mLinearLayout_4 = (LinearLayout) findViewById(R.id.mLinearLayout_4);
        mEditText = (EditText) findViewById(R.id.mEditText);
        mImageView_del = (ImageView) findViewById(R.id.mImageView_del);
        mTextView_fujin = (TextView) findViewById(R.id.mTextView_fujin);
        mTextView_top = (TextView) findViewById(R.id.mTextView_top);
        mTextView_leibie = (TextView) findViewById(R.id.mTextView_leibie);
        mEditText_remark = (EditText) findViewById(R.id.mEditText_remark);

        mRelativeLayout_bottom = (RelativeLayout) findViewById(com.daltetia.ouyu.R.id.mRelativeLayout_bottom);
        mMImageView = (MImageView) findViewById(com.daltetia.udowsmap.R.id.mMImageView);
        mTextView_data = (TextView) findViewById(R.id.mTextView_data);
        mTextView_shangchuan = (TextView) findViewById(R.id.mTextView_shangchuan);


        // Opens the address picker; a picked address is shown once a CartItemInfo arrives in
        // disposeMsg.
        mTextView_fujin.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   startActivity(new Intent(getActivity(), ActChooseAddress.class));
                                               }
                                           }
        );
        mLinearLayout_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the category list screen; a chosen category comes back as an MCate in
                // disposeMsg case 1.
                ActivityLauncher.startActivity(getContext(), FrgFxCreateQunLeibie.class, TitleAct.class, "title", "创建群");
            }
        });
        mImageView_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.setText("");
            }
        });
        mTextView_shangchuan.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        ActivityLauncher.getPhoto(getActivity(), new PhotoPicker.PhotoResultListener() {
                                                            @Override
                                                            public void onPhotoResult(String picPath, int degree, int modelType) {
                                                                // A null path, as when nothing is picked, leaves the
                                                                // preview and mList unchanged.
                                                                if (picPath != null) {
                                                                    mMImageView.setObj("file:" + picPath);
                                                                    mMImageView.setCircle(true);
                                                                    ByteString file = null;
                                                                    try {
                                                                        // If the bytes cannot be read, the method returns
                                                                        // before mList is touched, so any earlier avatar
                                                                        // stays queued for upload.
                                                                        file = ByteString.of(AppConfig.readBytes(picPath));
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                        return;
                                                                    }
                                                                    final com.daltetia.common.proto.MFile mMFile = new com.daltetia.common.proto.MFile();
                                                                    // Clearing first replaces any earlier pick, so the
                                                                    // upload sends exactly one file, always named
                                                                    // "1.png".
                                                                    mList.file.clear();
                                                                    mMFile.file = file;
                                                                    mMFile.fileName = "1.png";
                                                                    mList.file.add(mMFile);
                                                                }
                                                            }
                                                        }, 10, 10, 640, 640);
                                                    }
                                                }
        );
    }

    public void loaddata() {

    }


    @Override
    public void disposeMsg(int what, Object obj) {
        // Cases 0 and 3 both carry a CartItemInfo whose address fills the location field checked
        // on page 1.
        switch (what) {
            case 0:
            case 3:
                CartItemInfo info = (CartItemInfo) obj;
                mTextView_fujin.setText(info.getAddress());
                break;
            case 1:
                MCate cate = (MCate) obj;
                mTextView_leibie.setText(cate.title);
                cateCode = cate.id;
                break;
            case 8://群id
                qun_id = obj.toString();
                // Uploads the queued avatar only after the group id is known; the reply arrives in
                // MUploadFile.
                com.daltetia.fx.proto.ProtoFactory.createUploadFile().load(getContext(), this, "MUploadFile", mList);
        }
    }

    /**
     * Stops on a non-zero code or a missing MRet. Otherwise it passes ret.msg from the upload
     * reply, together with the name, remark, coordinates, address text and category, to the
     * group-add request.
     */
    public void MUploadFile(ApiResult apiResult) {
        final MRet ret = (MRet) apiResult.getData();
        if (apiResult.getCode() != 0 || ret == null) {
            return;
        }
        ProtoFactory.createChatGroupAdd().load(getContext(), this, "SShareChatGroupAddLcwh", qun_id, mEditText.getText().toString().trim(),
                "", mEditText_remark.getText().toString().trim(),
                ret.msg, null, AppConfig.longitude, AppConfig.latitude, mTextView_fujin.getText().toString().trim(), cateCode
        );
    }

    /**
     * Final step: hides the keyboard, sends message 0 to FrgFxWodequn and FrgFxFujindequn so they
     * can react, and closes the screen.
     */
    public void SShareChatGroupAddLcwh(ApiResult apiResult) {
        ActivityLauncher.showToast("", getContext());
        AppConfig.hideKeyboard(getActivity());
        FrameworkInit.executor.send("FrgFxWodequn,FrgFxFujindequn", 0, null);
        finish();
    }

    @Override
    public void setActionBar(ActionBar actionbar, Context ctx) {
        super.setActionBar(actionbar, ctx);
        mHeadlayout.setTitle("");
        mHeadlayout.setRText("");
        // The right header button drives the wizard: each press validates the current page and, if
        // that passes, shows the next page and increments step.
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (step) {
                    case 0:
                        if (mEditText.getText().toString().trim().equals("")) {
                            ActivityLauncher.showToast("", getContext());
                        } else {
                            // Page 0 requires a non-blank group name before the location page is
                            // shown.
                            mLinearLayout_1.setVisibility(View.GONE);
                            mLinearLayout_2.setVisibility(View.VISIBLE);
                            mTextView_top.setText("选择地点，更容易让附近的小伙伴发现");
                            step++;
                        }
                        break;
                    case 1:
                        if (mTextView_fujin.getText().toString().trim().equals("")) {
                            ActivityLauncher.showToast("", getContext());
                        } else {
                            mLinearLayout_2.setVisibility(View.GONE);
                            mLinearLayout_3.setVisibility(View.VISIBLE);
                            mTextView_top.setText("选择类别，更容易让附近的小伙伴发现");
                            step++;
                        }
                        break;
                    case 2:
                        if (mTextView_leibie.getText().toString().trim().equals("")) {
                            ActivityLauncher.showToast("", getContext());
                        } else {
                            // Page 2 hides the top form and shows the bottom avatar panel.
                            mLinearLayout_top.setVisibility(View.GONE);
                            mRelativeLayout_bottom.setVisibility(View.VISIBLE);
                            step++;

                        }
                        break;
                    case 3:
                        // Page 3 requires a queued avatar file, then shows the remark page with
                        // the top form again.
                        if (mList.file.size() <= 0) {
                            ActivityLauncher.showToast("请选择群头像", getContext());
                        } else {
                            mLinearLayout_3.setVisibility(View.GONE);
                            mLinearLayout_4.setVisibility(View.VISIBLE);
                            mLinearLayout_top.setVisibility(View.VISIBLE);
                            mRelativeLayout_bottom.setVisibility(View.GONE);
                            step++;
                            mHeadlayout.setRText("");
                        }
                        break;
                    case 4:
                        // Page 4 starts group creation with the trimmed name and remark plus the
                        // member ids; the rest of the flow continues in disposeMsg case 8.
                        GroupUtil.createGroup(FrgFxCreateQunFirst.this, mEditText.getText().toString().trim(), mEditText_remark.getText().toString().trim(), ids, "");
                        break;
                }
                // Runs after every press, whether or not the page advanced.
                AppConfig.hideKeyboard(getActivity());
            }
        });
    }

}
