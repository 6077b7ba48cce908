// Stand-in for androidx's inserted content before API 25.
package A3;

import android.content.ClipDescription;
import android.net.Uri;

public final class k_2 {
    public final Uri a;
    public final ClipDescription b;
    public final Uri c;

    public k_2(Uri contentUri, ClipDescription description, Uri linkUri, int version) {
        this.a = contentUri;
        this.b = description;
        this.c = linkUri;
    }
}
