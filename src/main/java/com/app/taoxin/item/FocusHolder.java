/*
 * Shows one focus image and, when tapped, acts on its type: only type 1 does anything, opening its
 * value as a link with ACTION_VIEW.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MFocus;
import com.daltetia.psocial.R;

public class FocusHolder extends BaseHolder {
	public MImageView image;

	public FocusHolder(View r) {
		this.rootView = r;
		this.context = rootView.getContext();
		init();
	}

	@SuppressLint("InflateParams")
	public static View create(final Context context, final ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(
				R.layout.listitem_imgview_full, null);
		v.setTag(new FocusHolder(v));
		return v;
	}

	private void init() {
		rootView.setTag(this);
		bindViews();
	}

	private void bindViews() {
		image = (MImageView) rootView.findViewById(R.id.i_img);
	}

	public void bind(final MFocus focus) {
			image.setObj(focus.img);
			image.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Types 0, 2 and 3 return at once, and any other type matches no branch, so all of
				// them ignore the tap.
				if (focus.type == 0) {
					return;
				} else if (focus.type == 1) {
					// 打开网页链接
					Intent it = new Intent();
					it.setAction(Intent.ACTION_VIEW);
					// Uri.parse does not validate the string; if no activity can handle the
					// intent, startActivity throws ActivityNotFoundException.
					it.setData(Uri.parse(focus.value));
					context.startActivity(it);
				} else if (focus.type == 2) {
					return;
				} else if (focus.type == 3) {
					return;
				}
			}
		});
	}

}
