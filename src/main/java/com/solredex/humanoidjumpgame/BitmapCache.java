/*
 * Wraps an LruCache of bitmaps keyed by string; its limit is one eighth of the maximum heap
 * counted in KiB.
 */
package com.solredex.humanoidjumpgame;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache {
    private LruCache<String, Bitmap> cache;

    public BitmapCache() {
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 8;
        cache = new LruCache<>(cacheSize);
    }

    public void put(String id, Bitmap bitmap){
        // An existing entry is never replaced; the first bitmap stored under an id is kept.
        if (get(id) == null){
            cache.put(id, bitmap);
        }
    }

    public Bitmap get(String id){
        return cache.get(id);
    }

    public void clear() {
        cache.evictAll();
    }
}
