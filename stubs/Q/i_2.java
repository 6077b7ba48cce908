// Stand-in for a library's log priority index: android.util.Log's priorities 2..7, else 0.
package Q;

public final class i_2 {
    public static int b(int priority) {
        return priority >= 2 && priority <= 7 ? priority : 0;
    }
}
