/*
 * Calls the engine's built-in system channels from the Dart side against a real MainActivity. It
 * checks each effect on the activity, window, view or package manager, and expects an error code
 * for unknown enum names. A null reply reads as notImplemented through DartSide. Tests that need
 * calls back from the platform set a Dart listener first and read dart.received in arrival order.
 */
package tr.gov.mirorio.mebi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.view.HapticFeedbackConstants;
import android.view.PointerIcon;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import R3.x_2;

@RunWith(RobolectricTestRunner.class)
public class SystemChannelsTest {
    private static final String PLATFORM = "flutter/platform";

    private MainActivity activity;
    private DartSide dart;

    @Before
    public void start() {
        // The system's part: Debian's aapt cannot write the manifest's enableOnBackInvokedCallback.
        RuntimeEnvironment.getApplication().getApplicationInfo().setEnableOnBackInvokedCallback(true);
        // Set before buildActivity, so the flag is in place when MainActivity registers its back
        // callback in onCreate.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = new DartSide(activity.engine);
    }

    @Test
    public void localizationGivesTheAppsStrings() {
        String channel = "flutter/localization";
        // app_name resolves with or without a locale; an unknown key gives null, and a call with
        // no key gives the error code "error".
        assertEquals("Mebi", dart.call(channel, x_2.b, "Localization.getStringResource", Map.of("key", "app_name")));
        assertEquals("Mebi", dart.call(channel, x_2.b, "Localization.getStringResource", Map.of("key", "app_name", "locale", "tr-TR")));
        assertNull(dart.call(channel, x_2.b, "Localization.getStringResource", Map.of("key", "no_such_key")));
        assertEquals("error", dart.errorCode(channel, x_2.b, "Localization.getStringResource", Map.of("locale", "tr")));
    }

    @Test
    public void platformClipboardAndShare() throws Exception {
        assertNull(dart.call(PLATFORM, x_2.b, "Clipboard.setData", Map.of("text", "merhaba")));
        // getData for text/plain replies with a map whose text field holds the stored string;
        // asking for image/png gets an error.
        assertEquals("merhaba", ((JSONObject) dart.call(PLATFORM, x_2.b, "Clipboard.getData", "text/plain")).getString("text"));
        assertTrue(((JSONObject) dart.call(PLATFORM, x_2.b, "Clipboard.hasStrings", null)).getBoolean("value"));
        assertEquals("error", dart.errorCode(PLATFORM, x_2.b, "Clipboard.getData", "image/png"));

        dart.call(PLATFORM, x_2.b, "Share.invoke", "paylas");
        // Share.invoke starts a chooser around an inner intent that carries the shared text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("paylas", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(DartSide.NOT_IMPLEMENTED, dart.call(PLATFORM, x_2.b, "SystemChrome.unknown", null));
    }

