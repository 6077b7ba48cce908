// Stand-in for a coroutine library's failed job state: its cause (a).
package v4;

public final class n_2 {
    public final Throwable a;

    public n_2(Throwable cause) {
        this.a = cause;
    }
}
