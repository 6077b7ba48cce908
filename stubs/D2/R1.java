// Stand-in for an analytics library's network result handler.
package D2;

import java.io.IOException;
import java.util.Map;

public interface R1 {
    void y(String name, int code, IOException error, byte[] data, Map headers);
}
