// Stand-in for a coroutine library's cancellable continuation: t() gives the result if it came
// already, else SUSPENDED, and the result is then handed to the continuation when it comes.
package v4;

public class f_2 {
    public static final Object SUSPENDED = new Object();

    private final g4.h_2 delegate;
    private Object result = SUSPENDED;
    private boolean suspended;

    public f_2(g4.h_2 delegate) {
        this.delegate = delegate;
    }

    public void u() {
    }

    /** Nothing here cancels a continuation, so the cancellation handler is never run. */
    public void w(Object onCancel) {
    }

    public Object t() {
        if (result == SUSPENDED) {
            suspended = true;
            return SUSPENDED;
        }
        if (result instanceof n_2) {
            throw new IllegalStateException(((n_2) result).a);
        }
        return result;
    }

    void resume(Object state) {
        if (suspended) {
            delegate.resume(state);
        } else {
            result = state;
        }
    }
}
