/*
 * Implements PhotoPicker's result callback by handing the picked photo's path, width and height to
 * onPhotoPicked on the FrgHongbaoSend$3 instance it holds, in that order.
 */
package com.app.taoxin.frg;

import com.mdx.framework.widget.getphoto.PhotoPicker;

final class HongbaoSendPhotoListener
        implements PhotoPicker.PhotoResultListener {
    private final FrgHongbaoSend$3 photoSender;

    private HongbaoSendPhotoListener(FrgHongbaoSend$3 photoSender) {
        this.photoSender = photoSender;
    }

    public static PhotoPicker.PhotoResultListener create(FrgHongbaoSend$3 photoSender) {
        return new HongbaoSendPhotoListener(photoSender);
    }

    @Override
    public void onPhotoSelected(String path, int width, int height) {
        photoSender.onPhotoPicked(path, width, height);
    }
}
