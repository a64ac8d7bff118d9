// Stand-in for the RxHttp library's global settings (not served by any registry): the response
// cache, a folder of bodies keyed by URL and form fields.
package h;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import h.f.b.b;
import okio.ByteString;

public class e_2 {
    private static File dir;
    private static long maxSize;
    private static b mode = b.ONLY_NETWORK;
    private static final Set<String> excluded = new HashSet<>();

    /** Sets the cache folder, its size bound in bytes and the mode every request uses. */
    public static void h(File cacheDir, long maxBytes, b cacheMode) {
        dir = cacheDir;
        maxSize = maxBytes;
        mode = cacheMode;
        dir.mkdirs();
    }

    /** Form fields left out of the cache key. */
    public static void j(String... keys) {
        excluded.addAll(Arrays.asList(keys));
    }

    /** The cache file of a request (MD5 of URL and fields), or null when the mode reads no cache. */
    public static File file(String url, Map<String, ?> fields) {
        if (mode != b.REQUEST_NETWORK_FAILED_READ_CACHE) return null;
        StringBuilder key = new StringBuilder(url);
        for (Map.Entry<String, ?> e : fields.entrySet()) {
            if (!excluded.contains(e.getKey())) key.append('&').append(e.getKey()).append('=').append(e.getValue());
        }
        return new File(dir, ByteString.encodeUtf8(key.toString()).md5().hex());
    }

    /** Stores a body, then deletes the oldest files beyond the size bound; a failed write only logs. */
    public static synchronized void put(File file, String body) {
        try {
            Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File[] files = dir.listFiles();
        Arrays.sort(files, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));
        long total = 0;
        for (File f : files) {
            if ((total += f.length()) > maxSize) f.delete();
        }
    }
}
