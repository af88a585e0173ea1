/*
 * Shows a stack of cards in a frame layout and swipes the top one left or right. A loader thread,
 * started in init and again on attach if needed, reads cardQueue and, while fewer than five cards
 * are stacked, calls addCard. addCard builds the card view, sets its depth transform, removes the
 * model from the queue and posts the view and its animation to the main looper. Drag callbacks
 * ease the lower cards toward the next depth, swipes send a like or dislike request and animate
 * the stack forward, and the swipe-end callback promotes the next card to top. cardStack is the
 * lock shared by the loader and these callbacks.
 */
package com.daltetia.ouyu.item;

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
import com.garrotec.letscdf.interfaces.CardContainer;
import com.garrotec.letscdf.interfaces.CardController;
import com.garrotec.letscdf.model.CardModel;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.ShareMeetLikeUserApi;
import com.daltetia.ouyu.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class CardFrameLayout extends FrameLayout implements CardContainer, CardController {
	/**
	 * This queue is static, so every instance shares it. It is read from loader threads and
	 * trimmed in addCard; synchronized, so the loader thread sees the cards the screen adds.
	 */
	public static List<CardModel> cardQueue = java.util.Collections.synchronizedList(new ArrayList<CardModel>());

	/**
	 * Back-of-stack cards that the drag and cancel loops skip; buildCardAnimator also uses it to
	 * cap the depth that gets its own scale.
	 */
	private int hiddenCount;
	/**
	 * A new API object is made on every swipe; its result comes back through SShareMeetLikeUser on
	 * this view.
	 */
	private ShareMeetLikeUserApi protoService;

	// Callback looked up by name for the "SShareMeetLikeUser" request
	public void SShareMeetLikeUser(ApiResult result) {
		// The result's data is read only when the code is 0.
		if (result.getCode() == 0)
			result.getData();
	}

	/**
	 * Per-depth offset that buildCardAnimator passes to addScaled together with each depth's
	 * scale; static, so every instance uses the same values.
	 */
	static CardState sharedParams = new CardState();

	static {
		sharedParams.scaleX = -.02f;
		sharedParams.scaleY = -.02f;
		sharedParams.translationY = 25;
	}

	/**
	 * addCard runs on the loader thread, so addCardView posts view changes through this handler to
	 * the UI thread.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	public CardFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public CardFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CardFrameLayout(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Depth 0 gives 0, so the top card keeps the base state. cardDepth / cardLimit is integer
	 * division: for any depth below the limit scaleDown is 1 and the result is depth + 1, so depth
	 * 2 of 5 gives 3, while depth 5 of 5 gives 0.
	 */
	private float scaleFor(int cardDepth, int cardLimit) {
		if (cardDepth == 0)
			return 0;

		final float scaleDown = (1 - (cardDepth / cardLimit));
		return (cardDepth + 1) * scaleDown;
	}

	/**
	 * Passes the transforms for both depths to CardState.interpolate; onDragProgress supplies
	 * progress in the range 0 to 1.
	 */
	private void applyTransform(View cardView, int oldDepth, int newDepth,
			float progress) {
		CardState oldTransform = buildCardAnimator(oldDepth);
		CardState newTransform = buildCardAnimator(newDepth);
		CardState.interpolate(cardView, oldTransform, newTransform, progress);
	}

	private Context context;

	/**
	 * Every constructor calls this. It loads the fade used for the like and hate overlays, builds
	 * the accelerometer listener without registering it and starts the first loader thread.
	 */
	private void init(Context context) {
		Log.i("init", "init");
		this.context = context;
		initSensor(context);

		setLayerType(View.LAYER_TYPE_HARDWARE, null);
		fadeInAnimation = AnimationUtils.loadAnimation(this.context,
				R.anim.anim_quick_fade_in);
		loaderThread = new Thread(new CardLoader());
		loaderThread.start();
	}

	/**
	 * Cards in display order, index 0 being the top card. It is also the lock for stack access
	 * between the loader thread and the UI callbacks.
	 */
	LinkedList<Card> cardStack = new LinkedList<Card>();

	private boolean busy;

	/**
	 * The card at index 0 that gets the choice listener and sensor events; null until the first
	 * card is added.
	 */
	private Card topCard;
	private Drawable topBackground;
	private Drawable bottomBackground;
	private Animation fadeInAnimation;
	private AnimatorSet animatorSet;
	/**
	 * State captured from the first card ever added; every depth transform starts from a copy of
	 * it.
	 */
	private CardState animatorFactory;
	private Thread loaderThread;
	private SensorManager sensorManager;
	private Sensor accelerometer;
	private SensorEventListener mListener;

	/**
	 * Loops until interrupted and checks the queue without waiting, re-reading the same first
	 * entry until addCard removes it. The size check runs outside the lock, and addCard runs
	 * inside it.
	 */
	class CardLoader implements Runnable {

		@Override
		public void run() {
			while (!Thread.currentThread().isInterrupted()) {
				CardModel card = getCard();
				if (card != null && cardStack.size() < 5) {
					synchronized (cardStack) {
						addCard(card);
					}
				}
			}
		}
	}

	/**
	 * When the overlay fade ends, this starts the swipe animations and a 300 background crossfade.
	 * Any exception from the background call is printed, such as a null background or one that is
	 * not a CrossFadeDrawable.
	 */
	public Animation.AnimationListener createAnimationListener(
			final AnimatorSet animator) {
		return new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation arg0) {
				animator.start();
				try {
					getBg().startTransition(300L);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {

			}

		};
	}

	/**
	 * When the swipe animation ends, the swiped view is removed and the new stack head becomes
	 * topCard. It recaptures its state and gets the choice listener, and the card below it gets
	 * the background listener. busy is cleared last, so another swipe may start.
	 */
	public Animator.AnimatorListener createSwipeListener(final Card card) {
		return new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				removeView(card);
				synchronized (cardStack) {
					topCard = cardStack.peek();
					if (topCard != null) {
						topCard.captureState();
						bindChoiceListener();
						if (cardStack.size() > 1 && cardStack.get(1) != null)
							cardStack.get(1).setBgChangeListener(
									CardFrameLayout.this);
					}
				}

				busy = false;
			}

			@Override
			public void onAnimationCancel(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}
		};
	}

	private void bindChoiceListener() {
		topCard.setChoiceListener(this);
	}

	/**
	 * Needs animatorFactory, so at least one addCard must have run. With hiddenCount 0, hiddenTop
	 * is 4: depth 2 gets scale 3, and depth 6 is capped at scaleFor(4, 5) = 5.
	 */
	CardState buildCardAnimator(int depth) {
		CardState animatorState = animatorFactory.copy();
		// deepest depth that still gets its own scale; deeper cards share it
		final int hiddenTop = 5 - hiddenCount - 1;
		final float scale = depth > hiddenTop ? scaleFor(hiddenTop,
				5) : scaleFor(depth, 5);
		animatorState.addScaled(sharedParams, scale);
		return animatorState;
	}

	@Override
	public void onDragStart() {

	}

	@Override
	public void onDragProgress(float newStackLocation) {
		// The drag maps to 0..1 at a distance of 220: a drag of 110 gives 0.5, and 440 is clamped
		// to 1.
		float progress = Math.abs(newStackLocation) / 220f;
		progress = Math.min(progress, 1f);
		synchronized (cardStack) {
			// Starts at 1 because the top card follows the drag itself; each card below moves from
			// depth i toward i - 1.
			for (int i = 1; i < cardStack.size() - hiddenCount; i++) {
				Card card = cardStack.get(i);
				if (card == null)
					break;
				applyTransform(card, i, i - 1, progress);
			}
		}
		// The background crossfade tracks the same progress, but only when the background is a
		// CrossFadeDrawable.
		if (getBackground() != null
				&& getBackground() instanceof CrossFadeDrawable)
			((CrossFadeDrawable) getBackground())
					.setProgress(progress);
	}

	void initSensor(Context context) {
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mListener = new SensorEventListener() {

			@Override
			public void onSensorChanged(SensorEvent event) {
				if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
					return;
				}
				// Tilt reaches the top card only when it is not being dragged or animated and no
				// stack animation is running.
				if (topCard != null && !topCard.isDragging()
						&& !topCard.isAnimating() && !isAnimating()) {
					topCard.applySensorEvent(event);
				}

			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {

			}
		};
	}

	@Override
	public void onTopBackgroundChanged(Drawable topBackground) {
		this.topBackground = topBackground;
		updateBackground();
	}

	/**
	 * Index 0 puts each new card behind the ones already shown, since a FrameLayout draws later
	 * children on top.
	 */
	void addCardView(final AnimatorSet animator, final Card card) {
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				addView(card, 0);
				animator.setDuration(300).start();
			}
		});

	}

	/**
	 * Appends to the back of the stack, so a card's depth is its index. The first card becomes
	 * top; the second listens for background changes.
	 */
	public void addCard(CardModel c) {
		Log.i("new Card added", c.toString());

		Card newCard = new Card(context);
		newCard.setGravity(Gravity.CENTER);

		cardStack.addLast(newCard);
		int depth = cardStack.indexOf(newCard);

		if (depth == 0) {
			topCard = newCard;
			bindChoiceListener();
		}

		if (depth == 1)
			newCard.setBgChangeListener(CardFrameLayout.this);
		newCard.bind(c);
		final AnimatorSet animator = new AnimatorSet();
		Collection<Animator> animatorCollection = new ArrayList<Animator>();
		CardState targetAnimatorState;
		if (animatorFactory == null) {
			// The first card's own captured state becomes the base, so it is animated to its
			// current state rather than to a depth transform.
			animatorFactory = newCard.captureState();
			targetAnimatorState = animatorFactory;
		} else
			targetAnimatorState = buildCardAnimator(depth);
		animatorCollection
				.addAll(targetAnimatorState.createAnimators(newCard));
		animator.playTogether(animatorCollection);
		addCardView(animator, newCard);
		// Removing the model lets the loader loop move on to the next queue entry.
		cardQueue.remove(c);
	}

	public void swipeCard(boolean withFeedback) {
		swipeCardWithFeedback(true, withFeedback);
	}

	/**
	 * liked sets the request value to 1 or 2 and the slide to +800 or -800 on translationX. With
	 * feedback, the like or hate overlay fades in first, and the swipe animation starts when that
	 * fade ends.
	 */
	void swipeCardWithFeedback(boolean liked, boolean feedback) {
		// This blocks further swipes until the swipe listener's onAnimationEnd clears busy, or until
		// there turns out to be no card to swipe.
		if (busy)
			return;
		busy = true;
		final Card top;
		synchronized (cardStack) {
			top = cardStack.poll();
		}

		protoService = ProtoFactory.createMeetLikeUserApi();
		try {
			if (liked) {
				protoService.load(getContext(), this, "SShareMeetLikeUser",
						top.getmCardId(), (double) 1);
				Log.e("like", "like1111");
			} else {
				protoService.load(getContext(), this, "SShareMeetLikeUser",
						top.getmCardId(), (double) 2);
				Log.e("hateCard", "hateCard11111111");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (top != null) {
			animatorSet = new AnimatorSet();
			// Polling shifted every remaining card up one index, so each one animates to its new
			// depth.
			Collection<Animator> animatorCollection = collectStackAnimations();
			int translation = liked ? 1 : -1;
			translation *= 800;
			animatorCollection.add(ObjectAnimator.ofFloat(top, "translationX",
					new float[] { translation }));
			animatorSet.addListener(createSwipeListener(top));
			animatorSet.setDuration(300).playTogether(animatorCollection);
			if (feedback) {
				// topCard is not yet replaced here; that happens in the swipe listener's end
				// callback.
				final View choiceView = liked ? topCard.getLike() : topCard
						.getHate();
				choiceView.setVisibility(View.VISIBLE);
				ViewHelper.setAlpha(choiceView, 0.8f);
				fadeInAnimation
						.setAnimationListener(createAnimationListener(animatorSet));
				choiceView.startAnimation(fadeInAnimation);
			} else
				animatorSet.start();
		} else
			busy = false;

	}

	@Override
	public void onLike() {
		swipeCard(false);
	}

	@Override
	public void onBottomBackgroundChanged(Drawable bottomBackground) {
		this.bottomBackground = bottomBackground;
		updateBackground();
	}

	public void dislikeCard(boolean withFeedback) {
		swipeCardWithFeedback(false, withFeedback);
	}

	@Override
	public void onDislike() {
		dislikeCard(false);
	}

	/**
	 * Returns the lower cards to their own depths and reverses the background crossfade that
	 * onDragProgress advanced.
	 */
	@Override
	public void onDragCancel() {
		animatorSet = new AnimatorSet();
		Collection<Animator> animatorCollection = new ArrayList<Animator>();
		synchronized (cardStack) {
			for (int i = 1; i < cardStack.size() - hiddenCount; i++) {
				Card card = cardStack.get(i);
				if (card == null)
					break;
				animatorCollection
						.addAll(buildCardAnimator(i).createAnimators(card));
			}
		}
		animatorSet.playTogether(animatorCollection);
		animatorSet.setDuration(300).start();
		if (getBg() != null) {
			getBg().reverseTransition(300L);
		}
	}

	/**
	 * Builds each card's transform for its current index. An exception, such as a missing base
	 * state, is printed, and the list built so far is returned.
	 */
	Collection<Animator> collectStackAnimations() {
		Collection<Animator> animatorList = new ArrayList<Animator>();
		try {
			synchronized (cardStack) {
				for (Card card : cardStack) {
					int currentDepth = cardStack.indexOf(card);
					animatorList.addAll(buildCardAnimator(currentDepth)
							.createAnimators(card));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return animatorList;
	}

	/**
	 * Checks only the animation last stored in animatorSet by a swipe or drag cancel, not the
	 * per-card add animations.
	 */
	boolean isAnimating() {
		return animatorSet != null && animatorSet.isRunning();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		sensorManager.registerListener(mListener, accelerometer,
				SensorManager.SENSOR_DELAY_UI);
		// Starts a new loader if the one from init or an earlier attach has stopped or been
		// interrupted by a detach.
		if (loaderThread == null || !loaderThread.isAlive()
				|| loaderThread.isInterrupted()) {
			loaderThread = new Thread(new CardLoader());
			loaderThread.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		sensorManager.unregisterListener(mListener);
		// The interrupt ends the loader loop at its next check.
		if (loaderThread != null)
			loaderThread.interrupt();
		super.onDetachedFromWindow();
	}
 
	@SuppressLint("NewApi")
	CrossFadeDrawable updateBackground() {
		if (topBackground == null)
			return null;

		Drawable[] bgStack = new Drawable[2];
		boolean fadeIn = false;
		if (bottomBackground == null) {
			bgStack[0] = getResources().getDrawable(
					R.drawable.wall_bg);
			bgStack[1] = topBackground;
			fadeIn = true;
		} else {
			bgStack[0] = topBackground;
			bgStack[1] = bottomBackground;
		}
		CrossFadeDrawable bgDrawable = new CrossFadeDrawable(
				bgStack);
		setBackground(bgDrawable);
		bgDrawable.setCrossFadeEnabled(true);
		if (fadeIn)
			bgDrawable.startTransition(1500L);
		return bgDrawable;
	}

	/**
	 * The cast fails if the background is some other drawable type; a null background passes
	 * through as null.
	 */
	CrossFadeDrawable getBg() {
		return (CrossFadeDrawable) getBackground();
	}

	/**
	 * Reads the first queued model without removing it, since addCard does the removal. Any
	 * exception, such as the list shrinking between the size check and get, returns null.
	 */
	CardModel getCard() {
		try {
			if (cardQueue != null && cardQueue.size() > 0) {
				return cardQueue.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
