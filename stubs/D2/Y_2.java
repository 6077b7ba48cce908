// Stand-in for an analytics library's set of loggers, one per level and flag.
package D2;

import android.util.Log;

public final class Y_2 {
    public final W_2 v, w, x, y, z, A, B, C, D;

    Y_2(String tag) {
        v = new W_2(Log.ERROR, tag + "/secondary");
        w = new W_2(Log.ERROR, tag + "/primary");
        x = new W_2(Log.ERROR, tag);
        y = new W_2(Log.WARN, tag + "/secondary");
        z = new W_2(Log.WARN, tag + "/primary");
        A = new W_2(Log.WARN, tag);
        B = new W_2(Log.INFO, tag);
        C = new W_2(Log.VERBOSE, tag);
        D = new W_2(Log.DEBUG, tag);
    }
}
