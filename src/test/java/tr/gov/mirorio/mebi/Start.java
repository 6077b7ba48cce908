/*
 * Runs as a JUnit test so that Robolectric can build MainActivity, and it prints rather than
 * asserts. The service is taken from the started services delivered after media.start. Events are
 * printed only after the main looper is idled, because the broadcasts that carry them queue there.
 */
package tr.gov.mirorio.mebi;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import R3.x_2;
import tr.gov.mirorio.mebi.media.PlaybackService;

/**
 * The app's start (README): runs MainActivity under Robolectric and, as the Dart side, starts
 * playback, adds a file to downloads and presses the notification's pause button, printing each
 * reply and each event that comes back. The file is -Dfile=PATH, or one made here.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private DartSide dart;

    /**
     * An error reply becomes a printed line instead of an exception, so one failing call does not
     * end the run.
     */
    private void print(String channel, String method, Object arguments) {
        Object reply;
        try {
            reply = dart.call(channel, x_2.a, method, arguments);
        } catch (x_2.Error e) {
            reply = "error " + e.code + ": " + e.getMessage();
        }
        System.out.println("reply to " + method + ": " + reply);
    }

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = new DartSide(activity.engine);
        dart.listen(MainActivity.MEDIA_CHANNEL, x_2.a);
        SystemSide system = new SystemSide();

        print(MainActivity.MEDIA_CHANNEL, "media.start", Map.of("playing", true, "title", "Ders 1", "artist", "MEB"));
        PlaybackService service = system.deliverStartedServices();
        System.out.println("notification: " + shadowOf(service).getLastForegroundNotification().extras.getCharSequence("android.title"));

        // Without -Dfile, a temporary PDF with a short header is written, so addToDownloads has a
        // real file to copy.
        String path = System.getProperty("file");
        if (path == null) {
            File file = File.createTempFile("ders", ".pdf");
            Files.write(file.toPath(), "%PDF-1.4".getBytes("UTF-8"));
            path = file.getPath();
        }
        print(MainActivity.DOWNLOADS_CHANNEL, "addToDownloads", Map.of("filePath", path, "fileName", new File(path).getName()));

        // The middle notification action is play/pause; the session callback's onPause is then
        // called directly, as in MainActivityTest.
        system.send(shadowOf(service).getLastForegroundNotification().actions[1].actionIntent);
        system.sessionCallback().onPause();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Object[] event : dart.received) {
            System.out.println("event on " + event[0] + ": " + event[1] + " " + event[2]);
        }
    }
}
