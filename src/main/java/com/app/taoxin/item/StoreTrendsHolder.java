/*
 * Shows one store trend as its content and its creation time. bind writes both fields every time
 * and clears a view when its value is empty, so a recycled row never keeps text from an earlier
 * item.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.fx.proto.MStoreTrends;
import com.daltetia.psocial.R;

public class StoreTrendsHolder extends BaseHolder {
    public TextView contentText;
    public TextView timeText;

    /**
     * rootView and context are set first because init, through findViews, searches rootView for
     * the two text views.
     */
    public StoreTrendsHolder(View view) {
        super();
        this.rootView = view;
        this.context = rootView.getContext();
        init();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                2130969464, null);
        // init also sets this same holder as the tag, so the view ends up tagged with one holder.
        view.setTag(new StoreTrendsHolder(view));
        return view;
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        contentText = (TextView) rootView.findViewById(R.id.tv_content);
        timeText = (TextView) rootView.findViewById(2131757460);
    }

    public void bind(final MStoreTrends item) {
        // An empty or null value clears whatever text the view already showed.
        if (!TextUtils.isEmpty(item.content)) {
            contentText.setText(item.content);
        } else {
            contentText.setText("");
        }

        // The same rule applies to the time: an empty value clears the view.
        if (!TextUtils.isEmpty(item.createTime)) {
            timeText.setText(item.createTime);
        } else {
            timeText.setText("");
        }
    }
}
