/*
 * Drives MainActivity from the Dart side through DartSide, calling the downloads and media
 * channels and recording the calls that travel back on the media channel. SystemSide is used to
 * deliver started services and to reach the media session, its callback and metadata. The media
 * tests start playback with fixed values, position 1000 and duration 60000. They then check the
 * notification, the session state and the events Dart records.
 */
package tr.gov.mirorio.mebi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import R3.x_2;
import tr.gov.mirorio.mebi.media.PlaybackService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String DOWNLOADS = MainActivity.DOWNLOADS_CHANNEL;
    private static final String MEDIA = MainActivity.MEDIA_CHANNEL;

    private MainActivity activity;
    private DartSide dart;
    private final SystemSide system = new SystemSide();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = new DartSide(activity.engine);
        // Listening before any test call means every call the activity sends on the media channel
        // lands in dart.received, and the listener replies null to each.
        dart.listen(MEDIA, x_2.a);
    }

    private PlaybackService startPlaying() {
        dart.call(MEDIA, x_2.a, "media.start", Map.of("playing", true, "pos", 1000, "dur", 60000, "title", "Ders 1", "artist", "MEB"));
        // The service is taken from the started services delivered after media.start, so checks on
        // it follow the start call.
        return system.deliverStartedServices();
    }

    private static Notification notification(PlaybackService service) {
        return shadowOf(service).getLastForegroundNotification();
    }

    private MediaControllerCompat controller() throws ReflectiveOperationException {
        return system.session().getController();
    }

    private String lastEvent() {
        // Events come back by local broadcast, which is delivered through the main looper, so the
        // queue is idled before the last recorded call is read.
        shadowOf(Looper.getMainLooper()).idle();
        Object[] call = dart.received.get(dart.received.size() - 1);
        assertEquals(MEDIA, call[0]);
        return (String) call[1];
    }

    @Test
    public void startJoinsBothChannels() {
        // An empty map still gets INVALID_ARGUMENTS rather than notImplemented, which shows a
        // handler is attached to the downloads channel.
        assertEquals("INVALID_ARGUMENTS", dart.errorCode(DOWNLOADS, x_2.a, "addToDownloads", Map.of()));
        assertNull(dart.call(MEDIA, x_2.a, "media.stop", null));
    }

    @Test
    public void addToDownloadsCopiesTheFileThroughMediaStore() throws Exception {
        File file = File.createTempFile("ders", ".pdf");
        byte[] bytes = "%PDF-1.4 ders".getBytes("UTF-8");
        Files.write(file.toPath(), bytes);
        ContentResolver resolver = activity.getContentResolver();
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // Robolectric's resolver gives the first inserted row id 1.
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), stored);

        Object reply = dart.call(DOWNLOADS, x_2.a, "addToDownloads", Map.of("filePath", file.getPath(), "fileName", "ders.pdf"));

        assertEquals("File added to downloads successfully", reply);
        ContentValues values = shadowOf(resolver).getInsertStatements().get(0).getContentValues();
        assertEquals("ders.pdf", values.getAsString("_display_name"));
        // The row is inserted with the file name and the Download/ relative path, and the bytes
        // written to the registered stream must match the file exactly.
        assertEquals("Download/", values.getAsString("relative_path"));
        assertArrayEquals(bytes, stored.toByteArray());
    }

    @Test
    public void addToDownloadsErrors() {
        // A missing fileName fails the argument check, while a path that does not exist passes it
        // and fails later with ERROR; an unknown method gets a null reply, read as notImplemented.
        assertEquals("INVALID_ARGUMENTS", dart.errorCode(DOWNLOADS, x_2.a, "addToDownloads", Map.of("filePath", "/tmp/x.pdf")));
        assertEquals("ERROR", dart.errorCode(DOWNLOADS, x_2.a, "addToDownloads", Map.of("filePath", "/no/such/file.pdf", "fileName", "x.pdf")));
        assertEquals(DartSide.NOT_IMPLEMENTED, dart.call(DOWNLOADS, x_2.a, "delete", null));
    }

    @Test
    public void mediaStartShowsNotificationAndSession() throws Exception {
        PlaybackService service = startPlaying();

        Notification notification = notification(service);
        assertEquals(PlaybackService.CHANNEL_ID, notification.getChannelId());
        assertEquals("Ders 1", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("MEB", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The actions run previous, play/pause, next; the middle title is the one that changes
        // with the playing state.
        assertEquals("Geri", notification.actions[0].title.toString());
        assertEquals("Duraklat", notification.actions[1].title.toString());
        assertEquals("İleri", notification.actions[2].title.toString());
        MediaMetadataCompat metadata = system.metadata();
        assertEquals("Ders 1", metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        // "dur" 60000 becomes the metadata duration, and "pos" 1000 becomes the playback position.
        assertEquals(60000, metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller().getPlaybackState().getState());
        assertEquals(1000, controller().getPlaybackState().getPosition());
    }

    @Test
    public void mediaUpdateChangesSentFieldsAndStopEndsService() throws Exception {
        PlaybackService service = startPlaying();

        dart.call(MEDIA, x_2.a, "media.update", Map.of("title", "Ders 2"));
        // The update is followed by delivering started services again before the metadata is read.
        system.deliverStartedServices();
        assertEquals("Ders 2", system.metadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        // Only the title was sent, so the artist from media.start must survive the update.
        assertEquals("MEB", system.metadata().getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller().getPlaybackState().getState());

        MediaSessionCompat session = system.session();
        assertNull(dart.call(MEDIA, x_2.a, "media.stop", null));
        // After stop, no started service is left to deliver, the service has stopped itself, the
        // session is inactive and every notification is gone.
        assertNull(system.deliverStartedServices());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(session.isActive());
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        // media.seek is not a method of the media channel, so its null reply reads as
        // notImplemented.
        assertEquals(DartSide.NOT_IMPLEMENTED, dart.call(MEDIA, x_2.a, "media.seek", null));
    }

    @Test
    public void notificationButtonsAndKeysReachCallbackAndDart() throws Exception {
        PlaybackService service = startPlaying();

        system.send(notification(service).actions[1].actionIntent);
        // After the pending intent is sent, the session callback's onPause is invoked directly;
        // MediaCallback's onPause sets the state, restarts the foreground notification and sends
        // pause to Dart.
        system.sessionCallback().onPause();
        assertEquals("pause", lastEvent());
        assertFalse(service.isPlaying());
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller().getPlaybackState().getState());
        // The rebuilt notification's middle action now carries the play title.
        assertEquals("Oynat", notification(service).actions[1].title.toString());

        Intent key = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
        system.deliver(key);
        // MediaCallback does not override onMediaButtonEvent, so the library's base callback
        // handles the play key; it must return true, and a play event must follow.
        assertTrue(system.sessionCallback().onMediaButtonEvent(key));
        assertEquals("play", lastEvent());
        assertTrue(service.isPlaying());
        assertEquals("Duraklat", notification(service).actions[1].title.toString());

        system.send(notification(service).actions[2].actionIntent);
        system.sessionCallback().onSkipToNext();
        assertEquals("next", lastEvent());
        system.send(notification(service).actions[0].actionIntent);
        system.sessionCallback().onSkipToPrevious();
        assertEquals("previous", lastEvent());
        system.sessionCallback().onSeekTo(5000);
        assertEquals("seek", lastEvent());
        // onSeekTo puts the position into the broadcast's extras, which the receiver copies into
        // the arguments map; the cast through Number covers whichever boxed integer type the codec
        // yields.
        assertEquals(5000, ((Number) ((Map) dart.received.get(dart.received.size() - 1)[2]).get("pos")).longValue());
        assertEquals(5000, controller().getPlaybackState().getPosition());
    }
}
