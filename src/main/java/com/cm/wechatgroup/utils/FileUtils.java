package com.cm.wechatgroup.utils;

import java.io.File;

/**
 * Checks on picked files.
 */
public class FileUtils {
    /**
     * Largest picture that may be uploaded.
     */
    private static final long MAX_UPLOAD_SIZE = 5 * 1024 * 1024;

    /**
     * Whether the picture at path exists and is small enough to upload.
     */
    public static boolean getFileCanLoad(String path) {
        File file = new File(path);
        return file.isFile() && file.length() <= MAX_UPLOAD_SIZE;
    }
}
