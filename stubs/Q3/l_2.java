// Stand-in for the Flutter embedding's platform channel: the host's platform handler (b) and the
// decoders of its arguments.
package Q3;

import android.content.pm.ActivityInfo;
import android.view.WindowInsets;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class l_2 {
    private static final String[] ORIENTATIONS = {"DeviceOrientation.portraitUp", "DeviceOrientation.landscapeLeft",
            "DeviceOrientation.portraitDown", "DeviceOrientation.landscapeRight"};
    private static final int[] SCREEN_ORIENTATIONS = {ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE};

    public final PlatformHandler b;

    public l_2(PlatformHandler handler) {
        this.b = handler;
    }

    /**
     * One orientation gives its own screen orientation; both portraits USER_PORTRAIT, both
     * landscapes USER_LANDSCAPE, all four FULL_USER, none UNSPECIFIED; any other set the first one's.
     */
    public static int a(l_2 channel, JSONArray orientations) throws JSONException, NoSuchFieldException {
        int mask = 0;
        int first = -1;
        for (int i = 0; i < orientations.length(); i++) {
            int index = indexOf(ORIENTATIONS, orientations.getString(i));
            mask |= 1 << index;
            first = first < 0 ? index : first;
        }
        switch (mask) {
            case 0:
                return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            case 0b0101:
                return ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
            case 0b1010:
                return ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
            case 0b1111:
                return ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
            default:
                return SCREEN_ORIENTATIONS[first];
        }
    }

    /** The overlays to show, as WindowInsets types. */
    public static ArrayList b(l_2 channel, JSONArray overlays) throws JSONException, NoSuchFieldException {
        ArrayList<Integer> types = new ArrayList<>();
        for (int i = 0; i < overlays.length(); i++) {
            int index = indexOf(new String[] {"SystemUiOverlay.top", "SystemUiOverlay.bottom"}, overlays.getString(i));
            types.add(index == 0 ? WindowInsets.Type.statusBars() : WindowInsets.Type.navigationBars());
        }
        return types;
    }

    public static j c(l_2 channel, String mode) throws JSONException, NoSuchFieldException {
        return j.values()[indexOf(new String[] {"SystemUiMode.leanBack", "SystemUiMode.immersive",
                "SystemUiMode.immersiveSticky", "SystemUiMode.edgeToEdge"}, mode)];
    }

    /**
     * Only the two bar colors and the two icon brightnesses are read; Flutter's platform channel
     * also decodes systemNavigationBarDividerColor and the contrast-enforced flags for both bars,
     * which this stub ignores.
     */
    public static i_2 d(l_2 channel, JSONObject style) throws JSONException, NoSuchFieldException {
        return new i_2(color(style, "statusBarColor"), darkIcons(style, "statusBarIconBrightness"),
                color(style, "systemNavigationBarColor"), darkIcons(style, "systemNavigationBarIconBrightness"));
    }

    private static Integer color(JSONObject style, String key) throws JSONException {
        return style.isNull(key) ? null : style.getInt(key);
    }

    private static Boolean darkIcons(JSONObject style, String key) throws JSONException, NoSuchFieldException {
        return style.isNull(key) ? null : indexOf(new String[] {"Brightness.light", "Brightness.dark"}, style.getString(key)) == 1;
    }

    private static int indexOf(String[] names, String name) throws NoSuchFieldException {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        throw new NoSuchFieldException("No such value: " + name);
    }
}