    @Test
    public void platformChromeReachesActivityAndWindow() throws Exception {
        dart.call(PLATFORM, x_2.b, "SystemChrome.setPreferredOrientations", List.of("DeviceOrientation.landscapeLeft"));
        // A single landscapeLeft maps to SCREEN_ORIENTATION_LANDSCAPE, while portraitUp with
        // portraitDown maps to USER_PORTRAIT; an unknown name is an error.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        dart.call(PLATFORM, x_2.b, "SystemChrome.setPreferredOrientations", List.of("DeviceOrientation.portraitUp", "DeviceOrientation.portraitDown"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT, activity.getRequestedOrientation());
        assertEquals("error", dart.errorCode(PLATFORM, x_2.b, "SystemChrome.setPreferredOrientations", List.of("DeviceOrientation.sideways")));

        dart.call(PLATFORM, x_2.b, "SystemChrome.setApplicationSwitcherDescription", Map.of("primaryColor", 0x00FF0000, "label", "Mebi"));
        Field field = Activity.class.getDeclaredField("mTaskDescription");
        field.setAccessible(true);
        ActivityManager.TaskDescription description = (ActivityManager.TaskDescription) field.get(activity);
        assertEquals("Mebi", description.getLabel());
        // Worked number: primaryColor 0x00FF0000 has zero alpha, yet 0xFFFF0000 is expected, so
        // the color is stored fully opaque.
        assertEquals(0xFFFF0000, description.getPrimaryColor());

        Window window = activity.getWindow();
        dart.call(PLATFORM, x_2.b, "SystemChrome.setEnabledSystemUIMode", "SystemUiMode.immersiveSticky");
        // immersiveSticky gives swipe-to-show transient bars and hides the system bars.
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, window.getInsetsController().getSystemBarsBehavior());
        assertEquals("error", dart.errorCode(PLATFORM, x_2.b, "SystemChrome.setEnabledSystemUIMode", "SystemUiMode.none"));
        // Checked after the failed SystemUiMode.none call, so a rejected mode must leave the
        // hidden bars as they were.
        assertEquals(0, window.getInsetsController().getRequestedVisibleTypes() & WindowInsets.Type.systemBars());
        dart.call(PLATFORM, x_2.b, "SystemChrome.setEnabledSystemUIOverlays", List.of("SystemUiOverlay.top"));
        window.getInsetsController().show(WindowInsets.Type.navigationBars());
        // The navigation bars are shown by hand first, so restoreSystemUIOverlays must return to
        // the last requested overlay set, the status bars alone.
        dart.call(PLATFORM, x_2.b, "SystemChrome.restoreSystemUIOverlays", null);
        assertEquals(WindowInsets.Type.statusBars(), window.getInsetsController().getRequestedVisibleTypes() & WindowInsets.Type.systemBars());
        assertEquals("error", dart.errorCode(PLATFORM, x_2.b, "SystemChrome.setEnabledSystemUIOverlays", List.of("SystemUiOverlay.left")));
        dart.call(PLATFORM, x_2.b, "SystemChrome.setSystemUIOverlayStyle", Map.of("statusBarColor", 0xFF00AA00, "statusBarIconBrightness", "Brightness.dark"));
        assertEquals(0xFF00AA00, window.getStatusBarColor());
        // Dark icon brightness is expected to set APPEARANCE_LIGHT_STATUS_BARS, the flag that
        // draws dark icons on a light bar.
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, window.getInsetsController().getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        assertEquals("error", dart.errorCode(PLATFORM, x_2.b, "SystemChrome.setSystemUIOverlayStyle", Map.of("statusBarIconBrightness", "Brightness.grey")));

