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

import androidx.annotation.OptIn;
import androidx.media3.common.Effect;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Size;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.effect.Crop;
import androidx.media3.effect.SingleColorLut;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.Job;

@OptIn(markerClass = UnstableApi.class)
public final class FilterVideoView extends PlayerView {
   /**
    * Null before the constructor finishes and after release. Every method checks for null before
    * using it.
    */
   private ExoPlayer player;
   private Function1 completionListener;
   private Function1 errorListener;
   private Function1 progressListener;
   private Function1 preparedListener;
   private Function1 playingChangedListener;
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
   private Job playbackJob;
   private Effect cropEffect;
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

   public static final Function1 access$getCompletionListener$p(FilterVideoView $this) {
      return $this.completionListener;
   }

   public static final Function1 access$getErrorListener$p(FilterVideoView $this) {
      return $this.errorListener;
   }

   public static final Function1 access$getProgressListener$p(FilterVideoView $this) {
      return $this.progressListener;
   }

   public static final Function1 access$getPreparedListener$p(FilterVideoView $this) {
      return $this.preparedListener;
   }

   public static final int access$getPlaybackState$p(FilterVideoView $this) {
      return $this.playbackState;
   }

   // The displayed content counts as filling the width within a 10px tolerance.
   public static boolean access$isFillingWidth(FilterVideoView $this) {
      float viewWidth = (float)$this.getWidth();
      if (!(viewWidth <= 0.0F)) {
         Pair contentSize = $this.getDisplayedVideoContentSize();
         if (contentSize != null) {
            if (!(((Number)contentSize.getFirst()).floatValue() >= viewWidth - 10.0F)) {
               return false;
            }
         } else {
            ExoPlayer player = $this.player;
            float surfaceWidth;
            if (player != null) {
               Size surfaceSize = player.getSurfaceSize();
               if (surfaceSize != null) {
                  surfaceWidth = surfaceSize.getWidth();
               } else {
                  surfaceWidth = 0.0F;
               }
            } else {
               surfaceWidth = 0.0F;
            }

            if (surfaceWidth > 0.0F) {
               return Math.abs(surfaceWidth - viewWidth) <= 10.0F;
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
      DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.getContext());
      // The bitrate cap of 9400000 is applied before the player is built from the selector.
      trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoBitrate(9400000));
      DefaultRenderersFactory renderersSetup = new DefaultRenderersFactory(this.getContext());
      renderersSetup.setEnableDecoderFallback(true);
      ExoPlayer core = new ExoPlayer.Builder(this.getContext(), renderersSetup).setTrackSelector(trackSelector).build();
      core.setRepeatMode(Player.REPEAT_MODE_OFF);
      // The listener gets both the view and the player, so player events can reach the view's
      // callbacks and state.
      core.addListener(new PlayerEventListener(this, core));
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
      Uri uri = filePath == null || filePath.isEmpty() ? null : Uri.fromFile(new File(filePath));
      if (uri != null) {
         this.playbackState = 0;
         this.clipStartMs = 0L;
         this.clipEndMs = Long.MAX_VALUE;
         this.videoUri = uri;
         // The reference is dropped without recycling the bitmap.
         this.lutBitmap = null;
         this.cropEffect = null;
         ExoPlayer player = this.player;
         if (player != null) {
            player.setMediaItem(MediaItem.fromUri(uri));
            player.setVideoEffects(Collections.emptyList());
            player.prepare();
         }
      }
   }

   public final void play() {
      // The playing-changed listener fires only on a transition from not playing, so repeated play
      // calls notify once.
      if (!this.isPlaying()) {
         Function1 listener = this.playingChangedListener;
         if (listener != null) {
            listener.invoke(true);
         }
      }

      this.playbackState = 3;
      ExoPlayer player = this.player;
      if (player != null) {
         int state = player.getPlaybackState();
         // In player states 1 and 4, preparation is started again after play-when-ready is set.
         // Any other state only sets play-when-ready.
         if (state == Player.STATE_IDLE || state == Player.STATE_ENDED) {
            player.setPlayWhenReady(true);
            player.prepare();
         } else {
            player.setPlayWhenReady(true);
         }

         // A fresh frame loop is started on every play, replacing the one already running.
         this.startFrameLoop();
      }
   }

   public final void setOnPlayingChangedListener(Function1 listener) {
      this.playingChangedListener = listener;
   }

   public final void pause() {
      // Notifies only when moving out of the playing state, mirroring play.
      if (this.isPlaying()) {
         Function1 listener = this.playingChangedListener;
         if (listener != null) {
            listener.invoke(false);
         }
      }

      this.playbackState = 4;
      ExoPlayer player = this.player;
      if (player != null) {
         player.setPlayWhenReady(false);
      }

      // Stopping the frame loop here means no loop work runs while paused, until play or
      // setClipRange starts a new one.
      Job job = this.playbackJob;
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
         player.seekTo(positionMs);
      }
   }

