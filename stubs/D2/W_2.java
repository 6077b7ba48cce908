// Stand-in for an analytics library's logger: writes to android.util.Log at its priority.
package D2;

import android.util.Log;

public final class W_2 {
    private final int priority;
    private final String tag;

    W_2(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void a(Object first, Object second, String message) {
        c(message + ": " + first + ", " + second);
    }

    public void b(Object first, String message) {
        c(message + ": " + first);
    }

    public void c(String message) {
        Log.println(priority, tag, message);
    }

    public void d(String message, Object first, Object second, Object third) {
        c(message + ": " + first + ", " + second + ", " + third);
    }
}