        dart.listen(PLATFORM, x_2.b);
        // The listener is set after dart.listen, so the insets dispatch that follows must produce
        // systemUIChange as the first call Dart receives on this channel.
        dart.call(PLATFORM, x_2.b, "SystemChrome.setSystemUIChangeListener", null);
        window.getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder().setVisible(WindowInsets.Type.systemBars(), true).build());
        assertEquals("SystemChrome.systemUIChange", dart.received.get(0)[1]);
    }

    @Test
    public void platformSoundHapticsAndNavigation() {
        assertNull(dart.call(PLATFORM, x_2.b, "SystemSound.play", "SystemSoundType.click"));
        assertEquals("error", dart.errorCode(PLATFORM, x_2.b, "SystemSound.play", "SystemSoundType.bell"));
        // heavyImpact is expected to map to CONTEXT_CLICK on the engine's view; an unknown type is
        // an error.
        dart.call(PLATFORM, x_2.b, "HapticFeedback.vibrate", "HapticFeedbackType.heavyImpact");
        assertEquals(HapticFeedbackConstants.CONTEXT_CLICK, shadowOf(activity.engine.view).lastHapticFeedbackPerformed());
        assertEquals("error", dart.errorCode(PLATFORM, x_2.b, "HapticFeedback.vibrate", "HapticFeedbackType.buzz"));

        dart.call(PLATFORM, x_2.b, "SystemNavigator.setFrameworkHandlesBack", true);
        // setFrameworkHandlesBack only sets the engine's flag; the activity keeps running until
        // SystemNavigator.pop finishes it.
        assertTrue(activity.engine.platform.frameworkHandlesBack);
        assertFalse(activity.isFinishing());
        dart.call(PLATFORM, x_2.b, "SystemNavigator.pop", null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void processTextRunsTheChosenActivity() throws Exception {
        ComponentName upper = new ComponentName("tr.gov.mirorio.araclar", "tr.gov.mirorio.araclar.Buyut");
        // Registers an activity with a PROCESS_TEXT filter for text/plain in the default category,
        // so the query finds exactly that one action, keyed by class name.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(upper);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PROCESS_TEXT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(upper, filter);

        Map actions = (Map) dart.call("flutter/processtext", x_2.a, "ProcessText.queryTextActions", null);
        assertEquals(List.of(upper.getClassName()), List.copyOf(actions.keySet()));

        // This uses send, not call: the reply arrives only after the started activity returns, and
        // that result goes through MainActivity.onActivityResult to the engine's processText part.
        Object[] reply = dart.send("flutter/processtext", x_2.a, "ProcessText.processTextAction", List.of(upper.getClassName(), "metin", false));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("metin", started.intent.getStringExtra(Intent.EXTRA_PROCESS_TEXT));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_PROCESS_TEXT, "METIN"));
        // The text in the returned intent becomes the value of the pending reply.
        assertEquals("METIN", DartSide.result(x_2.a, reply));
    }

    @Test
    public void scribeAndSpellCheckAnswer() {
        // Both availability checks answer false and the start call replies null; an unknown method
        // gets notImplemented.
        assertEquals(false, dart.call("flutter/scribe", x_2.b, "Scribe.isFeatureAvailable", null));
        assertEquals(false, dart.call("flutter/scribe", x_2.b, "Scribe.isStylusHandwritingAvailable", null));
        assertNull(dart.call("flutter/scribe", x_2.b, "Scribe.startStylusHandwriting", null));
        assertEquals(DartSide.NOT_IMPLEMENTED, dart.call("flutter/scribe", x_2.b, "Scribe.other", null));

        // Robolectric has no spell checker service: the plugin says so.
        assertEquals("error", dart.errorCode("flutter/spellcheck", x_2.a, "SpellCheck.initiateSpellCheck", List.of("tr-TR", "merhba")));
        assertEquals(DartSide.NOT_IMPLEMENTED, dart.call("flutter/spellcheck", x_2.a, "SpellCheck.other", null));
    }

    @Test
    public void mouseCursorSetsThePointerIcon() {
        Map<String, Object> click = Map.of("device", 0, "kind", "click");
        // Kind click maps to the hand pointer and replies true; with mouseCursor's target cleared,
        // the same call replies null.
        assertEquals(true, dart.call("flutter/mousecursor", x_2.a, "activateSystemCursor", click));
        assertEquals(PointerIcon.TYPE_HAND, activity.engine.view.getPointerIcon().getType());
        activity.engine.mouseCursor.target = null;
        assertNull(dart.call("flutter/mousecursor", x_2.a, "activateSystemCursor", Map.of("device", 0, "kind", "text")));
    }

    @Test
    public void backGestureGoesToDart() {
        dart.listen("flutter/backgesture", x_2.a);
        // Taken from the window's back dispatcher, this is the callback that MainActivity
        // registers on API 34 and up.
        OnBackAnimationCallback callback = (OnBackAnimationCallback) activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher().getTopCallback();

        callback.onBackStarted(new BackEvent(10f, 20f, 0f, BackEvent.EDGE_LEFT));
        // Worked case: a NaN x touch point makes touchOffset null in the update map, while the
        // start event's 10f and 20f are expected as the list 10, 20.
        callback.onBackProgressed(new BackEvent(Float.NaN, 20f, 0.5f, BackEvent.EDGE_LEFT));
        callback.onBackInvoked();
        callback.onBackCancelled();

        assertEquals("startBackGesture", dart.received.get(0)[1]);
        Map started = (Map) dart.received.get(0)[2];
        assertEquals(List.of(10, 20), started.get("touchOffset"));
        assertEquals(BackEvent.EDGE_LEFT, started.get("swipeEdge"));
        assertEquals("updateBackGestureProgress", dart.received.get(1)[1]);
        assertNull(((Map) dart.received.get(1)[2]).get("touchOffset"));
        // The progress 0.5 is compared as a double with zero tolerance.
        assertEquals(0.5, ((Number) ((Map) dart.received.get(1)[2]).get("progress")).doubleValue(), 0);
        // Commit and cancel carry no event and arrive as the third and fourth calls, in the order
        // they were fired.
        assertEquals("commitBackGesture", dart.received.get(2)[1]);
        assertEquals("cancelBackGesture", dart.received.get(3)[1]);
    }
}
