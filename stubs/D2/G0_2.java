// Stand-in for an analytics library's logger owner.
package D2;

public interface G0_2 {
    Y_2 c();
}
