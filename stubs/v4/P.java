// Stand-in for a coroutine library's completion handler; kind 1 resumes a continuation with the
// completed job's state.
package v4;

public final class P {
    public final int kind;
    public final Object target;

    public P(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void a(Object state) {
        ((f_2) target).resume(state);
    }
}
