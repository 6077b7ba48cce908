// Stand-in for a continuation: its context (r) and where its result goes.
package g4;

public abstract class h_2 {
    public final e4.i_2 r;

    protected h_2(e4.i_2 context) {
        this.r = context;
    }

    /** The result the suspended call resumes with: a value, or a v4.n_2 holding its failure. */
    public abstract void resume(Object result);
}
