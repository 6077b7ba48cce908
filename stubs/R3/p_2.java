// Stand-in for the Flutter embedding's method result: the one reply a method call gets.
package R3;

public interface p_2 {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
