package tr.gov.mirorio.mebi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import tr.gov.mirorio.mebi.media.PlaybackService;

/**
 * Does the system's part that Robolectric leaves out: starts PlaybackService for the intents the app
 * started it with, delivers notification PendingIntents to it, and hands transport controls and
 * media keys to the callback set on its session.
 */
final class SystemSide {
    private ServiceController<PlaybackService> controller;
    private int startId;

    /** Delivers every started-service intent; returns the running service, or null once it stopped. */
    PlaybackService deliverStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        // Reads until the queue is empty, so services started while one is being delivered are
        // delivered too.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            deliver(intent);
        }
        return service();
    }

    /** The system sends a PendingIntent of the notification to the service. */
    void send(PendingIntent pendingIntent) {
        deliver(shadowOf(pendingIntent).getSavedIntent());
    }

    PlaybackService service() {
        return controller == null ? null : controller.get();
    }

    void deliver(Intent intent) {
        // The first intent creates the service. Later intents reach the same instance until it
        // stops itself.
        if (controller == null) {
            controller = Robolectric.buildService(PlaybackService.class, intent).create();
        }
        // startId keeps rising across restarts, so every start gets a new id.
        controller.withIntent(intent).startCommand(0, ++startId);
        // As the system does, a service that stopped itself is destroyed, and the next intent
        // creates a fresh one.
        if (shadowOf(controller.get()).isStoppedBySelf()) {
            controller.destroy();
            controller = null;
        }
        // Runs the work posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    MediaSessionCompat session() throws ReflectiveOperationException {
        return (MediaSessionCompat) field(service(), PlaybackService.class, "session");
    }

    /** The framework callback the system calls for the session's controls and media keys. */
    MediaSession.Callback sessionCallback() throws ReflectiveOperationException {
        Object callback = sessionImpl().getClass().getMethod("getCallback").invoke(sessionImpl());
        return (MediaSession.Callback) field(callback, MediaSessionCompat.Callback.class, "mCallbackFwk");
    }

    /** The metadata the session holds (Robolectric's framework controller does not report it). */
    MediaMetadataCompat metadata() throws ReflectiveOperationException {
        Class<?> type = sessionImpl().getClass();
        // mMetadata is declared on MediaSessionImplApi21. If no class in the chain has that name,
        // the walk reaches null and throws.
        while (!type.getSimpleName().equals("MediaSessionImplApi21")) {
            type = type.getSuperclass();
        }
        return (MediaMetadataCompat) field(sessionImpl(), type, "mMetadata");
    }

    private Object sessionImpl() throws ReflectiveOperationException {
        return field(session(), MediaSessionCompat.class, "mImpl");
    }

    private static Object field(Object owner, Class<?> type, String name) throws ReflectiveOperationException {
        // getDeclaredField sees only fields declared on type itself, so callers name the declaring
        // class.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
