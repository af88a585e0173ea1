/*
 * Renders one category tab whose look depends on whether it is the selected one. bind sets the
 * title, then picks one of two background drawables, one of two text colors and the visibility of
 * the mark from the selected flag. All three are set on both branches, so a recycled tab never
 * keeps the styling of its previous position.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.taoxin.view.MarqueeTextView;
import com.daltetia.fx.proto.MCategory;
import com.daltetia.psocial.R;

public class CategoryTabHolder extends BaseHolder{

	public MarqueeTextView titleView;
	public ImageView selectedMark;
	
	public CategoryTabHolder(View rootView){
		this.rootView = rootView;
		this.context = this.rootView.getContext();
		initViews();
	}
	
	@SuppressLint("InflateParams")
	static public View create(Context context, ViewGroup parent){
		View view = LayoutInflater.from(context).inflate(2130969222, null);
		view.setTag(new CategoryTabHolder(view));
		return view;
	}
	
	private void initViews(){
		rootView.setTag(this);
		titleView = (MarqueeTextView) rootView.findViewById(2131756204);
		selectedMark= (ImageView) rootView.findViewById(2131757599);
	}
	
	public void bind(MCategory model, boolean selected) {
		titleView.setText(model.title);
		if (selected) {
			titleView.setBackgroundDrawable(context.getResources().getDrawable(
					2130838478));
			titleView.setTextColor(context.getResources().getColor(
					R.color.Ea));
			// Selected tabs hide the mark with INVISIBLE, which still keeps its space, so the
			// title does not shift when the selection changes.
			selectedMark.setVisibility(View.INVISIBLE);
		}else {
			titleView.setBackgroundDrawable(context.getResources().getDrawable(
					2130838479));
			titleView.setTextColor(context.getResources().getColor(
					R.color.E3));
			selectedMark.setVisibility(View.VISIBLE);
		}
	}
}
