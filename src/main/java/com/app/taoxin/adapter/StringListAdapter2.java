/*
 * Shows a list of strings as images, with each string given to an ImageHolder5 as its image URL.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.ImageHolder5;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class StringListAdapter2  extends ArrayItemAdapter<String> {
	 List<String>items4 ;
	public StringListAdapter2(Context context, List<String> binder) {
		super(context, binder);
		// Keeps the same list reference the adapter was built on, so the size check below follows
		// that list.
		items4=binder;
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		String item = this.getItemAt(position);
		
		if (convertView == null) {
			convertView = ImageHolder5.create(this.getContext(), parent);
		}
		ImageHolder5 holder = (ImageHolder5) convertView.getTag();
		// When the list holds exactly one entry, the holder is given the same dimension resource
		// as both width and height, so the single image is drawn square.
		if (items4.size()==1) {
			holder.setSize((int)convertView.getResources().getDimension(2131492930),(int)convertView.getResources().getDimension(2131492930));
		}
		

		holder.setImageUrl(item);

		return convertView;
	}

}
