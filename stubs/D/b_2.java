// Stand-in for androidx's rich content (ContentInfoCompat) compat interface.
package D;

import android.content.ClipData;
import android.view.ContentInfo;

public interface b_2 {
    ClipData b();

    ContentInfo l();

    int getFlags();

    int o();
}
