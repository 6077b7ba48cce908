// Stand-in for the Flutter embedding's platform plugin: what the flutter/platform channel asks of
// the host.
package Q3;

import java.util.List;

public interface PlatformHandler {
    void playSystemSound(h_2 sound);

    void vibrateHapticFeedback(f_2 feedback);

    void setPreferredOrientations(int orientation);

    void setApplicationSwitcherDescription(d_2 description);

    /**
     * This stub takes overlays as integers; Flutter's handler takes SystemUiOverlay values.
     */
    void showSystemOverlays(List<Integer> overlays);

    void showSystemUiMode(j mode);

    void setSystemUiChangeListener();

    void restoreSystemUiOverlays();

    void setSystemUiOverlayStyle(i_2 style);

    void setFrameworkHandlesBack(boolean frameworkHandlesBack);

    void popSystemNavigator();

    CharSequence getClipboardData(e_2 format);

    void setClipboardData(String text);

    boolean clipboardHasStrings();

    void share(String text);
}
