/*
 * Publishes one photo as a topic for the id in the intent. init decodes the file from the
 * "image_path" extra into bitmap and shows a preview, and the publish button calls upLoadPhoto.
 * Calls run in a fixed chain. The compressed bytes are uploaded, UpLoading takes the returned msg
 * and sends addTopic with the caption, and addTopic closes the screen after telling other list
 * fragments to refresh. A progress indicator is shown before the upload and dismissed on upload
 * failure or when addTopic replies.
 */
package com.daltetia.social.shaiyishai.frg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.social.shaiyishai.R;
import com.daltetia.social.shaiyishai.widget.MHeadView;

import okio.ByteString;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class PublishPhotoFrg extends MFragment {
    private MHeadView headview;
    private String id;
    private String imagePath;
    private ImageView iv_photo;
    private EditText et_content;
    private TextView tv_word_num;
    private Bitmap bitmap;


    /**
     * Returns null for a null bitmap. Otherwise the whole image is compressed in memory as JPEG at
     * quality 30 out of 100, giving a smaller upload with lower quality.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        return baos.toByteArray();
    }

    private void init() {
        id = getActivity().getIntent().getStringExtra("id");
        imagePath = getActivity().getIntent().getStringExtra("image_path");
        // decodeFile returns null when the file cannot be decoded. Then no preview is shown and
        // publishing does nothing.
        bitmap = BitmapFactory.decodeFile(imagePath);
        headview = (MHeadView) findViewById(R.id.headview);
        headview.setTitle("发布照片");
        headview.addTextButton(null, "发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoadPhoto();
            }
        }).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        et_content = (EditText) findViewById(R.id.et_content);
        tv_word_num = (TextView) findViewById(R.id.tv_word_num);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is refreshed on every change, so 12 characters show as "12/40". This
                // listener only counts and does not cut the text.
                tv_word_num.setText(s.length() + "/" + "40");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (bitmap != null) {
            iv_photo.setImageBitmap(bitmap);
        }
    }

    private void upLoadPhoto() {
        byte bs[] = Bitmap2Bytes(bitmap);

        // Returns before pshow, so a missing image leaves no progress indicator on screen.
        if (bs == null) {
            return;
        }
        pshow();
        MFileList mfilelist = new MFileList();
        mfilelist.file = new ArrayList<MFile>();
        MFile m = new MFile(ByteString.of(bs), "");
        mfilelist.file.add(m);
        // Uses the upload factory from the other proto package. Its reply is passed to UpLoading
        // by name.
        com.daltetia.fx.proto.ProtoFactory.createUploadFile().load(getContext(), this, "UpLoading", mfilelist);
    }

    public void UpLoading(ApiResult ret) {
        if (ret.getCode() == 0 && ret.getData() != null) {
            MRet mret = (MRet) ret.getData();
            // The progress indicator stays up on this path until addTopic replies.
            ProtoFactory.createAddTopicApi().load(getContext(), this, "addTopic", id, mret.msg, et_content.getText().toString());
        } else {
            pdismiss();
        }
    }

    public void addTopic(ApiResult ret) {
        // Dismissed first, so the indicator closes whether or not the topic was added.
        pdismiss();
        if (ret.getCode() == 0 && ret.getData() != null) {
            // Sends message 80 with "refresh" to the three list fragments named in the string,
            // then closes. On failure the screen stays open with the caption kept.
            FrameworkInit.executor.send("ObjectFrg1,ObjectFrg2,ObjectFrg3", 80, "refresh");
            finish();
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_publish_photo);
        init();
    }
}
