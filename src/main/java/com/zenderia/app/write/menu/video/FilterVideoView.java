/*
 * A player view that previews a local video under edit effects. The constructor builds and
 * attaches its own player, setVideoPath loads a file, and callers adjust speed, volume, a clip
 * window, a crop and a LUT filter bitmap. The playing state that callers see is held in
 * playbackState and changed only by play, pause and setVideoPath. play also launches a frame-loop
 * coroutine on the main dispatcher, and pause, release and each new loop cancel the previous one.
 * Crop and LUT are rebuilt into a single effect list, crop first, whenever either changes. After
 * release the player is null, so methods that need it skip their work or return defaults.
 */
package com.zenderia.app.write.menu.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ArrayBackedList;
import unnamed.CancellableJob;
import unnamed.Checks;
import unnamed.ClipSettings;
import unnamed.ClipSettingsBuilder;
import unnamed.CoroutineDispatcherBase;
import unnamed.CoroutineScopes;
import unnamed.Coroutines;
import unnamed.CropEffect;
import unnamed.DispatcherRegistry;
import unnamed.DrmSettingsBuilder;
import unnamed.EmptyItems;
import unnamed.FilterVideoViewCompanion;
import unnamed.FrameLoopTask;
import unnamed.LiveSettings;
import unnamed.LiveSettingsBuilder;
import unnamed.LocalMediaSettings;
import unnamed.LutEffects;
import unnamed.MainDispatchers;
import unnamed.MathUtils;
import unnamed.MediaEntry;
import unnamed.MediaInfo;
import unnamed.PlaybackSettings;
import unnamed.PlayerBase;
import unnamed.PlayerBuilder;
import unnamed.PlayerCore;
import unnamed.PlayerEventListener;
import unnamed.ProgressCallback;
import unnamed.RangeUtils;
import unnamed.ReadOnlyList;
import unnamed.ReadOnlyListIterator;
import unnamed.RenderersSetup;
import unnamed.RequestInfo;
import unnamed.SelectorSettings;
import unnamed.SupplierWrapper;
import unnamed.SurfaceSize;
import unnamed.TrackGroupInfo;
import unnamed.TrackSelectorSetup;
import unnamed.UriUtils;
import unnamed.ValueCallback;
import unnamed.ValuePair;
import unnamed.VideoEffect;
import unnamed.VolumeChangedEvent;

public final class FilterVideoView extends PlayerView {
   /**
    * Null before the constructor finishes and after release. Every method checks for null before
    * using it.
    */
   private ExoPlayer player;
   private ValueCallback completionListener;
   private ValueCallback errorListener;
   private ValueCallback progressListener;
   private ValueCallback preparedListener;
   private ValueCallback playingChangedListener;
   /**
    * Holds 3 after play, 4 after pause and 0 after setVideoPath. isPlaying reads only this value,
    * not the player's own state.
    */
   private int playbackState;
   private long clipStartMs;
   /**
    * Long.MAX_VALUE means no end bound. setClipRange sets a real end, and setVideoPath restores
    * this value.
    */
   private long clipEndMs = Long.MAX_VALUE;
   private Uri videoUri;
   /**
    * Owned by this view: it is recycled when setFilter replaces it and when release runs. setCrop
    * reuses it without recycling it.
    */
   private Bitmap lutBitmap;
   /**
    * At most one frame loop runs at a time. startFrameLoop, pause and release cancel this job
    * before replacing or clearing it.
    */
   private CancellableJob playbackJob;
   private VideoEffect cropEffect;
   public static final FilterVideoViewCompanion Companion = new FilterVideoViewCompanion();
   private static final int STATE_IDLE = 0;
   private static final int STATE_ENDED = 4;
   private static final int STATE_READY = 3;
   private static final long SEEK_INTERVAL_MS = 150L;

   /**
    * Static accessors that take the view as an argument and hand back its private fields, giving
    * collaborating classes read access to player, clip bounds, listeners and state.
    */
   public static final ExoPlayer access$getPlayer$p(FilterVideoView $this) {
      return $this.player;
   }

   public static final long access$getClipEndMs$p(FilterVideoView $this) {
      return $this.clipEndMs;
   }

   public static final long access$getClipStartMs$p(FilterVideoView $this) {
      return $this.clipStartMs;
   }

