package com.app.taoxin.frg;

import android.app.Dialog;

/**
 * Routes to age50PlusChosen, the last of the instance-bound age-choice handlers. Its
 * dialog is captured at creation.
 */
final class GerenAgeChoiceClick8 implements android.view.View.OnClickListener {
    private final FrgGeren host;
    private final Dialog dialog;
    private GerenAgeChoiceClick8(FrgGeren host, Dialog dialog) { this.host = host; this.dialog = dialog; }
    public static android.view.View.OnClickListener create(FrgGeren host, Dialog dialog) { return new GerenAgeChoiceClick8(host, dialog); }
    @Override public void onClick(android.view.View v) { host.age50PlusChosen(dialog, v); }
}
