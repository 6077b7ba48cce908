// Stand-in for a coroutine library's completable deferred: its state (B) is an M_2 until complete
// gives it a value or an n_2, and then its completion handlers run.
package v4;

import java.util.ArrayList;

public final class l_2 {
    private Object state = new M_2();
    private final ArrayList<P> handlers = new ArrayList<>();

    public l_2(boolean active) {
    }

    public void E(Object parent) {
    }

    public Object B() {
        return state;
    }

    public int N(Object state) {
        return 0;
    }

    public D_2 F(boolean onCancelling, boolean invokeImmediately, P handler) {
        if (!(state instanceof M_2)) {
            handler.a(state);
            return () -> { };
        }
        handlers.add(handler);
        return () -> handlers.remove(handler);
    }

    public void complete(Object value) {
        state = value;
        for (P handler : new ArrayList<>(handlers)) {
            handler.a(value);
        }
        handlers.clear();
    }
}
