// Stand-in for the unpublished com.crossfade.drawable.CrossFadeDrawable (no registry serves it): a two-layer drawable
// that draws the second layer over the first with an alpha given by a progress (0..1), set directly or animated.
package com.crossfade.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CrossFadeDrawable extends Drawable {
	private final Drawable[] layers;
	private boolean crossFade;
	private float progress;
	private ValueAnimator animator;

	public CrossFadeDrawable(Drawable[] layers) {
		this.layers = layers;
		for (Drawable d : layers) {
			if (d != null) d.setCallback(null);
		}
	}

	public void setCrossFadeEnabled(boolean enabled) {
		crossFade = enabled;
	}

	/** Shows the second layer over the given time. */
	public void startTransition(long durationMillis) {
		animateTo(1f, durationMillis);
	}

	/** Back to the first layer over the given time. */
	public void reverseTransition(long durationMillis) {
		animateTo(0f, durationMillis);
	}

	public void setProgress(float progress) {
		if (animator != null) animator.cancel();
		this.progress = Math.max(0f, Math.min(1f, progress));
		invalidateSelf();
	}

	private void animateTo(float target, long duration) {
		if (animator != null) animator.cancel();
		animator = ValueAnimator.ofFloat(progress, target);
		animator.setDuration(duration);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator a) {
				progress = (Float) a.getAnimatedValue();
				invalidateSelf();
			}
		});
		animator.start();
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		for (Drawable d : layers) {
			if (d != null) d.setBounds(bounds);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		Drawable first = layers.length > 0 ? layers[0] : null;
		Drawable second = layers.length > 1 ? layers[1] : null;
		int a = (int) (255 * progress);
		if (first != null && (!crossFade || a < 255)) {
			first.setAlpha(crossFade ? 255 - a : 255);
			first.draw(canvas);
		}
		if (second != null && a > 0) {
			second.setAlpha(a);
			second.draw(canvas);
		}
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		for (Drawable d : layers) {
			if (d != null) d.setColorFilter(colorFilter);
		}
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
