// Stand-in for the Flutter embedding's localization plugin: the context (b) strings come from.
package S3;

import android.content.Context;

import java.util.Locale;

public final class a_2 {
    public final Context b;

    public a_2(Context context) {
        this.b = context;
    }

    /** A locale tag such as "tr-TR" (or "tr_TR"). */
    public static Locale a(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
