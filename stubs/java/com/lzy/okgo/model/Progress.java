package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Progress (com.lzy.okgo), which no registry serves: how far an upload has got
 * (the app only receives it in onUploadProgress).
 */
public class Progress {
    public long currentSize;
    public long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
}