   public static final ValueCallback access$getCompletionListener$p(FilterVideoView $this) {
      return $this.completionListener;
   }

   public static final ValueCallback access$getErrorListener$p(FilterVideoView $this) {
      return $this.errorListener;
   }

   public static final ValueCallback access$getProgressListener$p(FilterVideoView $this) {
      return $this.progressListener;
   }

   public static final ValueCallback access$getPreparedListener$p(FilterVideoView $this) {
      return $this.preparedListener;
   }

   public static final int access$getPlaybackState$p(FilterVideoView $this) {
      return $this.playbackState;
   }

   // The displayed content counts as filling the width within a 10px tolerance.
   public static boolean access$isFillingWidth(FilterVideoView $this) {
      float viewWidth = (float)$this.getWidth();
      if (!(viewWidth <= 0.0F)) {
         ValuePair contentSize = $this.getDisplayedVideoContentSize();
         if (contentSize != null) {
            if (!(((Number)contentSize.first).floatValue() >= viewWidth - 10.0F)) {
               return false;
            }
         } else {
            ExoPlayer player = $this.player;
            float surfaceWidth;
            if (player != null) {
               PlayerCore core = (PlayerCore)player;
               core.checkThread();
               SurfaceSize surfaceSize = core.surfaceSize;
               if (surfaceSize != null) {
                  surfaceWidth = surfaceSize.width;
               } else {
                  surfaceWidth = 0.0F;
               }
            } else {
               surfaceWidth = 0.0F;
            }

            if (surfaceWidth > 0.0F) {
               Math.abs(surfaceWidth - viewWidth);
            }
         }
      }

      return true;
   }

   public FilterVideoView(Context context) {
      // Passes mask 6, whose bit 2 is set, so attrs is dropped. The two-argument form passes mask
      // 4, whose bit 2 is clear, so its attrs are kept.
      this(context, null, 6, 0);
   }

   public FilterVideoView(Context context, AttributeSet attrs) {
      this(context, attrs, 4, 0);
   }

   public FilterVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // The built-in controller is disabled, so all playback control comes through this class's
      // methods.
      super.setUseController(false);
      super.setResizeMode(0);
      SelectorSettings selectorSettings = new SelectorSettings();
      // The bitrate cap of 9400000 is set while holding the settings' lock and then applied. This
      // must happen before the track selector is built from these settings.
      synchronized (selectorSettings) {
         selectorSettings.maxBitrate = 9400000;
      }

