/*
 * Holds only a TextView and no fragment, because its target FrgStoreIn._lambda$SetTxtValue$19 is
 * static.
 */
package com.app.taoxin.frg;

import android.widget.TextView;

import com.app.taoxin.dialog.InputDialog;

final class FrgStoreInSetTxtValue implements InputDialog.ConfirmListener {
  private final TextView textView;

  private FrgStoreInSetTxtValue(TextView textView) {
    this.textView = textView;
  }

  public static InputDialog.ConfirmListener create(TextView textView) {
    return new FrgStoreInSetTxtValue(textView);
  }

  @Override
  public void onConfirm(String text) {
    // The TextView captured at creation is passed first, followed by the text the dialog
    // confirmed.
    FrgStoreIn._lambda$SetTxtValue$19(textView, text);
  }
}
