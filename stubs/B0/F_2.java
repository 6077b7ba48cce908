// Stand-in for a media library's video renderer event callback.
package B0;

public interface F_2 {
    void e();

    void g();
}
