// Stand-in for a coroutine library's not-yet-complete job state.
package v4;

public class M_2 {
}
