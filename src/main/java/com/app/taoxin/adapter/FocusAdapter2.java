/*
 * Turns MFocus entries into clickable image rows. Each row shows the entry's img, and a tap opens
 * a detail screen chosen by the entry's type, with the entry's value as the argument. Unlike the
 * other adapters here, it overrides getView and inflates the row layout directly instead of using
 * a holder.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.frg.FrgFxZhuantiDetail;
import com.app.taoxin.frg.FrgGoodsDetail;
import com.app.taoxin.frg.FrgPtDetail;
import com.app.taoxin.frg.FrgStoreDetail;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MFocus;
import com.daltetia.udowsmap.R;

import java.util.List;

public class FocusAdapter2 extends ArrayItemAdapter<MFocus> {
	public FocusAdapter2(Context context, List<MFocus> binder) {
		super(context, binder);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MFocus focus = this.getItemAt(position);
		
		if (convertView == null) {
			// A row is inflated without a parent only when none is passed for reuse; a reused row
			// gets its image and listener replaced below.
			convertView = LayoutInflater.from(this.getContext()).inflate(2130969137, null);
		}
		MImageView imageView=(MImageView) convertView.findViewById(R.id.mMImageView);
		imageView.setObj(focus.img);
		
		// The listener is replaced on each call and captures this position's focus, so a reused
		// row opens the entry it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null or empty value does nothing on tap, and so does any type outside 1 to 6.
				if(!TextUtils.isEmpty(focus.value))
					switch (focus.type) {
						case 0:
							// 无
							break;
						case 1:
							// 网址
							com.mdx.framework.util.ActivityLauncher.startActivity(getContext(), FrgPtDetail.class,
									TitleAct.class, "url", focus.value);
							break;
						// Unlike type 1, the value is appended to ServerConfig's base URL before
						// it is passed as the url.
						case 2:
							// 本地网址
							com.mdx.framework.util.ActivityLauncher.startActivity(getContext(), FrgPtDetail.class,
									TitleAct.class, "url", com.mdx.framework.config.ServerConfig.getBaseUrl() + focus.value);
							break;
						case 3:
							// 商品
							com.mdx.framework.util.ActivityLauncher.startActivity(getContext(), FrgGoodsDetail.class,
									TitleAct.class, "mid", focus.value);
							break;
						case 4:
							// 商户
							com.mdx.framework.util.ActivityLauncher.startActivity(getContext(), FrgStoreDetail.class,
									TitleAct.class, "mid", focus.value);
							break;
						// Types 5 and 6 open the same fragment and differ only in the "type"
						// extra, which carries the case number itself.
						case 5:
							// 专题
							com.mdx.framework.util.ActivityLauncher.startActivity(getContext(), FrgFxZhuantiDetail.class,
									TitleAct.class, "mid", focus.value,"type",5);
							break;
						case 6:
							// 营销
							com.mdx.framework.util.ActivityLauncher.startActivity(getContext(), FrgFxZhuantiDetail.class,
									TitleAct.class, "mid", focus.value,"type",6);
							break;
						}
			}
		});
		
		return convertView;
	}

}
