/*
 * A checkable tag chip. create inflates item_hauti and stores the holder in the view's tag. Each
 * bind variant records a callback, a position and a display name. Every user change of the check
 * box sends one LabelSelectModel of state, position and name to that callback. uncheck clears the
 * box without sending anything.
 */
package com.daltetia.psocial.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;

import com.daltetia.common.proto.SLabel;
import com.daltetia.psocial.R;
import com.daltetia.psocial.model.LabelModel;
import com.daltetia.psocial.model.LabelSelectModel;
import com.daltetia.psocial.view.DialogCallback;

public class TagCheckHolder extends BaseItem implements OnCheckedChangeListener {

    public LinearLayout layout;
    public CheckBox checkBox;
    public DialogCallback listener;
    public int position;
    public String labelId;
    public String labelName;

    public TagCheckHolder(View view) {
        this.itemView = view;
        this.context = this.itemView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hauti, null);
        view.setTag(new TagCheckHolder(view));
        return view;
    }

    private void initViews() {
        itemView.setTag(this);
        checkBox = (CheckBox) itemView.findViewById(R.id.mCheckBox);
        layout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout);
        checkBox.setOnCheckedChangeListener(this);
    }

    /**
     * The listener is detached while unchecking so this programmatic change does not reach the
     * callback, then it is reattached.
     */
    public void uncheck() {
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(false);
        checkBox.setOnCheckedChangeListener(this);
    }

    public void bind(SLabel label, DialogCallback listener, int position) {
        this.listener = listener;
        this.position = position;
        labelId = label.id;
        // The name gets a "#" prefix, so title "abc" is reported and shown as "#abc".
        labelName = "#" + label.title;
        this.checkBox.setText("#" + label.title);
    }

    public void bind(LabelModel label, DialogCallback listener, int position) {
        this.listener = listener;
        this.position = position;
        labelId = label.getId();
        labelName = "#" + label.getTitle();
        this.checkBox.setText("#" + label.getTitle());
    }

    /**
     * The text is used exactly as given with no "#" added, and labelId keeps whatever value it had
     * before.
     */
    public void bind(String label, DialogCallback listener, int position) {
        this.listener = listener;
        this.position = position;
        labelName = label;
        this.checkBox.setText(label);
    }

    /**
     * listener is set only by bind, so bind must run before the user can toggle the box.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        listener.onCallback(new LabelSelectModel(isChecked, this.position, this.labelName));
    }

}
