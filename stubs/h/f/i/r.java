// Stand-in for the RxHttp library's request entry point (not served by any registry): keeps the
// OkHttp client and the logging switch, and starts form POST requests.
package h.f.i;

import okhttp3.OkHttpClient;

public class r {
    static OkHttpClient client = new OkHttpClient();
    static boolean debug;

    /** Sets the client every later request uses. */
    public static void p(OkHttpClient okClient) {
        client = okClient;
    }

    /** Turns request logging (System.out) on; segment only matters for long logs, each is one line here. */
    public static void s(boolean debug, boolean segment) {
        r.debug = debug;
    }

    /** A form POST to path; relative paths resolve against the API domain. */
    public static t q(String path) {
        return new t(path);
    }
}
