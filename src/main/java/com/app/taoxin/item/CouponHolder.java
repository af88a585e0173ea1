/*
 * Shows one return coupon row and, on tap, asks the server to claim it by coupon id. The reply
 * arrives in MGetReturnCoupon, which pops a message dialog and closes it two seconds later through
 * dismissHandler. The dialog field is shared, so the handler dismisses whichever dialog showDialog
 * created last.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MReturnCoupon;
import com.daltetia.psocial.R;

public class CouponHolder extends BaseHolder {
	public TextView priceText, receivedText, listInfoText, timeText;
	public Dialog dialog;

	public CouponHolder(View r) {
		this.rootView = r;
		this.context = rootView.getContext();
		init();
	}

	@SuppressLint("InflateParams")
	public static View create(final Context context, final ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(
				R.layout.listitem_coupon, null);
		v.setTag(new CouponHolder(v));
		return v;
	}

	private void init() {
		rootView.setTag(this);
		bindViews();
	}

	private void bindViews() {
		priceText = (TextView) rootView.findViewById(R.id.tv_price);
		receivedText = (TextView) rootView.findViewById(R.id.tv_totalcount);
		listInfoText = (TextView) rootView.findViewById(R.id.tv_details);
		timeText = (TextView) rootView.findViewById(R.id.tv_time);
	}

	/**
	 * Dismisses the dialog held in the field when the message runs, not necessarily the one shown
	 * when the message was posted.
	 */
	public Handler dismissHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			dialog.dismiss();
			return false;
		}
	});

	/**
	 * Its name is passed as a string to load() in bind, so the two must stay in step. It acts only
	 * when api.getCode() is 0 and api.getData() is non-null.
	 */
	public void MGetReturnCoupon(com.mdx.framework.server.api.ApiResult api) {
		if (api.getCode() == 0 && api.getData() != null) {
			MRet ret = (MRet) api.getData();
			// A code of 1 passes an empty string, so showDialog keeps the layout's own text; any
			// other code shows the server's msg.
			showDialog(ret.code == 1 ? "" : ret.msg);
			dismissHandler.sendEmptyMessageDelayed(1, 2000);
		}
	}

	public void bind(final MReturnCoupon coupon) {
		if (!TextUtils.isEmpty(coupon.price)) {
			priceText.setText(coupon.price);
		}
		// A received count of 5 gives "5人已领".
		receivedText.setText(coupon.received + "人已领");
		if (!TextUtils.isEmpty(coupon.listInfo)) {
			listInfoText.setText(coupon.listInfo);
		}
		// The validity line is written only when both ends are present; otherwise, like price and
		// details, the view keeps whatever text it already holds.
		if (!TextUtils.isEmpty(coupon.beginTime)
				&& !TextUtils.isEmpty(coupon.endTime)) {
			timeText.setText("有效期" + coupon.beginTime + "-"
					+ coupon.endTime);
		}

		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ProtoFactory.createReturnCouponRequest().load(context,
						CouponHolder.this, "MGetReturnCoupon", coupon.id);
			}
		});
	}

	public void showDialog(String msg) {
		// Closing a dialog that is still up keeps only one on screen when replies arrive in quick
		// succession.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = new Dialog(context, R.style.MyDialog);
		dialog.setContentView(R.layout.dialog_more);
		dialog.setCanceledOnTouchOutside(true);
		TextView titleText = (TextView) dialog.findViewById(R.id.tv_msg);
		if (!TextUtils.isEmpty(msg)) {
			titleText.setText(msg);
		}
		dialog.show();
	}
}
