// Stand-in for a media library's first-frame notice: tells the dispatcher's listener.
package B0;

import android.view.Surface;

public final class D_2 implements Runnable {
    private final E_2 dispatcher;
    private final Surface surface;
    private final long renderTimeMs;

    public D_2(E_2 dispatcher, Surface surface, long renderTimeMs) {
        this.dispatcher = dispatcher;
        this.surface = surface;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void run() {
        dispatcher.listener.accept(surface, renderTimeMs);
    }
}
