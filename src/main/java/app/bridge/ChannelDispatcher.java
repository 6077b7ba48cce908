/*
 * Wraps one delegate object per instance and exposes it through many small callback and channel
 * interfaces. The integer `kind`, fixed at construction, decides what `target` holds: a content
 * provider client, a consent `EnumMap`, a one-shot `CountDownLatch`, a `ContentInfo`, a channel
 * handler holder, or a messenger. Every method casts `target` to the type it expects, so calling a
 * method meant for another kind throws `ClassCastException`. Method-channel calls arrive in
 * `onMethodCall`, which routes by `kind` and then by method name, and answers through the result
 * object with success, error or notImplemented.
 */
package app.bridge;

import B0.D_2;
import B0.E_2;
import B0.F_2;
import B0.q_2;

import D2.G0_2;
import D2.J0_2;
import D2.R1;
import D2.U_2;
import D2.a0_2;
import D2.m0_2;
import D2.q0_2;
import D2.x0_2;

import O.G_2;

import Q3.s_2;

import R3.l_2;
import R3.o_2;
import R3.p_2;
import R3.x_2;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.window.BackEvent;

import androidx.fragment.app.A_2;

import com.google.android.gms.internal.measurement.P1;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v4.M_2;
import v4.P;
import v4.W_2;
import v4.v_2;

import z0.n_2;

/**
 * One instance serves one role at a time, so only the methods matching its `kind` and `target`
 * type are usable.
 */
