// Stand-in for the Flutter embedding's platform plugin: does what the flutter/platform channel asks
// on the activity, its window and the Flutter view.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.List;

import Q3.d_2;
import Q3.e_2;
import Q3.f_2;
import Q3.h_2;
import Q3.i_2;
import Q3.j;

public final class PlatformPlugin implements Q3.PlatformHandler {
    private static final int BARS = WindowInsets.Type.systemBars();

    private final Activity activity;
    private final View view;
    private final R3.q_2 channel;
    private int shownBars = BARS;
    public boolean frameworkHandlesBack;

    public PlatformPlugin(Activity activity, View view, R3.q_2 channel) {
        this.activity = activity;
        this.view = view;
        this.channel = channel;
    }

    private WindowInsetsController insets() {
        return activity.getWindow().getInsetsController();
    }

    private ClipboardManager clipboard() {
        return activity.getSystemService(ClipboardManager.class);
    }

    @Override
    public void playSystemSound(h_2 sound) {
        if (sound == h_2.CLICK) {
            view.playSoundEffect(SoundEffectConstants.CLICK);
        }
    }

    @Override
    public void vibrateHapticFeedback(f_2 feedback) {
        view.performHapticFeedback(feedback.constant);
    }

    @Override
    public void setPreferredOrientations(int orientation) {
        activity.setRequestedOrientation(orientation);
    }

    @Override
    public void setApplicationSwitcherDescription(d_2 description) {
        activity.setTaskDescription(new ActivityManager.TaskDescription.Builder().setLabel(description.label).setPrimaryColor(description.color).build());
    }

    @Override
    public void showSystemOverlays(List<Integer> overlays) {
        shownBars = 0;
        for (int type : overlays) {
            shownBars |= type;
        }
        restoreSystemUiOverlays();
    }

    @Override
    public void showSystemUiMode(j mode) {
        activity.getWindow().setDecorFitsSystemWindows(mode != j.EDGE_TO_EDGE);
        insets().setSystemBarsBehavior(mode == j.IMMERSIVE_STICKY ? WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE : WindowInsetsController.BEHAVIOR_DEFAULT);
        showSystemOverlays(mode == j.EDGE_TO_EDGE ? List.of(BARS) : List.of());
    }

    /** Tells the Dart side whether the system bars are visible each time the window's insets change. */
    @Override
    public void setSystemUiChangeListener() {
        activity.getWindow().getDecorView().setOnApplyWindowInsetsListener((decor, windowInsets) -> {
            channel.a("SystemChrome.systemUIChange", List.of(windowInsets.isVisible(BARS)));
            return decor.onApplyWindowInsets(windowInsets);
        });
    }

    @Override
    public void restoreSystemUiOverlays() {
        insets().show(shownBars);
        insets().hide(BARS & ~shownBars);
    }

    @Override
    public void setSystemUiOverlayStyle(i_2 style) {
        if (style.statusBarColor != null) {
            activity.getWindow().setStatusBarColor(style.statusBarColor);
        }
        if (style.navigationBarColor != null) {
            activity.getWindow().setNavigationBarColor(style.navigationBarColor);
        }
        if (style.statusBarDarkIcons != null) {
            int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
            insets().setSystemBarsAppearance(style.statusBarDarkIcons ? light : 0, light);
        }
        if (style.navigationBarDarkIcons != null) {
            int light = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
            insets().setSystemBarsAppearance(style.navigationBarDarkIcons ? light : 0, light);
        }
    }

    @Override
    public void setFrameworkHandlesBack(boolean frameworkHandlesBack) {
        this.frameworkHandlesBack = frameworkHandlesBack;
    }

    @Override
    public void popSystemNavigator() {
        // This stub always finishes the activity; Flutter's plugin first offers the pop to its
        // delegate and then dispatches a back press where the activity has a back-pressed
        // dispatcher, finishing it only otherwise.
        activity.finish();
    }

    /**
     * The format argument is ignored; Flutter's plugin returns text only when no format or the
     * plain-text format is asked for, and null for any other.
     */
    @Override
    public CharSequence getClipboardData(e_2 format) {
        ClipData clip = clipboard().getPrimaryClip();
        return clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).coerceToText(activity);
    }

    @Override
    public void setClipboardData(String text) {
        clipboard().setPrimaryClip(ClipData.newPlainText("text", text));
    }

    @Override
    public boolean clipboardHasStrings() {
        ClipData clip = clipboard().getPrimaryClip();
        return clip != null && clip.getDescription().hasMimeType("text/*");
    }

    @Override
    public void share(String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
