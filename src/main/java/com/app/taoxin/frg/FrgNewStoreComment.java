/*
 * Lets the user score a store, write a comment and attach up to nine images, then submits it.
 * create reads the store id "mid" and binds views; loaddata asks for store detail and score, whose
 * replies set the header title and review count, and seeds the image grid with an "addButton"
 * entry. datas holds the grid entries and mMFileList_zhaopian the matching file bytes at the same
 * positions. Without images the comment is sent directly; otherwise the files are uploaded first
 * and MUploadFile sends the comment, after which MAddStoreComment reports the outcome and closes
 * the page.
 */
package com.app.taoxin.frg;


import com.mdx.framework.FrameworkInit;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.ThumbnailAdapter;
import com.app.taoxin.utils.RatingBar;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.frg.multiplephoto.MultiplePhotoSelect;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MStore;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

public class FrgNewStoreComment extends BaseFrg {
    public ThumbnailAdapter adapter;
    public Button btn_tijiao;
    /**
     * Image paths in grid order, followed by the "addButton" entry while fewer than nine images
     * are attached; e.g. two images give three entries.
     */
    public List<String> datas;
    public EditText et_comment;
    public GridView gv_img;
    /**
     * One MFile per attached path, in the same order as datas; this is what gets uploaded.
     */
    public MFileList mMFileList_zhaopian;
    public String mid;
    public ProgressDialog progressDialog;
    public RatingBar ratingbar_grade;
    public TextView tv_comment_num;
    public TextView tv_grade;
    public TextView tv_zonghe;
    /**
     * Starts at 3.0 to match the star count set on the rating bar, so an untouched bar submits 3.
     */
    public double grade;

    class GradeChangeListener implements RatingBar.OnRatingChangeListener {
        GradeChangeListener() {
        }

        public void onRatingChange(float count) {
            // The float goes through its string form so the double keeps the shown value: 3.1f
            // becomes 3.1, not the 3.0999999046325684 a direct widening gives.
            FrgNewStoreComment.this.grade = Double.valueOf(count + "").doubleValue();
            FrgNewStoreComment.this.tv_grade.setText(count + "分");
        }
    }

