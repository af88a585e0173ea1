// Stand-in for the AMap BitmapDescriptorFactory.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    /**
     * Not decoded: getBitmap gives null.
     */
    public static BitmapDescriptor fromResource(int resId) { return new BitmapDescriptor(null, resId); }
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) { return new BitmapDescriptor(bitmap, 0); }
}
