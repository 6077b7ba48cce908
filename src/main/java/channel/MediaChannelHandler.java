/*
 * Handles Flutter method-channel calls in one of two roles, picked by an integer kind that is
 * fixed at construction. Kind 0 copies a local file into the device's public Download area. Any
 * other kind turns media calls into start requests for the playback service. Each call reads its
 * arguments from the MethodCall, works through the activity's context, and answers through the
 * Result with success, an error or notImplemented. The two final fields are the only state kept
 * between calls.
 */
package channel;

import kotlin.io.CloseableKt;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

import tr.gov.mirorio.mebi.MainActivity;
import tr.gov.mirorio.mebi.media.PlaybackService;

import androidx.core.content.ContextCompat;

import kotlin.io.ByteStreamsKt;

public final class MediaChannelHandler implements MethodChannel.MethodCallHandler {

    /**
     * Selects the branch taken in onMethodCall: 0 serves the downloads copy and any other value
     * serves media control; it never changes after construction.
     */
    public final int kind;

    /**
     * Supplies the context used for the content resolver, for the service intents and for starting
     * the service.
     */
    public final MainActivity activity;

    public MediaChannelHandler(MainActivity mainActivity, int kind) {
        super();
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        switch (this.kind) {
            case 0: {
            Context context = activity;
            // Only "addToDownloads" is served in this branch; every other method name gets
            // notImplemented.
            if (Intrinsics.areEqual(methodCall.method, "addToDownloads")) {
                String filePath = (String)methodCall.argument("filePath");
                String fileName = (String)methodCall.argument("fileName");

                // Both arguments must be present and non-null; if either is missing, the reply is
                // INVALID_ARGUMENTS and storage is not touched.
                if (filePath != null && fileName != null) {

                    // Stays false unless a copy path reaches its end, so any Exception caught
                    // below becomes the ERROR reply instead of escaping to the channel.
                    boolean added = false;
                    try {
                        // From Android 10 (Q) onward the file is registered through MediaStore
                        // instead of being written to a direct path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                            ContentResolver contentResolver = context.getContentResolver();

                            ContentValues contentValues = new ContentValues();
                            // These are MediaStore column names; the MIME type is always PDF
                            // whatever the file holds, and the relative path places the entry
                            // under Download.
                            contentValues.put("_display_name", fileName);
                            contentValues.put("mime_type", "application/pdf");
                            contentValues.put("relative_path", "Download/");

                            // insert returns null when no row can be created; added then stays
                            // false and the caller gets ERROR.
                            Uri insert = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                            if (insert != null) {
                                OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                                // A missing output stream is skipped and still counts as added
                                if (openOutputStream != null) {
                                    try {
                                        FileInputStream inputStream = new FileInputStream(new File(filePath));
                                        try {
                                            // Copies in 8192-byte chunks until the input ends; the
                                            // nested closeFinally calls mirror Kotlin's use
                                            // blocks, closing the input before the output and
                                            // attaching any close failure to the original
                                            // throwable.
                                            ByteStreamsKt.copyTo(inputStream, openOutputStream, 8192);
                                        } catch (Throwable throwable) {
                                            CloseableKt.closeFinally(inputStream, throwable);
                                            throw throwable;
                                        }
                                        CloseableKt.closeFinally(inputStream, null);
                                    } catch (Throwable throwable) {
                                        CloseableKt.closeFinally(openOutputStream, throwable);
                                        throw throwable;
                                    }
                                    CloseableKt.closeFinally(openOutputStream, null);
                                }
                                added = true;
                            }
                        } else {
                            // Older devices: write straight into the public Download folder
                            File downloadDir = new File("/storage/emulated/0/Download/");
                            File file = new File(downloadDir, fileName);
                            // Canonical paths resolve ".." segments, so a fileName such as
                            // "../x.pdf" lands outside the folder and is rejected with an
                            // IOException, which the catch below turns into ERROR. Appending the
                            // separator stops a sibling folder like "Download2" from passing the
                            // prefix check.
                            if (!file.getCanonicalPath().startsWith(downloadDir.getCanonicalPath() + File.separator)) {
                                throw new IOException("File name resolves outside the Download folder: " + fileName);
                            }
                            FileInputStream inputStream = new FileInputStream(new File(filePath));
                            try {
                                // FileOutputStream creates the target or truncates an existing
                                // file of the same name.
                                FileOutputStream outputStream = new FileOutputStream(file);
                                try {
                                    ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                                } catch (Throwable throwable) {
                                    CloseableKt.closeFinally(outputStream, throwable);
                                    throw throwable;
                                }
                                CloseableKt.closeFinally(outputStream, null);
                            } catch (Throwable throwable) {
                                CloseableKt.closeFinally(inputStream, throwable);
                                throw throwable;
                            }
                            CloseableKt.closeFinally(inputStream, null);
                            added = true;
                        }
                    } catch (Exception e) {
                        // Failures are only logged here; the reply is chosen afterwards from
                        // added.
                        e.printStackTrace();
                    }
                    if (added) {
                        result.success("File added to downloads successfully");
                    } else {
                        result.error("ERROR", "Failed to add file to downloads", null);
                    }
                } else {
                    result.error("INVALID_ARGUMENTS", "File path or file name is null", null);
                }
            } else {
                result.notImplemented();
            }
            break;
        }
            default: {
                Context context = activity;
                String method = methodCall.method;
                // A null method name skips the switch and falls through to notImplemented.
                if (method != null) {
                    switch (method) {
                        // Only extras present in the call are put on the intent, and absent ones
                        // are left off entirely; an argument that is present but null falls back
                        // to false, 0 or -1.
                        case "media.update": {
                            Intent intent = new Intent(context, PlaybackService.class);
                            intent.putExtra("cmd", "update");
                            if (methodCall.hasArgument("playing")) {
                                Boolean playing = (Boolean)methodCall.argument("playing");
                                intent.putExtra("playing", playing != null ? playing : false);
                            }
                            if (methodCall.hasArgument("pos")) {
                                Integer position = (Integer)methodCall.argument("pos");
                                // pos and dur arrive as Integer and are widened to long, so a pos
                                // of 42000 becomes 42000L.
                                intent.putExtra("pos", position != null ? (long)position : 0L);
                            }
                            if (methodCall.hasArgument("dur")) {
                                Integer duration = (Integer)methodCall.argument("dur");
                                intent.putExtra("dur", duration != null ? (long)duration : -1L);
                            }
                            if (methodCall.hasArgument("title")) {
                                intent.putExtra("title", (String)methodCall.argument("title"));
                            }
                            if (methodCall.hasArgument("artist")) {
                                intent.putExtra("artist", (String)methodCall.argument("artist"));
                            }
                            // ContextCompat picks how the service is started for the running
                            // platform version.
                            ContextCompat.startForegroundService(context, intent);
                            // Success is sent as soon as the start request is made, without
                            // waiting for the service to act on it.
                            result.success(null);
                            return;
                        }
                        case "media.stop": {
                            // Stop travels as another start request that carries cmd "stop", so
                            // the service receives it by the same route as updates.
                            Intent intent = new Intent(context, PlaybackService.class);
                            intent.putExtra("cmd", "stop");
                            ContextCompat.startForegroundService(context, intent);
                            result.success(null);
                            return;
                        }
                        // Unlike media.update, every extra is always set, with defaults of false,
                        // 0, -1, "Medya" and an empty artist, and the command sent is still
                        // "update".
                        case "media.start": {
                            Intent intent = new Intent(context, PlaybackService.class);
                            intent.putExtra("cmd", "update");

                            Boolean playing = (Boolean)methodCall.argument("playing");
                            intent.putExtra("playing", playing != null ? playing : false);
                            Integer position = (Integer)methodCall.argument("pos");
                            intent.putExtra("pos", position != null ? (long)position : 0L);
                            Integer duration = (Integer)methodCall.argument("dur");
                            intent.putExtra("dur", duration != null ? (long)duration : -1L);
                            String title = (String)methodCall.argument("title");
                            if (title == null) {
                                title = "Medya";
                            }
                            intent.putExtra("title", title);
                            String artist = (String)methodCall.argument("artist");
                            if (artist == null) {
                                artist = "";
                            }
                            intent.putExtra("artist", artist);
                            ContextCompat.startForegroundService(context, intent);
                            result.success(null);
                            return;

                        }
                    }

                }
                // Reached only for null or unmatched method names, because each matched case
                // returns early; break then leaves the outer switch.
                result.notImplemented();
                break;
            }
        }
    }
}
