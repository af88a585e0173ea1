/*
 * Builds a compose screen that, depending on the intent's mode extra, publishes a topic (0), a
 * friend-circle post (1) or a comment on a topic (2), and can also edit an existing topic passed
 * in as mSTopic. The submit handler in initView validates input and disables the header button. If
 * new images were picked, it uploads them first, and MUploadFile then sends the content request
 * with the returned file string. Otherwise it sends that request at once. SAddTopic and
 * SUpdateTopic close the screen on success and re-enable the button on a nonzero code. Picked
 * images (mObjects) and images kept from an edited topic (mImgs) share one grid capped at nine
 * tiles.
 */
package com.daltetia.psocial.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.frg.multiplephoto.MultiplePhotoSelect;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.util.handler.FormListener;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SLabelList;
import com.daltetia.common.proto.STopic;
import com.daltetia.common.proto.api.LabelMiniList;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.item.MoreTagHolder;
import com.daltetia.psocial.item.TagCheckHolder;
import com.daltetia.psocial.model.LabelModel;
import com.daltetia.psocial.model.LabelSelectModel;
import com.daltetia.psocial.model.ModelFaBuImage;
import com.daltetia.psocial.model.ModelText;
import com.daltetia.psocial.view.DialogCallback;
import com.daltetia.psocial.view.FixGridLayout;
import com.daltetia.psocial.view.Headlayout;
import com.daltetia.psocial.view.PostDraft;

import okio.ByteString;

import java.util.ArrayList;
import java.util.List;

public class FraFaBu extends FraBase {
    /**
     * Single-select handler given to every tag holder: checking one tag unchecks the rest and
     * records its labelId, and unchecking clears labelId.
     */
    public DialogCallback mCallBackOnly;
    private EditText mEditText;
    private EditText mEditText_title;
    private FixGridLayout mFixGridLayout;
    private FixGridLayout mFixGridLayout_2;
    private Headlayout mHeadlayout;
    private ImageView mImageView_del;
    private ImageView mImageView_title;
    private LinearLayout mLinearLayout_address;
    private LinearLayout mLinearLayout_huati;
    private LinearLayout mLinearLayout_set;
    private LinearLayout mLinearLayout_title;
    /**
     * The "add image" tile. It gets id 2 in setData, which routes its click to the photo picker in
     * onClick, and it is kept as the last grid child only while fewer than nine images are shown.
     */
    private ModelText mModelText;
    private TextView mTextView_address;
    private TextView mTextView_canyuhuati_1;
    private TextView mTextView_canyuhuati_2;
    private TextView mTextView_data;

    /**
     * 0 = topic, 1 = friend-circle post, 2 = topic comment; it picks both the visible rows and the
     * request sent on submit.
     */
    private int mode = 0;
    /**
     * ModelFaBuImage views for newly picked images, each holding compressed bytes; only these are
     * uploaded.
     */
    private List<View> mObjects = new ArrayList<>();
    /**
     * Key used to look up the listener that is told (message 9) after a successful add or update.
     */
    private String form = "";
    /**
     * Topic id that a mode 2 comment is attached to.
     */
    private String mid = "";
    private String code = "";
    /**
     * Label id sent with a new topic; null when no tag is selected, and preset from the intent
     * when the caller fixes the label.
     */
    private String labelId=null;

    public String d_sex = null;
    public STopic mSTopic = null;//编辑
    /**
     * Image strings already on the edited topic; they are not re-uploaded, only re-joined into the
     * file list.
     */
    public List<String> mImgs = new ArrayList<>();

