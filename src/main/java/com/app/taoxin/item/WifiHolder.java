/*
 * Inflates a WiFi row with title and source text views and tags the view with its holder. Only
 * bindSource fills anything: it sets the source text, wrapping the provider name in a fixed
 * sentence.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.ouyu.R;

public class WifiHolder extends BaseHolder {
    public TextView titleText;
    public TextView sourceText;

    public WifiHolder(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context mContext, ViewGroup mViewGroup) {
        View view = LayoutInflater.from(mContext).inflate(2130969254, null);
        WifiHolder holder = new WifiHolder(view);
        view.setTag(holder);
        return view;
    }

    private void initViews() {
        rootView.setTag(this);
        sourceText = (TextView) rootView.findViewById(2131756590);
        titleText = (TextView) rootView.findViewById(R.id.mTextView);
    }

    public void bindSource(String source) {
        // The name is placed between a fixed prefix and suffix by string concatenation, so a null
        // source shows the word "null" in the sentence.
        sourceText.setText("当前WIFI由" + source + "提供");
    }


}
