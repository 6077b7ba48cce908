/*
 * Exercises ChannelDispatcher through its constructor shapes: an int with a collaborator, a
 * Context with a provider Uri, a consent int or EnumMap, a ContentInfo, and a content Uri with a
 * description and link. Each test builds one instance around a small stub or Robolectric object.
 * It then checks only outside effects: handler order, cursor rows, toString text, latch counts,
 * log lines and stored values.
 */
package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import D2.J0_2;
import tr.gov.mirorio.mebi.media.PlaybackService;

@RunWith(RobolectricTestRunner.class)
public class ChannelDispatcherTest {

    @Test
    public void messengerRoleReachesTheEngineMessenger() {
        J3.k_2 engine = new J3.k_2();
        ChannelDispatcher messenger = new ChannelDispatcher(0, engine);
        List<String> seen = new ArrayList<>();
        // One shared one-byte message goes to every route; seen records only which handler or
        // reply ran, so the final list checks reach and order together.
        ByteBuffer message = ByteBuffer.wrap(new byte[] {1});
        messenger.a("one", (m, reply) -> seen.add("one"));
        messenger.p("two", (m, reply) -> seen.add("two"), messenger.f());
        // This handler is the only place "dart" is added, so the two "dart" entries expected below
        // come from the two sends to that channel.
        engine.setDartHandler("dart", (m, reply) -> {
            seen.add("dart");
            reply.a(m);
        });

        engine.handleMessageFromDart("one", message, r -> { });
        engine.handleMessageFromDart("two", message, r -> { });
        messenger.d("dart", message, r -> seen.add("reply"));
        messenger.k("dart", message);

        assertEquals(List.of("one", "two", "dart", "reply", "dart"), seen);
    }

    /**
     * Answers a query with a cursor over the requested columns. It adds one row, the first
     * selection argument plus ".ttf", only when the selection is exactly "query = ?", and
     * otherwise returns the cursor empty rather than null.
     */
    public static class FontsProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if ("query = ?".equals(selection)) {
                cursor.addRow(new Object[] {selectionArgs[0] + ".ttf"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void fontProviderQueryReturnsTheProvidersRows() {
        // Registers the stub under the authority that the Uri below names, so the resolver routes
        // queries to it.
        Robolectric.setupContentProvider(FontsProvider.class, "tr.gov.mirorio.mebi.fonts");
        Uri uri = Uri.parse("content://tr.gov.mirorio.mebi.fonts");
        ChannelDispatcher query = new ChannelDispatcher(RuntimeEnvironment.getApplication(), uri);

        Cursor cursor = query.c(uri, new String[] {"file"}, new String[] {"Roboto"});

        assertTrue(cursor.moveToFirst());
        assertEquals("Roboto.ttf", cursor.getString(0));
        query.close();
        // Both calls pass the same registered uri to c; only the constructor's Uri differs, so the
        // null result follows from the constructor's Uri naming no provider.
        ChannelDispatcher missing = new ChannelDispatcher(RuntimeEnvironment.getApplication(), Uri.parse("content://none"));
        assertNull(missing.c(uri, new String[] {"file"}, new String[] {"Roboto"}));
        missing.close();
    }

    @Test
    public void consentCodesMapToSources() {
        ChannelDispatcher consent = new ChannelDispatcher(6);
        // Both blocks set codes on the same instance, so the second expected string builds on the
        // first rather than starting again from "10000".
        assertEquals("10000", consent.toString());
        consent.setConsentFromCode(J0_2.AD_STORAGE, -30);
        consent.setConsentFromCode(J0_2.ANALYTICS_STORAGE, -20);
        consent.setConsentFromCode(J0_2.AD_USER_DATA, -10);
        consent.setConsentFromCode(J0_2.AD_PERSONALIZATION, 30);
        assertEquals("14312", consent.toString());
        consent.setConsentFromCode(J0_2.AD_STORAGE, 0);
        consent.setConsentFromCode(J0_2.AD_USER_DATA, 7);
        assertEquals("13302", consent.toString());

        EnumMap<J0_2, D2.i_2> map = new EnumMap<>(J0_2.class);
        map.put(J0_2.ANALYTICS_STORAGE, D2.i_2.TCF);
        // The map is changed after the copy is built; the expected "10400" pins whether that later
        // put shows in the copy.
        ChannelDispatcher copy = new ChannelDispatcher(map);
        map.put(J0_2.AD_STORAGE, D2.i_2.API);
        assertEquals("10400", copy.toString());
    }

    @Test
    public void richContentWrapsContentInfo() {
        ClipData clip = ClipData.newPlainText("label", "metin");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        ChannelDispatcher content = new ChannelDispatcher(info);

        // assertSame demands the identical ClipData and ContentInfo objects, not equal ones.
        assertSame(clip, content.b());
        assertSame(info, content.l());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, content.getFlags());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, content.o());
        assertEquals("ContentInfoCompat{" + info + "}", content.toString());
        assertThrows(NullPointerException.class, () -> new ChannelDispatcher((ContentInfo) null));
    }

