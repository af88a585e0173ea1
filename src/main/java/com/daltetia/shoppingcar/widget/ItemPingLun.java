/*
 * A list row for writing a comment on one ordered good. bindComment attaches an MCartComment and
 * shows the good's data. From then on, the text watcher, the rating listener and the upload
 * callback write straight into that object's content, stars and imgs fields. Picking a photo
 * compresses it, puts a ModelWodeXiangCe tile in the grid ahead of the add button and sends the
 * bytes to the upload service, whose reply lands in MUploadFile. MUploadFile, removeImage and
 * replaceImage each edit imageList and then rebuild imgs as the comma-joined list, so bindComment
 * must run before any of them.
 */
package com.daltetia.shoppingcar.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PhotoPicker;
import com.daltetia.common.proto.MCartComment;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MOrderGoods;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.view.ModelAdd;
import com.daltetia.shoppingcar.view.ModelWodeXiangCe;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;
import com.daltetia.psocial.view.FixGridLayout;

public class ItemPingLun extends LinearLayout implements View.OnClickListener{

	private TextView otherText;
	private TextView nameText;
	private MImageView goodsImage;
	private TextView priceText;
	private TextView numText;
	private EditText contentEdit;
	private FixGridLayout imageLayout;
	private RatingBar ratingBar;
	private ModelAdd addButton;
	/**
	 * Tile of the most recently picked photo; MUploadFile sets the returned image on whichever
	 * tile this field holds when it runs, which is why the upload callback reassigns it first.
	 */
	private ModelWodeXiangCe cartPhotoItem;
	/**
	 * Set only by bindComment; every listener and every image method dereferences it, so input
	 * before binding throws NullPointerException.
	 */
	private MCartComment commentInfo;
	/**
	 * Uploaded image strings in the order they arrived; uploads never add the same string twice.
	 */
	private List<String> imageList = new ArrayList<String>();
	private String imgsJoined = "";

	public ItemPingLun(Context context) {
		super(context);
		initViews();
	}

