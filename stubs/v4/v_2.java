// Stand-in for a coroutine library's job state unboxing: a completed state is its value.
package v4;

public final class v_2 {
    public static Object o(Object state) {
        return state;
    }
}
