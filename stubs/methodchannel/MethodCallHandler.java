// Stand-in for the Flutter embedding's method call handler, under the app's names.
package methodchannel;

public interface MethodCallHandler extends R3.o_2 {
    void onMethodCall(MethodCall call, Result result);

    @Override
    default void onMethodCall(R3.n_2 call, R3.p_2 result) {
        onMethodCall((MethodCall) call, (Result) result);
    }
}
