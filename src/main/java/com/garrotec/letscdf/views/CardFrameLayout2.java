/*
 * Shows a swipeable stack of cards in a FrameLayout, fed from the static pendingCards list. A
 * CardFeeder thread, started in init and again on reattach, hands models one at a time to addCard
 * on the UI thread while fewer than five cards are stacked. cardStack keeps index 0 as the top
 * card, and stateForIndex gives each position its look by offsetting the first card's reset state
 * by baseState times a depth factor. A like or hate polls the top card, animates it off and the
 * rest up, and a remove listener then promotes the next card; dragging moves the cards beneath and
 * the cross-fade background.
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
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.crossfade.drawable.CrossFadeDrawable;
import com.garrotec.letscdf.listener.CardContainer;
import com.garrotec.letscdf.listener.CardController;
import com.garrotec.letscdf.model.CardModel;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.daltetia.ouyulib.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class CardFrameLayout2 extends FrameLayout implements
		CardContainer, CardController {

    private Animation swipeAnimation;

	private Card topCard;

	private Context context;

	private Thread loaderThread;

	/**
	 * Bound to the main looper so the feeder thread can run view and stack changes on the UI
	 * thread.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Static, so every instance reads the same queue; the feeder only peeks at element 0, and
	 * addCard removes the model it consumed.
	 */
	public static List<CardModel> pendingCards = new ArrayList<CardModel>();

	/**
	 * Polls the pending cards and adds them to the stack while it has room.
	 */
	class CardFeeder implements Runnable {

		@Override
		public void run() {
			// Runs until interrupted and has no sleep; it caps the stack at 5 cards, and the model
			// leaves pendingCards only inside addCard.
			while (!Thread.currentThread().isInterrupted()) {
				// 轮询加载卡片
				CardModel model = getCard();
				// The five-card check reads cardStack from this background thread, while the stack
				// itself changes only on the UI thread.
				if (model != null && cardStack.size() < 5) {
					// addCard runs on the UI thread through mainHandler; this thread waits for it.
					final CountDownLatch added = new CountDownLatch(1);
					mainHandler.post(new Runnable() {

						@Override
						public void run() {
							try {
								// Checked again on the UI thread because the model or the stack
								// size may have changed between the post and this run.
								CardModel pending = getCard();
								if (pending != null && cardStack.size() < 5)
									addCard(pending);
							} finally {
								// Counted down in finally so the feeder wakes even if addCard
								// throws.
								added.countDown();
							}
						}
					});
					try {
						added.await();
					} catch (InterruptedException e) {
						// An interrupt while waiting, as sent by onDetachedFromWindow, ends the
						// feeder.
						return;
					}

				}
			}
		}
	}
    public CardFrameLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardFrameLayout2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * index / hiddenCount is integer division, so for 0 < index < hiddenCount it is 0 and the
     * result is index + 1; with hiddenCount 5, index 3 gives 4.
     */
    private float depthFactor(int index, int hiddenCount) {
        if (index == 0)
            return 0f;
        else
            return (1 - index / hiddenCount) * (index + 1);
    }

    /**
     * Places v between the states of two stack positions; t 0 is position index1 and t 1 is
     * position index2.
     */
    private void applyState(View v, int index1, int index2, float t) {
        CardState.applyInterpolation(v, stateForIndex(index1),
                stateForIndex(index2), t);
    }

    @SuppressLint("NewApi")
    private void init(Context context) {
        Log.i("init", "init");
        this.context = context;
        initSensors(context);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        swipeAnimation = AnimationUtils.loadAnimation(CardFrameLayout2.this.context, R.anim.anim_quick_fade_in);
        // The feeder starts as soon as the view is constructed, before it is attached.
        loaderThread = new Thread(new CardFrameLayout2.CardFeeder());
        loaderThread.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only restarts a feeder that onDetachedFromWindow stopped and cleared; the one started in
        // init is kept.
        if (loaderThread == null) {
            loaderThread = new Thread(new CardFrameLayout2.CardFeeder());
            loaderThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (loaderThread != null) {
            // The interrupt stops the feeder loop or its latch wait; clearing the field lets the
            // next attach start a new thread.
            loaderThread.interrupt();
            loaderThread = null;
        }
        super.onDetachedFromWindow();
    }

	/**
	 * Attach the choice listener. Called when a new card comes to the top.
	 */
	private void attachChoiceListener() {
		topCard.setChoiceListener(this);
	}

	/**
	 * Create an animation end listener which starts the given animator set
	 * and the background transition.
	 * 
	 * @param set
	 * @return
	 */
	public Animation.AnimationListener createAnimationEndListener(
			final AnimatorSet set) {
		return new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The card animations wait for the like or hate overlay to finish fading in.
				set.start();
				if (getBg() != null)
					getBg().startTransition(300L);
			}
		};
	}

	/**
	 * Create remove listener: removes the card and promotes the next one to
	 * the top.
	 * 
	 * @param card
	 * @return
	 */
	public Animator.AnimatorListener createRemoveListener(final Card card) {
		return new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				// The card was already polled from cardStack in dismissTop, so peek returns the
				// card that was second.
				removeView(card);
				topCard = cardStack.peek();
				if (topCard != null) {
					topCard.resetState();
					attachChoiceListener();
					// The new second card becomes the one that reports background changes.
					if (cardStack.size() > 1) {
						if (cardStack.get(1) != null) {
							cardStack.get(1).setBgChangeListener(
									CardFrameLayout2.this);
						}
					}
				}
				// Cleared only here, so any dismiss started before this point is ignored.
				animating = false;
			}

			@Override
			public void onAnimationCancel(Animator arg0) {
			}
		};
	}

	@Override
	public void onDragStart() {
	}

	@Override
	public void onDrag(float deg) {
		// Drag angle maps linearly to progress and saturates at 220 degrees; for example -110
		// gives t 0.5, moving each lower card halfway toward the position above it.
		float t = Math.min(Math.abs(deg) / 220.0f, 1.0f);
		// Starts at 1 because the top card is the one being dragged.
		for (int i = 1; i < cardStack.size() - hiddenCount; i++) {
			Card card = cardStack.get(i);
			if (card == null)
				break;
			applyState(card, i, i - 1, t);
		}
		if (getBackground() != null
				&& getBackground() instanceof CrossFadeDrawable)
			((CrossFadeDrawable) getBackground())
					.setProgress(t);

	}

	/**
	 * Initialize the accelerometer and a tilt listener. The listener is never
	 * registered.
	 * 
	 * @param context
	 */
	void initSensors(Context context) {
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		new SensorEventListener() {

			@Override
			public void onSensorChanged(SensorEvent event) {
				if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
					return; /* we dont need them */

				if (topCard != null && topCard.isDragging() == false
						&& topCard.isChosen() == false
						&& isAnimatorRunning() == false) {
					topCard.onTilt(event);
				}
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}
		};

	}

	/**
	 * Stack information.
	 */
	LinkedList<Card> cardStack = new LinkedList<Card>();

	private int hiddenCount;

	private CardState currentState;

	static CardState baseState = new CardState();

	static {
		/* each deeper card is slightly smaller and lower */
		baseState.scaleX = -0.02f;
		baseState.scaleY = -0.02f;
		baseState.translationY = 25.0f;
	}

	private SensorManager sensorManager;

	private Sensor accelerometer;

	/**
	 * The most recent dismiss or drag-cancel set; isAnimatorRunning looks only at this one.
	 */
	private AnimatorSet animatorSet;

	/**
	 * Set by dismissTop and cleared by the remove listener, so only one dismissal runs at a time.
	 */
	private boolean animating;

	private Drawable mainBackground;

	private Drawable secondaryBackground;

	void addCardAnimated(final AnimatorSet set, final Card card) {
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				// Index 0 puts the new card behind the existing children, since a FrameLayout
				// draws later children on top.
				CardFrameLayout2.this.addView(card, 0);
                set.setDuration(300L).start();
			}
		});
	}

	public void addCard(CardModel dataModel) {
		Log.i("new Card added", dataModel.toString());
		Card card = new Card(context);
		card.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		cardStack.addLast(card);
		// 0 means the stack was empty, so the new card becomes the top and takes the choice
		// listener.
		int currentCardIndex = cardStack.indexOf(card);
		if (currentCardIndex == 0) {
			topCard = card;
			attachChoiceListener();
		}
		if (currentCardIndex == 1){
			card.setBgChangeListener(CardFrameLayout2.this);
		}
		card.setModel(dataModel);
		final AnimatorSet set = new AnimatorSet();
		Collection<Animator> animatorList = new ArrayList<Animator>();
		CardState endState;
		// The first card's reset state becomes currentState, the base that stateForIndex copies
		// for every later position.
		if (this.currentState == null) {
			/*
			 * the first card's state is the base for all stack positions
			 */
			this.currentState = card.resetState();
			endState = this.currentState;
		} else {
			endState = stateForIndex(currentCardIndex);
		}
		animatorList.addAll(endState.createAnimators(card));
		set.playTogether(animatorList);
		addCardAnimated(set, card);
		// Removed only after the card is built, so getCard keeps returning this model until now.
		pendingCards.remove(dataModel);
	}

	public void likeTop(boolean animation) {
		dismissTop(true, animation);
	}

	void dismissTop(boolean like, boolean animation) {
		if (animating)
			return;
		// The card leaves cardStack before the animations are collected, so every remaining card
		// animates to the position one higher.
		final Card card = cardStack.poll();
		if (card != null) {
			animating = true;
			animatorSet = new AnimatorSet();
			Collection<Animator> animatorList = collectStackAnimations();
			float dir = like ? 800f : -800f;
			animatorList
					.add(ObjectAnimator
							.ofFloat(card, "translationX", new float[] { dir }));
			animatorSet.addListener(createRemoveListener(card));
			animatorSet.setDuration(300L).playTogether(animatorList);
			if (animation) {
				// topCard still names the polled card here, since it is replaced only when the
				// remove listener runs.
				View v = like ? topCard.getLike() : topCard.getHate();
				v.setVisibility(VISIBLE);
				ViewHelper.setAlpha(v, 0.8f);
				swipeAnimation.setAnimationListener(createAnimationEndListener(animatorSet));
				v.startAnimation(swipeAnimation);
			} else {
				animatorSet.start();
			}
		}
	}

	@Override
	public void onLike() {
		// like
		likeTop(false);
	}

	@Override
	public void setSecondaryBackground(Drawable drawable) {
		// set second background
		secondaryBackground = drawable;
		updateBackground();
	}

	public void hateTop(boolean animation) {
		dismissTop(false, animation);
	}

	@Override
	public void onHate() {
		// dislike
		hateTop(false);
	}

	@Override
	public void onDragCancel() {
		// Returns each card below the top to the state of its own position and reverses the
		// background fade.
		animatorSet = new AnimatorSet();

		Collection<Animator> list = new ArrayList<Animator>();
		for (int i = 1; i < cardStack.size() - hiddenCount; i++) {
			Card card = cardStack.get(i);
			if (card == null)
				break;
			CardState cardState = stateForIndex(i);
			list.addAll(cardState.createAnimators(card));
		}
		animatorSet.playTogether(list);
		animatorSet
				.setDuration(300L)
				.start();
		if (getBg() != null)
			getBg().reverseTransition(300L);

	}

	CardState stateForIndex(int index) {
		// the state depends on the depth in the stack; cards beyond the last
		// visible position share its state
		CardState dupState = currentState.copy();
		// With hiddenCount 0 the last visible position is 4; deeper cards keep its look.
		int topCardIndex = 5 - hiddenCount - 1;
		float depthFactor;
		if (index <= topCardIndex) {
			// With hiddenCount 0, index 2 gives factor 3, which subtracts 0.06 from both scales
			// and adds 75 to translationY; index 7 is capped at 4, giving factor 5, 0.1 and 125.
			depthFactor = depthFactor(index, 5);
		} else {
			depthFactor = depthFactor(topCardIndex, 5);
		}
		dupState.accumulate(baseState, depthFactor);
		return dupState;
	}

	Collection<Animator> collectStackAnimations() {
		Collection<Animator> animatorList = new ArrayList<Animator>();
		for (Card card : cardStack) {
			int index = cardStack.indexOf(card);
			CardState cardState = stateForIndex(index);
			animatorList.addAll(cardState.createAnimators(card));
		}
		return animatorList;
	}

	boolean isAnimatorRunning() {
		// Only the current animatorSet is checked; animations that addCard starts are not.
		return (animatorSet != null && animatorSet.isRunning());
	}

	/**
	 * Set the main card background.
	 * 
	 * @param main
	 */
	@Override
	public void setMainBackground(Drawable main) {
		mainBackground = main;
		updateBackground();
	}

	@SuppressLint("NewApi")
	CrossFadeDrawable updateBackground() {
		// Without a main background the current background is left as it is and null is returned.
		if (mainBackground == null)
			return null;

		boolean cine = false;
		Drawable background;
		Drawable[] layers;
		if (secondaryBackground != null) {
			layers = new Drawable[2];
			layers[0] = mainBackground;
			layers[1] = secondaryBackground;
		} else {
			layers = new Drawable[2];
			layers[0] = getResources().getDrawable(R.drawable.wall_bg);
			layers[1] = mainBackground;
			cine = true;
		}
		background = new CrossFadeDrawable(layers);
		setBackground(background);
		((CrossFadeDrawable) background).setCrossFadeEnabled(true);
		if (cine) {
			((CrossFadeDrawable) background).startTransition(1500L);
		}
		return ((CrossFadeDrawable) background);
	}

	CrossFadeDrawable getBg() {
		return (CrossFadeDrawable)getBackground();
	}

	/**
	 * Peeks without removing; returns null when the list is empty or null.
	 */
	CardModel getCard() {
		if (pendingCards == null || pendingCards.size() <= 0)
			return null;
		return pendingCards.get(0);
	}
}
