// Stand-in for the Flutter engine that the host activity starts: no Dart VM or renderer, only its
// messenger, on which the Dart side (the start, a test) sends and listens, a plain view in place of
// the Flutter view, and the system channels with their plugins.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.internal.measurement.P1;

import app.bridge.ChannelDispatcher;
import io.flutter.plugin.platform.PlatformPlugin;

public final class FlutterEngine {
    public final J3.k_2 dartMessenger = new J3.k_2();
    public final J3.b_2 dartExecutor = new J3.b_2(dartMessenger);
    public final View view;
    public final PlatformPlugin platform;
    public final U3.a_2 processText;
    public final ChannelDispatcher mouseCursor;
    public final ChannelDispatcher backGesture;

    public FlutterEngine(Activity activity) {
        view = new View(activity);
        channel("flutter/localization", R3.x_2.b).b(new ChannelDispatcher(19, new P1(new ChannelDispatcher(19, new S3.a_2(activity)))));
        R3.q_2 platformChannel = channel("flutter/platform", R3.x_2.b);
        platform = new PlatformPlugin(activity, view, platformChannel);
        platformChannel.b(new ChannelDispatcher(21, new Q3.l_2(platform)));
        processText = new U3.a_2(activity);
        channel("flutter/processtext", R3.x_2.a).b(new ChannelDispatcher(22, new P1(processText)));
        InputMethodManager inputMethods = activity.getSystemService(InputMethodManager.class);
        channel("flutter/scribe", R3.x_2.b).b(new ChannelDispatcher(23, new A3.g_2(23, new androidx.fragment.app.A_2(inputMethods, view))));
        channel("flutter/spellcheck", R3.x_2.a).b(new ChannelDispatcher(24, new A3.g_2(24, new io.flutter.plugin.editing.g_2(activity))));
        mouseCursor = new ChannelDispatcher(dartExecutor, 20);
        mouseCursor.target = view;
        backGesture = new ChannelDispatcher(dartExecutor, 3);
    }

    private R3.q_2 channel(String name, R3.x_2 codec) {
        return new R3.q_2(dartExecutor, name, codec, null);
    }
}
