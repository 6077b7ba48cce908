// Stand-in for the Flutter embedding's binary messenger.
package R3;

import java.nio.ByteBuffer;

public interface f_2 {
    void a(String channel, d_2 handler);

    void d(String channel, ByteBuffer message, e_2 callback);

    J3.j f();

    void k(String channel, ByteBuffer message);

    void p(String channel, d_2 handler, J3.j taskQueue);
}
