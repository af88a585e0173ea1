/*
 * Holds a snapshot of view transform values and applies it to a view through the nineoldandroids
 * helpers. interpolate sets a view partway between two snapshots, createAnimators builds an
 * animator that moves a view to this snapshot, and addScaled adds a weighted copy of another
 * snapshot into this one. Only alpha, translation, rotation and scale ever reach a view. Pivot,
 * rotationX/Y, scroll, x and y are only copied, summed and printed.
 */
package com.daltetia.ouyu.item;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;

import java.util.ArrayList;
import java.util.Collection;

public class CardState {

	public float alpha;
	public float pivotX;
	public float pivotY;
	public float translationX;
	public float translationY;
	public float rotation;
	public float rotationX;
	public float rotationY;
	public float scaleX;
	public float scaleY;
	public float scrollX;
	public float scrollY;
	public float x;
	public float y;

	// Moves the view's properties from left toward right by fraction, capped at 1
	public static void interpolate(View view, CardState left, CardState right,
			float fraction) {
		// Only the upper end is capped, so a negative fraction extrapolates past left. Example:
		// left.alpha 0.2 and right.alpha 1.0 give 0.2 + 0.5 * 0.8 = 0.6 at fraction 0.5, and 1.0
		// at fraction 1.5.
		float capped = Math.min(fraction, 1.0F);
		float fromRotation = left.rotation;
		com.nineoldandroids.view.ViewHelper.setRotation(view, fromRotation + (capped * (right.rotation - fromRotation)));
		float fromAlpha = left.alpha;
		com.nineoldandroids.view.ViewHelper.setAlpha(view, fromAlpha + (capped * (right.alpha - fromAlpha)));
		float fromTranslationX = left.translationX;
		com.nineoldandroids.view.ViewHelper.setTranslationX(view, fromTranslationX + (capped * (right.translationX - fromTranslationX)));
		float fromTranslationY = left.translationY;
		com.nineoldandroids.view.ViewHelper.setTranslationY(view, fromTranslationY + (capped * (right.translationY - fromTranslationY)));
		float fromScaleX = left.scaleX;
		com.nineoldandroids.view.ViewHelper.setScaleX(view, fromScaleX + capped * (right.scaleX - fromScaleX));
		float fromScaleY = left.scaleY;
		com.nineoldandroids.view.ViewHelper.setScaleY(view, fromScaleY + capped * (right.scaleY - fromScaleY));
	}

	/**
	 * Copies field by field, so later changes to the result leave this state untouched; clone
	 * delegates here.
	 */
	public CardState copy() {
		CardState localCardState = new CardState();
		localCardState.alpha = this.alpha;
		localCardState.pivotX = this.pivotX;
		localCardState.pivotY = this.pivotY;
		localCardState.translationX = this.translationX;
		localCardState.translationY = this.translationY;
		localCardState.rotation = this.rotation;
		localCardState.rotationX = this.rotationX;
		localCardState.rotationY = this.rotationY;
		localCardState.scaleX = this.scaleX;
		localCardState.scaleY = this.scaleY;
		localCardState.scrollX = this.scrollX;
		localCardState.scrollY = this.scrollY;
		localCardState.x = this.x;
		localCardState.y = this.y;
		return localCardState;
	}

	/**
	 * Each property holder has one target value, so the animator starts from the view's current
	 * values when it starts and ends at this state's values. The list always holds exactly one
	 * ObjectAnimator covering six properties.
	 */
	public Collection<? extends com.nineoldandroids.animation.Animator> createAnimators(View view) {
		Collection localArrayList = new ArrayList();
		localArrayList.add(ObjectAnimator.ofPropertyValuesHolder(view,
				new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat("translationX", new float[] { this.translationX }),
						PropertyValuesHolder.ofFloat("translationY", new float[] { this.translationY }),
						PropertyValuesHolder.ofFloat("rotation", new float[] { this.rotation }),
						PropertyValuesHolder.ofFloat("alpha", new float[] { this.alpha }),
						PropertyValuesHolder.ofFloat("scaleX", new float[] { this.scaleX }),
						PropertyValuesHolder.ofFloat("scaleY", new float[] { this.scaleY }) }));
		return localArrayList;
	}

	/**
	 * Adds scaled times each of cardState's fields to the matching field of this state, in place.
	 * Example: alpha 0.5 plus other alpha 0.4 with scaled 0.5 gives 0.7. Summing into a fresh
	 * all-zero CardState with weights that add to 1 yields a weighted average.
	 */
	public void addScaled(CardState cardState, float scaled) {
		this.alpha += (scaled * cardState.alpha);
		this.pivotX += (scaled * cardState.pivotX);
		this.pivotY += (scaled * cardState.pivotY);
		this.translationX += (scaled * cardState.translationX);
		this.translationY += (scaled * cardState.translationY);
		this.rotation += (scaled * cardState.rotation);
		this.rotationX += (scaled * cardState.rotationX);
		this.rotationY += (scaled * cardState.rotationY);
		this.scaleX += (scaled * cardState.scaleX);
		this.scaleY += (scaled * cardState.scaleY);
		this.scrollX += (scaled * cardState.scrollX);
		this.scrollY += (scaled * cardState.scrollY);
		this.x += (scaled * cardState.x);
		this.y += (scaled * cardState.y);
	}

	@Override
	public Object clone() {
		return copy();
	}

	public String toString() {
		// The labels use m-prefixed names that differ from the fields, for example "mAlphaState"
		// for alpha.
		return "CardState [mAlphaState=" + this.alpha + ", mPivotX="
				+ this.pivotX + ", mPivotY=" + this.pivotY
				+ ", mTranslationX=" + this.translationX
				+ ", mTranslationY=" + this.translationY + ", mRotation="
				+ this.rotation + ", mRotationX=" + this.rotationX
				+ ", mRotationY=" + this.rotationY + ", mScaleX="
				+ this.scaleX + ", mScaleY=" + this.scaleY + ", mScrollX="
				+ this.scrollX + ", mScrollY=" + this.scrollY + ", mx="
				+ this.x + ", my=" + this.y + "]";
	}
}
