package com.garrotec.letscdf.interfaces;

/** The card stack: told by the top card how it is dragged and which way it was chosen. */
public interface CardController {
	void onDragStart();

	/** The top card's horizontal offset in pixels (negative: to the left). */
	void onDragProgress(float newStackLocation);

	void onDragCancel();

	void onLike();

	void onDislike();
}
