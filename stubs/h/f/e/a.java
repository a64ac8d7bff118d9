// Stand-in for the RxHttp library's file cookie store (not served by any registry): an OkHttp
// CookieJar keeping each host's cookies in a file under dir, so later clients send them too.
package h.f.e;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class a implements CookieJar {
    private final File dir;

    public a(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> all = new LinkedHashMap<>();
        for (Cookie c : read(url)) all.put(c.name() + ";" + c.domain() + c.path(), c);
        for (Cookie c : cookies) all.put(c.name() + ";" + c.domain() + c.path(), c);
        List<String> lines = new ArrayList<>();
        for (Cookie c : all.values()) {
            if (c.expiresAt() > System.currentTimeMillis()) lines.add(c.toString());
        }
        try {
            Files.write(new File(dir, url.host()).toPath(), lines);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie c : read(url)) {
            if (c.matches(url)) result.add(c);
        }
        return result;
    }

    /** The host's stored cookies that have not expired. */
    private List<Cookie> read(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        File file = new File(dir, url.host());
        try {
            if (file.isFile()) {
                for (String line : Files.readAllLines(file.toPath())) {
                    Cookie c = Cookie.parse(url, line);
                    if (c != null && c.expiresAt() > System.currentTimeMillis()) cookies.add(c);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cookies;
    }
}
