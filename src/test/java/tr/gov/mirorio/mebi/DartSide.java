package tr.gov.mirorio.mebi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.FlutterEngine;

/** Plays the Dart side on the engine's messenger: sends method calls and records the calls it gets. */
final class DartSide {
    /**
     * Stands for a null reply, which method channels send when nothing handles the call; it stays
     * distinct from a decoded null result.
     */
    static final Object NOT_IMPLEMENTED = new Object() {
        @Override
        public String toString() {
            return "notImplemented";
        }
    };

    /** Calls received, as {channel, method, arguments}. */
    final List<Object[]> received = new ArrayList<>();

    private final FlutterEngine engine;

    DartSide(FlutterEngine engine) {
        this.engine = engine;
    }

    /** Sends a call; the array's element becomes its first reply (NOT_IMPLEMENTED for none) when it comes. */
    Object[] send(String channel, R3.x_2 codec, String method, Object arguments) {
        // An array so the reply callback can fill it; it stays null while no reply has come.
        Object[] reply = new Object[1];
        engine.dartMessenger.handleMessageFromDart(channel, codec.encodeMethodCall(method, arguments), r -> {
            // Only the first reply is kept; later ones are ignored.
            if (reply[0] == null) {
                reply[0] = r == null ? NOT_IMPLEMENTED : r;
            }
        });
        return reply;
    }

    /** The result of a reply; an error reply throws R3.x_2.Error. */
    static Object result(R3.x_2 codec, Object[] reply) {
        // A ByteBuffer is an encoded envelope; anything else is NOT_IMPLEMENTED, or null if no
        // reply has come yet.
        return reply[0] instanceof ByteBuffer ? codec.decodeEnvelope((ByteBuffer) reply[0]) : reply[0];
    }

    Object call(String channel, R3.x_2 codec, String method, Object arguments) {
        return result(codec, send(channel, codec, method, arguments));
    }

    String errorCode(String channel, R3.x_2 codec, String method, Object arguments) {
        try {
            call(channel, codec, method, arguments);
        } catch (R3.x_2.Error e) {
            return e.code;
        }
        throw new AssertionError("no error reply to " + method);
    }

    void listen(String channel, R3.x_2 codec) {
        engine.dartMessenger.setDartHandler(channel, (message, reply) -> {
            io.flutter.plugin.common.MethodCall call = codec.decodeMethodCall(message);
            received.add(new Object[] {channel, call.method, call.b});
            // Answers every call with null so the sending side completes.
            reply.a(null);
        });
    }
}
