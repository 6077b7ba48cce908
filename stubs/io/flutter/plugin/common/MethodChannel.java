// Stand-in for the Flutter embedding's method channel types that the app's own channel handlers use.
package io.flutter.plugin.common;

public final class MethodChannel {
    private MethodChannel() {
    }

    public interface MethodCallHandler extends R3.o_2 {
        void onMethodCall(MethodCall call, Result result);

        @Override
        default void onMethodCall(R3.n_2 call, R3.p_2 result) {
            onMethodCall((MethodCall) call, (Result) result);
        }
    }

    /** Every reply a channel hands out is one; it is also the result type the system channels cast to. */
    public interface Result extends R3.p_2, Q3.s_2 {
    }
}
