/*
 * Stacked card view that pulls card models from a shared static pending list, shows up to five of
 * them with deeper cards offset from the top one, and dismisses the top card with a sideways
 * slide. A background thread posts a check to the main looper and blocks on a latch until it runs,
 * so addCard and the cardStack changes it makes happen on the main thread. The head of cardStack
 * is the top card. New cards are appended to its tail but added as view child 0, so they draw
 * beneath. Each slot's transform is a copy of baseTransform, captured from the first card added,
 * combined with defaults through a per-slot offset. Dismissal is guarded by the animating flag,
 * which the remove listener clears once the slide ends and the next card has become top.
 */
package com.garrotec.letscdf.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.crossfade.drawable.CrossFadeDrawable;
import com.garrotec.letscdf.interfaces.CardContainer;
import com.garrotec.letscdf.interfaces.CardController;
import com.garrotec.letscdf.model.CardModel;
import com.daltetia.ouyulib.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class CardFrameLayout extends FrameLayout implements
		CardContainer, CardController {


	/**
	 * Static, so every instance shares it. Entries stay here until addCard removes them, so a card
	 * polled while five are stacked is tried again on the next loop.
	 */
	public static List<CardModel> pendingCards = Collections.synchronizedList(new ArrayList<CardModel>());
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	private Thread feedThread;
	private int hiddenCount;
	private Context context;
	/**
	 * The head is the top card at index 0, and list indices are the slot numbers passed to
	 * obtainTransform.
	 */
	LinkedList<Card> cardStack = new LinkedList<>();
	private Card topCard;
	private AnimatorSet animatorSet;
	/**
	 * Set once from the first card added and copied for every slot transform, so obtainTransform
	 * needs it set before it runs.
	 */
	private CardState baseTransform;
	/**
	 * Per-slot increments combined into each slot transform with that slot's offset: a slight
	 * shrink and a downward shift.
	 */
	static CardState defaults = new CardState();
	static {
		defaults.scaleX = -0.02f;
		defaults.scaleY = -0.02f;
		defaults.translationY = 25;
	}

	private Drawable backDrawable, frontDrawable;

	private Animation fadeInAnimation;
	private SensorManager sensorManager;
	private Sensor accelerometer;

	private float computeOffset(int index, int total) {
		// index / total is integer division, so it is 0 for any index below total and the result
		// is index + 1. For example, index 2 of 5 gives 3, while index 0 gives offset 0.
		return ( (index == 0) ? 0 : ((1 - (index / total)) * (index + 1)));
	}

	private void applyTransform(final View v, int i, int j, float progress) {
		// Passes slot i's and slot j's transforms with progress to CardState.applyInterpolation;
		// onSwipe uses it to move each card toward the slot above it.
		CardState.applyInterpolation(v, obtainTransform(i), obtainTransform(j), progress);
	}

	public CardFrameLayout(Context context) {
		super(context);
		init(context);

	}

	public CardFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CardFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private boolean animating;

	@SuppressLint("NewApi")
	private void init(Context context) {
		Log.i("init", "init");
		this.context = context;
		initSensors(context);

		setLayerType(View.LAYER_TYPE_HARDWARE, null);
		fadeInAnimation = AnimationUtils.loadAnimation(CardFrameLayout.this.context, R.anim.anim_quick_fade_in);
		// Cards are polled from this thread and added on the main looper. Views are attached
		// later on the main looper through animateCardIn.
		feedThread = new Thread(new CardFeeder());
		feedThread.start();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// init has already started a thread, so a new one starts only after onDetachedFromWindow
		// cleared the field, as on re-attachment.
		if (feedThread == null) {
			feedThread = new Thread(new CardFeeder());
			feedThread.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (feedThread != null) {
			// The interrupt makes the feeder's await throw or its loop check fail, which ends the
			// thread.
			feedThread.interrupt();
			feedThread = null;
		}
		super.onDetachedFromWindow();
	}

	// Keeps polling the pending queue and adds cards while fewer than five are stacked.
	  class CardFeeder implements
			Runnable {

		@Override
		public void run() {
			while (!Thread.currentThread().isInterrupted()) {
				// A fresh latch each pass makes the thread wait until the posted check has run, so
				// at most one check is queued at a time.
				final CountDownLatch done = new CountDownLatch(1);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						CardModel card = getCard();
						// Five is the stack cap. When the stack is full, the card stays in
						// pendingCards because only addCard removes it.
						if (card != null && cardStack.size() < 5) {

							addCard(card);
						}
						done.countDown();
					}
				});
				try {
					done.await();
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	private void attachChoiceListener() {
		topCard.setChoiceListener(this);
	}

	public Animation.AnimationListener createAnimationListener(final AnimatorSet animatorSet2) {
		return new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Runs when the stamp fade-in ends, so the dismiss slide starts only after the
				// stamp is shown.
				animatorSet2.start();

				// getBg casts the background, so a missing background or a different drawable type
				// throws here and is caught without stopping the slide.
				try {
					getBg().startTransition(300);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

		};
	}

	public Animator.AnimatorListener createRemoveListener(final Card card) {
		return new Animator.AnimatorListener() {
			@Override
			public void onAnimationRepeat(Animator animator) {

			}

			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {

				// dismissTop already polled this card off cardStack, so only its view is left to
				// remove, and peek now gives the next card.
				removeView(card);
				topCard = cardStack.peek();
				if (topCard != null) {
					topCard.captureState(); 
					attachChoiceListener();
					// The new second card listens for background changes, as addCard does for
					// index 1.
					if (cardStack.size() > 1 && (cardStack.get(1)) != null) {
						cardStack.get(1).setBgChangeListener(CardFrameLayout.this);
					}
				}

				animating = false;
			}

			@Override
			public void onAnimationCancel(Animator animator) {
			}

		};

	}

	CardState obtainTransform(int index) {
		CardState transform = baseTransform.copy();
		// Last visible slot, e.g. 4 when hiddenCount is 0. Deeper indices reuse that slot's
		// offset.
		int topIndex =  (5 - hiddenCount - 1);

		float offset = index <= topIndex ? computeOffset(index, 5) : computeOffset(topIndex, 5);
		transform.accumulate(defaults, offset);
		return transform;
	}

	@Override
	public void onBgChange() {
	}

	@Override
	public void onSwipe(float amount) {
		final int cardStackOffset = 220;
		// Normalised drag: an amount of -110 gives 0.5, and anything past 220 in either direction
		// gives 1.
		float progress = Math.min(Math.abs(amount) / cardStackOffset, 1);
		// Starts at 1 because the top card is the one being dragged. Each lower card moves toward
		// the slot above it.
		for (int i = 1; i < cardStack.size() - hiddenCount; i++) {
			Card card = cardStack.get(i);
			if (card == null) {
				break;
			}
			applyTransform(card, i, (i - 1), progress);
		}

		if (getBackground() != null
				&& getBackground() instanceof CrossFadeDrawable) {
			((CrossFadeDrawable) getBackground()).setProgress(progress);
		}
	}

	void initSensors(Context c) {
		sensorManager = (SensorManager) c.getSystemService(Context.SENSOR_SERVICE);

		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		// The listener is created but never registered with the sensor manager.
		SensorEventListener l = new SensorEventListener() {

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {

			}

			@Override
			public void onSensorChanged(SensorEvent event) {

				if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
					return;
				}

				// Tilt reaches the top card only while it is neither dragged nor animating and no
				// dismiss set is running.
				if (topCard != null && !(topCard.isBeingDragged() || topCard.isAnimating()) && !isSetRunning()) {
					topCard.onTilt(event);

				}

			}

		};
	}

	@Override
	public void setFrontDrawable(Drawable front) {
		frontDrawable = front;
		updateBackground();
	}

	void animateCardIn(final AnimatorSet animator2, final Card card) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {

				// Index 0 places the new card behind the existing children, matching its place at
				// the tail of cardStack.
				addView(card, 0);
				animator2.setDuration(300).start();
			}
		});
	}

	public void addCard(CardModel newCard) {

		Log.i("new Card added", newCard.toString());

		Card card = new Card(context);
		// 17 is the value of Gravity.CENTER.
		card.setGravity(17);
		cardStack.addLast(card);
		int index = cardStack.indexOf(card);

		if (index == 0) {
			topCard = card;
			attachChoiceListener();
		}
		if (index == 1) {
			card.setBgChangeListener(this);
		}

		card.bind(newCard);

		AnimatorSet animatorSet = new AnimatorSet();
		Collection<Animator> animators = new ArrayList<Animator>();

		// The first card added fixes baseTransform from its own captured state and animates to it;
		// later cards animate to their slot transform.
		if (baseTransform == null) {
			baseTransform = (card.captureState());
			animators.addAll(baseTransform.createAnimators(card));
		}

		else {
			animators.addAll(obtainTransform(index).createAnimators(card));
		}

		animatorSet.playTogether(animators);
		animateCardIn(animatorSet, card);
		// Removing the model here is what consumes it, because getCard only reads the head of the
		// list.
		pendingCards.remove(newCard);

	}

	public void swipeTop(boolean right) {
		// right is passed as the stamp flag, while the slide itself always goes right.
		dismissTop(true, right);
	}

	void dismissTop(final boolean chosen, final boolean options) {

		if (animating) {
			return;
		}

		animating = true;

		// Polling first makes collectTransforms see each remaining card one index higher, so the
		// stack moves up during the slide.
		Card dismissed = cardStack.poll();

		if (dismissed == null) {
			animating = false;
			return;
		}

		animatorSet = new AnimatorSet();

		final Collection<Animator> animateOff = collectTransforms();

		int mult = chosen ? 1 : -1;
		// The card slides 800 to the right when chosen and 800 to the left otherwise.
		int offset = 800 * mult;
		animateOff.add(ObjectAnimator.ofFloat(dismissed, "translationX", new float[]{offset}));

		animatorSet.addListener(createRemoveListener(dismissed));

		animatorSet.setDuration(300).playTogether(animateOff);

		// topCard still refers to the dismissed card here because the remove listener updates it
		// only after the slide ends. The slide waits for the stamp fade-in.
		if (options == true) {

			View stampView = chosen ? topCard.getLike() : topCard.getHate();
			stampView.setVisibility(View.VISIBLE);

			ViewHelper.setAlpha(stampView, .8f);
			fadeInAnimation.setAnimationListener( createAnimationListener( animatorSet));
			stampView.startAnimation(fadeInAnimation);

		} else {
			animatorSet.start();

		}

	}

	@Override
	public void hateTop() {
		// Becomes dismissTop(false, false): a left slide with no stamp.
		swipeTopWithStamp(false);
	}

	@Override
	public void setBackDrawable(Drawable back) {
		backDrawable = back;
		updateBackground();

	}

	public void swipeTopWithStamp(boolean options) {
		dismissTop(false, options);

	}

	@Override
	public void likeTop() {
		// Becomes dismissTop(true, false): a right slide with no stamp.
		swipeTop(false);

	}

	@Override
	public void dismissAll() {

		// Cards stay in cardStack. Each one below the top animates back to its own slot transform,
		// and the background fade reverses.
		animatorSet = new AnimatorSet();
		Collection<Animator> allAnimators = new ArrayList<Animator>();

		for (int i = 1; i < cardStack.size() - hiddenCount; i++) {
			Card card = cardStack.get(i);
			if (card == null) {
				break;
			}
			CardState transform = obtainTransform(i);
			allAnimators.addAll(transform.createAnimators(card));
		}

		animatorSet.playTogether(allAnimators);
		animatorSet.setDuration(300).start();

		if (getBg() != null) {
			getBg().reverseTransition(300);
		}

	}

	Collection<Animator> collectTransforms() {
		Collection<Animator> allAnimators = new ArrayList<Animator>();
		// Any exception is printed, and the animators gathered so far are returned.
		try {
			for (Card card : cardStack) {

				int childIndex = cardStack.indexOf(card);

				Collection<Animator> animators = obtainTransform(childIndex)
						.createAnimators(card);

				allAnimators.addAll(animators);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return allAnimators;
	}

	boolean isSetRunning() {
		// True only while the latest set from dismissTop or dismissAll is running.
		return animatorSet != null && animatorSet.isRunning();
	}

	@SuppressLint("NewApi")
	CrossFadeDrawable updateBackground() {
		// Without a front drawable, the current background is left unchanged and null is returned.
		if (frontDrawable == null) {
			return null;
		}
		boolean defaultBg = false;
		Drawable[] layers = new Drawable[2];
		if (backDrawable != null) {
			layers[0] = frontDrawable;
			layers[1] = backDrawable;
		} else {
			// With no back drawable, wall_bg becomes the first layer and the crossfade to the
			// front drawable starts at once over 1500 ms.
			defaultBg = true;
			layers[0] = getResources().getDrawable(R.drawable.wall_bg);
			layers[1] = frontDrawable;
		}

		CrossFadeDrawable bg = new CrossFadeDrawable(layers);
		setBackground(bg);
		bg.setCrossFadeEnabled(true);
		if (defaultBg) {
			bg.startTransition(1500);
		}
		return bg;
	}

	CrossFadeDrawable getBg() {
		return (CrossFadeDrawable) getBackground();
	}

	CardModel getCard() {

		// Returns the oldest pending card without removing it, or null when the list is empty.
		if (pendingCards == null || pendingCards.size() <= 0) {
			return null;
		} else {
			return pendingCards.get(0);
		}
	}

}
