// Stand-in for an analytics library's preferences, over the context's SharedPreferences.
package D2;

import android.content.Context;
import android.content.SharedPreferences;

public final class U_2 {
    public final SharedPreferences a;

    U_2(Context context) {
        this.a = context.getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE);
    }
}
