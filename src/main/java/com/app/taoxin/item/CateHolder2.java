/*
 * Category row whose single text view can be filled three ways: from a SelectableCategory with a
 * selection highlight, from an MCate title, or from a plain string. create inflates the row and
 * tags it with a new holder, so a list adapter can fetch the holder with getTag and rebind the
 * view through whichever bind method suits its data.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.model.SelectableCategory;
import com.daltetia.fx.proto.MCate;

public class CateHolder2 extends BaseHolder {
    public TextView nameText;
    public CateHolder2(View view) {
        this.rootView = view;
        this.context = this.rootView.getContext();
        init();
    }
    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(2130969529, null);
        CateHolder2 holder = new CateHolder2(view);
        view.setTag(holder);
        return view;
    }
    private void init() {
        rootView.setTag(this);
        nameText = (TextView) rootView.findViewById(2131757902);
    }
    /**
     * Both branches set a background, so a reused row never keeps the previous row's colour:
     * selected gives light grey #f5f5f5, unselected gives white #ffffff.
     */
    public void bindSelected(SelectableCategory data){
        if (data.isSelected()){
            nameText.setBackgroundColor(Color.parseColor("#f5f5f5"));
        }else {
            nameText.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        nameText.setText(data.getCategory().title);
    }

    public void bindCate(MCate data){
        nameText.setText(data.title);
    }
    public void bindText(String name){
        nameText.setText(name);
    }
}
