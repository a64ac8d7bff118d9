// Stand-in for the RxHttp library's cache modes (not served by any registry).
package h.f.b;

/**
 * RxHttp has more cache modes than these two.
 */
public enum b {
    /** No cache (the default). */
    ONLY_NETWORK,
    /** Network first; a 2xx body is stored, and read back when the network fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
