/*
 * Builds the engine in onCreate and attaches one MediaChannelHandler to each app channel. Only the
 * media channel object is kept, because the broadcast receiver needs it later. Playback events
 * arrive as local broadcasts, which the receiver turns into an action name plus an extras map for
 * that channel. On API 34 and up, each of the four back-animation phases is forwarded to the
 * engine's back-gesture object. onDestroy undoes the receiver and back-callback registrations made
 * in onCreate.
 */
package tr.gov.mirorio.mebi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;

import app.bridge.ChannelDispatcher;
import channel.MediaChannelHandler;
import io.flutter.embedding.engine.FlutterEngine;
import tr.gov.mirorio.mebi.media.PlaybackService;

/**
 * Hosts the Flutter engine and joins the app's two channels to it: downloads and media playback.
 * Events of the playback service come back to the Dart side as calls on the media channel, and back
 * gestures (API 34+) on the back-gesture channel.
 */
public class MainActivity extends Activity {

    public static final String DOWNLOADS_CHANNEL = "tr.gov.mirorio.mebi/downloads";
    public static final String MEDIA_CHANNEL = "tr.gov.mirorio.mebi/media";

    /**
     * Public so tests can reach the engine's parts; it is null until onCreate runs.
     */
    public FlutterEngine engine;

    private R3.q_2 mediaChannel;

    private OnBackAnimationCallback backCallback;

    /**
     * Every extra except "action" is copied into the map, and the "action" extra is passed on its
     * own; in the tests, onSeekTo(5000) reaches the Dart side as method seek with arguments {pos:
     * 5000}.
     */
    private final BroadcastReceiver mediaEvents = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            HashMap<String, Object> extras = new HashMap<>();
            Bundle bundle = intent.getExtras();
            for (String key : bundle.keySet()) {
                if (!key.equals("action")) {
                    extras.put(key, bundle.get(key));
                }
            }
            mediaChannel.a(intent.getStringExtra("action"), extras);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new FlutterEngine(this);
        setContentView(engine.view);
        // Both channels use MediaChannelHandler; the second constructor argument, 0 here and 1 for
        // media, is what differs between the two instances.
        new R3.q_2(engine.dartExecutor, DOWNLOADS_CHANNEL, R3.x_2.a, null).b(new MediaChannelHandler(this, 0));
        mediaChannel = new R3.q_2(engine.dartExecutor, MEDIA_CHANNEL, R3.x_2.a, null);
        mediaChannel.b(new MediaChannelHandler(this, 1));
        // Registered only after mediaChannel is assigned, since onReceive uses it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mediaEvents, new IntentFilter(PlaybackService.BROADCAST));
        // OnBackAnimationCallback needs API 34, so below that backCallback stays null, which
        // onDestroy checks before unregistering.
        if (Build.VERSION.SDK_INT >= 34) {
            R3.q_2 backGesture = (R3.q_2) engine.backGesture.target;
            backCallback = new OnBackAnimationCallback() {
                @Override
                public void onBackStarted(BackEvent backEvent) {
                    backGesture.a("startBackGesture", ChannelDispatcher.backEventToMap(backEvent));
                }

                @Override
                public void onBackProgressed(BackEvent backEvent) {
                    backGesture.a("updateBackGestureProgress", ChannelDispatcher.backEventToMap(backEvent));
                }

                @Override
                public void onBackInvoked() {
                    backGesture.a("commitBackGesture", null);
                }

                @Override
                public void onBackCancelled() {
                    backGesture.a("cancelBackGesture", null);
                }
            };
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on so that a text action started for result can answer its pending Dart
        // call.
        engine.processText.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mediaEvents);
        if (backCallback != null) {
            getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backCallback);
        }
        super.onDestroy();
    }
}
