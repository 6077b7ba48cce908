// Stand-in for a coroutine context.
package e4;

public class i_2 {
}
