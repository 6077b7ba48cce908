// Stand-in for a task library's success listener.
package H2;

public interface f_2 {
    void j(Object result);
}
