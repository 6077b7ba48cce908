// Stand-in for a Flutter plugin marker interface.
package N3;

public interface a_2 {
}
