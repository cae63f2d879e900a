package com.tamsiree.rxkit;

import java.io.File;

/**
 * Stand-in for RxTool's RxFileTool (com.tamsiree.rxkit), which no registry serves: the File for a
 * path, or null for an empty path.
 */
public class RxFileTool {
    public static File getFileByPath(String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }
}
