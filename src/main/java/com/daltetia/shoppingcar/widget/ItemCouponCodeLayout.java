/*
 * Shows one coupon code: its serial as text, a used or unused label, and a QR code of the serial
 * drawn into an image view. setValues drives all of it. showQrCode uses ZXing's QRCodeWriter to
 * turn the serial into a 250 by 250 black-and-white bitmap.
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MGoodsCode;
import com.daltetia.shoppingcar.R;

import java.util.Hashtable;

public class ItemCouponCodeLayout extends LinearLayout{
	private TextView tvcode,tvuse;
	private MImageView mimgcode;
	public ItemCouponCodeLayout(Context context) {
		super(context);
		init();
	}
	public ItemCouponCodeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	private void showQrCode(String code) {
		try {
			QRCodeWriter writer = new QRCodeWriter();
			// A null or empty serial returns before any drawing and leaves whatever image is
			// already in the view.
			if (code == null || "".equals(code)) { //图片内容为空
				return;
			}
			if (code.length() < 1) { //图片内容过短
				return;
			}
			// -----------创建二维码

			BitMatrix tmpMatrix = writer.encode(code, BarcodeFormat.QR_CODE, 250, 250); //参数(图片内容,图片格式,宽,高)
			int width = tmpMatrix.getWidth();
			int height = tmpMatrix.getHeight();
			System.out.println("w:" + width + "h:" + height);

			Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
			// The UTF-8 character-set hint decides how characters outside ASCII in the serial are
			// encoded into the QR code.
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); //设置编码格式

			BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 250, 250, hints); //参数(图片内容,图片格式,宽,高,图片设置)

			// Each matrix cell becomes one ARGB pixel at index y*250+x: opaque black when the bit
			// is set, opaque white otherwise. For example, x=3 and y=2 land at index 503.
			int[] pixels = new int[250 * 250];
			for (int y = 0; y < 250; y++) {
				for (int x = 0; x < 250; x++) {
					if (matrix.get(x, y)) {
						pixels[y * 250 + x] = 0xff000000;
					} else {
						pixels[y * 250 + x] = 0xffffffff;
					}
				}
			}

			Bitmap bitmap = null;
			bitmap = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888); //加载图片大小
			bitmap.setPixels(pixels, 0, 250, 0, 0, 250, 250);

			//将生成的二维码放入到imageView中
			mimgcode.setObj(null);
			mimgcode.setImageBitmap(bitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}
	public void init() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.item_couponcode, this);
		tvcode = (TextView)view.findViewById(R.id.itemcouponcode_tvcode);
		tvuse = (TextView)view.findViewById(R.id.itemcouponcode_tvuse);
		mimgcode = (MImageView)view.findViewById(R.id.itemcouponcode_mimgcode);
	}
	public void setValues(MGoodsCode code){
		tvcode.setText("券码"+code.serial);
		// A state of 0 is shown as used, and any other value as unused.
		tvuse.setText(code.state.intValue()==0?"已使用":"未使用");
		showQrCode(code.serial);
	}
}
