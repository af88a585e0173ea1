/*
 * Builds a two-button row for a dialog: the delete button hands the dialog to a caller-supplied
 * callback, and the cancel button dismisses that dialog. create() inflates the layout and makes
 * the holder the view's tag. bind() has to supply the dialog and the callback before either button
 * is tapped, because both click handlers read those fields.
 */
package com.daltetia.psocial.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.psocial.R;
import com.daltetia.psocial.view.DialogCallback;

public class DeleteItem extends BaseItem {
    public TextView deleteView;
    public TextView cancelView;
    public DialogCallback callback;
    public Dialog dialog;
    public LinearLayout layout;

    public DeleteItem(View view) {
        this.itemView = view;
        context = itemView.getContext();
        initViews();
    }

    public static View create(final Context context, final ViewGroup parent) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_shanchu, null);
        // initViews has already tagged the view with this holder, so this sets the tag to the same
        // object again.
        view.setTag(new DeleteItem(view));
        return view;
    }

    private void initViews() {
        itemView.setTag(this);
        layout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout);
        deleteView = (TextView) itemView.findViewById(R.id.mTextView_del);
        cancelView = (TextView) itemView.findViewById(R.id.mTextView_cancel);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete tap does not dismiss the dialog here. The callback receives the
                // dialog and decides what to do with it.
                callback.onCallback(dialog);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void bind(Dialog dialog, DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;

    }

}
