// Stand-in for a media library's video event dispatcher: its handler (b) and the listener it tells.
package B0;

import android.os.Handler;
import android.view.Surface;

import java.util.function.BiConsumer;

public final class E_2 {
    public final Handler b;
    public final BiConsumer<Surface, Long> listener;

    public E_2(Handler handler, BiConsumer<Surface, Long> listener) {
        this.b = handler;
        this.listener = listener;
    }
}
