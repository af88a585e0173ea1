/*
 * Binds one category name to a row and switches the row between its checked and unchecked look.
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

public class CategoryHolder5 extends BaseHolder {


    public MarqueeTextView titleText;
    public ImageView selectedMark;

    public CategoryHolder5(View v) {
        rootView = v;
        context = rootView.getContext();
        initialize();
    }

    @SuppressLint("InflateParams")
    public static View create(Context c, ViewGroup vg) {
        View v = LayoutInflater.from(c).inflate(R.layout.item_store_fenlei, null);
        v.setTag(new CategoryHolder5(v));
        return v;
    }

    private void initialize() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {

        titleText = (MarqueeTextView) rootView.findViewById(R.id.tv_name);
        selectedMark = (ImageView) rootView.findViewById(R.id.iv_select);
    }

    /**
     * A checked row gets the selected background and hides selectedMark; an unchecked row gets the
     * other background and shows it. Both branches set both views, so a recycled row never keeps
     * the previous item's state.
     */
    public void bind(MCategory cate,boolean isCheck) {
        titleText.setText(cate.title);
        if(isCheck){
            titleText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.search_select_button));
            selectedMark.setVisibility(View.INVISIBLE);
        }else{
            titleText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.search_select__un_button));
            selectedMark.setVisibility(View.VISIBLE);
        }
        
    }
}
