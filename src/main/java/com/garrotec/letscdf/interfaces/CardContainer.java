package com.garrotec.letscdf.interfaces;

import android.graphics.drawable.Drawable;

/** The card stack: told by its cards which backgrounds they show. */
public interface CardContainer {
	void onTopBackgroundChanged(Drawable topBackground);

	void onBottomBackgroundChanged(Drawable bottomBackground);
}