    @Test
    public void anyTaskListenerReleasesTheLatch() {
        // Each instance gets exactly one of h, j and t, and every latch must reach zero, so any
        // one of those calls alone is enough to release it.
        ChannelDispatcher[] listeners = {new ChannelDispatcher(11), new ChannelDispatcher(11), new ChannelDispatcher(11)};
        listeners[0].h();
        listeners[1].j("done");
        listeners[2].t(new Exception());
        for (ChannelDispatcher listener : listeners) {
            assertEquals(0, ((CountDownLatch) listener.target).getCount());
        }
    }

    @Test
    public void insertedContentKeepsItsUris() {
        Uri uri = Uri.parse("content://tr.gov.mirorio.mebi/image/1");
        Uri link = Uri.parse("https://mebi.example/1");
        ClipDescription description = new ClipDescription("image", new String[] {"image/png"});

        // The asserts expect the Uri back by equality and the description by identity.
        android.view.inputmethod.InputContentInfo info = ((K.f_2) new ChannelDispatcher(uri, description, link).target).a;

        assertEquals(uri, info.getContentUri());
        assertSame(description, info.getDescription());
        assertEquals(link, info.getLinkUri());
    }

    @Test
    public void videoRendererEvents() {
        B0.q_2 renderer = new B0.q_2();
        // h1 holds a real Surface, and the listener is expected to receive exactly that object.
        renderer.h1 = new Surface(new SurfaceTexture(1));
        List<Object> seen = new ArrayList<>();
        renderer.W0 = new B0.E_2(new Handler(Looper.getMainLooper()), (surface, time) -> seen.add(surface));
        ChannelDispatcher events = new ChannelDispatcher(9, renderer);

        // With a main-looper Handler, the listener runs only once the looper is idled, so seen is
        // checked after idle().
        events.e();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(renderer.h1), seen);
        assertTrue(renderer.k1);
        events.g();
        assertEquals(1, renderer.droppedFrames);

        renderer.k1 = false;
        // Second round, with a null Handler and k1 reset: k1 is expected to be true again without
        // any looper idle.
        renderer.W0 = new B0.E_2(null, (surface, time) -> seen.add(surface));
        events.e();
        assertTrue(renderer.k1);
        // With h1 cleared, the same call is expected to throw IllegalStateException.
        renderer.h1 = null;
        assertThrows(IllegalStateException.class, events::e);
    }

