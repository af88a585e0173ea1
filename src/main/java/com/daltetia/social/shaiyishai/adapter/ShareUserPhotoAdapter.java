/*
 * Pager adapter that shows each share user's image full-screen in a scalable MImageView. It reuses
 * the recycled page view, and a tap on the image pops the fragment back stack to close the viewer.
 */
package com.daltetia.social.shaiyishai.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.mdx.framework.adapter.ViewPagerAdapter;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.SShareUser;
import com.daltetia.social.shaiyishai.R;

import java.util.List;

public class ShareUserPhotoAdapter extends ViewPagerAdapter<SShareUser> {

	public ShareUserPhotoAdapter(Context context, List<SShareUser> arrayList) {
		super(context, arrayList);
	}

	@Override
	public View createPageView(int position, View convertView) {
		MImageView imageView;
		if (convertView == null) {
			// The inflated page keeps its image view in its tag, so reused pages skip the
			// findViewById lookup.
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_photo_show, null);
			imageView = (MImageView) convertView.findViewById(R.id.imageview);
			imageView.setScaleAble(true);
			convertView.setTag(imageView);
		} else {
			imageView = (MImageView) convertView.getTag();
		}

		// Every call loads the user's image into the view, overwriting whatever a reused page
		// showed before.
		imageView.setObj(getItemAt(position).img);
		// The cast requires the adapter's context to be a FragmentActivity; popping its back stack
		// closes the screen that holds this pager.
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((FragmentActivity) getContext()).getSupportFragmentManager().popBackStack();
			}
		});
		return convertView;
	}

}
