package com.evrizo.drawing.data;

import java.io.File;

public class FileUtils {
    /**
     * Creates the folder and its parents; true if it exists afterwards.
     */
    public static boolean makeDirs(String path) {
        File dir = new File(path);
        // mkdirs returns false when the folder already exists; isDirectory turns that case into
        // true.
        return dir.mkdirs() || dir.isDirectory();
    }
}
