package com.mdx.framework.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.image.base.ImageRequest;
import com.mdx.framework.server.image.base.ImageResult;

/**
 * An image view that shows an image by key: a server image id, a URL, "file:" path, "assets:" name
 * or content URI, loaded and cached through FrameworkInit.serverClient. Until the image arrives (or
 * when there is none) it shows its default image: the drawable it was inflated with, else a light
 * gray. Circle, rounded corners and a tint color apply to the loaded image.
 */
public class MImageView extends ImageView {

	public interface OnImageLoadedListener {
		void onImageLoaded(Object obj, Drawable drawable, ImageResult result, int width, int height);
	}

	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private String obj;
	private boolean circle;
	private int round;
	private Drawable defaultImage;
	private OnImageLoadedListener onImageLoaded;
	private Request request;

	private boolean scaleAble;
	private ScaleGestureDetector scaleDetector;
	private GestureDetector dragDetector;
	private final Matrix zoom = new Matrix();

	public MImageView(Context context) {
		this(context, null);
	}

	public MImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		defaultImage = getDrawable() != null ? getDrawable() : new ColorDrawable(0xffeeeeee);
	}

	private class Request extends ImageRequest {
		Request(String key) {
			obj = key;
			circle = MImageView.this.circle;
			round = MImageView.this.round;
			ViewGroup.LayoutParams lp = getLayoutParams();
			int w = getWidth() > 0 ? getWidth() : lp != null && lp.width > 0 ? lp.width : 0;
			int h = getHeight() > 0 ? getHeight() : lp != null && lp.height > 0 ? lp.height : 0;
			setSize(w, h);
		}

		@Override
		public void onLoaded(final ImageResult result, String loadid, int loadFlag) {
			MAIN.post(new Runnable() {
				@Override
				public void run() {
					if (request == Request.this) {
						request = null;
						show(result);
					}
				}
			});
		}
	}

	public void setObj(String obj) {
		this.obj = obj;
		loadImage();
	}

	public Object getObj() {
		return obj;
	}

	/** Loads (again) the image of the current key. */
	public void loadImage() {
		if (request != null && FrameworkInit.serverClient != null) {
			FrameworkInit.serverClient.cancelRequest(request);
		}
		request = null;
		if (TextUtils.isEmpty(obj) || FrameworkInit.serverClient == null) {
			setImageDrawable(defaultImage);
			return;
		}
		Request r = new Request(obj);
		ImageResult cached = FrameworkInit.serverClient.getFromCache(r);
		if (cached != null && cached.bitmap != null) {
			show(cached);
			return;
		}
		setImageDrawable(defaultImage);
		request = r;
		FrameworkInit.serverClient.loadImage(r);
	}

	private void show(ImageResult result) {
		if (result == null || result.bitmap == null) {
			return;
		}
		Bitmap bitmap = result.bitmap;
		BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
		setImageDrawable(drawable);
		if (onImageLoaded != null) {
			onImageLoaded.onImageLoaded(obj, drawable, result, bitmap.getWidth(), bitmap.getHeight());
		}
	}

	public void setCircle(boolean circle) {
		if (this.circle != circle) {
			this.circle = circle;
			if (obj != null) {
				loadImage();
			}
		}
	}

	public void setRound(int round) {
		if (this.round != round) {
			this.round = round;
			if (obj != null) {
				loadImage();
			}
		}
	}

	/** Paints the image in one color, keeping its shape (alpha). */
	public void setTocolor(int color) {
		setColorFilter(color, PorterDuff.Mode.SRC_IN);
	}

	public void setOnImageLoaded(OnImageLoadedListener listener) {
		this.onImageLoaded = listener;
	}

	/** Lets the user zoom with two fingers and move the zoomed image. */
	public void setScaleAble(boolean scaleAble) {
		this.scaleAble = scaleAble;
		if (scaleAble && scaleDetector == null) {
			scaleDetector = new ScaleGestureDetector(getContext(),
					new ScaleGestureDetector.SimpleOnScaleGestureListener() {
						@Override
						public boolean onScale(ScaleGestureDetector d) {
							startZoom();
							zoom.postScale(d.getScaleFactor(), d.getScaleFactor(), d.getFocusX(), d.getFocusY());
							setImageMatrix(zoom);
							return true;
						}
					});
			dragDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
					if (getScaleType() == ScaleType.MATRIX) {
						zoom.postTranslate(-dx, -dy);
						setImageMatrix(zoom);
					}
					return true;
				}

				@Override
				public boolean onDoubleTap(MotionEvent e) {
					setScaleType(ScaleType.FIT_CENTER);
					return true;
				}
			});
		}
	}

	private void startZoom() {
		if (getScaleType() != ScaleType.MATRIX) {
			zoom.set(getImageMatrix());
			setScaleType(ScaleType.MATRIX);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (scaleAble) {
			scaleDetector.onTouchEvent(event);
			dragDetector.onTouchEvent(event);
			if (getScaleType() == ScaleType.MATRIX && getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return super.onTouchEvent(event) || true;
		}
		return super.onTouchEvent(event);
	}
}