    /**
     * Upload callback. On success res.msg carries the uploaded file string, which is forwarded as
     * the image field of the request for the current mode. On failure it only re-enables the
     * submit button so the user can retry.
     */
    public void MUploadFile(MRet res, ApiResult api) {
        if (api.getCode() != 0) {
            mHeadlayout.setRightEnable(true);
            return;
        }
        String files = "";
        switch (mode) {
            case 0:
                // New topic: only the just-uploaded images exist, so res.msg is passed through
                // unchanged along with the selected labelId.
                if (mSTopic == null) {
                    ProtoFactory.createAddTopic().execute(getContext(), this, "SAddTopic", code, mEditText_title.getText().toString().trim(), mEditText.getText().toString().trim(), res.msg, mTextView_address.getText().toString().trim(),labelId);
                    return;
                } else {
                    // Edit: new uploads come first, then each kept image, each followed by a
                    // comma. For example res.msg "u1" with mImgs [a, b] gives "u1,a,b,".
                    files = res.msg + ",";
                    for (int i = 0; i < mImgs.size(); i++) {
                        files = files + mImgs.get(i) + ",";
                    }
                    ProtoFactory.createUpdateTopic().execute(getContext(), this, "SUpdateTopic", mSTopic.id, mEditText_title.getText().toString().trim(), mEditText.getText().toString().trim(), files, mTextView_address.getText().toString().trim());
                }
                break;
            case 1:
                // The post goes out with ReplyUtils.permissionChoice + 1 as a Double, so choice 0 sends
                // 1.0.
                ProtoFactory.createAddFriendCircle().execute(getContext(), this, "SAddTopic", mEditText.getText().toString().trim(), res.msg, mTextView_address.getText().toString().trim(), Double.valueOf(ReplyUtils.permissionChoice + 1));
                return;
            // Comment mode: attaches to the topic given by mid, with no title or label.
            case 2:
                ProtoFactory.createAddTopicComment().execute(getContext(), this, "SAddTopic", mid, mEditText.getText().toString().trim(), res.msg, mTextView_address.getText().toString().trim());
                return;

        }
    }

    /**
     * Result handler for topic add, friend-circle add and comment add, which all name this method.
     * On success it shows a toast, closes the screen, hides the keyboard and, if a listener is
     * registered under form, sends it message 9, presumably so the caller can refresh.
     */
    public void SAddTopic(ApiResult api) {
        if (api.getCode() != 0) {
            mHeadlayout.setRightEnable(true);
            return;
        }
        Toast.makeText(getContext(), "发布成功", Toast.LENGTH_SHORT).show();
        finish();
        ReplyUtils.hideKeyboard(getActivity());
        // Only the first registered handler is notified; with none registered the step is skipped.
        if (FrameworkInit.executor.getHandlers(form).size() > 0) {
            FormListener listener = FrameworkInit.executor.getHandlers(form).get(0);
            listener.onMessage(9, null);
        }
        // Re-enabled on success too, which covers the case where the screen does not close right
        // away.
        mHeadlayout.setRightEnable(true);
    }

    /**
     * Fills the tag grid with one TagCheckHolder per returned label, using its list index as the
     * position, then appends one MoreTagHolder. The "more" item is always the last child, and the
     * tag callbacks rely on that.
     */
    public void SLabelMiniList(ApiResult api) {
        SLabelList sLabelList = (SLabelList) api.getData();
        for (int i = 0; i < sLabelList.list.size(); i++) {
            View items = TagCheckHolder.create(getContext(), null);
            mFixGridLayout_2.addView(items);
            TagCheckHolder itemsHolder = (TagCheckHolder) items.getTag();
            itemsHolder.bind(sLabelList.list.get(i), mCallBackOnly, i);
        }
        // Given code so the "more" screen it leads to can load labels for the same scope.
        View items = MoreTagHolder.create(getContext(), null);
        MoreTagHolder itemsHolder = (MoreTagHolder) items.getTag();
        itemsHolder.setCode(code);
        mFixGridLayout_2.addView(items);
    }

