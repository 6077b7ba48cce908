package tr.gov.mirorio.mebi.media

import app.playback.MediaCallback

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.app.NotificationCompat as NotificationCompatMedia
import androidx.media.session.MediaButtonReceiver

/**
 * PlaybackService: ön plan servisi + MediaSession + bildirim kontrolleriyle müzik/ses oynatmayı yönetir.
 *
 * GÖREV:
 * - Gelen Intent komutları (update/stop) ile servisi çalıştırır.
 * - LocalBroadcast üzerinden olayları Flutter'a geri gönderir.
 * - Bildirim + MediaSession durumunu (metadata ve playback state) günceller.
 *
 * TİPİK AKIŞ:
 * 1) Intent (cmd=update/stop) gönderilir.
 * 2) Bu servis onStartCommand'da komutu işler, bildirimi ve MediaSession'ı günceller.
 * 3) Kullanıcı bildirimdeki butona basarsa servis Intent action'ını alır ve MediaSession kontrollerine iletir.
 */
/**
 * Yerelde Intent ACTION isimleriyle iletişim kurulacak basit komut yapısı.
 * - extra "cmd": "update" | "stop"
 * - update için alanlar: playing, pos, dur, title, artist
 */
class PlaybackService : Service() {

    /**
     * Notification button actions; pending() uses each string's hashCode as the request code, so
     * every action gets its own PendingIntent.
     */
    companion object {
        private const val ACT_PLAY = "tr.gov.mirorio.mebi.ACTION_PLAY"
        private const val ACT_PAUSE = "tr.gov.mirorio.mebi.ACTION_PAUSE"
        private const val ACT_NEXT = "tr.gov.mirorio.mebi.ACTION_NEXT"
        private const val ACT_PREV = "tr.gov.mirorio.mebi.ACTION_PREV"

        /**
         * Shared by onCreate and each update, so startForeground replaces the same notification
         * instead of adding another.
         */
        const val NOTIF_ID = 1001

        const val CHANNEL_ID = "mebi_media"
        const val CMD = "cmd"

        const val ACTION_UPDATE = "update"

        const val ACTION_STOP = "stop"

        // LocalBroadcast olayları
        const val BROADCAST = "tr.gov.mirorio.mebi.MEDIA_EVENT"

        // update komutunun Intent extras alanları
        const val EXTRA_PLAYING = "playing"
        const val EXTRA_POS = "pos"
        const val EXTRA_DUR = "dur"
        const val EXTRA_TITLE = "title"
        const val EXTRA_ARTIST = "artist"
    }

    var isPlaying: Boolean = false
    var positionMs: Long = 0L

    /**
     * -1 marks an unknown duration until an update supplies "dur".
     */
    private var durationMs: Long = -1L
    private var title: String = "Medya"
    private var artist: String = ""

    private lateinit var session: MediaSessionCompat

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * The session must exist before startForeground, because buildNotification reads
     * session.sessionToken.
     */
    override fun onCreate() {
        super.onCreate()
        createChannel() // Bildirim kanalı (Oreo+)

        // MediaSession: sistem düzeyinde oynatma durumu ve metadata taşır
        session = MediaSessionCompat(this, "WebViewMedia").apply {
            @Suppress("DEPRECATION")
            setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                        MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
            )
            // Transport controls from the session, the notification buttons and media keys all end
            // up in MediaCallback.
            setCallback(MediaCallback(this@PlaybackService))
            isActive = true
        }

