// Stand-in for a continuation's interception: here the continuation resumes as it is.
package E4;

public final class b_2 {
    /**
     * Kotlin's intercepted() wraps it with the context's interceptor, so resuming here skips
     * dispatching.
     */
    public static g4.h_2 G(g4.h_2 continuation) {
        return continuation;
    }
}
