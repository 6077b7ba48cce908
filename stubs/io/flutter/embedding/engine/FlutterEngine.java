// Stand-in for the Flutter engine that the host activity starts: no Dart VM or renderer, only its
// messenger, on which the Dart side (the start, a test) sends and listens.
package io.flutter.embedding.engine;

import android.app.Activity;

public final class FlutterEngine {
    public final J3.k_2 dartMessenger = new J3.k_2();
    public final J3.b_2 dartExecutor = new J3.b_2(dartMessenger);

    public FlutterEngine(Activity activity) {
    }
}
