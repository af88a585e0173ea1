/*
 * Schedules image loads on a three-thread executor, and requests with the same disk key share one
 * task. loadImage detaches a request from its earlier task, then joins an existing LoadTask or
 * starts a new one. The task creates an ImageSource, reads the disk cache or the source, and
 * applies blur, circle, rounding and palette effects. It then stores the result in the memory
 * cache and calls onLoaded on the waiting requests. requestTasks and keyTasks are shared with the
 * tasks and changed under the loader's lock. Progress is broadcast at the start and end of each
 * decode.
 */
package com.mdx.framework.server.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.broadcast.ApiResponse;
import com.mdx.framework.broadcast.DownloadManager;
import com.mdx.framework.cache.CacheEntry;
import com.mdx.framework.cache.DiskImageCache;
import com.mdx.framework.cache.ImageMemoryCache;
import com.mdx.framework.core.FrameworkException;
import com.mdx.framework.core.task.BaseTask;
import com.mdx.framework.core.task.TaskExecutor;
import com.mdx.framework.log.Logger;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.graphics.BitmapDecoder;
import com.mdx.framework.util.ImageUtils;
import com.mdx.framework.server.image.base.ImageRequest;
import com.mdx.framework.server.image.base.ImageResult;
import com.mdx.framework.server.image.base.ImageSource;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageLoader {

	/**
	 * Maps each waiting request to the task serving it, so a new load for the same request can
	 * detach it from the old task.
	 */
	protected HashMap<ImageRequest, LoadTask> requestTasks = new HashMap<ImageRequest, LoadTask>();
	/**
	 * Maps a disk key to its running task; a later request with an equal key joins that task
	 * instead of starting another.
	 */
	protected HashMap<String, LoadTask> keyTasks = new HashMap<String, LoadTask>();
	private TaskExecutor executor;
	protected ImageMemoryCache memoryCache;

	public ImageLoader(ImageMemoryCache memoryCache) {
		executor = new TaskExecutor(3);
		// A null cache leaves memoryCache unset.
		if (memoryCache != null) {
			this.memoryCache = memoryCache;
		}
	}

	private void reportProgress(Object objectKey, long progress, long max) {
		ApiResponse response = new ApiResponse(
				"com.mdx.download.image", objectKey, null, 0, null);
		response.current = progress;
		response.total = max;
		response.status = 101;
		DownloadManager.dispatch(response);
	}

	/**
	 * Memory cache key made of object, blur, circle, palette and round. Size is not part of it;
	 * getFromCache passes width and height to the cache separately.
	 */
	public static String requestKey(ImageRequest imageRequest) {
		return imageRequest.getObj() + "_" + imageRequest.getBlur() + "_"
				+ (imageRequest.isCircle() ? "1" : "0") + "_"
				+ (imageRequest.isPalette() ? "1" : "0") + "_"
				+ imageRequest.getRound();
	}

	/**
	 * Task dedup key. Unlike requestKey it includes size, load type and the cache and reload
	 * flags, but not palette.
	 */
	private String diskKey(ImageRequest imageRequest) {
		return imageRequest.getObj().toString() + "_"
				+ imageRequest.getImageWidth() + "_"
				+ imageRequest.getImageHeight() + "_" + imageRequest.getBlur()
				+ "_" + (imageRequest.isCircle() ? "1" : "0") + "_"
				+ imageRequest.getRound() + "_" + imageRequest.getLoadType()
				+ "_" + imageRequest.isCache() + "_" + imageRequest.isReload();
	}

	protected ImageSource createSource(Object objectKey, int loadType,
			boolean isCache) {
		String scheme = ImageUtils.normalizeUrl(objectKey.toString());
		ImageSource imageSource = ImageSourceFactory.create(scheme, objectKey,
				loadType, isCache);
		return imageSource;
	}

	public synchronized void cancelRequest(ImageRequest imageRequest) {
		LoadTask task = requestTasks.get(imageRequest);
		if (task != null) {
			task.removeRequest(imageRequest);
		}
	}

	/**
	 * Returns false only for a null result. A bitmap narrower than half the requested width is
	 * recorded with Float.MAX_VALUE size. For width 200, an 80-pixel bitmap is below 100 and gets
	 * the max size; a wider one is recorded as 200 by height.
	 */
	protected boolean deliverResult(Object key, ImageResult result,
			int loadFlag, int width, int height, Object objectKey) {
		boolean isSuccess = false;
		if (result == null) {
			return isSuccess;
		}
		if (result != null) {
			isSuccess = true;
			CacheEntry cacheEntry = new CacheEntry(result);
			if (result.bitmap.getWidth() < width / 2) {
				cacheEntry.setWidth(Float.MAX_VALUE);
				cacheEntry.setHeight(Float.MAX_VALUE);
			} else {
				cacheEntry.setWidth(width * 1.0f);
				cacheEntry.setHeight(height * 1.0f);
			}
			cacheEntry.obj = objectKey;
			memoryCache.put(key, cacheEntry);
		}
		return isSuccess;
	}

	/**
	 * Always returns null; the image arrives later through the request's onLoaded. A request that
	 * needs neither a load nor a reload is only detached from its old task.
	 */
	public synchronized Drawable loadImage(ImageRequest imageRequest) {
		cancelRequest(imageRequest);
		if (imageRequest.isNeedLoad() || imageRequest.isReload()) {
			String diskKey = diskKey(imageRequest);
			if (keyTasks.containsKey(diskKey)) {
				LoadTask task = keyTasks.get(diskKey);
				// The load id is the task's hash code, the same value run later passes to
				// onLoaded.
				imageRequest.setLoadid("" + task.hashCode());
				task.addRequest(imageRequest);
			} else {
				LoadTask task = new LoadTask(diskKey);
				imageRequest.setLoadid("" + task.hashCode());
				task.addRequest(imageRequest);
				keyTasks.put(diskKey, task);
				executor.execute(task);
			}
			return null;
		} else {
			return null;
		}
	}

	public ImageResult getFromCache(ImageRequest imageRequest) {
		CacheEntry cacheEntry = memoryCache.get(
				requestKey(imageRequest),
				imageRequest.getImageWidth() * 1.0f,
				imageRequest.getImageHeight() * 1.0f);
		if (cacheEntry != null) {
			return cacheEntry.getResult();
		}
		return null;
	}

	/**
	 * Runs one decode for all requests that share a disk key; its settings come from the first
	 * request added.
	 */
	private class LoadTask extends BaseTask {

		private boolean cacheEnabled = false;
		private boolean reload = false;
		private Object target;
		private int loadType;
		private int width, height;
		private boolean circular = false;
		private int blur = 0;
		private int round = 0;
		private boolean extractPalette;
		private ArrayList<ImageRequest> requests = new ArrayList<ImageRequest>();
		private String memoryKey;
		private int loadFlag = 0;
		private ImageSource source;
		private String cacheKey;

		public LoadTask(String diskKey) {
			this.cacheKey = diskKey;
		}

		/**
		 * Reads the disk cache only for remote sources with caching on and reload off. A cache hit
		 * sets loadFlag to 1. An entry that fails to decode is deleted, and the bitmap then comes
		 * from the source.
		 */
		private Bitmap decodeBitmap(int w, int h) throws FrameworkException {
			if (source.isRemote() && cacheEnabled) {
				if (!reload) {
					final String key = target.toString();
					if (DiskImageCache.get(key, w, h) != null) {
						reportProgress(target, 0, 100);
						byte[] data = DiskImageCache.read(target.toString(), w, h);
						reportProgress(target, 100, 100);
						if (data != null) {
							try {
								Bitmap bitmap = BitmapDecoder
										.decode(data, w, h);
								if (bitmap != null) {
									loadFlag = 1;
									return bitmap;
								} else {
									// bad image, remove it
									DiskImageCache.delete(target
											.toString());
								}
							} catch (Exception e) {
								DiskImageCache.delete(target
										.toString());
							}
						}
					}
				}
			}
			return source.decode(w, h);
		}

		/**
		 * Returns null for a null bitmap. The circle size uses the shorter side of the original
		 * bitmap, measured before blurring, and a negative blur is applied by its magnitude.
		 * Palette colours default to white, and a palette failure leaves them unset.
		 */
		public ImageResult applyEffects(Bitmap originalBitmap) {
			if (originalBitmap == null) {
				return null;
			}
			ImageResult result = new ImageResult();
			final int shortBorder = Math.min(originalBitmap.getWidth(),
					originalBitmap.getHeight());
			Bitmap bitmap = originalBitmap;
			if (blur > 0) {
				bitmap = ImageUtils.blur(FrameworkInit.appContext, bitmap, blur);
			} else if (blur < 0) {
				bitmap = ImageUtils.blur(FrameworkInit.appContext, bitmap,
						-blur);
			}

			if (circular) {
				bitmap = ActivityLauncher.toCircle(bitmap, shortBorder);
			}

			if (round > 0) {
				bitmap = ActivityLauncher.toRoundCorner(bitmap, bitmap.getWidth(),
						bitmap.getHeight(), round);
			}

			if (extractPalette) {
				try {
					Palette palette = Palette.from(bitmap).generate();
					result.darkMutedColor = palette.getDarkMutedColor(0xffffffff);
					result.vibrantColor = palette.getVibrantColor(0xffffffff);
					result.lightMutedColor = palette.getLightMutedColor(0xffffffff);
					result.mutedColor = palette.getMutedColor(0xffffffff);
				} catch (Throwable e) {
				}
			}

			result.bitmap = bitmap;

			return result;
		}

		/**
		 * Takes the loader's lock itself, so run can call it both inside and outside its
		 * synchronized block. The key is removed only while it still maps to this task.
		 */
		private void release() {
			synchronized (ImageLoader.this) {
				for (ImageRequest item : requests) {
					requestTasks.remove(item);
				}
				requests.clear();
				if (keyTasks.get(cacheKey) == this) {
					keyTasks.remove(cacheKey);
				}
			}
		}

		/**
		 * Called under the loader's lock from cancelRequest; the task is cancelled once its last
		 * request leaves.
		 */
		public void removeRequest(ImageRequest imageRequest) {
			if (requests.contains(imageRequest)) {
				requests.remove(imageRequest);
				requestTasks.remove(imageRequest);
				if (requests.size() == 0) {
					cancel();
				}
			}
		}

		@Override
		public void onCancel() {
			if (source != null) {
				source.release();
			}
			release();
		}

		public void addRequest(ImageRequest imageRequest) {
			// Only the first request sets the task's settings; later ones wait for the same
			// result.
			if (requests.size() == 0) {
				bindRequest(imageRequest);
			}
			requests.add(imageRequest);
			requestTasks.put(imageRequest, this);
		};

		public void bindRequest(ImageRequest imageRequest) {
			this.target = imageRequest.getObj();
			this.loadType = imageRequest.getLoadType();
			this.cacheEnabled = imageRequest.isCache();
			this.reload = imageRequest.isReload();
			this.width = imageRequest.getImageWidth();
			this.height = imageRequest.getImageHeight();
			this.blur = imageRequest.getBlur();
			this.round = imageRequest.getRound();
			this.circular = imageRequest.isCircle();
			this.extractPalette = imageRequest.isPalette();
			this.memoryKey = requestKey(imageRequest);
		};

		@Override
		public void run() {
			try {
				// A short delay before starting; an interrupt during it ends the task without
				// loading.
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Logger.debug("system.run", "image load cancle");
				return;
			}
			try {
				// waits until the framework's initialization releases the lock
				synchronized (FrameworkInit.initLock) {
				}
				// Checked after the wait, so a task cancelled in the meantime creates no source.
				if (cancelled) {
					return;
				}
				source = createSource(target, loadType, cacheEnabled);
				reportProgress(target, 0, 100);
				final Bitmap original = decodeBitmap(width, height);

				ImageResult result = applyEffects(original);

				reportProgress(target, 100, 100);

				// On reload the old memory entry is dropped before the new result is stored under
				// the same key.
				if (reload) {
					memoryCache.remove(memoryKey); // remove from mem cache
				}

				if (deliverResult(memoryKey, result, loadFlag, width, height,
						target) && target == null) {
					return;
				}
				// deliver to requests
				synchronized (ImageLoader.this) {
					// Only requests whose object still equals the task's target are notified.
					for (ImageRequest request : requests) {
						if (request.getObj() != null
								&& request.getObj().equals(target)) {
							request.onLoaded(result, hashCode() + "",
									loadFlag);
						}
					}
					release();
				}

			} catch (Exception e) {
				Logger.error("system.run", e);
			} finally {
				// Runs on every exit, including early returns and exceptions; a second call after
				// the one above finds no requests left.
				release();
			}

		}

	}
}
