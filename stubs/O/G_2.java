// Stand-in for a key-value store's state: its current data (a).
package O;

public final class G_2 {
    public final Object a;

    public G_2(Object data) {
        this.a = data;
    }
}