    class ImageItemClickListener implements AdapterView.OnItemClickListener {
        ImageItemClickListener() {
        }

        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (FrgNewStoreComment.this.datas.get(position).equals("addButton")) {
                // Request code 111 is matched in onActivityResult; the picker limit is what
                // remains of nine, e.g. three attached images allow six more.
                ActivityLauncher.startActivityForResult(FrgNewStoreComment.this.getActivity(), 111, MultiplePhotoSelect.class, NoTitleAct.class, new Object[]{"Max", Integer.valueOf(9 - FrgNewStoreComment.this.mMFileList_zhaopian.file.size())});
            } else {
                // Any other cell is an attached image, so its position is also its index in the
                // file list.
                FrgNewStoreComment.this.showDeleteDialog(position);
            }
        }
    }

    class SubmitClickListener implements View.OnClickListener {
        SubmitClickListener() {
        }

        public void onClick(View v) {
            // With blank text nothing is sent and the button stays clickable.
            if (TextUtils.isEmpty(FrgNewStoreComment.this.et_comment.getText().toString().trim())) {
                Toast.makeText(FrgNewStoreComment.this.getContext(), "请输入评论内容！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (FrgNewStoreComment.this.mMFileList_zhaopian.file.size() == 0) {
                // The string names the handler method on this fragment that gets the reply; the
                // slot that MUploadFile fills with the upload reply's msg is left empty here.
                ProtoFactory.createAddStoreComment().load(FrgNewStoreComment.this.getContext(), FrgNewStoreComment.this, "MAddStoreComment", FrgNewStoreComment.this.mid, Double.valueOf(FrgNewStoreComment.this.grade), FrgNewStoreComment.this.et_comment.getText().toString().trim(), "", "", Double.valueOf(0.0d));
            } else {
                com.daltetia.fx.proto.ProtoFactory.createUploadFile().load(FrgNewStoreComment.this.getContext(), FrgNewStoreComment.this, "MUploadFile", FrgNewStoreComment.this.mMFileList_zhaopian);
                // The dialog cannot be cancelled, so the user stays put during the upload.
                // MUploadFile dismisses it when the result arrives.
                FrgNewStoreComment.this.progressDialog = new ProgressDialog(FrgNewStoreComment.this.getContext());
                FrgNewStoreComment.this.progressDialog.setMessage("上传图片中，请稍后...");
                FrgNewStoreComment.this.progressDialog.setCanceledOnTouchOutside(false);
                FrgNewStoreComment.this.progressDialog.setCancelable(false);
                FrgNewStoreComment.this.progressDialog.show();
            }
            // The button is disabled on both branches; it is re-enabled only when a request fails.
            FrgNewStoreComment.this.btn_tijiao.setClickable(false);
        }
    }

    public FrgNewStoreComment() {
        this.mid = "";
        this.grade = 3.0d;
        this.mMFileList_zhaopian = new MFileList();
        this.datas = new ArrayList();
    }

    private void findVMethod() {
        this.tv_grade = (TextView) findViewById(2131756313);
        this.ratingbar_grade = (RatingBar) findViewById(2131756852);
        this.tv_zonghe = (TextView) findViewById(2131756853);
        this.tv_comment_num = (TextView) findViewById(2131756854);
        this.et_comment = (EditText) findViewById(2131756855);
        this.gv_img = (GridView) findViewById(2131756769);
        this.btn_tijiao = (Button) findViewById(2131756782);
        this.btn_tijiao.setOnClickListener(ActivityLauncher.clickListener(this));
        this.ratingbar_grade.setClickable(true);
        this.ratingbar_grade.setStar(3.0f);
        this.ratingbar_grade.setOnRatingChangeListener(new GradeChangeListener());
        this.gv_img.setOnItemClickListener(new ImageItemClickListener());
        this.btn_tijiao.setOnClickListener(ActivityLauncher.clickListener(new SubmitClickListener()));
    }

    private void initView() {
        findVMethod();
    }

    public void MAddStoreComment(ApiResult result) {
        // A failed or empty reply keeps the page open with the button re-enabled, so the user can
        // submit again.
        if (result.getCode() != 0 || result.getData() == null) {
            this.btn_tijiao.setClickable(true);
            return;
        }
        // An MRet code of 1 is success and notifies FrgUserComment with message id 1000; any other
        // code shows the failure toast, and both paths close the page.
        if (((MRet) result.getData()).code.intValue() == 1) {
            Toast.makeText(getContext(), "评论成功！", Toast.LENGTH_SHORT).show();
            FrameworkInit.executor.send("FrgUserComment", 1000, "");
        } else {
            Toast.makeText(getContext(), "评论失败！", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    public void MGetScore(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            MRet mRet = (MRet) result.getData();
            if (!TextUtils.isEmpty(mRet.msg)) {
                // msg carries JSON whose totalSum is shown before the suffix, e.g. {"totalSum":12}
                // gives "12人评价"; an empty msg leaves the label as it was.
                this.tv_comment_num.setText(JSON.parseObject(mRet.msg).getInteger("totalSum") + "人评价");
            }
        }
    }

    public void MStoreDetail(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            this.mHeadlayout.setTitle(((MStore) result.getData()).title);
        }
    }

    public void MUploadFile(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            MRet mRet = (MRet) result.getData();
            this.progressDialog.dismiss();
            // The comment is sent only after a successful upload, carrying the upload reply's msg
            // with the same mid, grade and trimmed text as the imageless branch.
            ProtoFactory.createAddStoreComment().load(getContext(), this, "MAddStoreComment", this.mid, Double.valueOf(this.grade), this.et_comment.getText().toString().trim(), mRet.msg, "", Double.valueOf(0.0d));
        } else {
            this.progressDialog.dismiss();
            this.btn_tijiao.setClickable(true);
        }
    }

    protected void create(Bundle savedInstanceState) {
        setContentView(2130969011);
        // mid must be set before loaddata, which sends it with both requests.
        this.mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }

    public void loaddata() {
        // Both requests go out together; each reply updates a different view, so their order does
        // not matter.
        com.daltetia.fx.proto.ProtoFactory.createStoreDetailApi().load(getContext(), this, "MStoreDetail", this.mid);
        ProtoFactory.createScoreRequest().load(getContext(), this, "MGetScore", this.mid);
        this.adapter = new ThumbnailAdapter(getContext());
        this.gv_img.setAdapter(this.adapter);
        this.datas.add("addButton");
        this.adapter.addItems(this.datas);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111 && data != null) {
                // While fewer than nine images are attached, the last entry is "addButton" and is
                // removed before the picked paths are appended. E.g. two images plus the button
                // (size 3) lose the button, gain four paths (size 6) and get the button back
                // below.
                if (this.datas.size() <= 9) {
                    this.datas.remove(this.datas.size() - 1);
                }
                this.datas.addAll((List) data.getSerializableExtra("data"));
                if (this.datas != null && this.datas.size() > 0) {
                    int i;
                    // The file list is rebuilt from every path, not just the new ones, so earlier
                    // images are read again and stay aligned with datas.
                    this.mMFileList_zhaopian.file.clear();
                    for (i = 0; i < this.datas.size(); i++) {
                        okio.ByteString fileData = null;
                        try {
                            // If a read fails, the path is dropped as well, which keeps positions
                            // aligned.
                            fileData = okio.ByteString.of(AppConfig.readBytes(this.datas.get(i)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            this.datas.remove(i--);
                            continue;
                        }
                        MFile mFile = new MFile();
                        mFile.file = fileData;
                        // Every file gets the same name whatever its path.
                        mFile.fileName = "1.png";
                        this.mMFileList_zhaopian.file.add(mFile);
                    }
                    // At nine images the button is not re-added; e.g. five attached plus four
                    // picked fill the grid.
                    if (this.datas.size() < 9) {
                        this.datas.add("addButton");
                    }
                    this.adapter.clear();
                    this.adapter.addItems(this.datas);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
    }

    public void showDeleteDialog(final int position) {
        final Dialog dialog = new Dialog(getContext(), R.style.MyDialog);
        dialog.setContentView(2130968820);
        dialog.setCanceledOnTouchOutside(true);
        TextView quxiao = (TextView) dialog.findViewById(R.id.tv_quxiao);
        TextView queding = (TextView) dialog.findViewById(R.id.tv_queding);
        quxiao.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The same index is removed from both lists to keep them aligned; position was
                // fixed when the dialog opened.
                FrgNewStoreComment.this.datas.remove(position);
                FrgNewStoreComment.this.mMFileList_zhaopian.file.remove(position);
                // After a deletion from a full grid of nine, "addButton" returns so more images
                // can be picked.
                if (!FrgNewStoreComment.this.datas.contains("addButton")) {
                    FrgNewStoreComment.this.datas.add("addButton");
                }
                FrgNewStoreComment.this.adapter.clear();
                FrgNewStoreComment.this.adapter.addItems(FrgNewStoreComment.this.datas);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
