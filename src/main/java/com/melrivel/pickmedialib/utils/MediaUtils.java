package com.melrivel.pickmedialib.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaUtils {
    /**
     * Asks the media scanner to index the file so galleries show it.
     */
    public static void refreshMedia(Context context, String path) {
        // With null mime types the scanner infers each type, and with a null callback nothing
        // hears when it finishes.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
