// Stand-in for the Flutter embedding's method call: a method name (a) and its decoded arguments (b).
package R3;

public class n_2 {
    public final String a;
    public final Object b;

    public n_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }
}
