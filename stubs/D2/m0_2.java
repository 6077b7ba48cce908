// Stand-in for an analytics library's service, as a logger owner.
package D2;

public final class m0_2 implements G0_2 {
    private final Y_2 loggers;

    public m0_2(String tag) {
        this.loggers = new Y_2(tag);
    }

    @Override
    public Y_2 c() {
        return loggers;
    }
}