   /**
    * Returns 1.0 when there is no player or no playback settings.
    */
   public final float getSpeed() {
      ExoPlayer player = this.player;
      if (player != null) {
         PlaybackParameters settings = player.getPlaybackParameters();
         if (settings != null) {
            return settings.speed;
         }
      }

      return 1.0F;
   }

   public final void setSpeed(float speed) {
      ExoPlayer player = this.player;
      if (player != null) {
         PlaybackParameters current = player.getPlaybackParameters();
         // Only the speed is replaced; the current pitch is carried over into the new settings.
         player.setPlaybackParameters(new PlaybackParameters(speed, current.pitch));
      }
   }

   public final float getVolume() {
      float volume = 1.0F;
      ExoPlayer player = this.player;
      if (player != null) {
         volume = player.getVolume();
      }

      return volume;
   }

   public final void setVolume(float volume) {
      ExoPlayer player = this.player;
      if (player != null) {
         // The volume is clamped to 0..1, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
         volume = RangesKt.coerceIn(volume, 0.0F, 1.0F);
         float constrained = Util.constrainValue(volume, 0.0F, 1.0F);
         // The player is told only when the clamped value differs from the current volume. Setting
         // the same volume twice therefore sends nothing the second time.
         if (player.getVolume() != constrained) {
            player.setVolume(constrained);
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
      Job job = this.playbackJob;
      if (job != null) {
         job.cancel(null);
      }

      // The task receives this view, which is how the loop reaches the player and clip bounds
      // through the static accessors.
      this.playbackJob = FrameLoopTask.launch(this);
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

   public final Effect getCropEffect() {
      return this.cropEffect;
   }

   public final void setCropEffect(Effect effect) {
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
         Effect crop = this.cropEffect;
         if (crop != null) {
            effects.add(crop);
         }

         if (bitmap != null) {
            effects.add(SingleColorLut.createFromBitmap(bitmap));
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
   public final void setCrop(Crop crop) {
      List effects = new ArrayList<>();
      try {
         this.cropEffect = crop;
         if (crop != null) {
            effects.add(crop);
         }

         Bitmap bitmap = this.lutBitmap;
         if (bitmap != null) {
            effects.add(SingleColorLut.createFromBitmap(bitmap));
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
   public final void setEffect(List<? extends Effect> effects) {
      ExoPlayer player = this.player;
      if (player != null) {
         player.setVideoEffects(new ArrayList<>(effects));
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
         Format format = player.getVideoFormat();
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

   public final void setOnProgressListener(Function1 listener) {
      this.progressListener = listener;
   }

   public final void setOnPreparedListener(Function1 listener) {
      this.preparedListener = listener;
   }

   public final void setOnCompletionListener(Function1 listener) {
      this.completionListener = listener;
   }

   public final void setOnErrorListener(Function1 listener) {
      this.errorListener = listener;
   }

   // Size of the video content as fitted inside this view, or null when unknown.
   public final Pair getDisplayedVideoContentSize() {
      // Prefers the player's reported video size, falls back to the format's width and height, and
      // returns null when neither gives positive values.
      ExoPlayer player = this.player;
      Pair videoSize;
      if (player != null) {
         int sizeWidth = player.getVideoSize().width;
         int sizeHeight = player.getVideoSize().height;
         if (sizeWidth > 0 && sizeHeight > 0) {
            Float width = (float)sizeWidth;
            Float height = (float)sizeHeight;
            videoSize = new Pair(width, height);
         } else {
            Format format = player.getVideoFormat();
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
               videoSize = new Pair(width, height);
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

      float videoWidth = ((Number)videoSize.getFirst()).floatValue();
      float videoHeight = ((Number)videoSize.getSecond()).floatValue();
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
            return new Pair(fittedWidth, fittedHeight);
         }

         Float fittedWidth = videoRatio * viewHeight;
         Float fittedHeight = viewHeight;
         return new Pair(fittedWidth, fittedHeight);
      }

      return null;
   }

   public final void release() {
      // The order is: recycle the bitmap, stop the loop so it no longer touches the player,
      // release the player, then drop the reference.
      this.recycleLutBitmap();
      Job job = this.playbackJob;
      if (job != null) {
         job.cancel(null);
      }

      this.playbackJob = null;
      ExoPlayer player = this.player;
      if (player != null) {
         player.release();
      }

      this.player = null;
   }

   /**
    * Scans the current track groups and returns true at the first group whose type is 2. It
    * returns false with no player or with no groups.
    */
   public final boolean hasVideoTrack() {
      ExoPlayer player = this.player;
      if (player != null) {
         List<Tracks.Group> groups = player.getCurrentTracks().getGroups();
         if (!groups.isEmpty()) {
            int size = groups.size();
            int index = 0;
            while (index < size) {
               Object group = groups.get(index);
               index++;
               if (((Tracks.Group)group).getType() == 2) {
                  return true;
               }
            }
         }
      }

      return false;
   }
}
