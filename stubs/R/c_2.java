// Stand-in for a key-value store's update: the transform (a).
package R;

public final class c_2 {
    public final m4.p_2 a;

    public c_2(m4.p_2 transform, Object unused) {
        this.a = transform;
    }
}