      selectorSettings.apply();
      RenderersSetup renderersSetup = new RenderersSetup(this.getContext());
      renderersSetup.decoderFallbackEnabled = true;
      PlayerBuilder builder = new PlayerBuilder(this.getContext());
      TrackSelectorSetup trackSelector = new TrackSelectorSetup(this.getContext(), selectorSettings);
      // The builder's suppliers can only be replaced before build() runs. These checks fail if
      // build was already called.
      Checks.checkState(!builder.buildCalled);
      builder.trackSelectorSupplier = new SupplierWrapper(trackSelector, 1);
      Checks.checkState(!builder.buildCalled);
      builder.renderersSupplier = new SupplierWrapper(renderersSetup, 2);
      PlayerCore core = builder.build();
      core.applyRepeatMode(0);
      // The listener gets both the view and the player, so player events can reach the view's
      // callbacks and state.
      PlayerEventListener listener = new PlayerEventListener(this, core);
      core.listeners.add(listener);
      this.player = core;
      this.setPlayer(core);
   }

   // Kotlin default-arguments constructor: bit 2 of the mask drops the attributes.
   public FilterVideoView(Context context, AttributeSet attrs, int defaultsMask, int marker) {
      this(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
   }

   /**
    * If the path cannot be turned into a Uri, nothing happens and the current video keeps playing.
    * Otherwise all per-video state is reset first: clip bounds go back to unbounded, playbackState
    * to 0, and the LUT reference and crop are cleared.
    */
   public final void setVideoPath(String filePath) {
      Uri uri = UriUtils.toUri(filePath);
      if (uri != null) {
         this.playbackState = 0;
         this.clipStartMs = 0L;
         this.clipEndMs = Long.MAX_VALUE;
         this.videoUri = uri;
         // The reference is dropped without recycling the bitmap.
         this.lutBitmap = null;
         this.cropEffect = null;
         int defaultKey = MediaEntry.DEFAULT_KEY;
         ClipSettingsBuilder clipBuilder = new ClipSettingsBuilder(2);
         new DrmSettingsBuilder();
         List streamKeys = Collections.EMPTY_LIST;
         ReadOnlyListIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
         ArrayBackedList subtitles = ArrayBackedList.EMPTY;
         LiveSettingsBuilder liveBuilder = new LiveSettingsBuilder();
         RequestInfo requestInfo = RequestInfo.EMPTY;
         // -9223372036854775807L marks an unset time
         LocalMediaSettings localSettings = new LocalMediaSettings(uri, null, null, streamKeys, subtitles, -9223372036854775807L);
         MediaEntry mediaEntry = new MediaEntry("", new ClipSettings(clipBuilder), localSettings, new LiveSettings(liveBuilder), MediaInfo.EMPTY, requestInfo);
         ExoPlayer player = this.player;
         if (player != null) {
            ((PlayerBase)player).replaceMediaEntry(mediaEntry);
            PlayerCore core = (PlayerCore)player;
            core.applyVideoEffects(EmptyItems.INSTANCE);
            core.startPreparing();
         }
      }
   }

   public final void play() {
      // The playing-changed listener fires only on a transition from not playing, so repeated play
      // calls notify once.
      if (!this.isPlaying()) {
         ValueCallback listener = this.playingChangedListener;
         if (listener != null) {
            listener.invoke(true);
         }
      }

      this.playbackState = 3;
      ExoPlayer player = this.player;
      if (player != null) {
         PlayerCore core = (PlayerCore)player;
         int state = core.currentPlaybackState();
         // In player states 1 and 4, preparation is started again after play-when-ready is set.
         // Any other state only sets play-when-ready.
         if (state == 1 || state == 4) {
            core.checkThread();
            core.applyPlayWhenReady(1, true);
            core.startPreparing();
         } else {
            core = (PlayerCore)player;
            core.checkThread();
            core.applyPlayWhenReady(1, true);
         }

         // A fresh frame loop is started on every play, replacing the one already running.
         this.startFrameLoop();
      }
   }

   public final void setOnPlayingChangedListener(ValueCallback listener) {
      this.playingChangedListener = listener;
   }

   public final void pause() {
      // Notifies only when moving out of the playing state, mirroring play.
      if (this.isPlaying()) {
         ValueCallback listener = this.playingChangedListener;
         if (listener != null) {
            listener.invoke(false);
         }
      }

      this.playbackState = 4;
      ExoPlayer player = this.player;
      if (player != null) {
         PlayerCore core = (PlayerCore)player;
         core.checkThread();
         core.applyPlayWhenReady(1, false);
      }

      // Stopping the frame loop here means no loop work runs while paused, until play or
      // setClipRange starts a new one.
      CancellableJob job = this.playbackJob;
      if (job != null) {
         job.cancel(null);
      }

      this.playbackJob = null;
   }

   public final boolean isPlaying() {
      return this.playbackState == 3;
   }

   public final void seekTo(long positionMs) {
      ExoPlayer player = this.player;
      if (player != null) {
         ((PlayerBase)player).seekInCurrentItem(5, positionMs);
      }
   }

   /**
    * Returns 1.0 when there is no player or no playback settings.
    */
   public final float getSpeed() {
      ExoPlayer player = this.player;
      if (player != null) {
         PlaybackSettings settings = ((PlayerCore)player).currentPlaybackSettings();
         if (settings != null) {
            return settings.speed;
         }
      }

      return 1.0F;
   }

   public final void setSpeed(float speed) {
      ExoPlayer player = this.player;
      if (player != null) {
         PlayerCore core = (PlayerCore)player;
         PlaybackSettings current = core.currentPlaybackSettings();
         // Only the speed is replaced; the current pitch is carried over into the new settings.
         core.applyPlaybackSettings(new PlaybackSettings(speed, current.pitch));
      }
   }

   public final float getVolume() {
      float volume = 1.0F;
      ExoPlayer player = this.player;
      if (player != null) {
         PlayerCore core = (PlayerCore)player;
         core.checkThread();
         volume = core.volume;
      }

      return volume;
   }

   public final void setVolume(float volume) {
      ExoPlayer player = this.player;
      if (player != null) {
         // The volume is clamped to 0..1, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
         volume = RangeUtils.coerceIn(volume, 0.0F, 1.0F);
         PlayerCore core = (PlayerCore)player;
         core.checkThread();
         float constrained = MathUtils.constrainValue(volume, 0.0F, 1.0F);
         // The internal message and the listener event are sent only when the clamped value
         // differs from the current volume. Setting the same volume twice therefore sends nothing
         // the second time.
         if (core.volume != constrained) {
            core.volume = constrained;
            core.internalPlayer.handler.obtainMessage(32, constrained).sendToTarget();
            core.listeners.sendEvent(22, new VolumeChangedEvent(constrained, 0));
         }
      }
   }

   public final void setClipRange(long startMs, long durationMs) {
      this.clipStartMs = startMs;
      // The end is computed as start plus duration; for example, start 2000 and duration 5000 give
      // an end of 7000.
      this.clipEndMs = startMs + durationMs;
      // play already starts a loop, so the following startFrameLoop cancels that job and launches
      // a new one.
      this.play();
      this.startFrameLoop();
   }

   public final void startFrameLoop() {
      CancellableJob job = this.playbackJob;
      if (job != null) {
         job.cancel(null);
      }

      CoroutineDispatcherBase dispatcher = DispatcherRegistry.defaultDispatcher;
      // The task receives this view, which is how the loop reaches the player and clip bounds
      // through the static accessors.
      this.playbackJob = Coroutines.launch(CoroutineScopes.of(MainDispatchers.main), null, null, new FrameLoopTask(this, null), 3);
   }

   public final void recycleLutBitmap() {
      try {
         Bitmap bitmap = this.lutBitmap;
         // A bitmap that is already recycled is skipped. The reference is cleared in both cases.
         if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
         }

         this.lutBitmap = null;
      } catch (Exception e) {
         // recycling failures are ignored
      }
   }

   public final VideoEffect getCropEffect() {
      return this.cropEffect;
   }

   public final void setCropEffect(VideoEffect effect) {
      this.cropEffect = effect;
   }

   public final Bitmap getCurrentLutBitmap() {
      return this.lutBitmap;
   }

   public final void setCurrentLutBitmap(Bitmap bitmap) {
      this.lutBitmap = bitmap;
   }

   /**
    * The list is built with crop first and LUT second. It is applied before the previous bitmap is
    * recycled and the new one stored. If applying throws, the old bitmap stays in place and the
    * new one is not kept. A null bitmap removes the filter and keeps the crop.
    */
   public final void setFilter(Bitmap bitmap) {
      List effects = new ArrayList<>();
      try {
         VideoEffect crop = this.cropEffect;
         if (crop != null) {
            effects.add(crop);
         }

         if (bitmap != null) {
            effects.add(LutEffects.fromBitmap(bitmap));
         }

         this.setEffect(effects);
         this.recycleLutBitmap();
         this.lutBitmap = bitmap;
      } catch (Exception e) {
         // failures while applying the filter are ignored
      }
   }

   /**
    * The crop is stored before the list is built, so it is kept even if applying the effects
    * fails. A null crop leaves only the current LUT effect.
    */
   public final void setCrop(CropEffect crop) {
      List effects = new ArrayList<>();
      try {
         this.cropEffect = crop;
         if (crop != null) {
            effects.add(crop);
         }

         Bitmap bitmap = this.lutBitmap;
         if (bitmap != null) {
            effects.add(LutEffects.fromBitmap(bitmap));
         }

         this.setEffect(effects);
      } catch (Exception e) {
         // failures while applying the crop are ignored
      }
   }

   /**
    * Applying effects also starts playback when the view is not playing, so a paused preview
    * resumes whenever the crop or filter changes.
    */
   public final void setEffect(List<? extends VideoEffect> effects) {
      ExoPlayer player = this.player;
      if (player != null) {
         ((PlayerCore)player).applyVideoEffects(effects);
      }

      if (!this.isPlaying()) {
         this.play();
      }
   }

   // Falls back to 30 fps when the format reports no positive frame rate.
   public final float getVideoFrameRate() {
      // -1 stands in for a missing player or format, so it falls through to the 30 fps default the
      // same way a zero rate does.
      ExoPlayer player = this.player;
      float frameRate;
      if (player != null) {
         PlayerCore core = (PlayerCore)player;
         core.checkThread();
         Format format = core.videoFormat;
         if (format != null) {
            frameRate = format.frameRate;
         } else {
            frameRate = -1.0F;
         }
      } else {
         frameRate = -1.0F;
      }

      Float validRate = frameRate;
      if (!(validRate.floatValue() > 0.0F)) {
         validRate = null;
      }

      if (validRate != null) {
         return validRate;
      }

      return 30.0F;
   }

   public final void setOnProgressListener(ProgressCallback listener) {
      this.progressListener = listener;
   }

   public final void setOnPreparedListener(ValueCallback listener) {
      this.preparedListener = listener;
   }

   public final void setOnCompletionListener(ValueCallback listener) {
      this.completionListener = listener;
   }

   public final void setOnErrorListener(ValueCallback listener) {
      this.errorListener = listener;
   }

   // Size of the video content as fitted inside this view, or null when unknown.
   public final ValuePair getDisplayedVideoContentSize() {
      // Prefers the player's reported video size, falls back to the format's width and height, and
      // returns null when neither gives positive values.
      ExoPlayer player = this.player;
      ValuePair videoSize;
      if (player != null) {
         PlayerCore core = (PlayerCore)player;
         core.checkThread();
         int sizeWidth = core.videoSize.width;
         core.checkThread();
         int sizeHeight = core.videoSize.height;
         if (sizeWidth > 0 && sizeHeight > 0) {
            Float width = (float)sizeWidth;
            Float height = (float)sizeHeight;
            videoSize = new ValuePair(width, height);
         } else {
            core.checkThread();
            Format format = core.videoFormat;
            int formatHeight = 0;
            int formatWidth;
            if (format != null) {
               formatWidth = format.width;
            } else {
               formatWidth = 0;
            }

            if (format != null) {
               formatHeight = format.height;
            }

            if (formatWidth > 0 && formatHeight > 0) {
               Float width = (float)formatWidth;
               Float height = (float)formatHeight;
               videoSize = new ValuePair(width, height);
            } else {
               videoSize = null;
            }
         }
      } else {
         videoSize = null;
      }

      if (videoSize == null) {
         return null;
      }

      float videoWidth = ((Number)videoSize.first).floatValue();
      float videoHeight = ((Number)videoSize.second).floatValue();
      float viewWidth = (float)this.getWidth();
      float viewHeight = (float)this.getHeight();
      // The result fits the video inside the view while keeping its aspect ratio. A 1920x1080
      // video (ratio 1.78) in a 1080x1920 view is wider than the view, so it gives 1080 x 607.5. A
      // 720x1280 video (ratio 0.5625) in a 1080x1080 view gives 607.5 x 1080. A view with zero
      // size returns null.
      if (!(viewWidth <= 0.0F) && !(viewHeight <= 0.0F)) {
         float videoRatio = videoWidth / videoHeight;
         if (videoRatio > viewWidth / viewHeight) {
            Float fittedWidth = viewWidth;
            Float fittedHeight = viewWidth / videoRatio;
            return new ValuePair(fittedWidth, fittedHeight);
         }

         Float fittedWidth = videoRatio * viewHeight;
         Float fittedHeight = viewHeight;
         return new ValuePair(fittedWidth, fittedHeight);
      }

      return null;
   }

   public final void release() {
      // The order is: recycle the bitmap, stop the loop so it no longer touches the player,
      // release the player, then drop the reference.
      this.recycleLutBitmap();
      CancellableJob job = this.playbackJob;
      if (job != null) {
         job.cancel(null);
      }

      this.playbackJob = null;
      ExoPlayer player = this.player;
      if (player != null) {
         ((PlayerCore)player).releaseResources();
      }

      this.player = null;
   }

   /**
    * Scans the current track groups and returns true at the first group whose type is 1. It
    * returns false with no player or with no groups.
    */
   public final boolean hasVideoTrack() {
      ExoPlayer player = this.player;
      if (player != null) {
         ReadOnlyList groups = ((PlayerCore)player).currentTracks().groups;
         if (!groups.isEmpty()) {
            int size = groups.size();
            int index = 0;
            while (index < size) {
               Object group = groups.get(index);
               index++;
               if (((TrackGroupInfo)group).trackGroup.type == 1) {
                  return true;
               }
            }
         }
      }

      return false;
   }
}
