// Stand-in for the Flutter embedding's system sound types.
package Q3;

public enum h_2 {
    CLICK("SystemSoundType.click"), ALERT("SystemSoundType.alert");

    private final String encoded;

    h_2(String encoded) {
        this.encoded = encoded;
    }

    public static h_2 a(String encoded) throws NoSuchFieldException {
        for (h_2 value : values()) {
            if (value.encoded.equals(encoded)) {
                return value;
            }
        }
        throw new NoSuchFieldException("No such SystemSoundType: " + encoded);
    }
}
