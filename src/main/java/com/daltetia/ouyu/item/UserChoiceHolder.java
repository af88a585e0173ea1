/*
 * Choice-list row for profile editing that shows a text, plus an icon while its ChatItem is
 * selected. For types "job", "area" and "scope", a tap sends the text to FrgPersoninfo with codes
 * 1001, 1002 and 1013, then to FrgUserinfoeditnext with 1001. Any other type instead toggles the
 * icon and the ChatItem's selection.
 */
package com.daltetia.ouyu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.rows.ChatItem;

/**
 * 用户编辑数据显示
 */
public class UserChoiceHolder extends BaseHolder {
    public TextView nameText;
    public ImageView arrowIcon;
    public RelativeLayout rootLayout;
    public boolean selected = false;

    public UserChoiceHolder(View view) {
        itemView = view;
        context = itemView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ouyu_usereditchoice, null);
        view.setTag(new UserChoiceHolder(view));
        return view;
    }

    private void initViews() {
        itemView.setTag(this);
        nameText = (TextView) itemView.findViewById(R.id.usereditchoice_tvname);
        arrowIcon = (ImageView) itemView.findViewById(R.id.usereditchoice_imgv);
        rootLayout = (RelativeLayout) itemView.findViewById(R.id.usereditchoice_relayoutall);
    }

    public void bind(final ChatItem item, final String text, final String type) {
        nameText.setText(text);
        // The local flag is reset from the item on every bind. The click toggle reads it, so a
        // recycled row would otherwise start from the previous item's state.
        if (item.selected) {
            arrowIcon.setVisibility(View.VISIBLE);
            selected = true;
        }else {
            arrowIcon.setVisibility(View.GONE);
            selected = false;
        }
        rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // type must not be null, since equals is called on it.
                if (type.equals("job")) {
                    FrameworkInit.executor.send("FrgPersoninfo", 1001, text);
                }else if (type.equals("area")) {
                    FrameworkInit.executor.send("FrgPersoninfo", 1002, text);
                }else if (type.equals("scope")) {
                    FrameworkInit.executor.send("FrgPersoninfo", 1013, text);
                }else {
                    if (selected) {
                        arrowIcon.setVisibility(View.GONE);
                        selected = false;
                        item.setSelected(selected);
                    }else {
                        arrowIcon.setVisibility(View.VISIBLE);
                        selected = true;
                        item.setSelected(selected);
                    }

                    // Returning here keeps the toggle branch from also messaging
                    // FrgUserinfoeditnext.
                    return;
                }
                // Only the three named types reach this line, so each of their taps sends two
                // messages.
                FrameworkInit.executor.send("FrgUserinfoeditnext", 1001, text);
            }
        });
    }
}
