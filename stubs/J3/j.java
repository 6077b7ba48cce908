// Stand-in for the Flutter embedding's task queue; handlers on it run on the calling thread. Made
// with kind 3 it is also the back-gesture channel's default call handler, which accepts any call.
package J3;

public final class j implements R3.o_2 {
    public final int kind;

    public j(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMethodCall(R3.n_2 call, R3.p_2 result) {
        result.success(null);
    }
}
