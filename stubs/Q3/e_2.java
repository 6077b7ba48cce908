// Stand-in for the Flutter embedding's clipboard content formats.
package Q3;

public enum e_2 {
    PLAIN_TEXT("text/plain");

    private final String encoded;

    e_2(String encoded) {
        this.encoded = encoded;
    }

    public static e_2 a(String encoded) throws NoSuchFieldException {
        for (e_2 value : values()) {
            if (value.encoded.equals(encoded)) {
                return value;
            }
        }
        throw new NoSuchFieldException("No such clipboard content format: " + encoded);
    }
}
