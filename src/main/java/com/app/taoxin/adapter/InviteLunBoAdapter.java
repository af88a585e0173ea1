/*
 * Shows MInviteLunBo entries as images. It loads each entry's img field into the MImageView of a
 * single-image layout, which is inflated once per new row and reused when the row is recycled.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MInviteLunBo;
import com.daltetia.udowsmap.R;

import java.util.List;

public class InviteLunBoAdapter extends ArrayItemAdapter<MInviteLunBo> {

	public InviteLunBoAdapter(Context context, List<MInviteLunBo> array) {
		super(context, array);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final MInviteLunBo item = getItemAt(position);

		// check if it is a recycled view, if not inflate the view from a layout
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(2130969137, null);
		}
		// Found by id each time, because no holder is stored in the tag.
		MImageView imageView = (MImageView) convertView.findViewById(R.id.mMImageView);
		// Only the img field is used, and it is read directly from the item.
		imageView.setObj(item.img);
		return convertView;
	}
}
