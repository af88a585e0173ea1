/*
 * Presents MTask items in rows drawn by TaskHolder.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.TaskHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MTask;

import java.util.List;

public class TaskAdapter extends ArrayItemAdapter<MTask> {
	public TaskAdapter(Context context, List<MTask> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MTask item = this.getItemAt(position);
		
		// A row is created only when none is recycled; the holder kept in its tag is then bound to
		// the task at this position.
		if (convertView == null) {
			convertView = TaskHolder.create(this.getContext(), parent);
		}
		TaskHolder holder = (TaskHolder) convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
