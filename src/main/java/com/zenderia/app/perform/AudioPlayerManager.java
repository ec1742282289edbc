/*
 * Keeps one AudioPlayer per source path for its owner and plays each through a MediaPlayer.
 * getPlayer and bindPlayer create or reuse the cached player and attach a progress listener.
 * play() either stops the current playback or starts a new load: it asks for audio focus, prepares
 * the source on an io thread, and onPrepared starts playback only while the load is still wanted
 * and the owner is resumed. A 200 ms Rx interval then posts progress reports to the main thread.
 * The lifecycle callbacks set the resumed flag, and onStop or onDestroy release every player and
 * empty the cache.
 */
package com.zenderia.app.perform;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.Application;
import com.zenderia.app.util.SubscriptionUtils;

import app.text.StringUtils;

import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class AudioPlayerManager implements LifecycleAware {
    /**
     * Every progress report is posted here. The listener therefore always runs on the main thread,
     * even when scheduleProgress is called from the io thread that prepares a source or from the
     * interval's thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by the exact path string, so one path maps to at most one player. Only releaseAll
     * takes the lock; getPlayer reads and writes the map without it.
     */
    private final HashMap<String, AudioPlayer> players = new HashMap<>();

    /**
     * Starts false and is set only by the lifecycle callbacks. While it is false, onPrepared does
     * not start playback and the next progress tick cancels its timer, so play() before the first
     * onResume loads the source but stays silent.
     */
    private boolean resumed;

    /**
     * The activity passed to create is ignored, so each manager it builds starts with an empty
     * cache.
     */
    private static final class AudioPlayerManagerFactory implements TypedFactory<AudioPlayerManager>{
        private static final AudioPlayerManagerFactory INSTANCE = new AudioPlayerManagerFactory();

        static AudioPlayerManagerFactory getInstance() {
            return INSTANCE;
        }
        @NonNull
        @Override
        public Class<AudioPlayerManager> type() {
            return AudioPlayerManager.class;
        }

        @Override
        public AudioPlayerManager create(@NonNull AppCompatActivity context) {
            return new AudioPlayerManager();
        }
    }

    /**
     * Whether an existing manager is returned for this activity or a new one is built is left to
     * PlayerProvider; this factory only supplies the type and the constructor.
     */
    public static AudioPlayerManager getInstance(AppCompatActivity context) {
        return PlayerProvider.INSTANCE.provide(context, AudioPlayerManagerFactory.getInstance());
    }

    private void releaseAll() {
        // Cheap unlocked check so an empty cache skips the lock. It is repeated under the lock
        // because the map may change in between.
        if (players.size() == 0) {
            return;
        }

        synchronized (this) {
            if (players.size() == 0) {
                return;
            }

            for (AudioPlayer player : players.values()) {
                // Cancels the progress timer and drops the load subscription before release, so
                // neither keeps working against this entry.
                SubscriptionUtils.unsubscribeAll(player.progressTimer, player.loadSubscription);
                player.prepared = false;

                if (player.player != null) {
                    try {
                        // Failures are swallowed so one broken player does not stop the loop from
                        // releasing the rest.
                        player.player.release();
                    } catch (Exception ignored) {
                    }

                    // The posted report runs later on the main thread. By then player is null, so
                    // isPlaying is false and, with prepared already false, the listener receives
                    // (false, false, 0, 0) and can show an idle state.
                    player.scheduleProgress();
                    player.player = null;
                }
            }

            players.clear();
        }
    }

    @Override
    public void onDestroy(@Nullable Context context) {
        resumed = false;
        releaseAll();
        players.clear();
    }

    @Override
    public void onStop(@Nullable Context context) {
        resumed = false;
        // Because the cache is emptied, a later getPlayer for the same path builds a new
        // MediaPlayer.
        releaseAll();
        players.clear();
    }

    @Override
    public void onPause(@Nullable Context context) {
        // Players keep playing. The next tick sees resumed false and cancels its own timer, and
        // onResume restarts it.
        resumed = false;
    }

    @Override
    public void onResume(@Nullable Context context) {
        resumed = true;

        // A player still playing gets back the progress timer that a tick cancelled on pause.
        for (AudioPlayer player : players.values()) {
            if (player.isPlaying() && SubscriptionUtils.allDisposed(player.progressTimer)) {
                player.progressTimer = Observable
                        .interval(0L, 200L, TimeUnit.MILLISECONDS)
                        .subscribe(player::onProgressTick);
            }
        }
    }

    @Nullable
    public AudioPlayer getPlayer(String path) {
        if (StringUtils.isBlank(path)) {
            return null;
        }

        AudioPlayer player = null;

        try {
            player = players.get(path);

            if (player == null) {
                player = AudioPlayer.create(this, path);

                if (player != null) {
                    players.put(path, player);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return player;
    }

    @Nullable
    public AudioPlayer bindPlayer(String path, PlaybackProgressListener listener) {
        AudioPlayer player = getPlayer(path);

        if (player != null) {
            player.setListener(listener);
        }

        return player;
    }

    public interface PlaybackProgressListener {
        /**
         * 재생 상태를 갱신할 때 콜백입니다.
         *
         * @param prepared 소스를 준비(로딩)하는 중인지 여부
         * @param playing  재생 중인지 여부
         * @param current  현재 재생 시간 (ms)
         * @param duration 전체 재생 길이 (ms)
         */
        void onProgress(boolean prepared, boolean playing, int current, int duration);
    }

    /**
     * Wraps one MediaPlayer for one path and receives its prepared, completion and error
     * callbacks.
     */
    public static final class AudioPlayer implements
            MediaPlayer.OnPreparedListener,
            MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener {

        /**
         * A 200 ms interval whose ticks only post progress reports; it cancels itself once the
         * owner is paused or playback has stopped.
         */
        @Nullable
        private Subscription progressTimer = null;
        /**
         * Subscription of the io-thread prepareSource call started by loadAsync.
         */
        @Nullable private Subscription loadSubscription = null;

        private MediaPlayer player;
        private final String path;
        private final WeakReference<AudioPlayerManager> ownerRef;
        /**
         * Despite its name, this is true from loadAsync until playback starts, stop() is called,
         * the load fails, or an error or completion arrives. It means "a load is requested" and is
         * the value reported as the listener's prepared argument.
         */
        private boolean prepared;

        @Nullable
        private PlaybackProgressListener listener;
        /**
         * A single Runnable instance lets scheduleProgress remove a pending post before adding a
         * new one. Several calls before the main thread runs therefore produce one report.
         */
        private Runnable progressRunnable = () -> this.reportProgress();

        /**
         * 새로운 인스턴스를 생성합니다.
         *
         * @param path 오디오 소스 경로
         */
        private AudioPlayer(AudioPlayerManager owner, String path) {
            this.path = path;
            ownerRef = new WeakReference<>(owner);

            // Listeners are registered while the MediaPlayer is still idle, before any data source
            // is set.
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);

            this.player = mediaPlayer;
        }

        /**
         * Acts as a toggle. The first call, with nothing playing or loading, requests focus and
         * calls loadAsync, which makes prepared true. A second call before or after playback
         * starts takes the first branch, which stops and resets the player back to idle. Focus
         * changes are ignored by onAudioFocusChange. If focus is not granted, or the AudioManager
         * is missing, no load starts and the report shows the player idle.
         */
        public final AudioPlayer play() {
            if (isPlaying() || isPending()) {
                prepared = false;
                SubscriptionUtils.unsubscribeAll(loadSubscription);

                try {
                    player.stop();
                } catch (Exception ignored) {
                }

                try {
                    player.reset();
                } catch (Exception ignored) {
                }
            } else {
                int reqResult;
                AudioManager mgr = (AudioManager) Application.context().getSystemService(Context.AUDIO_SERVICE);

                if (mgr != null) {
                    reqResult = mgr.requestAudioFocus(
                            AudioPlayer::onAudioFocusChange,
                            AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN);
                } else {
                    reqResult = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
                }

                if (reqResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    loadAsync();
                }
            }

            // Reports the new state at once, for example prepared true and playing false right
            // after a load begins.
            scheduleProgress();
            return this;
        }

        public final AudioPlayer stop() {
            // Same stop and reset as play's first branch, but it never starts a load; when nothing
            // is playing or loading it only posts a report.
            boolean pending = isPlaying() || isPending();

            if (pending) {
                prepared = false;
                SubscriptionUtils.unsubscribeAll(loadSubscription);

                try {
                    player.stop();
                } catch (Exception ignored) {
                }

                try {
                    player.reset();
                } catch (Exception ignored) {
                }
            }

            scheduleProgress();
            return this;
        }

        @Override
        public final void onPrepared(MediaPlayer mediaPlayer) {
            // prepared false here means stop() or an error ended the load before preparation
            // finished, so the player stays prepared but silent. Clearing prepared before start
            // makes isPending false and lets reports show playing.
            if (this.prepared && this.ownerRef.get().resumed) {
                prepared = false;

                mediaPlayer.start();

                scheduleProgress();

                // Starts the 200 ms progress interval only if none is running, so repeated
                // prepares do not stack timers.
                if (SubscriptionUtils.allDisposed(progressTimer)) {
                    progressTimer = Observable
                            .interval(0L, 200L, TimeUnit.MILLISECONDS)
                            .subscribe(this::onProgressTick);
                }
            }
        }

        @Override
        public final void onCompletion(MediaPlayer mediaPlayer) {
            // At completion isPlaying is normally false, so the stop and reset are usually
            // skipped. The next play() still goes through loadAsync, and prepareSource stops and
            // resets the player itself before setting a source.
            prepared = false;
            SubscriptionUtils.unsubscribeAll(loadSubscription);

            if (isPlaying()) {
                try {
                    player.stop();
                } catch (Exception ignored) {
                }

                try {
                    player.reset();
                } catch (Exception ignored) {
                }
            }

            scheduleProgress();
        }

        @Override
        public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            prepared = false;
            SubscriptionUtils.unsubscribeAll(loadSubscription);

            if (isPlaying()) {
                try {
                    player.stop();
                } catch (Exception ignored) {
                }

                try {
                    player.reset();
                } catch (Exception ignored) {
                }
            }

            scheduleProgress();
            // Returning false makes MediaPlayer also call onCompletion after this error.
            return false;
        }

        private static void onAudioFocusChange(int result) {
            // 오디오 포커스 변화에는 반응하지 않는다
        }

        private boolean isPending() {
            // True only while a load is requested and its subscription is still active.
            return prepared && !SubscriptionUtils.allDisposed(loadSubscription);
        }

        private boolean isPlaying() {
            boolean playing;

            try {
                // MediaPlayer.isPlaying throws in some states, for example after release. Such
                // failures, like a null player after releaseAll, count as not playing.
                playing = this.player != null && this.player.isPlaying();
            } catch (Exception e) {
                playing = false;
            }

            return playing;
        }

        private static AudioPlayer newInstance(AudioPlayerManager owner, String path) {
            // Construction errors are printed and turned into null, which getPlayer does not
            // cache.
            try {
                return new AudioPlayer(owner, path);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        private static AudioPlayer create(AudioPlayerManager owner, String path) {
            return newInstance(owner, path);
        }

        private void loadAsync() {
            // Set before subscribing so isPending is already true when play() calls
            // scheduleProgress. The MediaPlayer is handed to prepareSource on Schedulers.io().
            prepared = true;
            this.loadSubscription = Observable
                    .just(this.player)
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::prepareSource);
        }

        private void onProgressTick(Long count) {
            // Runs on the interval's thread, so it only posts a report. It cancels its own timer
            // when the owner is paused or playback has ended, and onResume or the next onPrepared
            // starts a new one.
            AudioPlayerManager current = this.ownerRef.get();

            if (current.resumed && isPlaying()) {
                this.scheduleProgress();
            } else {
                SubscriptionUtils.unsubscribeAll(progressTimer);
            }
        }

        private void reportProgress() {
            // Runs on the main thread through progressRunnable. Not playing gives zeros: at 1.5 s
            // into a 3 s track it reports (false, true, 1500, 3000). If reading the position or
            // the duration throws, playing stays false and both times are reported as 0.
            if (listener == null) {
                return;
            }

            int current = 0, duration = 0;
            boolean playing = false;

            if (isPlaying()) {
                try {
                    int position = player.getCurrentPosition();
                    duration = player.getDuration();
                    current = position;
                    playing = true;
                } catch (Exception ignored) {
                }
            }

            listener.onProgress(prepared, playing, current, duration);
        }

        private void setListener(PlaybackProgressListener listener) {
            this.listener = listener;
            this.scheduleProgress();
        }

        /**
         * Runs on the io thread and blocks it for the synchronous prepare(). stop() and reset()
         * first bring the player back to idle. Their exceptions, such as stop() on an idle player,
         * are only printed so the load can go on.
         */
        private void prepareSource(MediaPlayer mp) {
            FileInputStream inputStream = null;

            try {
                try {
                    mp.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mp.reset();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AudioAttributes attr = new AudioAttributes.Builder().build();
                mp.setAudioAttributes(attr);

                // A path starting with "/" is opened as a file and passed by file descriptor.
                // Anything else is parsed as a Uri and resolved with the application context.
                if (path.startsWith("/")) {
                    inputStream = new FileInputStream(path);
                    mp.setDataSource(inputStream.getFD());
                } else {
                    Uri uri = Uri.parse(path);
                    mp.setDataSource(Application.context(), uri);
                }

                mp.prepare();

                if (inputStream != null) {
                    inputStream.close();
                    // Set to null after closing so the finally block does not close the stream a
                    // second time.
                    inputStream = null;
                }

            } catch (Exception e) {
                e.printStackTrace();
                // On failure the load request is cleared and a report is posted so the listener
                // leaves its loading state.
                prepared = false;
                scheduleProgress();

            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        private void scheduleProgress() {
            // Does nothing once the owner has been collected. Otherwise the pending report is
            // removed before a new one is posted, so at most one report is ever queued.
            AudioPlayerManager current = this.ownerRef.get();

            if (current == null) {
                return;
            }

            current.mainHandler.removeCallbacks(progressRunnable);
            current.mainHandler.post(progressRunnable);
        }
    }


}
