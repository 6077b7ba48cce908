// Stand-in for the Flutter embedding's system UI modes.
package Q3;

public enum j {
    LEAN_BACK, IMMERSIVE, IMMERSIVE_STICKY, EDGE_TO_EDGE
}