    /**
     * Result handler for editing a topic; it mirrors SAddTopic apart from the toast text.
     */
    public void SUpdateTopic(ApiResult api) {
        if (api.getCode() != 0) {
            mHeadlayout.setRightEnable(true);
            return;
        }
        Toast.makeText(getContext(), "修改成功", Toast.LENGTH_SHORT).show();
        finish();
        ReplyUtils.hideKeyboard(getActivity());
        if (FrameworkInit.executor.getHandlers(form).size() > 0) {
            FormListener listener = FrameworkInit.executor.getHandlers(form).get(0);
            listener.onMessage(9, null);
        }
        mHeadlayout.setRightEnable(true);

    }

    /**
     * Reads the launch extras before the layout is set, so later setup sees the mode, label, topic
     * id, code and any topic to edit.
     */
    @Override
    protected void create(Bundle bundle) {
        super.create(bundle);
        // Has the base class show a loading indicator while requests run.
        LoadingShow = true;
        // Defaults to 0 (topic) when the extra is absent.
        mode = getActivity().getIntent().getIntExtra("mode", 0);
        form = getActivity().getIntent().getStringExtra("form");
        labelId=getActivity().getIntent().getStringExtra("labelId");
        mid = getActivity().getIntent().getStringExtra("mid");
        code = getActivity().getIntent().getStringExtra("code");
        // Non-null means edit mode: setData pre-fills the fields and submit sends an update
        // instead of an add.
        mSTopic = (STopic) getActivity().getIntent().getSerializableExtra("mSTopic");
        super.setContentView(R.layout.fra_fabu);
    }

    /**
     * Receives messages from child views and other screens. what 0 removes an image tile, what 1
     * sets a chosen address, and what 100 adds a tag chosen elsewhere.
     */
    @Override
    public void disposeMsg(final int what, Object obj) {
        switch (what) {
            case 0:
                ModelFaBuImage modelFaBuImage = (ModelFaBuImage) obj;
                // An empty img marks a newly picked image held in mObjects, and a non-empty one
                // marks an image kept from the edited topic, which is removed from mImgs by value.
                if (modelFaBuImage.getImg().equals("")) {
                    mObjects.remove(obj);
                } else {
                    mImgs.remove(modelFaBuImage.getImg());
                }
                mFixGridLayout.removeView(modelFaBuImage);
                // The add tile is removed then re-added so it appears once and ends up last. For
                // example, going from 9 images to 8 brings it back.
                if (mObjects.size() + mImgs.size() < 9) {
                    mFixGridLayout.removeView(mModelText);
                    mFixGridLayout.addView(mModelText);
                }
                break;
            case 1:
                // Address picked on the address screen, shown as the city and the picked title
                // joined by "●".
                PostDraft postDraft = (PostDraft) obj;
                mTextView_address.setText(ReplyUtils.city + "●" + postDraft.getTitle());
                break;
            case 100:
                // index equals the number of existing tag items, so the new tag's position matches
                // its child index, as mCallBackOnly expects.
                LabelModel labelModel = (LabelModel) obj;
                View items = TagCheckHolder.create(getContext(), null);
                // insert in front of the trailing "more" item
                int index = mFixGridLayout_2.getChildCount() - 1;
                mFixGridLayout_2.addView(items, index);
                TagCheckHolder itemsHolder = (TagCheckHolder) items.getTag();
                itemsHolder.bind(labelModel, mCallBackOnly, index);
                break;
        }
    }

