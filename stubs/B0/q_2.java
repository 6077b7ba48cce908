// Stand-in for a media library's video renderer: output surface (h1), event dispatcher (W0),
// first-frame flag (k1) and dropped-frame counter.
package B0;

import android.view.Surface;

public class q_2 {
    public Surface h1;
    public E_2 W0;
    public boolean k1;
    public int droppedFrames;

    public void U0(int droppedInputBuffers, int droppedDecoderBuffers) {
        droppedFrames += droppedInputBuffers + droppedDecoderBuffers;
    }
}
