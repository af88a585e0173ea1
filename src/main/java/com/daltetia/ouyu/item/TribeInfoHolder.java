/*
 * Header row of the tribe-creation form: name and description fields and a photo the user picks
 * and uploads. Typing writes into the bound StringItem, the name as text and the description as
 * extra. A picked photo is compressed and sent as an upload request, and MUploadFile stores the
 * reply's msg as the item's image. bind must run before any reply arrives, because MUploadFile
 * writes to the item that bind sets.
 */
package com.daltetia.ouyu.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import okio.ByteString;

import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PhotoPicker;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.AppUtil;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.rows.StringItem;

/**
 * 创建部落时的简介
 * 
 */
public class TribeInfoHolder extends BaseHolder  {

	public LinearLayout container;
	public EditText nameEdit;
	public MImageView photo;
	public EditText descEdit;
	private StringItem item;

	public TribeInfoHolder(View view) {
		itemView = view;
		context = itemView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_ouyu_tribeinfohead, null);
		view.setTag(new TribeInfoHolder(view));
		return view;
	}

	private void initViews() {
		itemView.setTag(this);
		container = (LinearLayout) itemView.findViewById(R.id.mLinearLayout);
		nameEdit = (EditText) itemView.findViewById(R.id.mEditText_name);
		photo = (MImageView) itemView.findViewById(R.id.mMImageView);
		descEdit = (EditText) itemView.findViewById(R.id.mEditText_miaoshu);
	}

	public void bind(final StringItem item, String mid) {
		this.item = item;
		photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The context is cast to Activity to reach its decor view, so the row must be
				// inflated with an Activity context or the click throws ClassCastException.
				PhotoPicker picker = new PhotoPicker(context, ((Activity) context).getWindow().getDecorView());
				picker.setOption("userType", Integer.valueOf(1));
				// Aspect 10:10 with 640 by 640 output requests a square picture 640 pixels per
				// side.
				picker.setOption("aspectX", Integer.valueOf(10));
				picker.setOption("aspectY", Integer.valueOf(10));
				picker.setOption("outputX", Integer.valueOf(640));
				picker.setOption("outputY", Integer.valueOf(640));
				picker.setListener(new PhotoPicker.PhotoResultListener() {
					@Override
					public void onPhotoResult(String path, int w, int h) {
						// A null path leaves the preview and the item unchanged and sends nothing.
						if (path == null)
							return;
						// The preview shows the local file before the upload finishes, so it can
						// show a photo even when the item never receives an image.
						photo.setObj("file:" + path);
						photo.setCircle(true);
						ByteString base64 = null;
						// If compression throws, the stack trace is printed and no upload is sent,
						// although the preview already shows the new photo.
						try {
							base64 = ByteString.of(AppUtil.compressBitmap(path));
						} catch (Exception e) {
							e.printStackTrace();
							return;
						}
						MFileList bodyFile = new MFileList();
						MFile file = new MFile();
						bodyFile.file.clear();
						file.file = base64;
						bodyFile.file.add(file);
						// The holder is passed as the callback target with "MUploadFile", the name
						// of the reply method below.
						com.daltetia.fx.proto.ProtoFactory.createUploadFile().load(context, TribeInfoHolder.this, "MUploadFile", bodyFile);
					}
				});
				picker.show();
			}
		});
		nameEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				item.setText(s.toString());
			}
		});
		descEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				item.setExtra(s.toString());
			}
		});
		
	}

	/** The upload's reply: the uploaded photo goes to the item. */
	public void MUploadFile(ApiResult api) {
		MRet ret = (MRet) api.getData();
		// A non-zero code or missing data leaves the item's image as it was.
		if (api.getCode() != 0 || ret == null) {
			return;
		}
		item.setImg(ret.msg);
	}
}
