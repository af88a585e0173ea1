/*
 * Fills one income log row: create inflates the row and tags it with its holder, findViews caches
 * three text views, and bind writes the total and a combined time-and-info line from an
 * MInviteIncomeLog.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.fx.proto.MInviteIncomeLog;

public class InviteIncomeHolder extends BaseHolder {
	
	public TextView numberText;
	public TextView timeText;
	public TextView totalText;
	
	public InviteIncomeHolder(View root) {
		super();
		this.rootView = root;
		this.context = this.rootView.getContext();
		init();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(2130969173, null);
		InviteIncomeHolder viewHolder = new InviteIncomeHolder(v);
		v.setTag(viewHolder);
		return v;
	}
	
	private void init(){
		this.rootView.setTag(this);
		findViews();
	}

	private void findViews() {
		this.numberText = (TextView) this.rootView.findViewById(2131757443);
		this.timeText = (TextView) this.rootView.findViewById(2131757444);
		this.totalText = (TextView) this.rootView.findViewById(2131757445);
	}
	
	public void bind(MInviteIncomeLog log){
		this.totalText.setText(log.total);
		// createTime and info are joined with two spaces, so "t" and "i" show as "t  i"; a null
		// part prints as "null".
		this.timeText.setText(log.createTime+"  "+log.info);
	}
}
