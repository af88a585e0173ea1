/*
 * PhotoPicker result listener that passes each photo's url, width and height to
 * notifyPhotoReceiver on the ModelText captured when create was called.
 */
package com.app.taoxin.view;

import com.mdx.framework.widget.getphoto.PhotoPicker;

final class ModelTextCallback implements PhotoPicker.PhotoResultListener {
	private final ModelText text;

	private ModelTextCallback(ModelText text) {
		this.text = text;
	}

	public static PhotoPicker.PhotoResultListener create(ModelText text) {
		return new ModelTextCallback(text);
	}

	@Override
	public void onPhotoResult(String url, int w, int h) {
		text.notifyPhotoReceiver(url, w, h);
	}
}
