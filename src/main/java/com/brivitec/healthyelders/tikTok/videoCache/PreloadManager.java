/*
 * Process-wide registry of preload tasks, keyed by url with a position for each. pausePreload and
 * resumePreload do nothing, and getPlayUrl hands back its input unchanged.
 */
package com.brivitec.healthyelders.tikTok.videoCache;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the pager's preload tasks (url to position). No caching is done: play urls are the
 * original urls.
 */
public class PreloadManager {
    private static PreloadManager sInstance;
    private final Map<String, Integer> mTasks = new LinkedHashMap<>();

    private PreloadManager() {
    }

    /**
     * The context is unused. The first call creates the single instance and later calls return it.
     */
    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) sInstance = new PreloadManager();
        return sInstance;
    }

    public synchronized void addPreloadTask(String url, int position) {
        // Null or empty urls are ignored. A repeated url keeps its place in the order but takes
        // the new position.
        if (url != null && url.length() > 0) mTasks.put(url, position);
    }

    public synchronized void removePreloadTask(String url) {
        mTasks.remove(url);
    }

    public synchronized void removeAllPreloadTask() {
        mTasks.clear();
    }

    public void pausePreload(int position, boolean isReverseScroll) {
    }

    public void resumePreload(int position, boolean isReverseScroll) {
    }

    public String getPlayUrl(String rawUrl) {
        return rawUrl;
    }
}
