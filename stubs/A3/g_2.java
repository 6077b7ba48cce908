// Stand-in for a multi-role holder of the Flutter embedding: r is the object its role works
// through. Kind 21 is the mouse-cursor call handler; r is then the ChannelDispatcher whose target,
// once set, is the view whose pointer icon the cursor calls change.
package A3;

import android.view.PointerIcon;
import android.view.View;

import java.util.Arrays;
import java.util.Map;

import app.bridge.ChannelDispatcher;

public final class g_2 implements R3.o_2 {
    /**
     * This maps fewer kinds than Flutter's plugin does, so kinds such as "copy" or "zoomIn" get
     * the arrow here.
     */
    private static final String[] KINDS = {"basic", "click", "text", "forbidden", "grab", "grabbing", "precise", "wait", "help", "move", "none"};
    private static final int[] ICONS = {PointerIcon.TYPE_ARROW, PointerIcon.TYPE_HAND, PointerIcon.TYPE_TEXT,
            PointerIcon.TYPE_NO_DROP, PointerIcon.TYPE_GRAB, PointerIcon.TYPE_GRABBING, PointerIcon.TYPE_CROSSHAIR,
            PointerIcon.TYPE_WAIT, PointerIcon.TYPE_HELP, PointerIcon.TYPE_ALL_SCROLL, PointerIcon.TYPE_NULL};

    public final int kind;
    public final Object r;

    public g_2(int kind, Object r) {
        this.kind = kind;
        this.r = r;
    }

    @Override
    public void onMethodCall(R3.n_2 call, R3.p_2 result) {
        View view = (View) ((ChannelDispatcher) r).target;
        if (view == null) {
            return;
        }
        if (!"activateSystemCursor".equals(call.a)) {
            result.notImplemented();
            return;
        }
        int index = Arrays.asList(KINDS).indexOf((String) ((Map) call.b).get("kind"));
        view.setPointerIcon(PointerIcon.getSystemIcon(view.getContext(), ICONS[Math.max(index, 0)]));
        result.success(true);
    }
}
