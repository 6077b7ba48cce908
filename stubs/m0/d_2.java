// Stand-in for a media library's loader owner: a() is told of a finished load, r of a load error.
package m0;

import java.io.IOException;

public class d_2 {
    public final Errors r = new Errors();
    public int loaded;

    public void a() {
        loaded++;
    }

    public static class Errors {
        public IOException last;

        public void w(IOException error) {
            last = error;
        }
    }
}
