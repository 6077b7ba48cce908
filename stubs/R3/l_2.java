// Stand-in for the Flutter embedding's task queue options.
package R3;

public final class l_2 {
}
