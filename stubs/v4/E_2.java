// Stand-in for a coroutine library's cancellation handler that disposes a handle.
package v4;

public final class E_2 {
    public E_2(D_2 handle) {
    }
}
