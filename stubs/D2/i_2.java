// Stand-in for an analytics library's consent sources, each written as one character (q).
package D2;

public enum i_2 {
    UNSET('0'), MANIFEST('1'), INITIALIZATION('2'), API('3'), TCF('4');

    public final char q;

    i_2(char q) {
        this.q = q;
    }
}
