// Stand-in for a media library's load error decision: retry or not.
package k1;

public final class e_2 {
    public final boolean retry;

    public e_2(boolean retry) {
        this.retry = retry;
    }
}
