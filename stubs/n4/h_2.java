// Stand-in for a not-null check.
package n4;

public final class h_2 {
    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
