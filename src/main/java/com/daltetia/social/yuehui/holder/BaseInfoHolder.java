/*
 * Fills the shared appointment info block with a type icon and label, taken from a style looked up
 * by the record's item, and then a vertical list of single-line info rows. Parent holders create
 * it over their base_info sub-view and call bind() with a display mode.
 */
package com.daltetia.social.yuehui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.common.proto.SSocialDate;
import com.daltetia.social.yuehui.DateConstants;
import com.daltetia.social.yuehui.DateTabStyle;
import com.daltetia.social.yuehui.R;
import com.daltetia.social.yuehui.view.AppointmentSingleInfo;

public class BaseInfoHolder extends ViewHolderBase {
	public ImageView typeIcon;
	public TextView typeText;
	public LinearLayout infoList;

	public BaseInfoHolder(View itemView) {
		this.itemView = itemView;
		context = this.itemView.getContext();
		initViews();
	}

	private void initViews() {
		itemView.setTag(this);
		typeIcon = (ImageView) itemView.findViewById(R.id.iv_type);
		typeText = (TextView) itemView.findViewById(R.id.tv_type);
		infoList = (LinearLayout) itemView.findViewById(R.id.llayout_info_list);
	}

	/**
	 * 绑定数据
	 * @param type 0显示地址、描述、时间和是否带朋友  1只显示描述
	 */
	public void bind(int type,SSocialDate data) {
		// If no style is mapped for data.item, style is null and its first use below throws. The
		// catch swallows the exception, and the block keeps its earlier content.
		DateTabStyle style = DateConstants.typeStyles.get(data.item);
		try {
			typeIcon.setBackgroundResource(style.textRes);
			typeText.setText("约人" + style.label);
			// Old rows are cleared first so repeated binds on a reused view do not pile up. A mode
			// other than 0 or 1 leaves the list empty.
			infoList.removeAllViews();
			if(type == 0){
				// The address, description and time rows are each added only when non-empty, in
				// that order, and all use the same style icon.
				if (!TextUtils.isEmpty(data.address)) {
					AppointmentSingleInfo addressInfoView = new AppointmentSingleInfo(
							context);
					addressInfoView.setInfo(data.address, style.iconRes);
					infoList.addView(addressInfoView);
				}
				if (!TextUtils.isEmpty(data.info)) {
					AppointmentSingleInfo descriptioinInfoView = new AppointmentSingleInfo(
							context);
					descriptioinInfoView.setInfo(data.info, style.iconRes);
					infoList.addView(descriptioinInfoView);
				}
				if (!TextUtils.isEmpty(data.time)) {
					AppointmentSingleInfo timeInfoView = new AppointmentSingleInfo(
							context);
					timeInfoView.setInfo(data.time, style.iconRes);
					infoList.addView(timeInfoView);
				}
				// The friend row is always added. A takeFriend value other than 0 or 1 adds the
				// row without ever calling setInfo on it.
				AppointmentSingleInfo takeFriendView = new AppointmentSingleInfo(
						context);
				switch (data.takeFriend) {
				case 0:
					String takeFriendText = "不允许带朋友";
					takeFriendView.setInfo(takeFriendText, style.iconRes);
					break;
				case 1:
					String takeFriendText1 = "允许带朋友";
					takeFriendView.setInfo(takeFriendText1, style.iconRes);
					break;
				default:
					break;
				}
				infoList.addView(takeFriendView);
			}else if(type == 1){
				if (!TextUtils.isEmpty(data.info)) {
					AppointmentSingleInfo descriptioinInfoView = new AppointmentSingleInfo(
							context);
					descriptioinInfoView.setInfo(data.info, style.iconRes);
					infoList.addView(descriptioinInfoView);
				}
			}
		} catch (Exception e) {
		}
	}

}
