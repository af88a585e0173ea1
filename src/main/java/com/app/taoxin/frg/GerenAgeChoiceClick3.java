/*
 * Age-choice button listener for FrgGeren. It captures one Dialog at creation, and each click
 * calls host.ageUnder10Chosen with that dialog and then the clicked view.
 */
package com.app.taoxin.frg;

import android.app.Dialog;

final class GerenAgeChoiceClick3 implements android.view.View.OnClickListener {
    private final FrgGeren host;
    private final Dialog dialog;
    private GerenAgeChoiceClick3(FrgGeren host, Dialog dialog) { this.host = host; this.dialog = dialog; }
    public static android.view.View.OnClickListener create(FrgGeren host, Dialog dialog) { return new GerenAgeChoiceClick3(host, dialog); }
    @Override public void onClick(android.view.View v) { host.ageUnder10Chosen(dialog, v); }
}
