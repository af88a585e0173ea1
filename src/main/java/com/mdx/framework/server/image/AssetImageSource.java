/*
 * Reads a bitmap from the application's assets. init stores a path template and puts the cache key
 * and image type into a parameter map. decode adds the requested width and height to that map,
 * fills the template with RequestParams.fill and strips the "ASSETS:" prefix to get the asset
 * path. A request of 0 by 0 decodes the asset at full size, and any other size goes through
 * BitmapDecoder. init has to run before decode, because decode needs the template.
 */
package com.mdx.framework.server.image;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.log.Logger;
import com.mdx.framework.graphics.BitmapDecoder;
import com.mdx.framework.core.RequestParams;
import com.mdx.framework.server.image.base.ImageSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class AssetImageSource implements ImageSource {
    private String template;
    private HashMap<String, String> params;
    private Object cacheKey;
    private int reload;

    public AssetImageSource() {
        params = new HashMap<String, String>();
    }

    @Override
    public boolean isRemote() {
        return false;
    }

    @Override
    public Bitmap decode(int w, int h) {
        // The size is written on every decode, replacing the previous call's values, so the
        // template can carry width and height placeholders.
        params.put(RequestParams.KEY_HEIGHT, String.valueOf(h));
        params.put(RequestParams.KEY_WIDTH, String.valueOf(w));
        String file = RequestParams.fill(template, params);
        Logger.debug("system.run", "read:" + file);
        // Exactly as many characters as "ASSETS:" has are cut without checking them, so the filled
        // template must start with that prefix. A shorter string throws
        // StringIndexOutOfBoundsException.
        file = file.substring("ASSETS:".length());
        // Only when both sizes are zero is the scaling decoder skipped. A request of 0 by 100
        // still goes through BitmapDecoder.
        if (w == 0 && h == 0) {
            return loadAsset(file);
        } else {
            try {
                InputStream stream = FrameworkInit.appContext.getAssets().open(file);
                return BitmapDecoder.decode(stream, w, h);
            } catch (IOException e) {
                // When the asset cannot be opened, the error is logged and decode returns null.
                Logger.error("system.run", e);
            }
        }
        return null;
    }

    private Bitmap loadAsset(String file) {
        AssetManager am = FrameworkInit.appContext.getResources().getAssets();
        Bitmap bm = null;
        try {
            InputStream inputStream = am.open(file);
            bm = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return bm;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The result is null when opening the asset fails or when BitmapFactory cannot decode the
        // stream.
        return bm;
    }

    @Override
    public void release() {

    }

    @Override
    public void init(String template, Object cacheKey, int imageType, boolean loadCache) {
        // Params are cleared so values from an earlier init do not carry over. cacheKey must
        // be non-null. imageType is stored under both "imageType" and "reload".
        params.clear();
        this.template = template;
        this.cacheKey = cacheKey;
        this.reload = imageType;
        params.put(RequestParams.KEY_OBJ, this.cacheKey.toString());
        params.put("imageType", String.valueOf(this.reload));
        params.put("reload", String.valueOf(this.reload));
    }

}
