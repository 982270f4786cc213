package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * Stand-in for OkGo 3 FileCallback (not served for support-library apps): receives, on the main
 * thread, the progress of a download into a file, then onSuccess with the file or onError.
 */
public abstract class FileCallback {

    public abstract void onSuccess(Response<File> response);

    public void onError(Response<File> response) {
    }

    public void downloadProgress(Progress progress) {
    }
}
