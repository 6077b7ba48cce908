// Stand-in for the Flutter embedding's binary reply callback; a null reply means notImplemented.
package R3;

import java.nio.ByteBuffer;

public interface e_2 {
    void a(ByteBuffer reply);
}