        // Ön planda (foreground) çalıştır + bildirimi göster
        startForeground(NOTIF_ID, buildNotification())
    }

    /**
     * Uygulama/OS buraya Intent akıtır.
     * - ACTION_STOP: servisi kapat
     * - ACTION_UPDATE: durum/metadata güncelle
     *
     * Güncelleme sonrası:
     * - MediaSession metadata + playback state yenilenir
     * - Bildirim tekrar oluşturulur (butonlar güncel durumu yansıtır)
     */
    // MediaButton (donanım/sistem) Intent'ini de destekle
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Hardware or system media-key intents are handed to the session and take no part in cmd
        // processing below.
        if (intent != null && Intent.ACTION_MEDIA_BUTTON == intent.action) {
            MediaButtonReceiver.handleIntent(session, intent)
            return START_STICKY
        }

        // Notification button intents are turned into session transport controls, so they go
        // through MediaCallback like any other control.
        when (intent?.action) {
            ACT_NEXT -> session.controller.transportControls.skipToNext()
            ACT_PLAY -> session.controller.transportControls.play()
            ACT_PREV -> session.controller.transportControls.skipToPrevious()
            ACT_PAUSE -> session.controller.transportControls.pause()
        }

        // A null intent, as on a sticky restart, matches neither branch and leaves state
        // unchanged.
        when (intent?.getStringExtra(CMD)) {
            ACTION_STOP -> {
                // Bildirimi sil, servisi kapat
                ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
                stopSelf()
            }

            ACTION_UPDATE -> {
                // Missing extras keep the current values, so an update may send only the fields
                // that changed.
                isPlaying = intent!!.getBooleanExtra(EXTRA_PLAYING, isPlaying)
                positionMs = intent.getLongExtra(EXTRA_POS, positionMs)
                durationMs = intent.getLongExtra(EXTRA_DUR, durationMs)

                intent.getStringExtra(EXTRA_TITLE)?.let { title = it }
                intent.getStringExtra(EXTRA_ARTIST)?.let { artist = it }

                updateMetadata()
                updateState()
                // Re-posting under the same id refreshes the play/pause button; setOnlyAlertOnce
                // keeps this silent.
                startForeground(NOTIF_ID, buildNotification())
            }
        }
        return START_STICKY
    }

    override fun onDestroy() {
        session.isActive = false
        session.release()
        super.onDestroy()
    }

    // ----------------- Notification / MediaStyle -----------------

    /**
     * MediaStyle bildirim:
     * - Geri / Oynat / Duraklat / İleri butonları
     * - setMediaSession(session.sessionToken) → sistem kontrolleriyle entegrasyon
     * - setOngoing(isPlaying) → sadece çalarken "içerik sürüyor" rozeti
     */
    fun buildNotification(): Notification {
        // Indices 0, 1, 2 refer to prev, playPause, next in the order they are added below.
        val mediaStyle = NotificationCompatMedia.MediaStyle()
            .setMediaSession(session.sessionToken)
            .setShowActionsInCompactView(0, 1, 2)

        val prev = NotificationCompat.Action(
            android.R.drawable.ic_media_previous, "Geri", pending(ACT_PREV)
        )
        // Only one of play or pause is shown, so the middle slot always toggles according to
        // isPlaying.
        val playPause = if (isPlaying) NotificationCompat.Action(
            android.R.drawable.ic_media_pause, "Duraklat", pending(ACT_PAUSE)
        )
        else NotificationCompat.Action(
            android.R.drawable.ic_media_play, "Oynat", pending(ACT_PLAY)
        )
        val next = NotificationCompat.Action(
            android.R.drawable.ic_media_next, "İleri", pending(ACT_NEXT)
        )

        return NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setSmallIcon(applicationInfo.icon)
            setContentTitle(title)
            setContentText(artist)
            setOnlyAlertOnce(true)
            // When paused the notification can be dismissed by the user; while playing it cannot.
            setOngoing(isPlaying) // ← çalarken ongoing=true, duraklayınca false
            priority = NotificationCompat.PRIORITY_HIGH

            // --- Kontroller: classic ve MediaStyle için ekleyin ---
            addAction(prev)
            addAction(playPause)
            addAction(next)

            // --- Yalnızca MediaStyle (tek bir Style!) ---
            setStyle(mediaStyle)
        }.build()
    }

    // -------------- Yardımcılar --------------

    // Oreo+ için gerekli olan bildirim kanalı (ses/medya kategorisi)
    /**
     * Oreo (API 26) ve üzeri için bildirim kanalı oluşturur; kanal zaten varsa dokunmaz.
     * - IMPORTANCE_LOW: titreşim yok, genellikle sessiz; medya için uygun.
     * - Aynı kanalla birden fazla bildirim gönderebilir, kullanıcı kapatabilir/açabilir.
     */
    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            if (nm.getNotificationChannel(CHANNEL_ID) == null) {
                val ch = NotificationChannel(
                    CHANNEL_ID,
                    "Mebi Medya",
                    NotificationManager.IMPORTANCE_LOW
                )
                ch.setShowBadge(false)
                nm.createNotificationChannel(ch)
            }
        }
    }

    /**
     * Bildirim butonları için PendingIntent.
     * Flagler: PendingIntent.FLAG_IMMUTABLE (API 23+).
     */
    private fun pending(action: String): PendingIntent {
        val intent = Intent(this, PlaybackService::class.java).apply { this.action = action }
        // FLAG_IMMUTABLE exists only from API 23; older versions get FLAG_UPDATE_CURRENT alone.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT
        // Distinct request codes per action keep FLAG_UPDATE_CURRENT from overwriting one button's
        // intent with another's.
        return PendingIntent.getService(this, action.hashCode(), intent, flags)
    }

    /**
     * Yerel broadcast ile Flutter köprüsüne olay gönderir.
     * - action: olay adı ("action" extra'sı olarak)
     * - extras: varsa Intent'e eklenir
     */
    fun sendToFlutter(action: String, extras: Bundle? = null) {
        // Extras are added after "action", so a bundle containing an "action" key overrides the
        // event name.
        val i = Intent(BROADCAST).apply {
            putExtra("action", action)
            extras?.let { putExtras(it) }
        }
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(i)
    }

    // MediaSession → metadata/position state güncelle
    /**
     * MediaSession için metadata güncelle:
     * - TITLE / ARTIST / DURATION / ALBUM_ART
     */
    private fun updateMetadata() {
        // The app icon is reused as album art; it is decoded again on every update.
        val art = BitmapFactory.decodeResource(resources, applicationInfo.icon)
        val metadata = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, durationMs)
            .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, art)
            .build()
        session.setMetadata(metadata)
    }

    /**
     * Position and state come from the last update, with speed 1 while playing and 0 when paused,
     * so system UIs extrapolate progress only during playback.
     */
    fun updateState() {
        // Kısayollar (lock-screen/akıllı saat) hangi aksiyonlar aktif belirler
        @Suppress("DEPRECATION")
        val actions =
            PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                    // SEEK_TO is advertised, so seek requests arrive at MediaCallback.
                    PlaybackStateCompat.ACTION_SEEK_TO or
                    PlaybackStateCompat.ACTION_PLAY_PAUSE

        session.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(actions)
                .setState(
                    if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
                    positionMs, // positionMs
                    if (isPlaying) 1f else 0f // playbackSpeed
                )
                .build()
        )
    }
}
