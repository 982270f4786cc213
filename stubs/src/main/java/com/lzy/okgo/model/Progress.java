package com.lzy.okgo.model;

/**
 * Stand-in for OkGo 3 Progress (not served for support-library apps): how far a download has
 * got - the fraction done (0..1; 0 while the total size is unknown) and the file being written.
 */
public class Progress {
    public float fraction;
    public String filePath;
}
