// Stand-in for a media library's loader callback.
package z0;

import java.io.IOException;

public interface i_2 {
    void m(k_2 loadable, long elapsedRealtimeMs, long loadDurationMs);

    k1.e_2 n(k_2 loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);

    void s(k_2 loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);
}