    @Test
    public void loaderCallbacks() {
        m0.d_2 owner = new m0.d_2();
        ChannelDispatcher callbacks = new ChannelDispatcher(9, owner);
        // Worked case: with A0.a_2.c true, one m call counts once; with it false, the count stays
        // at 1 and owner.r records an error caused by ConcurrentModificationException.
        A0.a_2.c = true;
        callbacks.m(null, 0, 0);
        assertEquals(1, owner.loaded);
        A0.a_2.c = false;
        callbacks.m(null, 0, 0);
        assertEquals(1, owner.loaded);
        assertTrue(owner.r.last.getCause() instanceof ConcurrentModificationException);

        IOException error = new IOException("read");
        // n is expected to return the shared z0.n_2.e object and leave the IOException in owner.r;
        // the later s call leaves that error in place.
        assertSame(z0.n_2.e, callbacks.n(null, 0, 0, error, 3));
        assertSame(error, owner.r.last);
        callbacks.s(null, 0, 0, true);
        assertSame(error, owner.r.last);
    }

    @Test
    public void analyticsCallbackLogsAndPreferences() {
        Object[] seen = new Object[5];
        // Each of the five arguments given to i must arrive in the same position, null included;
        // assertArrayEquals compares the byte arrays by content.
        new ChannelDispatcher(9, (D2.R1) (name, code, error, data, headers) -> {
            seen[0] = name;
            seen[1] = code;
            seen[2] = error;
            seen[3] = data;
            seen[4] = headers;
        }).i("upload", 204, null, new byte[] {1}, Map.of("k", "v"));
        assertArrayEquals(new Object[] {"upload", 204, null, new byte[] {1}, Map.of("k", "v")}, seen);

        ChannelDispatcher log = new ChannelDispatcher(9, new D2.m0_2("Mebi"));
        // The expected lines give the tag rule: a true fourth argument appends /primary, a true
        // fifth appends /secondary, and neither leaves the bare tag. Arguments are joined with ",
        // " after a colon, and an empty list drops the colon, as "2 Mebi ayrinti" shows. The
        // leading numbers are Log priorities: ERROR 6, WARN 5, VERBOSE 2, DEBUG 3, INFO 4.
        log.dispatchLog(Log.ERROR, "hata", List.of("a"), true, false);
        log.dispatchLog(Log.WARN, "uyari", List.of(1, 2), false, true);
        log.dispatchLog(Log.WARN, "uyari", List.of(1, 2, 3), false, false);
        log.dispatchLog(Log.VERBOSE, "ayrinti", List.of(), false, false);
        log.dispatchLog(Log.DEBUG, "hata ayiklama", List.of(1, 2, 3, 4), false, false);
        log.dispatchLog(Log.INFO, "bilgi", List.of("x"), false, false);
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.startsWith("Mebi")) {
                lines.add(item.type + " " + item.tag + " " + item.msg);
            }
        }
        assertEquals(List.of("6 Mebi/primary hata: a", "5 Mebi/secondary uyari: 1, 2", "5 Mebi uyari: 1, 2, 3",
                "2 Mebi ayrinti", "3 Mebi hata ayiklama", "4 Mebi bilgi: x"), lines);

        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        service.getSharedPreferences("measurement.prefs", 0).edit().putString("id", "42").commit();
        // The value written through the service's "measurement.prefs" is expected back through the
        // a field of the getPreferences result.
        assertEquals("42", new ChannelDispatcher(9, service).getPreferences().a.getString("id", null));
    }

    @Test
    public void keyValueStoreUpdate() {
        O.F_2 store = new O.F_2("1");
        ChannelDispatcher update = new ChannelDispatcher(9, store);
        // Its resume does nothing; it is needed only as the second argument of execute.
        g4.h_2 continuation = new g4.h_2(new e4.i_2()) {
            @Override
            public void resume(Object result) {
            }
        };

        // Worked case: the stored "1" plus "2" gives "12", which execute returns and the store
        // then holds.
        assertEquals("12", update.execute((value, c) -> value + "2", continuation));
        assertEquals("12", store.f.b().a);
        Exception failure = new java.io.FileNotFoundException("store");
        // A throwing transform must surface that very exception, and the stored value stays "12".
        assertSame(failure, assertThrows(Exception.class, () -> update.execute((value, c) -> {
            throw failure;
        }, continuation)));
        assertEquals("12", store.f.b().a);
    }
}
