// Stand-in for the Flutter embedding's binary message handler.
package R3;

import java.nio.ByteBuffer;

public interface d_2 {
    void a(ByteBuffer message, e_2 reply);
}
