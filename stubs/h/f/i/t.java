// Stand-in for the RxHttp library's form request (not served by any registry): collects form
// fields, posts them with OkHttp and parses the JSON answer with Gson; the response cache is h.e_2.
package h.f.i;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import h.e_2;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class t {
    private final String path;
    private final Map<String, Object> fields = new LinkedHashMap<>();

    t(String path) {
        this.path = path;
    }

    /** Adds a form field. */
    public t t(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    /** Performs the request on Schedulers.io() and emits the body parsed as type. */
    public <T> Observable<T> b(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(body(), type)).subscribeOn(Schedulers.io());
    }

    /**
     * The body of a 2xx answer (stored in the cache when the cache mode says so); when the network
     * fails, the cached body if there is one, else the IOException. Other statuses throw.
     */
    private String body() throws IOException {
        String domain = System.getProperty("api.domain", "http://203.0.113.10/");
        HttpUrl url = path.startsWith("http") ? HttpUrl.get(path) : HttpUrl.get(domain).resolve(path);
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        if (r.debug) System.out.println("RxHttp POST " + url + " " + fields);
        File cache = e_2.file(url.toString(), fields);
        String body;
        int code;
        try (Response res = r.client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            code = res.code();
            body = res.body().string();
        } catch (IOException ex) {
            if (cache == null || !cache.isFile()) throw ex;
            if (r.debug) System.out.println("RxHttp " + ex + ", read from cache");
            return new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
        }
        if (r.debug) System.out.println("RxHttp " + code + " " + body);
        if (code < 200 || code > 299) throw new IOException("HTTP " + code + " " + url);
        if (cache != null) e_2.put(cache, body);
        return body;
    }
}
