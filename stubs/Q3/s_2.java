// Stand-in for the Flutter embedding's method result under the name the system channels cast to.
package Q3;

public interface s_2 extends R3.p_2 {
}
