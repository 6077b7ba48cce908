// Stand-in for the Flutter embedding's method channel: decodes the Dart side's calls for its
// handler, encodes the handler's reply, and sends calls of its own to the Dart side.
package R3;

import java.nio.ByteBuffer;

public final class q_2 {
    private final f_2 messenger;
    private final String name;
    private final x_2 codec;
    private final J3.j taskQueue;

    public q_2(f_2 messenger, String name, x_2 codec, J3.j taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void b(o_2 handler) {
        // A handler that throws is not caught here, while Flutter catches it and replies with an
        // "error" envelope.
        messenger.p(name, (message, reply) -> handler.onMethodCall(codec.decodeMethodCall(message), new Reply(reply)), taskQueue);
    }

    /** Sends a call to the Dart side; its reply, if any, is not awaited. */
    public void a(String method, Object arguments) {
        messenger.k(name, codec.encodeMethodCall(method, arguments));
    }

    private final class Reply implements io.flutter.plugin.common.MethodChannel.Result {
        private final e_2 reply;

        Reply(e_2 reply) {
            this.reply = reply;
        }

        @Override
        public void success(Object result) {
            reply.a(codec.encodeSuccessEnvelope(result));
        }

        @Override
        public void error(String code, String message, Object details) {
            reply.a(codec.encodeErrorEnvelope(code, message, details));
        }

        @Override
        public void notImplemented() {
            reply.a((ByteBuffer) null);
        }
    }
}
