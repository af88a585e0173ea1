/*
 * Holds the transform values of a card view so that stack positions can be copied, offset and
 * animated as one unit. stateForIndex copies a base state and adds a scaled delta with accumulate;
 * createAnimators turns the result into one animator, and applyInterpolation sets a blend of two
 * states directly while dragging. Only translation, rotation, alpha and scale reach a view;
 * pivots, the X and Y rotations, scroll and offsets are only copied, accumulated and printed.
 */
package com.garrotec.letscdf.views;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds a card's view properties so that an animation state can be copied,
 * combined and animated as a whole.
 *
 */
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

    /* these are accumulated but not animated */
    public float offsetX;

    public float offsetY;

    /**
     * Sets six view properties by linear blending; for example translationY 50 to 25 at t 0.4
     * gives 40. Values of t above 1 are clamped to 1.
     */
    public static void applyInterpolation(View v, CardState start, CardState end, float t) {
        if (t > 1f)
            t = 1f;
        ViewHelper.setRotation(v, start.rotation + (end.rotation - start.rotation) * t);
        ViewHelper.setAlpha(v, start.alpha + (end.alpha - start.alpha) * t);
        ViewHelper.setTranslationX(v, start.translationX + (end.translationX - start.translationX) * t);
        ViewHelper.setTranslationY(v, start.translationY + (end.translationY - start.translationY) * t);
        ViewHelper.setScaleX(v, start.scaleX + (end.scaleX - start.scaleX) * t);
        ViewHelper.setScaleY(v, start.scaleY + (end.scaleY - start.scaleY) * t);
    }

    /**
     * Copies every field into a new instance, so callers can accumulate into the copy and leave
     * the source unchanged.
     */
    public CardState copy() {
        CardState dup = new CardState();
        dup.alpha = this.alpha;
        dup.pivotX = this.pivotX;
        dup.pivotY = this.pivotY;
        dup.translationX = this.translationX;
        dup.translationY = this.translationY;
        dup.rotation = this.rotation;
        dup.rotationX = this.rotationX;
        dup.rotationY = this.rotationY;
        dup.scaleX = this.scaleX;
        dup.scaleY = this.scaleY;
        dup.scrollX = this.scrollX;
        dup.scrollY = this.scrollY;
        dup.offsetX = this.offsetX;
        dup.offsetY = this.offsetY;
        return dup;
    }

    /**
     * One ObjectAnimator with a single target value per property, so each property animates from
     * the view's current value; the duration comes from the enclosing AnimatorSet.
     */
    public Collection<? extends Animator> createAnimators(View view) {
        Collection<Animator> animationList = new ArrayList<Animator>();
        animationList.add(ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("translationX", new float[] { this.translationX }),
                PropertyValuesHolder.ofFloat("translationY", new float[] { this.translationY }),
                PropertyValuesHolder.ofFloat("rotation", new float[] { this.rotation }),
                PropertyValuesHolder.ofFloat("alpha", new float[] { this.alpha }),
                PropertyValuesHolder.ofFloat("scaleX", new float[] { this.scaleX }),
                PropertyValuesHolder.ofFloat("scaleY", new float[] { this.scaleY })
        ));
        return animationList;
    }

    /**
     * Adds delta times factor to every field; for example translationY 0 plus 25 times 3 gives 75,
     * and scaleX 1 plus -0.02 times 3 gives 0.94.
     */
    public void accumulate(CardState deltaState, float factor) {
        this.alpha += deltaState.alpha * factor;
        this.pivotX += deltaState.pivotX * factor;
        this.pivotY += deltaState.pivotY * factor;
        this.translationX += deltaState.translationX * factor;
        this.translationY += deltaState.translationY * factor;
        this.rotation += deltaState.rotation * factor;
        this.rotationX += deltaState.rotationX * factor;
        this.rotationY += deltaState.rotationY * factor;
        this.scaleX += deltaState.scaleX * factor;
        this.scaleY += deltaState.scaleY * factor;
        this.scrollX += deltaState.scrollX * factor;
        this.scrollY += deltaState.scrollY * factor;
        this.offsetX += deltaState.offsetX * factor;
        this.offsetY += deltaState.offsetY * factor;
    }

    @Override
    public Object clone() {
        // Returns a field copy made by copy rather than by Object.clone.
        return this.copy();
    }

    @Override
    public String toString() {
        return "CardState [mAlphaState=" + alpha + ", mPivotX=" + pivotX
                + ", mPivotY=" + pivotY + ", mTranslationX=" + translationX
                + ", mTranslationY=" + translationY + ", mRotation="
                + rotation + ", mRotationX=" + rotationX + ", mRotationY="
                + rotationY + ", mScaleX=" + scaleX + ", mScaleY=" + scaleY
                + ", mScrollX=" + scrollX + ", mScrollY=" + scrollY
                + ", mx=" + offsetX + ", my=" + offsetY + "]";
    }
}
