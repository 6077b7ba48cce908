// Stand-in for the Flutter embedding's scribe plugin state: the input method manager (r) and the
// view handwriting starts on (s).
package androidx.fragment.app;

public final class A_2 {
    public final Object r;
    public final Object s;

    public A_2(Object inputMethodManager, Object view) {
        this.r = inputMethodManager;
        this.s = view;
    }
}