public final class ChannelDispatcher implements z0.i_2, F_2, D.b_2, a0_2, G.f_2, H2.f_2, H2.e_2,
        H2.c_2, N3.a_2, R3.f_2, o_2 {

    /**
     * Marked volatile so that a reference written by one thread is seen by readers on other
     * threads without locking.
     */
    public static volatile ChannelDispatcher instance;
    /**
     * Read by `onMethodCall` and `toString` to choose a branch; it never changes after
     * construction.
     */
    public final int kind;
    /**
     * Untyped delegate whose runtime type must match `kind`; it is public and may be replaced
     * after construction.
     */
    public Object target;

    /**
     * Takes the kind and delegate from the caller as given; nothing checks that the two belong
     * together.
     */
    public ChannelDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Chooses a default delegate by kind: 6 gets an empty `EnumMap` keyed by `J0_2`, 9 leaves
     * `target` null, 11 gets a latch, and every other kind gets an empty `HashMap`.
     */
    public ChannelDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.target = new EnumMap(J0_2.class);
                break;
            case 9:
                break;
            case 11:
                // A count of one means the first call to `h`, `j` or `t` releases all waiters, and
                // later calls have no further effect.
                this.target = new CountDownLatch(1);
                break;
            default:
                this.target = new HashMap();
                break;
        }
    }

    /**
     * Copies the entries into a fresh map, so later changes to the caller's map do not reach this
     * instance. `putAll` throws `ClassCastException` if a key is not a `J0_2`.
     */
    public ChannelDispatcher(EnumMap map) {
        this.kind = 6;
        EnumMap enumMap = new EnumMap(J0_2.class);
        this.target = enumMap;
        enumMap.putAll(map);
    }

    public ChannelDispatcher(Context context, Uri uri) {
        this.kind = 4;
        // An unstable client keeps this process alive if the provider's process dies. The call
        // returns null when no provider matches the URI, which is why `close` and `c` check for
        // null.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public ChannelDispatcher(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 17;
        // API level 25 and above gets `K.f_2`; older levels get `A3.k_2` built from the same three
        // values.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new K.f_2(uri, clipDescription, linkUri);
        } else {
            this.target = new A3.k_2(uri, clipDescription, linkUri, 10);
        }
    }

    public ChannelDispatcher(ContentInfo contentInfo) {
        this.kind = 10;
        // `getClass` is called only for its side effect: it throws `NullPointerException` for a
        // null argument before anything is stored.
        contentInfo.getClass();
        this.target = contentInfo;
    }

    public ChannelDispatcher(EditText editText) {
        this.kind = 27;
        this.target = new P1(editText);
    }

    public ChannelDispatcher(UUID uuid, int value, byte[] data) {
        this.kind = 29;
        this.target = uuid;
    }

    /**
     * `type` becomes the kind. Type 20 registers a handler on "flutter/mousecursor" and leaves
     * `target` null; every other type keeps the "flutter/backgesture" channel as `target`.
     */
    public ChannelDispatcher(J3.b_2 messenger, int type) {
        this.kind = type;
        switch (type) {
            case 20:
                A3.g_2 handler = new A3.g_2(21, this);
                // The handler receives this instance, so calls arriving on the channel can reach
                // back into it.
                new R3.q_2(messenger, "flutter/mousecursor", x_2.a, null).b(handler);
                return;
            default:
                J3.j taskQueue = new J3.j(3);
                // The channel is stored before `b` is called with the task queue, so `target` is
                // already set once the channel is hooked up.
                R3.q_2 channel = new R3.q_2(messenger, "flutter/backgesture", x_2.a, null);
                this.target = channel;
                channel.b(taskQueue);
                return;
        }
    }

    /**
     * Flattens a back gesture into three keys. For example, touch (12.5, 300.0), progress 0.4 and
     * edge 0 give {touchOffset: [12.5, 300.0], progress: 0.4, swipeEdge: 0}.
     */
    public static HashMap backEventToMap(final BackEvent backEvent) {
        final HashMap hashMap = new HashMap(3);
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        // If either coordinate is NaN, the whole offset is sent as null rather than as a
        // half-valid pair.
        hashMap.put("touchOffset", (Float.isNaN(touchX) || Float.isNaN(touchY)) ? null : Arrays.asList(Float.valueOf(touchX), Float.valueOf(touchY)));
        hashMap.put("progress", Float.valueOf(backEvent.getProgress()));
        hashMap.put("swipeEdge", Integer.valueOf(backEvent.getSwipeEdge()));
        return hashMap;
    }

    /**
     * Forwards to the three-argument `p` with a null task queue; `target` must be a `J3.k_2`.
     */
    @Override
    public void a(String channel, R3.d_2 handler) {
        ((J3.k_2) this.target).p(channel, handler, null);
    }

    /**
     * Valid only for kind 10, where `target` is the wrapped `ContentInfo`.
     */
    @Override
    public ClipData b() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public void close() {
        // Handles a null client, which the constructor stores when no provider matched. Releasing
        // it frees the binding to the provider.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    /**
     * Returns null in two cases: when there is no client and when the remote call fails. The
     * caller cannot tell these apart.
     */
    @Override
    public Cursor c(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The selection has one placeholder, which the provider fills from `selectionArgs`.
            // Sort order and cancellation signal are both passed as null.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            // The `RemoteException` is logged as a warning and not rethrown.
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Passes the message and reply callback through unchanged to the `J3.k_2` delegate.
     */
    @Override
    public void d(String channel, ByteBuffer message, R3.e_2 callback) {
        ((J3.k_2) this.target).d(channel, message, callback);
    }

    /**
     * Calls `U0(0, 1)` on the `q_2` delegate with these fixed arguments.
     */
    @Override
    public void g() {
        ((q_2) this.target).U0(0, 1);
    }

    /**
     * A new `l_2` is built on each call, so separate callers get task queues created from separate
     * option objects.
     */
    @Override
    public J3.j f() {
        l_2 options = new l_2();
        return ((J3.k_2) this.target).c(options);
    }

    /**
     * Releases anyone waiting on the latch; from kind 11 the latch starts at one.
     */
    @Override
    public void h() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Passes all five values unchanged to `y` on the `R1` delegate.
     */
    @Override
    public void i(String name, int code, IOException error, byte[] data, Map headers) {
        ((R1) this.target).y(name, code, error, data, headers);
    }

    @Override
    public void e() {
        // Reads the renderer's `h1` surface and `W0` dispatcher. It posts a `D_2` only when the
        // dispatcher has a handler, and sets `k1` in either case.
        q_2 renderer = (q_2) this.target;
        f0.a_2.i(renderer.h1);
        Surface surface = renderer.h1;
        E_2 dispatcher = renderer.W0;
        Handler handler = dispatcher.b;
        if (handler != null) {
            // The time is taken on the calling thread before posting, so it records when `e` ran,
            // not when the handler thread gets to the task.
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            handler.post(new D_2(dispatcher, surface, elapsedRealtime));
        }
        // Set even when no handler was available to post to.
        renderer.k1 = true;
    }

    /**
     * The value is ignored. Any completion, whatever its payload, releases the latch.
     */
    @Override
    public void j(Object value) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Passing a null callback means no reply is delivered for this message.
     */
    @Override
    public void k(String channel, ByteBuffer message) {
        ((J3.k_2) this.target).d(channel, message, null);
    }

    @Override
    public ContentInfo l() {
        // Returns the wrapped object itself.
        return (ContentInfo) this.target;
    }

    /**
     * Reads the flag `A0.a_2.c` under the `A0.a_2.b` lock. If the flag is false, it reports a
     * failure to `owner.r` and stops; otherwise it calls `owner.a()`.
     */
    @Override
    public void m(z0.k_2 loadable, long elapsedRealtimeMs, long loadDurationMs) {
        m0.d_2 owner = (m0.d_2) this.target;
        boolean enabled;
        // Reading under the same monitor that guards writes ensures the latest written value is
        // seen.
        synchronized (A0.a_2.b) {
            enabled = A0.a_2.c;
        }
        if (!enabled) {
            // The failure reaches `w` as an `IOException` whose cause is a
            // `ConcurrentModificationException`, so handlers see the usual I/O error type.
            owner.r.w(new IOException(new ConcurrentModificationException()));
            return;
        }
        owner.a();
    }

    @Override
    public int getFlags() {
        // Returns the flags of the wrapped `ContentInfo`; only valid for kind 10.
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * Every error is passed to `owner.r.w`, and the same `n_2.e` value is returned whatever the
     * error or the `errorCount`.
     */
    @Override
    public k1.e_2 n(z0.k_2 loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        ((m0.d_2) this.target).r.w(error);
        return n_2.e;
    }

    /**
     * Does nothing for any combination of arguments, including when `released` is true.
     */
    @Override
    public void s(z0.k_2 loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    }

    /**
     * Failure releases the latch just as success does, so a waiter is unblocked either way but
     * cannot tell which outcome occurred.
     */
    @Override
    public void t(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Looks up a string resource by name. For example, key "title" with tag "fr" reads the string
     * from a context configured for that locale. With a null tag the plugin's own context is used
     * as is.
     */
    public String getLocalizedString(String key, String localeTag) {
        S3.a_2 plugin = (S3.a_2) this.target;
        Context context = plugin.b;
        if (localeTag != null) {
            Locale locale = S3.a_2.a(localeTag);
            // The current configuration is copied so that changing its locale does not alter the
            // resources of the base context.
            Configuration configuration = new Configuration(plugin.b.getResources().getConfiguration());
            configuration.setLocale(locale);
            context = plugin.b.createConfigurationContext(configuration);
        }
        // The package name always comes from the base context; the locale-specific context only
        // changes which value is resolved.
        int identifier = context.getResources().getIdentifier(key, "string", plugin.b.getPackageName());
        // `getIdentifier` returns 0 when no such string exists, and the method then returns null
        // instead of throwing.
        if (identifier != 0) {
            return context.getResources().getString(identifier);
        }
        return null;
    }

    @Override
    public int o() {
        // Returns the source of the wrapped `ContentInfo`.
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Wraps `transform` in an `R.c_2`, builds an `O.l_2` from it, a fresh `v4.l_2` ack, the
     * store's current state and the caller's context, and hands the message to `store.h.F`. It
     * then polls `ack` for a result.
     */
    public Object execute(m4.p_2 transform, g4.h_2 continuation) {
        R.c_2 update = new R.c_2(transform, null);
        O.F_2 store = (O.F_2) this.target;
        store.getClass();
        v4.l_2 ack = new v4.l_2(true);
        ack.E(null);
        // The state is read once, before sending, and travels inside the message.
        G_2 state = (G_2) store.f.b();
        e4.i_2 callContext = continuation.r;
        // The call context is validated here before it is packed into the message.
        n4.h_2.b(callContext);
        O.l_2 message = new O.l_2(update, ack, state, callContext);
        store.h.F(message);
        // Repeats while `ack.B()` still returns an `M_2` and `N` reports a negative value,
        // re-reading the state each time since it may have changed.
        while (true) {
            Object current = ack.B();
            // Anything other than an `M_2` is final: a `v4.n_2` carries a throwable to rethrow,
            // and any other value is unwrapped by `v_2.o` and returned.
            if (!(current instanceof M_2)) {
                if (current instanceof v4.n_2) {
                    // The stored throwable is rethrown as is, checked or not, so callers see the
                    // original exception rather than a wrapper.
                    throw sneakyThrow(((v4.n_2) current).a);
                }
                return v_2.o(current);
            }
            // When `N` returns zero or more, the method stops polling. It builds a `W_2` around
            // the continuation and the ack, registers a handler on `ack` through `F`, attaches the
            // returned handle to the `W_2`, and returns `t()`.
            if (ack.N(current) >= 0) {
                v4.f_2 cancellable = new W_2(E4.b_2.G(continuation), ack);
                cancellable.u();
                v4.D_2 handle = ack.F(false, true, new P(1, cancellable));
                cancellable.w(new v4.E_2(handle));
                return cancellable.t();
            }
        }
    }

    /**
     * Picks a logger in two steps: `level` is mapped through `Q.i_2.b` and then the `q0_2.a` table
     * to a case number; cases 2 and 3 then choose one of three loggers using the two flags.
     */
    public void dispatchLog(int level, String tag, List args, boolean primary, boolean secondary) {
        int levelIndex = q0_2.a[Q.i_2.b(level)];
        G0_2 holder = (m0_2) this.target;
        D2.W_2 logger;
        switch (levelIndex) {
            case 1:
                logger = holder.c().C;
                break;
            case 2:
                // `primary` takes precedence over `secondary`. For example, in case 2 with primary
                // false and secondary true, `v` is chosen.
                if (primary) {
                    logger = holder.c().w;
                } else if (!secondary) {
                    logger = holder.c().x;
                } else {
                    logger = holder.c().v;
                }
                break;
            case 3:
                if (primary) {
                    logger = holder.c().z;
                } else if (!secondary) {
                    logger = holder.c().A;
                } else {
                    logger = holder.c().y;
                }
                break;
            case 4:
                logger = holder.c().D;
                break;
            default:
                logger = holder.c().B;
                break;
        }
        // Picks a logger method by argument count: one, two or three arguments are passed along;
        // zero or more than three log only the tag. For example, four arguments call `c(tag)` and
        // drop all of them.
        int size = args.size();
        if (size == 1) {
            logger.b(args.get(0), tag);
        } else if (size == 2) {
            logger.a(args.get(0), args.get(1), tag);
        } else if (size == 3) {
            logger.d(tag, args.get(0), args.get(1), args.get(2));
        } else {
            logger.c(tag);
        }
    }

    /**
     * Maps the code to a source: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives
     * INITIALIZATION, and any other code, such as 10, gives UNSET. Any existing entry for that
     * type is overwritten.
     */
    public void setConsentFromCode(J0_2 consentType, int code) {
        D2.i_2 source = D2.i_2.UNSET;
        if (code != -30) {
            if (code != -20) {
                if (code == -10) {
                    source = D2.i_2.MANIFEST;
                } else if (code != 0) {
                    if (code == 30) {
                        source = D2.i_2.INITIALIZATION;
                    }
                } else {
                    source = D2.i_2.API;
                }
            } else {
                source = D2.i_2.API;
            }
        } else {
            source = D2.i_2.TCF;
        }
        ((EnumMap) this.target).put(consentType, source);
    }

    /**
     * Stores the given source directly. An `EnumMap` accepts a null value, which `toString` later
     * reports as UNSET.
     */
    public void setConsentStatus(J0_2 consentType, D2.i_2 source) {
        ((EnumMap) this.target).put(consentType, source);
    }

    /**
     * Routes by `kind` first, then by method name. In every branch, if the delegate it needs
     * (`provider.s`, `channel.b` or `holder.r`) is null, no reply is sent at all.
     */
    @Override
    public void onMethodCall(R3.n_2 methodCall, p_2 result) {
        int index = -1;
        boolean available = true;
        switch (this.kind) {
            case 19: {
                P1 provider = (P1) this.target;
                if (provider.s != null) {
                    String method = methodCall.a;
                    // Throws `NullPointerException` for a null method name before the string
                    // switch is reached.
                    method.getClass();
                    switch (method) {
                        case "Localization.getStringResource":
                            JSONObject arguments = (JSONObject) methodCall.b;
                            try {
                                String key = arguments.getString("key");
                                // The locale is optional; when absent, null is passed and the
                                // lookup uses the plugin's own configuration.
                                String locale = arguments.has("locale") ? arguments.getString("locale") : null;
                                // `provider.s` must itself be a `ChannelDispatcher` whose `target`
                                // is an `S3.a_2`.
                                String localizedString = ((ChannelDispatcher) provider.s).getLocalizedString(key, locale);
                                ((s_2) result).success(localizedString);
                            } catch (JSONException e) {
                                // A missing "key" or a wrong JSON type is reported as an "error"
                                // reply carrying the JSON message.
                                String message = e.getMessage();
                                ((s_2) result).error("error", message, null);
                            }
                            break;
                        default:
                            ((s_2) result).notImplemented();
                            break;
                    }
                }
                return;
            }
            case 21: {
                Q3.l_2 channel = (Q3.l_2) this.target;
                if (channel.b != null) {
                    String method = methodCall.a;
                    // Converts the name to an index first; an unknown name leaves the index at -1,
                    // which reaches `notImplemented` in the second switch.
                    switch (method) {
                        case "SystemChrome.setSystemUIChangeListener":
                            index = 6;
                            break;
                        case "SystemChrome.restoreSystemUIOverlays":
                            index = 7;
                            break;
                        case "Clipboard.hasStrings":
                            index = 13;
                            break;
                        case "SystemChrome.setEnabledSystemUIMode":
                            index = 5;
                            break;
                        case "SystemChrome.setSystemUIOverlayStyle":
                            index = 8;
                            break;
                        case "Clipboard.setData":
                            index = 12;
                            break;
                        case "SystemNavigator.pop":
                            index = 10;
                            break;
                        case "Clipboard.getData":
                            index = 11;
                            break;
                        case "SystemNavigator.setFrameworkHandlesBack":
                            index = 9;
                            break;
                        case "SystemChrome.setEnabledSystemUIOverlays":
                            index = 4;
                            break;
                        case "SystemChrome.setPreferredOrientations":
                            index = 2;
                            break;
                        case "Share.invoke":
                            index = 14;
                            break;
                        case "HapticFeedback.vibrate":
                            index = 1;
                            break;
                        case "SystemSound.play":
                            index = 0;
                            break;
                        case "SystemChrome.setApplicationSwitcherDescription":
                            index = 3;
                            break;
                        default:
                            break;
                    }
                    Object arguments = methodCall.b;
                    try {
                        switch (index) {
                            case 0:
                                try {
                                    // An unknown sound name throws `NoSuchFieldException`, which
                                    // becomes an "error" reply instead of escaping.
                                    Q3.h_2 sound = Q3.h_2.a((String) arguments);
                                    channel.b.playSystemSound(sound);
                                    ((s_2) result).success(null);
                                } catch (NoSuchFieldException e) {
                                    ((s_2) result).error("error", e.getMessage(), null);
                                }
                                return;
                            case 1:
                                try {
                                    Q3.f_2 feedback = Q3.f_2.a((String) arguments);
                                    channel.b.vibrateHapticFeedback(feedback);
                                    ((s_2) result).success(null);
                                } catch (NoSuchFieldException e) {
                                    ((s_2) result).error("error", e.getMessage(), null);
                                }
                                return;
                            case 2:
                                try {
                                    // Converts the JSON list of orientation names into a single
                                    // int before passing it on.
                                    int orientations = Q3.l_2.a(channel, (JSONArray) arguments);
                                    channel.b.setPreferredOrientations(orientations);
                                    ((s_2) result).success(null);
                                } catch (JSONException | NoSuchFieldException e) {
                                    ((s_2) result).error("error", e.getMessage(), null);
                                }
                                return;
                            case 3:
                                try {
                                    JSONObject description = (JSONObject) arguments;
                                    int color = description.getInt("primaryColor");
                                    // A nonzero color is made fully opaque by forcing the top byte
                                    // to 0xFF; for example, 0x00336699 becomes 0xFF336699. Zero is
                                    // left as zero.
                                    if (color != 0) {
                                        color |= 255 << 24;
                                    }
                                    Q3.d_2 switcherDescription = new Q3.d_2(color, description.getString("label"));
                                    channel.b.setApplicationSwitcherDescription(switcherDescription);
                                    ((s_2) result).success(null);
                                } catch (JSONException e) {
                                    ((s_2) result).error("error", e.getMessage(), null);
                                }
                                return;
                            case 4:
                                try {
                                    ArrayList overlays = Q3.l_2.b(channel, (JSONArray) arguments);
                                    channel.b.showSystemOverlays(overlays);
                                    ((s_2) result).success(null);
                                } catch (JSONException | NoSuchFieldException e) {
                                    ((s_2) result).error("error", e.getMessage(), null);
                                }
                                return;
                            case 5:
                                try {
                                    Q3.j uiMode = Q3.l_2.c(channel, (String) arguments);
                                    channel.b.showSystemUiMode(uiMode);
                                    ((s_2) result).success(null);
                                } catch (JSONException | NoSuchFieldException e) {
                                    ((s_2) result).error("error", e.getMessage(), null);
                                }
                                return;
                            case 6:
                                channel.b.setSystemUiChangeListener();
                                ((s_2) result).success(null);
                                return;
                            case 7:
                                channel.b.restoreSystemUiOverlays();
                                ((s_2) result).success(null);
                                return;
                            case 8:
                                try {
                                    Q3.i_2 overlayStyle = Q3.l_2.d(channel, (JSONObject) arguments);
                                    channel.b.setSystemUiOverlayStyle(overlayStyle);
                                    ((s_2) result).success(null);
                                } catch (JSONException | NoSuchFieldException e) {
                                    ((s_2) result).error("error", e.getMessage(), null);
                                }
                                return;
                            case 9:
                                // The arguments must be a `Boolean`; they are unboxed straight
                                // into the flag.
                                boolean handlesBack = (Boolean) arguments;
                                channel.b.setFrameworkHandlesBack(handlesBack);
                                ((s_2) result).success(null);
                                return;
                            case 10:
                                channel.b.popSystemNavigator();
                                ((s_2) result).success(null);
                                return;
                            case 11:
                                String formatName = (String) arguments;
                                Q3.e_2 format;
                                // A null format name is allowed and is passed to
                                // `getClipboardData` as a null format.
                                if (formatName != null) {
                                    try {
                                        format = Q3.e_2.a(formatName);
                                    } catch (NoSuchFieldException e) {
                                        ((s_2) result).error("error", "No such clipboard content format: ".concat(formatName), null);
                                        return;
                                    }
                                } else {
                                    format = null;
                                }
                                CharSequence clipboardData = channel.b.getClipboardData(format);
                                // An empty clipboard is answered with null, not with an object
                                // lacking "text".
                                if (clipboardData == null) {
                                    ((s_2) result).success(null);
                                    return;
                                }
                                JSONObject clipboardJson = new JSONObject();
                                // The reply has the shape {"text": value}.
                                clipboardJson.put("text", clipboardData);
                                ((s_2) result).success(clipboardJson);
                                return;
                            case 12:
                                // A missing "text" key throws `JSONException`, which the outer
                                // catch turns into a "JSON error: " reply.
                                String text = ((JSONObject) arguments).getString("text");
                                channel.b.setClipboardData(text);
                                ((s_2) result).success(null);
                                return;
                            case 13:
                                boolean hasStrings = channel.b.clipboardHasStrings();
                                JSONObject hasStringsJson = new JSONObject();
                                // The reply has the shape {"value": boolean}.
                                hasStringsJson.put("value", hasStrings);
                                ((s_2) result).success(hasStringsJson);
                                return;
                            case 14:
                                channel.b.share((String) arguments);
                                ((s_2) result).success(null);
                                return;
                            default:
                                ((s_2) result).notImplemented();
                                return;
                        }
                    } catch (JSONException e) {
                        // Catches JSON failures from the cases that have no handler of their own,
                        // such as building the reply objects, and prefixes the message.
                        String errorMessage = "JSON error: " + e.getMessage();
                        ((s_2) result).error("error", errorMessage, null);
                    }
                }
                return;
            }
            case 22: {
                P1 provider = (P1) this.target;
                if (provider.s != null) {
                    String method = methodCall.a;
                    Object arguments = methodCall.b;
                    method.getClass();
                    switch (method) {
                        case "ProcessText.queryTextActions":
                            try {
                                // The map returned by the delegate is sent back unchanged as the
                                // reply.
                                HashMap actions = ((U3.a_2) provider.s).b();
                                ((s_2) result).success(actions);
                            } catch (IllegalStateException e) {
                                String message = e.getMessage();
                                ((s_2) result).error("error", message, null);
                            }
                            return;
                        case "ProcessText.processTextAction":
                            try {
                                // Expects a list of at least three items: two strings followed by
                                // a `Boolean`. The result object is handed to the delegate, which
                                // sends the reply itself.
                                ArrayList list = (ArrayList) arguments;
                                ((U3.a_2) provider.s).a((String) list.get(0), (String) list.get(1), ((Boolean) list.get(2)).booleanValue(), (s_2) result);
                            } catch (IllegalStateException e) {
                                String message = e.getMessage();
                                ((s_2) result).error("error", message, null);
                            }
                            return;
                        default:
                            ((s_2) result).notImplemented();
                            return;
                    }
                }
                return;
            }
            case 23: {
                A3.g_2 holder = (A3.g_2) this.target;
                if (holder.r != null) {
                    String method = methodCall.a;
                    method.getClass();
                    // Names are mapped to indexes 0 to 2 in the same way as in the kind 21 branch;
                    // unknown names fall through to `notImplemented`.
                    switch (method) {
                        case "Scribe.isFeatureAvailable":
                            index = 0;
                            break;
                        case "Scribe.startStylusHandwriting":
                            index = 1;
                            break;
                        case "Scribe.isStylusHandwritingAvailable":
                            index = 2;
                            break;
                        default:
                            break;
                    }
                    switch (index) {
                        case 0:
                            try {
                                A_2 scribe = (A_2) holder.r;
                                // Below API 34 this answers false instead of an error, unlike the
                                // handwriting-availability check further down, which rejects old
                                // versions.
                                if (Build.VERSION.SDK_INT >= 34) {
                                    if (!((InputMethodManager) scribe.r).isStylusHandwritingAvailable()) {
                                        available = false;
                                    }
                                } else {
                                    available = false;
                                }
                                ((s_2) result).success(Boolean.valueOf(available));
                            } catch (IllegalStateException e) {
                                String message = e.getMessage();
                                ((s_2) result).error("error", message, null);
                            }
                            return;
                        case 1:
                            // Starting handwriting needs API 33, and the check runs before the
                            // delegate is touched.
                            if (Build.VERSION.SDK_INT < 33) {
                                ((s_2) result).error("error", "Requires API level 33 or higher.", null);
                                return;
                            }
                            try {
                                // Starts handwriting on the `View` held in `scribe.s`, using the
                                // `InputMethodManager` held in `scribe.r`.
                                A_2 scribe = (A_2) holder.r;
                                ((InputMethodManager) scribe.r).startStylusHandwriting((View) scribe.s);
                                ((s_2) result).success(null);
                            } catch (IllegalStateException e) {
                                String message = e.getMessage();
                                ((s_2) result).error("error", message, null);
                            }
                            return;
                        case 2:
                            // The same availability query as case 0, but here API levels below 34
                            // get an error reply rather than false.
                            if (Build.VERSION.SDK_INT < 34) {
                                ((s_2) result).error("error", "Requires API level 34 or higher.", null);
                                return;
                            }
                            try {
                                boolean handwritingAvailable = ((InputMethodManager) ((A_2) holder.r).r).isStylusHandwritingAvailable();
                                ((s_2) result).success(Boolean.valueOf(handwritingAvailable));
                            } catch (IllegalStateException e) {
                                String message = e.getMessage();
                                ((s_2) result).error("error", message, null);
                            }
                            return;
                        default:
                            ((s_2) result).notImplemented();
                            return;
                    }
                }
                return;
            }
            // Covers every kind not listed above, and therefore expects an `A3.g_2` target.
            default: {
                A3.g_2 holder = (A3.g_2) this.target;
                if (holder.r != null) {
                    String method = methodCall.a;
                    Object arguments = methodCall.b;
                    method.getClass();
                    // Only the one spell-check method is handled; any other name gets
                    // `notImplemented`.
                    if (!method.equals("SpellCheck.initiateSpellCheck")) {
                        ((s_2) result).notImplemented();
                        return;
                    }
                    try {
                        // The first two list items are passed as strings; the delegate receives
                        // the result object and replies itself.
                        ArrayList list = (ArrayList) arguments;
                        ((io.flutter.plugin.editing.g_2) holder.r).a((String) list.get(0), (String) list.get(1), (s_2) result);
                    } catch (IllegalStateException e) {
                        String message = e.getMessage();
                        ((s_2) result).error("error", message, null);
                    }
                }
                return;
            }
        }
    }

    public U_2 getPreferences() {
        // `target` must be a `Service`. The `y` field of the object returned by `x0_2.f` is passed
        // to `x0_2.j` before being returned.
        U_2 preferences = x0_2.f((Service) this.target, null, null).y;
        x0_2.j(preferences);
        return preferences;
    }

    /**
     * Passes all three values unchanged to the delegate, including a null task queue.
     */
    @Override
    public void p(String channel, R3.d_2 handler, J3.j taskQueue) {
        ((J3.k_2) this.target).p(channel, handler, taskQueue);
    }

    @Override
    public String toString() {
        // Kind 6 is encoded as "1" followed by one entry per `J0_2` constant; kind 10 wraps the
        // `ContentInfo` text; every other kind uses the default `Object` form.
        switch (this.kind) {
            case 6:
                StringBuilder sb = new StringBuilder("1");
                // `values()` lists constants in declaration order, so the encoding is stable and
                // its length follows the number of constants.
                for (J0_2 consentType : J0_2.values()) {
                    D2.i_2 source = (D2.i_2) ((EnumMap) this.target).get(consentType);
                    // A type with no entry, or with a null value, is encoded the same way as
                    // UNSET.
                    if (source == null) {
                        source = D2.i_2.UNSET;
                    }
                    sb.append(source.q);
                }
                return sb.toString();
            case 10:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at run time, so this cast never fails and the original
        // throwable leaves unchanged. The `RuntimeException` return type lets callers write `throw
        // sneakyThrow(...)`.
        throw (T) thrown;
    }
}
