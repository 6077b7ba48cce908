// Stand-in for an analytics library's service (f) and its initialised check (j).
package D2;

import android.content.Context;

public final class x0_2 {
    public final U_2 y;

    private x0_2(Context context) {
        this.y = new U_2(context);
    }

    public static x0_2 f(Context context, Object options, Object id) {
        return new x0_2(context);
    }

    public static void j(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
