// Stand-in for an analytics library's table from a log priority's index (Q.i_2.b) to the cases of
// its logger switch: 1 verbose, 2 error and assert, 3 warn, 4 debug, anything else info.
package D2;

public final class q0_2 {
    public static final int[] a = {0, 0, 1, 4, 0, 3, 2, 2};
}
