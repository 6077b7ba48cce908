// Stand-in for a media library's loader: its "don't retry" decision.
package z0;

public final class n_2 {
    public static final k1.e_2 e = new k1.e_2(false);
}
