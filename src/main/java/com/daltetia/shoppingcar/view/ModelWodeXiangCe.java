/*
 * A removable photo tile tied to a comment item. Tapping the tile opens a photo picker, shows the
 * chosen file at once, then compresses and uploads it; when the server answers, the tile swaps its
 * previous image string for the new one in the comment item. Tapping the delete icon removes the
 * tile from its container, drops its image string from the comment item, and shows the add button
 * again once fewer than ten children remain. file holds the local path being shown, and img holds
 * the string returned by the upload.
 */
package com.daltetia.shoppingcar.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PhotoPicker;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.widget.ItemPingLun;

public class ModelWodeXiangCe extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {

    private ModelAdd addButton;
    private ItemPingLun commentItem;
    private ViewGroup container;
    private String file = "";
    private String img = "";
    private ImageView deleteView;

    /**
     * This constructor leaves container, commentItem and addButton null. Delete taps and upload
     * replies use those fields, so those actions work only on tiles built with the four-argument
     * constructor.
     */
    public ModelWodeXiangCe(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setupPhotoPicker();
    }

    public ModelWodeXiangCe(Context context, ViewGroup container, ItemPingLun commentItem, ModelAdd addButton) {
        super(context);
        this.container = container;
        this.commentItem = commentItem;
        this.addButton = addButton;
        initViews();
        setupPhotoPicker();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_wode_xiangce, this);
        photoView = (MImageView) findViewById(R.id.mMImageView);
        deleteView = (ImageView) findViewById(R.id.mImageView);
        // 删除按钮使用固定id 1，在onClick中识别
        deleteView.setId(1);
        deleteView.setOnClickListener(this);
        showDeleteIcon();
    }

    private void setupPhotoPicker() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is anchored on the activity's decor view, so the context must be an
                // Activity or the cast throws ClassCastException.
                PhotoPicker picker = new PhotoPicker(
                        getContext(),
                        ((Activity) getContext()).getWindow().getDecorView()
                );
                picker.setOption("userType", 1);
                // A 10:10 aspect with 640 by 640 output asks for a square image of 640 pixels.
                picker.setOption("aspectX", 10);
                picker.setOption("aspectY", 10);
                picker.setOption("outputX", 640);
                picker.setOption("outputY", 640);
                picker.setListener(new PhotoPicker.PhotoResultListener() {
                    @Override
                    public void onPhotoResult(String fileName, int action, int width) {
                        if (fileName != null) {
                            // The preview is set before the upload, so it still shows when
                            // compression or the upload fails.
                            file = "file:" + fileName;
                            photoView.setObj(file);

                            okio.ByteString fileData = null;
                            // If compression throws, the preview stays but nothing is uploaded and
                            // mFile keeps its old value.
                            try {
                                fileData = okio.ByteString.of(CartHelper.compressBitmapToBytes(fileName));
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }

                            MFileList request = new MFileList();
                            request.file.clear();
                            MFile uploadFile = new MFile();
                            uploadFile.file = fileData;
                            mFile = uploadFile;
                            request.file.add(uploadFile);
                            // The string matches the MUploadFile method below, which receives the
                            // ApiResult for this view.
                            com.daltetia.fx.proto.ProtoFactory.createUploadFile().execute(getContext(), ModelWodeXiangCe.this, "MUploadFile", request);
                        }
                    }
                });
                picker.show();
            }
        });
    }

    public void MUploadFile(ApiResult api) {
        MRet response = (MRet) api.getData();
        // A non-zero code or a missing body leaves img unchanged, so the comment item keeps its
        // old entry.
        if (api.getCode() != 0 || response == null) {
            return;
        }
        // Example: a first upload that returns "a" calls replaceImage("", "a"); picking again and
        // getting "b" calls replaceImage("a", "b").
        previousImg = img;
        img = response.msg;
        commentItem.replaceImage(previousImg, img);
    }

    public void showDeleteIcon() {
        deleteView.setVisibility(View.VISIBLE);
    }

    public String getFile() {
        return file;
    }

    public String getImg() {
        return img;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 1:
                container.removeView(this);
                // Removes by img, which stays empty until an upload succeeds or setImg is called.
                commentItem.removeImage(img);
                // Checked after the removal: with ten children before the tap, nine remain and the
                // add button becomes visible.
                if (container.getChildCount() < 10) {
                    addButton.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true to consume the long click without doing anything; no long-click listener is
        // registered in this class.
        return true;
    }

    public void setData(String obj) {
        // Stores obj as given, without the file: prefix that the picker path adds.
        file = obj;
        photoView.setObj(obj);
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setImg(String img) {
        this.img = img;
    }

    private MImageView photoView;
    /**
     * Null until a picked photo has been compressed; after that it holds the last payload sent for
     * upload.
     */
    private MFile mFile;
    private String previousImg = "";
    public MFile getmMFile() {
        return mFile;
    }

    public void setmMFile(MFile mFile) {
        this.mFile = mFile;
    }
}
