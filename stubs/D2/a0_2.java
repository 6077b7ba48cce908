// Stand-in for an analytics library's network callback.
package D2;

import java.io.IOException;
import java.util.Map;

public interface a0_2 {
    void i(String name, int code, IOException error, byte[] data, Map headers);
}
