package com.lzy.okgo.request;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Stand-in for OkGo 3 GetRequest (not served for support-library apps): a GET request that
 * downloads its response with OkHttp on OkHttp's own thread into a file named after the last
 * URL segment, in the "download" folder of external storage, and reports progress and the result
 * to the FileCallback on the main thread.
 */
public class GetRequest<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    private Object tag;
    private final Handler main = new Handler(Looper.getMainLooper());

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(final FileCallback callback) {
        final Request request;
        try {
            request = new Request.Builder().url(url).tag(tag).build();
        } catch (IllegalArgumentException e) {
            main.post(() -> callback.onError(new Response<File>(null)));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new Response<File>(null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    File file = save(response, callback);
                    main.post(() -> callback.onSuccess(new Response<>(file)));
                } catch (IOException e) {
                    main.post(() -> callback.onError(new Response<File>(null)));
                } finally {
                    response.close();
                }
            }
        });
    }

    private File save(okhttp3.Response response, FileCallback callback) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "download");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        String name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        File file = new File(dir, name.isEmpty() ? "download" : name);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // Reported once per whole percent, so the main thread is not flooded.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    postProgress(callback, file, total > 0 ? (float) done / total : 0f);
                }
            }
        }
        if (lastPercent != 100) {
            postProgress(callback, file, 1f);
        }
        return file;
    }

    private void postProgress(FileCallback callback, File file, float fraction) {
        Progress progress = new Progress();
        progress.filePath = file.getAbsolutePath();
        progress.fraction = fraction;
        main.post(() -> callback.downloadProgress(progress));
    }
}
