// Stand-in for the Flutter embedding's method result, under the app's names.
package methodchannel;

public interface Result extends R3.p_2 {
}
