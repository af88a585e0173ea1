/*
 * Callback receiving the Date picked in DatePickDialog when its confirm button is pressed.
 */
package com.framewidget.codbking.widget;

import java.util.Date;

public interface OnSureListener {
	void onSure(Date date);
}
