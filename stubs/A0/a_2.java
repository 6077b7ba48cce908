// Stand-in for a media library's time-sync state: the lock (b) and the initialised flag (c).
package A0;

public final class a_2 {
    public static final Object b = new Object();
    public static boolean c;
}
