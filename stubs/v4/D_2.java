// Stand-in for a coroutine library's disposable handle.
package v4;

public interface D_2 {
    void a();
}
