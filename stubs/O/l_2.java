// Stand-in for a key-value store's update message: update, ack, last state, caller's context.
package O;

public final class l_2 {
    public final R.c_2 a;
    public final v4.l_2 b;
    public final G_2 c;
    public final e4.i_2 d;

    public l_2(R.c_2 update, v4.l_2 ack, G_2 lastState, e4.i_2 context) {
        this.a = update;
        this.b = ack;
        this.c = lastState;
        this.d = context;
    }
}