	public ItemPingLun(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	/**
	 * Ignores the reply when the code is nonzero or the data is null. Example: imageList ["a","b"]
	 * builds "a,b," and is trimmed to "a,b"; an empty list leaves imgs as "".
	 */
	public void MUploadFile(ApiResult api){
		MRet mRet = (MRet) api.getData();
		if (api.getCode() != 0 || mRet == null) {
			return;
		}
		cartPhotoItem.setImg(mRet.msg);
		if(!imageList.contains(mRet.msg)){
			imageList.add(mRet.msg);
		}
		imgsJoined = "";
		for (int i = 0; i < imageList.size(); i++) {
			imgsJoined += imageList.get(i) + ",";
		}
		// Drops the trailing comma; the guard keeps substring off an empty string.
		if (imgsJoined.length() > 0) {
			imgsJoined = imgsJoined.substring(0, imgsJoined.length() - 1);
		}
		commentInfo.imgs = imgsJoined;
	}
	
	public void initViews(){
		LayoutInflater.from(getContext()).inflate(R.layout.item_pinglun, this);
		
		otherText = (TextView) findViewById(R.id.goodscomment_tvother);
		nameText = (TextView) findViewById(R.id.goodscomment_tvname);
		goodsImage = (MImageView) findViewById(R.id.goodscomment_mimg);
		priceText = (TextView) findViewById(R.id.goodscomment_tvxianjia);
		numText = (TextView) findViewById(R.id.goodscomment_tvnum);
		contentEdit = (EditText) findViewById(R.id.goodscomment_edtcomment);
		ratingBar = (RatingBar) findViewById(R.id.goodscomment_ratingbar);
		imageLayout = (FixGridLayout) findViewById(R.id.mLinearLayout_content);

		contentEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Copies the whole text on every change, so content always matches the box.
				commentInfo.content = s.toString();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			
			@Override
			public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
				// The cast truncates: a rating of 3.5 is stored as 3.
				commentInfo.stars = (int) rating;
			}
		});
		
		// The add button is built in code and kept as the grid's last child while the grid has
		// room.
		addButton = new ModelAdd(getContext());
		imageLayout.addView(addButton);
		
		addButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The context must be an Activity or this cast throws; the options ask for a
				// square crop scaled to 640 by 640.
				PhotoPicker picker = new PhotoPicker(getContext(), ((Activity)getContext()).getWindow().getDecorView());
				picker.setOption("userType",1);
				picker.setOption("aspectX",10);
				picker.setOption("aspectY",10);
				picker.setOption("outputX",640);
				picker.setOption("outputY",640);
				picker.setListener(new PhotoPicker.PhotoResultListener() {
					
					@Override
					public void onPhotoResult(String filePath, int width, int height) {
						if(filePath!=null){
							ByteString fileData=null;
							try {
								// If compression fails, the exception is logged and the photo is
								// not added.
								fileData=ByteString.of(CartHelper.compressBitmapToBytes(filePath));
							} catch (Exception e) {
								e.printStackTrace();
								return;
							}
							cartPhotoItem = new ModelWodeXiangCe(getContext(), imageLayout, ItemPingLun.this,addButton);
							cartPhotoItem.setData("file:"+filePath);
							MFileList mFileList = new MFileList();
							MFile mFile = new MFile();
							mFileList.file.clear();
							mFile.file = fileData;
							cartPhotoItem.setmMFile(mFile);
							// at most 10 children: the add button is hidden once the grid is full
							imageLayout.removeView(addButton);
							imageLayout.addView(cartPhotoItem);
							// Trace with 8 photos: removing the button leaves 8, the new tile
							// makes 9, the button goes back for 10, and the next check hides it,
							// so no tenth photo can be picked.
							if (imageLayout.getChildCount() < 10) {
								imageLayout.addView(addButton);
							}
							if (imageLayout.getChildCount()==10) {
								addButton.setVisibility(View.GONE);
							}
							// The list carries just this one file to the upload request.
							mFileList.file.add(mFile);
							final ModelWodeXiangCe photoItem = cartPhotoItem;
							// The result comes back through MUploadFile; the string must match
							// that method name. It goes to this photo's tile, also when another
							// photo was picked before it came.
							com.daltetia.fx.proto.ProtoFactory.createUploadFile().execute(getContext(), new Object() {
								public void MUploadFile(ApiResult api) {
									cartPhotoItem = photoItem;
									ItemPingLun.this.MUploadFile(api);
								}
							}, "MUploadFile", mFileList);
						}
					}
				});
				picker.show();
			}
		});
	}
	
	/**
	 * commentInfo is stored before setRating because setRating can fire the rating listener, which
	 * writes through commentInfo. detailId ties the comment to this order line.
	 */
	public void bindComment(MOrderGoods orderGoods,MCartComment commentInfo){
		this.commentInfo = commentInfo;
		commentInfo.detailId=orderGoods.id;
		ratingBar.setRating(commentInfo.stars);
		nameText.setText(orderGoods.title);
		goodsImage.setObj(orderGoods.img);
		numText.setText("x"+orderGoods.num);
		otherText.setText(orderGoods.info);
		priceText.setText("￥"+orderGoods.oldPrice);
		
	}
	
	/**
	 * If img is absent, the list is unchanged and imgs is only rebuilt.
	 */
	public void removeImage(String img){
		if(imageList.contains(img)){
			imageList.remove(img);
		}
		imgsJoined = "";
		for (int i = 0; i < imageList.size(); i++) {
			imgsJoined += imageList.get(i) + ",";
		}
		if (imgsJoined.length() > 0) {
			imgsJoined = imgsJoined.substring(0, imgsJoined.length() - 1);
		}
		commentInfo.imgs = imgsJoined;
	}
	
	/**
	 * The replacement goes to the end, not into the old slot: ["a","b","c"] with "a" replaced by
	 * "x" gives "b,c,x". If img is absent, nothing is added.
	 */
	public void replaceImage(String img,String imgResult){
		if(imageList.contains(img)){
			imageList.remove(img);
			imageList.add(imgResult);
		}
		imgsJoined = "";
		for (int i = 0; i < imageList.size(); i++) {
			imgsJoined += imageList.get(i) + ",";
		}
		if (imgsJoined.length() > 0) {
			imgsJoined = imgsJoined.substring(0, imgsJoined.length() - 1);
		}
		commentInfo.imgs = imgsJoined;
	}

	@Override
	public void onClick(View v) {
		
	}

}
