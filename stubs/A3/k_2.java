// Stand-in for androidx's inserted content before API 25.
package A3;

import android.content.ClipDescription;
import android.net.Uri;

public final class k_2 {
    /**
     * Keeps no argument, whereas androidx's pre-25 form stores the URIs and description.
     */
    public k_2(Uri contentUri, ClipDescription description, Uri linkUri, int version) {
    }
}
