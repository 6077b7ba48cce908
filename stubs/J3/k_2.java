// Stand-in for the Flutter engine's Dart messenger. It keeps the platform's handlers by channel and
// delivers the Dart side's messages to them; what the platform sends goes to the handler that the
// Dart side (the start, a test) has set on that channel, or is dropped with a null reply.
package J3;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class k_2 {
    private final HashMap<String, R3.d_2> handlers = new HashMap<>();
    private final HashMap<String, R3.d_2> dartHandlers = new HashMap<>();

    /**
     * taskQueue is ignored here, whereas Flutter's messenger would run the handler on that queue.
     */
    public void p(String channel, R3.d_2 handler, j taskQueue) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public void d(String channel, ByteBuffer message, R3.e_2 callback) {
        R3.d_2 handler = dartHandlers.get(channel);
        R3.e_2 reply = callback != null ? callback : r -> { };
        if (handler == null) {
            reply.a(null);
        } else {
            handler.a(message, reply);
        }
    }

    public j c(R3.l_2 options) {
        return new j(0);
    }

    /** The Dart side listens on a channel. */
    public void setDartHandler(String channel, R3.d_2 handler) {
        dartHandlers.put(channel, handler);
    }

    /** The Dart side sends a message; a channel with no handler answers null. */
    public void handleMessageFromDart(String channel, ByteBuffer message, R3.e_2 reply) {
        R3.d_2 handler = handlers.get(channel);
        if (handler == null) {
            reply.a(null);
        } else {
            handler.a(message, reply);
        }
    }
}
