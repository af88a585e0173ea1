/*
 * One card in a swipe stack: a full-size cropped photo, a title above a bottom-left description,
 * and two hidden like/dislike stamps that the owner can fetch. Touch handling needs a
 * CardController. A horizontal drag beyond 10 px moves and tilts the card; on release it reports
 * like, dislike or cancel against a 220 px threshold. A tap without a drag opens ActOuyuinfovp
 * with the card id, and captureState snapshots the view's transform properties through ViewHelper.
 */
package com.daltetia.ouyu.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.SensorEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltetia.ouyu.act.ActOuyuinfovp;
import com.garrotec.letscdf.interfaces.CardContainer;
import com.garrotec.letscdf.interfaces.CardController;
import com.garrotec.letscdf.model.CardModel;
import com.mdx.framework.widget.MImageView;
import com.nineoldandroids.view.ViewHelper;

/**
 * One encounter card of CardFrameLayout: the user's first photo with name and distance, and the "like"/"hate"
 * stamps the stack shows when the card is chosen. Dragging it sideways past 220 px likes (right) or dislikes
 * (left) it through its controller; a tap opens the user's encounter profile (ActOuyuinfovp, extra "id").
 */
public class Card extends RelativeLayout {
	/**
	 * Signed horizontal release distance, in raw pixels, past which a drag counts as a choice.
	 */
	private static final float CHOOSE_DISTANCE = 220f;

	private MImageView photo;
	private TextView title, description, like, hate;
	private String mCardId;
	private CardController choiceListener;
	private CardContainer bgChangeListener;
	private boolean dragging, animating;
	private float downX, downY;

	public Card(Context context) {
		super(context);
		photo = new MImageView(context);
		photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(photo, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		title = text(context, 20, Color.WHITE);
		description = text(context, 14, Color.WHITE);
		LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(ALIGN_PARENT_BOTTOM);
		lp.addRule(ALIGN_PARENT_LEFT);
		addView(description, lp);
		// The id is generated after the description is added and before the title's ABOVE rule
		// refers to it; without an id the title could not be placed above the description.
		description.setId(View.generateViewId());
		lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(ABOVE, description.getId());
		addView(title, lp);
		// Both stamps start GONE at the top corners, like on the left and dislike on the right.
		like = stamp(context, "喜欢", Color.GREEN, ALIGN_PARENT_LEFT);
		hate = stamp(context, "不喜欢", Color.RED, ALIGN_PARENT_RIGHT);
	}

	private TextView text(Context context, int size, int color) {
		TextView t = new TextView(context);
		t.setTextSize(size);
		t.setTextColor(color);
		t.setPadding(20, 10, 20, 10);
		return t;
	}

	private TextView stamp(Context context, String s, int color, int side) {
		TextView t = text(context, 28, color);
		t.setText(s);
		t.setVisibility(View.GONE);
		LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(side);
		lp.addRule(ALIGN_PARENT_TOP);
		addView(t, lp);
		return t;
	}

	public void bind(CardModel model) {
		mCardId = model.id;
		title.setText(model.title);
		description.setText(model.description);
		photo.setObj(model.image);
		// Hands over whatever drawable the photo view holds right after setObj.
		if (bgChangeListener != null) {
			bgChangeListener.onBottomBackgroundChanged(photo.getDrawable());
		}
	}

	public String getmCardId() {
		return mCardId;
	}

	public View getLike() {
		return like;
	}

	public View getHate() {
		return hate;
	}

	public void setChoiceListener(CardController listener) {
		choiceListener = listener;
	}

	public void setBgChangeListener(CardContainer listener) {
		bgChangeListener = listener;
	}

	public boolean isDragging() {
		return dragging;
	}

	public boolean isAnimating() {
		return animating;
	}

	/** The card's present look, the base the stack scales the cards behind it from. */
	public CardState captureState() {
		CardState s = new CardState();
		s.alpha = ViewHelper.getAlpha(this);
		s.pivotX = ViewHelper.getPivotX(this);
		s.pivotY = ViewHelper.getPivotY(this);
		s.rotation = ViewHelper.getRotation(this);
		s.rotationX = ViewHelper.getRotationX(this);
		s.rotationY = ViewHelper.getRotationY(this);
		s.scaleX = ViewHelper.getScaleX(this);
		s.scaleY = ViewHelper.getScaleY(this);
		s.scrollX = ViewHelper.getScrollX(this);
		s.scrollY = ViewHelper.getScrollY(this);
		s.translationX = ViewHelper.getTranslationX(this);
		s.translationY = ViewHelper.getTranslationY(this);
		s.x = ViewHelper.getX(this);
		s.y = ViewHelper.getY(this);
		return s;
	}

	/** Tilts the resting card a little with the phone (accelerometer x). */
	public void applySensorEvent(SensorEvent event) {
		// The rotation is the negated x-axis reading. For example, values[0] of 2 gives a rotation
		// of -2 degrees.
		ViewHelper.setRotation(this, -event.values[0]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Without a controller the card has no drag or tap handling of its own.
		if (choiceListener == null) {
			return super.onTouchEvent(event);
		}
		// Computed for every action; on ACTION_DOWN it uses the previous downX, but that case
		// returns before using it.
		float dx = event.getRawX() - downX;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getRawX();
			downY = event.getRawY();
			return true;
		case MotionEvent.ACTION_MOVE:
			// Up to 10 px of drift still counts as a tap. The first move past that starts a drag
			// and notifies the controller once.
			if (!dragging && Math.abs(dx) > 10) {
				dragging = true;
				choiceListener.onDragStart();
			}
			if (dragging) {
				ViewHelper.setTranslationX(this, dx);
				// The tilt follows the offset. For example, dx of 200 gives a translation of 200
				// px and a rotation of 10 degrees.
				ViewHelper.setRotation(this, dx / 20f);
				choiceListener.onDragProgress(dx);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!dragging) {
				// Only a real ACTION_UP on a bound card opens the profile; a cancelled touch
				// without a drag does nothing.
				if (event.getAction() == MotionEvent.ACTION_UP && mCardId != null) {
					getContext().startActivity(new Intent(getContext(), ActOuyuinfovp.class).putExtra("id", mCardId));
				}
				return true;
			}
			dragging = false;
			// The card's own view is not moved back for a choice; what happens next is up to the
			// controller. For example, dx of 250 calls onLike and dx of -300 calls onDislike.
			if (dx > CHOOSE_DISTANCE) {
				choiceListener.onLike();
			} else if (dx < -CHOOSE_DISTANCE) {
				choiceListener.onDislike();
			} else {
				// A short drag, such as dx of 100, springs back over 200 ms. animating stays true
				// until the end action clears it, and onDragCancel is called at once, not when the
				// animation ends.
				animating = true;
				animate().translationX(0).rotation(0).setDuration(200).withEndAction(new Runnable() {
					public void run() {
						animating = false;
					}
				}).start();
				choiceListener.onDragCancel();
			}
			return true;
		}
		return super.onTouchEvent(event);
	}
}
