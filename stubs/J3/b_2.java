// Stand-in for the Flutter engine's Dart executor: the binary messenger that channels are made on,
// whose calls go to the engine's messenger through ChannelDispatcher's messenger role.
package J3;

import java.nio.ByteBuffer;

public final class b_2 implements R3.f_2 {
    private final R3.f_2 messenger;

    public b_2(k_2 messenger) {
        this.messenger = new app.bridge.ChannelDispatcher(0, messenger);
    }

    @Override
    public void a(String channel, R3.d_2 handler) {
        messenger.a(channel, handler);
    }

    @Override
    public void d(String channel, ByteBuffer message, R3.e_2 callback) {
        messenger.d(channel, message, callback);
    }

    @Override
    public j f() {
        return messenger.f();
    }

    @Override
    public void k(String channel, ByteBuffer message) {
        messenger.k(channel, message);
    }

    @Override
    public void p(String channel, R3.d_2 handler, j taskQueue) {
        messenger.p(channel, handler, taskQueue);
    }
}
