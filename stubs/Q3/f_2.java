// Stand-in for the Flutter embedding's haptic feedback types, each with its view feedback constant.
package Q3;

import android.view.HapticFeedbackConstants;

import java.util.Objects;

public enum f_2 {
    STANDARD(null, HapticFeedbackConstants.LONG_PRESS),
    LIGHT_IMPACT("HapticFeedbackType.lightImpact", HapticFeedbackConstants.VIRTUAL_KEY),
    MEDIUM_IMPACT("HapticFeedbackType.mediumImpact", HapticFeedbackConstants.KEYBOARD_TAP),
    HEAVY_IMPACT("HapticFeedbackType.heavyImpact", HapticFeedbackConstants.CONTEXT_CLICK),
    SELECTION_CLICK("HapticFeedbackType.selectionClick", HapticFeedbackConstants.CLOCK_TICK);

    private final String encoded;
    /**
     * Unlike Flutter's HapticFeedbackType, this stub's enum carries the view's haptic feedback
     * constant.
     */
    public final int constant;

    f_2(String encoded, int constant) {
        this.encoded = encoded;
        this.constant = constant;
    }

    public static f_2 a(String encoded) throws NoSuchFieldException {
        for (f_2 value : values()) {
            if (Objects.equals(value.encoded, encoded)) {
                return value;
            }
        }
        throw new NoSuchFieldException("No such HapticFeedbackType: " + encoded);
    }
}