    /**
     * Binds the views, sets up the header, and installs the submit handler. The submit handler
     * checks input per mode, then either uploads new images or sends the content request directly.
     */
    @Override
    public void initView() {
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mTextView_data = (TextView) findViewById(R.id.mTextView_data);
        mTextView_canyuhuati_1 = (TextView) findViewById(R.id.mTextView_canyuhuati_1);
        mTextView_canyuhuati_2 = (TextView) findViewById(R.id.mTextView_canyuhuati_2);
        mImageView_del=(ImageView)findViewById(R.id.mImageView_del);
        mLinearLayout_huati=(LinearLayout)findViewById(R.id.mLinearLayout_huati);
        mFixGridLayout = (FixGridLayout) findViewById(R.id.mFixGridLayout);
        mFixGridLayout_2 = (FixGridLayout) findViewById(R.id.mFixGridLayout_2);
        mTextView_address = (TextView) findViewById(R.id.mTextView_address);
        mEditText = (EditText) findViewById(R.id.mEditText);
        // Created in code rather than found in the layout; setData and onActivityResult add it to
        // the image grid.
        mModelText = new ModelText(getActivity());
        mEditText_title = (EditText) findViewById(R.id.mEditText_title);
        mLinearLayout_set = (LinearLayout) findViewById(R.id.mLinearLayout_set);
        mLinearLayout_title = (LinearLayout) findViewById(R.id.mLinearLayout_title);
        mImageView_title = (ImageView) findViewById(R.id.mImageView_title);
        mLinearLayout_address = (LinearLayout) findViewById(R.id.mLinearLayout_address);

        mHeadlayout.setLeftBackground(R.drawable.bt_fanhui_n_zi);
        mHeadlayout.setRText("发表");
        mHeadlayout.setGoBack(getActivity());
        mHeadlayout.setTitle("发布");
        mFixGridLayout_2.setDividerCol((int) getResources().getDimension(R.dimen.j10dp));
        mFixGridLayout_2.setDividerLine((int) getResources().getDimension(R.dimen.j8dp));


        // Every branch disables the header button before sending, which blocks double submission.
        // A failing callback re-enables it.
        mHeadlayout.setRightOnclicker(ActivityLauncher.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mode) {
                    case 0:
                        if (mSTopic == null) {
                            // A new topic needs at least a title, content or one picked image;
                            // whitespace-only text counts as empty.
                            if (mEditText_title.getText().toString().trim().equals("") && mEditText.getText().toString().trim().equals("") && mObjects.size() <= 0) {
                                Toast.makeText(getContext(), "请输入标题、内容或图片", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                mHeadlayout.setRightEnable(false);
                                // With picked images, the upload runs first and MUploadFile sends
                                // the topic. Without them, the topic goes out now with an empty
                                // image string.
                                if (mObjects.size() > 0) {
                                    MFileList mFileList = new MFileList();
                                    mFileList.file.clear();
                                    for (int i = 0; i < mObjects.size(); i++) {
                                        MFile file = new MFile(((ModelFaBuImage) mObjects.get(i)).getBs(), "");
                                        mFileList.file.add(file);
                                    }
                                    com.daltetia.fx.proto.ProtoFactory.createUploadFile().execute(getActivity(), FraFaBu.this, "MUploadFile", mFileList);
                                } else {
                                    ProtoFactory.createAddTopic().execute(getContext(), FraFaBu.this, "SAddTopic", code, mEditText_title.getText().toString().trim(), mEditText.getText().toString().trim(), "", mTextView_address.getText().toString().trim(),labelId);
                                }
                            }
                        } else {
                            // An edit is also valid when it only keeps existing images, so mImgs
                            // counts here.
                            if (mEditText_title.getText().toString().trim().equals("") && mEditText.getText().toString().trim().equals("") && mObjects.size() + mImgs.size() <= 0) {
                                Toast.makeText(getContext(), "请输入标题、内容或图片", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                mHeadlayout.setRightEnable(false);
                                if (mObjects.size() > 0) {
                                    MFileList mFileList = new MFileList();
                                    mFileList.file.clear();
                                    for (int i = 0; i < mObjects.size(); i++) {
                                        MFile file = new MFile(((ModelFaBuImage) mObjects.get(i)).getBs(), "");
                                        mFileList.file.add(file);
                                    }
                                    com.daltetia.fx.proto.ProtoFactory.createUploadFile().execute(getActivity(), FraFaBu.this, "MUploadFile", mFileList);
                                } else {
                                    // No new images: kept images are joined with a trailing comma,
                                    // so [a, b] gives "a,b," and an empty list gives "".
                                    String files = "";
                                    for (int i = 0; i < mImgs.size(); i++) {
                                        files = files + mImgs.get(i) + ",";
                                    }
                                    ProtoFactory.createUpdateTopic().execute(getContext(), FraFaBu.this, "SUpdateTopic", mSTopic.id, mEditText_title.getText().toString().trim(), mEditText.getText().toString().trim(), files, mTextView_address.getText().toString().trim());
                                }
                            }
                        }
                        break;
                    case 1:
                        // Modes 1 and 2 have no title field, so only content or a picked image
                        // makes the input valid.
                        if (mEditText.getText().toString().trim().equals("") && mObjects.size() <= 0) {
                            Toast.makeText(getContext(), "请输入内容或图片", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            mHeadlayout.setRightEnable(false);
                            if (mObjects.size() > 0) {
                                MFileList mFileList = new MFileList();
                                mFileList.file.clear();
                                for (int i = 0; i < mObjects.size(); i++) {
                                    MFile file = new MFile(((ModelFaBuImage) mObjects.get(i)).getBs(), "");
                                    mFileList.file.add(file);
                                }
                                com.daltetia.fx.proto.ProtoFactory.createUploadFile().execute(getActivity(), FraFaBu.this, "MUploadFile", mFileList);

                            } else {
                                ProtoFactory.createAddFriendCircle().execute(getContext(), FraFaBu.this, "SAddTopic", mEditText.getText().toString().trim(), "", mTextView_address.getText().toString().trim(), Double.valueOf(ReplyUtils.permissionChoice + 1));
                            }
                        }
                        break;
                    case 2:
                        if (mEditText.getText().toString().trim().equals("") && mObjects.size() <= 0) {
                            Toast.makeText(getContext(), "请输入内容或图片", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            mHeadlayout.setRightEnable(false);
                            if (mObjects.size() > 0) {
                                MFileList mFileList = new MFileList();
                                mFileList.file.clear();
                                for (int i = 0; i < mObjects.size(); i++) {
                                    MFile file = new MFile(((ModelFaBuImage) mObjects.get(i)).getBs(), "");
                                    mFileList.file.add(file);
                                }
                                com.daltetia.fx.proto.ProtoFactory.createUploadFile().execute(getActivity(), FraFaBu.this, "MUploadFile", mFileList);

                            } else {
                                ProtoFactory.createAddTopicComment().execute(getContext(), FraFaBu.this, "SAddTopic", mid, mEditText.getText().toString().trim(), "", mTextView_address.getText().toString().trim());
                            }
                        }
                        break;
                }
            }
        }));
    }

