// Stand-in for a task library's cancel listener.
package H2;

public interface c_2 {
    void h();
}
