// Stand-in for the Flutter embedding's application switcher description.
package Q3;

public final class d_2 {
    public final int color;
    public final String label;

    public d_2(int color, String label) {
        this.color = color;
        this.label = label;
    }
}
