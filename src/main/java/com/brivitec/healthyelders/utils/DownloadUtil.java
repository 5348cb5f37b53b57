/*
 * Downloads a url into a file with OkHttp and reports progress, success or failure to a listener.
 * download enqueues the call, streams the body to the file in 8 KB chunks and posts each change of
 * whole percent through a main-thread Handler. The single shared instance keeps only the latest
 * Call, and that is the one cancelDownload cancels.
 */
package com.brivitec.healthyelders.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download at a time with OkHttp on its background thread; the listener is called on the
 * main thread.
 */
public class DownloadUtil {
    private static final DownloadUtil INSTANCE = new DownloadUtil();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Each download overwrites this, so an earlier call that is still running can no longer be
     * cancelled here.
     */
    private Call call;

    public static DownloadUtil get() {
        return INSTANCE;
    }

    /**
     * The file named after the url's last path segment, in subDir of the app's external files dir
     * (internal files dir when there is no external storage).
     */
    public File getSaveFileFromUrl(String url, Context context, String subDir) {
        File dir = context.getExternalFilesDir(subDir);
        if (dir == null) dir = new File(context.getFilesDir(), subDir);
        dir.mkdirs();
        String name = Uri.parse(url).getLastPathSegment();
        // When the url has no last path segment, as with one that ends at the host, the name falls
        // back to the hex form of the url's hash code.
        if (name == null || name.isEmpty()) name = "download_" + Integer.toHexString(url.hashCode());
        return new File(dir, name);
    }

    public void download(String url, File file, OnDownloadListener listener) {
        call = client.newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // The partial file is deleted on every failure, and that includes cancellation,
                // which OkHttp reports through onFailure.
                file.delete();
                mainHandler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body becomes an IOException, so it takes the
                    // same failure path.
                    if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                    long total = body.contentLength();
                    long done = 0;
                    int last = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            // With an unknown length (-1), progress stays 0. With a known length,
                            // 4096 of 8192 bytes gives 50.
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // Posts only when the whole percent changes, so a known length gives
                            // at most 101 progress posts.
                            if (percent != last) {
                                last = percent;
                                mainHandler.post(() -> listener.onDownloading(percent));
                            }
                        }
                    }
                    mainHandler.post(listener::onDownloadSuccess);
                } catch (IOException e) {
                    // Sends the error into the failure path, so the file is deleted and
                    // onDownloadFailed is posted.
                    onFailure(c, e);
                }
            }
        });
    }

    public void cancelDownload() {
        if (call != null) call.cancel();
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
