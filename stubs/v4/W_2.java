// Stand-in for a coroutine library's continuation awaiting a job.
package v4;

public final class W_2 extends f_2 {
    public W_2(g4.h_2 delegate, l_2 job) {
        super(delegate);
    }
}
