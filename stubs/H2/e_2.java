// Stand-in for a task library's failure listener.
package H2;

public interface e_2 {
    void t(Exception exception);
}
