/*
 * PhotoResultListener for FrgGeren. When the picker returns, it passes the image path, width and
 * height, in that order, to host.onPicPicked.
 */
package com.app.taoxin.frg;

final class GerenPicChangeCallback implements com.mdx.framework.widget.getphoto.PhotoPicker.PhotoResultListener {
    private final FrgGeren host;
    private GerenPicChangeCallback(FrgGeren host) { this.host = host; }
    public static com.mdx.framework.widget.getphoto.PhotoPicker.PhotoResultListener create(FrgGeren host) { return new GerenPicChangeCallback(host); }
    @Override public void onPhotoResult(String path, int width, int height) { host.onPicPicked(path, width, height); }
}