    /**
     * Turns the picker's file paths into image tiles. Each file is compressed to bytes, stored on
     * a new ModelFaBuImage and added to both mObjects and the grid.
     */
    @Override
    public void onActivityResult(int request, int result, Intent data) {
        getActivity();
        // Request code 111 is the photo picker started from onClick; only a finished pick (RESULT_OK) counts.
        if (result != Activity.RESULT_OK) {
            return;
        }
        switch (request) {
            case 111:
                if (data != null) {
                    // The picker returns the selected file paths under "data".
                    List<String> listStrings = (List<String>) data.getSerializableExtra("data");
                    if (listStrings != null && listStrings.size() > 0) {
                        // Removed first so the new tiles go in before it; it is re-added below
                        // only if there is still room.
                        mFixGridLayout.removeView(mModelText);
                        for (int i = 0; i < listStrings.size(); i++) {
                            ByteString imageBytes = null;
                            try {
                                // If compression fails, the exception is printed and no tile is
                                // added for that image.
                                imageBytes = ByteString.of(ReplyUtils.compressImageToBytes(listStrings.get(i)));
                            } catch (Exception e) {
                                e.printStackTrace();
                                continue;
                            }
                            ModelFaBuImage modelFaBuImage = new ModelFaBuImage(getActivity());
                            modelFaBuImage.setData("file:" + listStrings.get(i));
                            modelFaBuImage.setFile(listStrings.get(i));
                            modelFaBuImage.setBs(imageBytes);
                            mObjects.add(modelFaBuImage);
                            mFixGridLayout.addView(modelFaBuImage);
                        }
                        // Total count covers picked and kept images. With 3 kept and 6 picked the
                        // total is 9, so the add tile stays hidden.
                        if (mObjects.size() + mImgs.size() < 9) {
                            mFixGridLayout.addView(mModelText);
                        }
                    }
                }
                break;
        }
        super.onActivityResult(request, result, data);
    }

