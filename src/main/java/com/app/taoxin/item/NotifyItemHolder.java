/*
 * Renders one notification row: the title and creation time are always shown, and the content text
 * only for interaction notices. initViews hides the content view once, and bindNotify hides it
 * again on every call before the type switch. This means a recycled row that showed content for an
 * INTERACTION item does not keep it visible for a LOGISTICS or NOTIFY item.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.R;
import com.daltetia.common.proto.MNotify;

public class NotifyItemHolder extends BaseHolder {

    public TextView titleText;

    public TextView timeText;

    public TextView contentText;

    public NotifyItemHolder(View view) {
        rootView = view;
        context = rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notify, null);
        view.setTag(new NotifyItemHolder(view));

        return view;
    }

    private void initViews() {
        rootView.setTag(this);

        titleText = (TextView) rootView.findViewById(R.id.mTextView);
        timeText = (TextView) rootView.findViewById(R.id.tv_time);
        contentText = (TextView) rootView.findViewById(R.id.mTextView_2);
        // Starting hidden means a row shows no content text before its first bind.
        contentText.setVisibility(View.GONE);
    }

    public void bindNotify(MNotify item) {
        titleText.setText(item.title);
        timeText.setText(item.createTime);
        // A null type throws NullPointerException at this switch. contentText is hidden first and
        // shown again only for INTERACTION.
        contentText.setVisibility(View.GONE);
        switch (item.type) {
            case INTERACTION:
                contentText.setText(item.content);
                contentText.setVisibility(View.VISIBLE);
                break;
            case LOGISTICS:
                break;
            case NOTIFY:
                break;
            default:
                break;
        }
    }
}
