// Stand-in for a media library's assertions.
package f0;

public final class a_2 {
    public static void i(Object value) {
        if (value == null) {
            throw new IllegalStateException();
        }
    }
}