    /**
     * Handles the permission row, the address row and the add tile.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mLinearLayout_set) {
            ActivityLauncher.startActivity(getContext(), FraQuanXianSet.class, NoTitleAct.class);
        } else if (v.getId() == R.id.mLinearLayout_address) {
            // A latitude of exactly 0.0 is taken to mean no location fix, so the address picker is
            // not opened.
            if (ReplyUtils.latitude == 0.0) {
                Toast.makeText(getContext(), "未获取到本地信息", Toast.LENGTH_SHORT).show();
                return;
            } else {
                ActivityLauncher.startActivity(getContext(), FraAddressChooseNew.class, NoTitleAct.class);
            }
        } else if (v.getId() == 1 || v.getId() == 2) {
            // Picker limit is whatever room is left under nine. For example, 2 picked and 3 kept
            // allow 4 more.
            ActivityLauncher.startActivityForResult(getActivity(), 111, MultiplePhotoSelect.class, NoTitleAct.class, "Max", 9 - (mObjects.size() + mImgs.size()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the permission label on each resume, since ReplyUtils.permissionChoice can change while the
        // screen is away. The null check covers the case where the views are not bound yet.
        if (mTextView_data != null) {
            mTextView_data.setText(ReplyUtils.permissionOptions[ReplyUtils.permissionChoice]);
        }
    }

    /**
     * Sets up tag selection, the image grid and the mode-specific rows. In edit mode it then fills
     * the form from mSTopic and shows its images as tiles.
     */
    @Override
    public void setData() {
        // Defined here, before the tag request below is sent, so SLabelMiniList binds each tag to
        // an existing callback.
        mCallBackOnly = new DialogCallback() {
            @Override
            public void onCallback(Object o) {
                LabelSelectModel labelSelectModel = (LabelSelectModel) o;
                if(labelSelectModel.isChecked()){
                    mImageView_del.setVisibility(View.VISIBLE);
                    mTextView_canyuhuati_2.setVisibility(View.VISIBLE);
                    mTextView_canyuhuati_1.setVisibility(View.GONE);
                    for (int i=0;i<mFixGridLayout_2.getChildCount();i++){
                        // The last child is the "more" item and has no TagCheckHolder, so it is
                        // skipped. The chosen tag itself is also left checked.
                        if(i<mFixGridLayout_2.getChildCount()-1&&i!=labelSelectModel.getPosition()){
                            TagCheckHolder tagCheckHolder=(TagCheckHolder)mFixGridLayout_2.getChildAt(i).getTag();
                            tagCheckHolder.uncheck();
                        }
                        // Position is the child index set at bind time, so the chosen tag's id and
                        // name come from that child.
                        if(i==labelSelectModel.getPosition()){
                            TagCheckHolder tagCheckHolder=(TagCheckHolder)mFixGridLayout_2.getChildAt(i).getTag();
                            labelId=tagCheckHolder.labelId;
                            mTextView_canyuhuati_2.setText(tagCheckHolder.labelName);
                        }
                    }
                }else{
                    mImageView_del.setVisibility(View.GONE);
                    mTextView_canyuhuati_2.setVisibility(View.GONE);
                    mTextView_canyuhuati_1.setVisibility(View.VISIBLE);
                    labelId=null;
                }
            }
        };
        // Clears the topic tag: unchecks every tag except the trailing "more" item and hides the
        // chosen-label display.
        mImageView_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i=0;i<mFixGridLayout_2.getChildCount();i++){
                    if(i<mFixGridLayout_2.getChildCount()-1){
                        TagCheckHolder tagCheckHolder=(TagCheckHolder)mFixGridLayout_2.getChildAt(i).getTag();
                        tagCheckHolder.uncheck();
                    }
                }
                labelId=null;
                mImageView_del.setVisibility(View.GONE);
                mTextView_canyuhuati_2.setVisibility(View.GONE);
                mTextView_canyuhuati_1.setVisibility(View.VISIBLE);
            }
        });

        // Starts with only the add tile. For edits it is moved after the existing images below.
        mFixGridLayout.addView(mModelText);
        // Id 2 is one of the ids onClick maps to the photo picker.
        mModelText.setId(2);
        mTextView_data.setText(ReplyUtils.permissionOptions[ReplyUtils.permissionChoice]);
        mTextView_address.setText(ReplyUtils.city);
        switch (mode) {
            case 0:
                mLinearLayout_set.setVisibility(View.GONE);
                // The topic-choice row only shows when the caller did not preset a label.
                if(TextUtils.isEmpty(labelId)){
                    mLinearLayout_huati.setVisibility(View.VISIBLE);
                }
                // Requests the first 30 labels for code. SLabelMiniList fills the tag grid from
                // the reply.
                LabelMiniList sLabelMiniList = ProtoFactory.createLabelMiniList();
                sLabelMiniList.setForceRefreshLocked(true);
                sLabelMiniList.setPageNo(1L);
                sLabelMiniList.setPageSize(30L);
                sLabelMiniList.execute(getContext(), this, "SLabelMiniList",code,"");
                break;
            case 1:
                mLinearLayout_title.setVisibility(View.GONE);
                mImageView_title.setVisibility(View.GONE);
                break;
            case 2:
                mHeadlayout.setTitle("评论");
                mLinearLayout_set.setVisibility(View.GONE);
                mLinearLayout_title.setVisibility(View.GONE);
                mImageView_title.setVisibility(View.GONE);
                mLinearLayout_address.setVisibility(View.GONE);
                break;
        }
        // Edit mode: the button reads "修改" and fields are filled only where the topic has a value,
        // so layout defaults stay otherwise.
        if (mSTopic != null) {
            mHeadlayout.setRText("修改");
            if (!TextUtils.isEmpty(mSTopic.title)) {
                mEditText_title.setText(mSTopic.title);
            }
            if (!TextUtils.isEmpty(mSTopic.content)) {
                mEditText.setText(mSTopic.content);
            }
            if (!TextUtils.isEmpty(mSTopic.address)) {
                mTextView_address.setText(mSTopic.address);
            }
            mFixGridLayout.removeView(mModelText);
            // Splits the stored comma list. Java's split drops trailing empty parts, so "a,b,"
            // yields two images; an empty imgs adds none.
            for (int i = 0; !TextUtils.isEmpty(mSTopic.imgs) && i < mSTopic.imgs.split(",").length; i++) {
                mImgs.add(mSTopic.imgs.split(",")[i]);
                ModelFaBuImage modelFaBuImage = new ModelFaBuImage(getActivity());
                modelFaBuImage.setData(mSTopic.imgs.split(",")[i]);
                modelFaBuImage.setImg(mSTopic.imgs.split(",")[i]);
                mFixGridLayout.addView(modelFaBuImage);
            }
            // Brings the add tile back after the existing images when fewer than nine are shown.
            if (mObjects.size() + mImgs.size() < 9) {
                mFixGridLayout.addView(mModelText);
            }
        }
    }

    /**
     * Routes the permission row, the address row and the add tile to this fragment's onClick.
     */
    @Override
    public void setOnClick() {
        mLinearLayout_set.setOnClickListener(this);
        mLinearLayout_address.setOnClickListener(this);
        mModelText.setOnClickListener(this);
    }
}
