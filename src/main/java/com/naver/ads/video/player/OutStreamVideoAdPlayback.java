/*
 * Hosts an out-stream video ad: the constructor inflates a layout holding a resizable texture
 * view, a thumbnail, a buffering spinner, a dimmed layer and an ad overlay, then binds a newly
 * created VideoPlayer to the texture view. startPlayback records the cover, the request's play and
 * mute flags, the starting progress and buffer durations, and re-registers the player listener.
 * saveAndRelease snapshots play state and progress before releasing the player, and resumePlayback
 * pushes those values back and then resumes or pauses. setCoverState switches between thumbnail,
 * spinner and video, and reset returns every field to its initial state. Measurement takes the
 * texture view's size and applies it to the other layers.
 */
package com.naver.ads.video.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zenderia.app.android.R;
import com.naver.ads.internal.video.InternalVideoPlayer;
import com.naver.ads.video.VideoAdsRequest;

import java.util.ArrayList;

import unnamed.AdDisplayContainer;
import unnamed.AdProgress;
import unnamed.ArrayIndex;
import unnamed.Assertions;
import unnamed.AudioFocusManager;
import unnamed.ClickCallback;
import unnamed.CollectionJoinKt;
import unnamed.Cover;
import unnamed.CoverState;
import unnamed.CoverVisibility;
import unnamed.Covers;
import unnamed.PlaybackState;
import unnamed.PlaybackStatus;
import unnamed.PlayerControl;
import unnamed.PlayerFactory;
import unnamed.PlayerListener;
import unnamed.SizeAwareVideoEffects;
import unnamed.ThumbnailCover;
import unnamed.TransformOption;
import unnamed.VideoEffectList;
import unnamed.VideoEffects;
import unnamed.VideoEffectsDefaults;
import unnamed.VideoPlayer;
import unnamed.VideoSource;
import unnamed.ViewLayoutKt;

public final class OutStreamVideoAdPlayback extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;

    public final ViewGroup adOverlayView;
    public final View dimmedView;


    /**
     * Set from the request in startPlayback, refreshed from the player in saveAndRelease, and
     * pushed back to the player in resumePlayback.
     */
    public boolean muted;

    public VideoSource adVideoSource;

    public boolean playWhenReady;

    /**
     * Last known progress; getAdProgress replaces it with live player values only while
     * adVideoSource is set, otherwise this snapshot is what callers see.
     */
    public AdProgress adProgress = AdProgress.EMPTY;

    /**
     * Only STATE_ENDED is checked in this class: it makes resumePlayback keep the thumbnail
     * instead of resuming.
     */
    public PlaybackStatus playbackState = PlaybackStatus.STATE_NONE;

    public final ResizableTextureView textureView;

    public int videoWidth;

    public int videoHeight;

    public final TransformImageView thumbnailView;

    public final ProgressBar bufferingView;

    public Cover cover = Covers.NONE;

    public boolean firstFrameRendered;

    public VideoEffects videoEffects = VideoEffectsDefaults.NONE;

    /**
     * MATCH_PARENT is -1, a value resolveSize never returns, so the first measure always counts as
     * a size change; setVideoEffects writes -1 again to force the same.
     */
    public int lastMeasuredWidth = ViewGroup.LayoutParams.MATCH_PARENT;

    public int lastMeasuredHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public final ArrayList pendingList = new ArrayList<>();

    public final PlayerListener playerListener = new PlayerListener(this);

    public final VideoPlayer player;

    public final ClickCallback adDisplayListener;


    public OutStreamVideoAdPlayback(Context context) {
        // Mask 6 has bit 2 set (6 & 2 = 2), so the four-argument constructor passes null
        // attributes.
        this(context, null, 6, 0);
    }

    public OutStreamVideoAdPlayback(Context context, AttributeSet attrs) {
        // Mask 4 clears bit 2 (4 & 2 = 0), so attrs reach the view; the flags argument is ignored
        // and the style is 0 either way.
        this(context, attrs, 4, 0);
    }

    public OutStreamVideoAdPlayback(Context context, AttributeSet attrs, int mask, int flags) {
        // Bit 2 of the mask drops the attributes.
        this(context, (mask & 2) != 0 ? null : attrs, 0);
    }

    public OutStreamVideoAdPlayback(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // inflate
        LayoutInflater.from(context).inflate(R.layout.naver__ads__outstream_video_ad_playback, this);
        setBackgroundColor(Color.BLACK);
        setContentDescription(getResources().getString(R.string.naver__ads__player_video_ad_description));

        View foundTextureView = findViewById(R.id.texture_view);
        this.textureView = (ResizableTextureView) foundTextureView;

        View foundBufferingView = findViewById(R.id.buffering_view);
        this.bufferingView = (ProgressBar) foundBufferingView;

        View foundThumbnailView = findViewById(R.id.thumbnail_view);
        TransformImageView thumbnailImageView = (TransformImageView) foundThumbnailView;
        this.thumbnailView = thumbnailImageView;

        // Initialize player.
        VideoPlayer videoPlayer = PlayerFactory.create(context);

        this.player = videoPlayer;
        // The player renders into the texture view, so frame capture and alpha changes on
        // textureView act on the video itself.
        videoPlayer.setVideoTextureView(textureView);

        View foundDimmedView = findViewById(R.id.dimmed_view);
        this.dimmedView = foundDimmedView;

        View foundOverlayView = findViewById(R.id.ad_overlay_view);
        this.adOverlayView = (ViewGroup) foundOverlayView;
        this.adDisplayListener = new ClickCallback(this, 5);
    }

    /**
     * Bit 2 of option replaces the progress with AdProgress.EMPTY and bit 8 replaces the cover
     * with Covers.NONE; for example, option 10 sets both. A null background color and a false
     * ended flag are always passed, so the dimmed layer stays hidden and the state is derived from
     * the progress position.
     */
    public static void startPlayback$default(OutStreamVideoAdPlayback outStreamViewPlayback, VideoAdsRequest videoAdsRequest, AdProgress adProgress, BufferDurationsMs bufferDurationsMs, ThumbnailCover thumbnailCover, int option) {
        AdProgress progress = (option & 2) != 0 ? AdProgress.EMPTY : adProgress;
        Cover cover = (option & 8) != 0 ? Covers.NONE : thumbnailCover;
        outStreamViewPlayback.startPlayback(videoAdsRequest, progress, bufferDurationsMs, cover, null, false);
    }

    public final ProgressBar getBufferingView$nas_video_release() {
        return this.bufferingView;
    }

    public final ResizableTextureView getTextureView$nas_video_release() {
        return this.textureView;
    }

    public final TransformImageView getThumbnailView$nas_video_release() {
        return this.thumbnailView;
    }

    public final void setCoverState$nas_video_release(CoverState coverState) {
        // Visibility of thumbnail and buffering view.
        // The resolved cover is 0 when absent; the mapping gives 1 for thumbnail and 2 for buffering.
        int coverVisibility = coverState.resolve(this.cover);
        // When visibility is -1 both views are hidden; any value other than -1, 1 or 2 leaves both
        // views as they were.
        int visibility = coverVisibility == 0 ? -1 : CoverVisibility.WHEN_MAPPING[ArrayIndex.toIndex(coverVisibility)];
        if (visibility != -1) {
            if (visibility != 1) {
                if (visibility == 2) {
                    this.thumbnailView.setVisibility(View.GONE);
                    this.bufferingView.setVisibility(View.VISIBLE);
                }
            } else {
                this.thumbnailView.setVisibility(View.VISIBLE);
                this.bufferingView.setVisibility(View.GONE);
            }
        } else {
            this.thumbnailView.setVisibility(View.GONE);
            this.bufferingView.setVisibility(View.GONE);
        }

        // Alpha of video view
        if (this.player instanceof InternalVideoPlayer) {
            return;
        }

        // The texture view turns fully transparent only while the thumbnail is shown, so no video
        // frame shows through around it; every other state makes it opaque again.
        int alpha = coverVisibility == 0 ? -1 : CoverVisibility.WHEN_MAPPING[ArrayIndex.toIndex(coverVisibility)];
        if (alpha != 1) {
            this.textureView.setAlpha(1.0f);
        } else {
            this.textureView.setAlpha(0.0f);
        }
    }

    public final Bitmap getCurrentFrame() {
        return this.textureView.getCurrentFrame();
    }

    public final void startPlayback(VideoAdsRequest videoAdsRequest, AdProgress adProgress, BufferDurationsMs bufferDurationsMs, Cover cover, Integer backgroundColor, boolean state) {
        this.cover = cover;
        // Cleared first so that a cover without a drawable, or a cover that is not a thumbnail,
        // never shows the previous ad's image.
        this.thumbnailView.setImageDrawable(null);
        if (cover instanceof ThumbnailCover) {
            ThumbnailCover thumbnailCoverImpl = (ThumbnailCover) cover;
            Drawable drawable = thumbnailCoverImpl.drawable;
            if (drawable != null) {
                this.thumbnailView.setImageDrawable(drawable);
            }

            this.thumbnailView.setScaleType(thumbnailCoverImpl.scaleType);
        }

        setCoverState$nas_video_release(CoverState.THUMBNAIL_OR_BUFFERING);
        this.dimmedView.setVisibility(View.GONE);
        // A non-null color shows the dimmed layer tinted with it; null leaves the layer hidden by
        // the line above.
        if (backgroundColor != null) {
            int dimmedBackgroundColor = backgroundColor;
            this.dimmedView.setVisibility(View.VISIBLE);
            this.dimmedView.setBackgroundColor(dimmedBackgroundColor);
        }

        this.adOverlayView.setAlpha(1.0f);
        this.playWhenReady = videoAdsRequest.playWhenReady;
        this.muted = videoAdsRequest.muted;
        this.adProgress = AdProgress.copyOf(adProgress);
        // An explicit ended flag wins; otherwise a saved position above 0 means PAUSED and 0 means
        // NONE. For example, position 5000 with state false gives STATE_PAUSED.
        this.playbackState = state ? PlaybackStatus.STATE_ENDED : this.adProgress.position > 0 ? PlaybackStatus.STATE_PAUSED : PlaybackStatus.STATE_NONE;

        VideoPlayer videoPlayer = this.player;
        PlayerListener playerListener = this.playerListener;
        // The listener is detached while mute, buffer durations and play-when-ready are applied,
        // then attached again.
        videoPlayer.removePlayerListener(playerListener);
        videoPlayer.mute(this.muted);
        videoPlayer.setBufferDurationsMs(bufferDurationsMs);
        videoPlayer.setPlayWhenReady(this.playWhenReady);
        videoPlayer.addPlayerListener(playerListener);
    }

    public final boolean isEnded() {
        return this.playbackState == PlaybackStatus.STATE_ENDED;
    }

    public final void resumePlayback(PlayerControl playerControl, Boolean playWhenReady) {

        VideoPlayer videoPlayer = this.player;
        VideoSource videoSource = this.adVideoSource;
        // Media is reloaded only when adVideoSource is set; in that case mute, the saved position,
        // the path and the bitrate cap reach the player before play-when-ready.
        if (videoSource != null) {
            videoPlayer.mute(this.muted);

            videoPlayer.seekTo(this.adProgress.position);

            videoPlayer.setVideoPath(videoSource.path);
            videoPlayer.setMaxBitrateKbps(videoSource.maxBitrateKbps);
        }

        // A non-null argument overrides the cached flag for the player but does not overwrite
        // this.playWhenReady.
        boolean shouldPlay = playWhenReady != null ? playWhenReady : this.playWhenReady;
        videoPlayer.setPlayWhenReady(shouldPlay);

        // If the video playback is completed, keep the cover without rendering the last frame.
        if (this.playbackState == PlaybackStatus.STATE_ENDED) {
            // Returning here means playerControl is neither resumed nor paused for an ended ad.
            setCoverState$nas_video_release(CoverState.THUMBNAIL_ONLY);
            return;
        }

        if (shouldPlay) {
            playerControl.resume();
        } else {
            playerControl.pause();
        }
    }

    public final void saveAndRelease(PlayerControl playerControl) {
        VideoPlayer videoPlayer = this.player;
        // Play flag, mute and progress are read before release so resumePlayback can push them
        // back later; getAdProgress refreshes progress from the player only if adVideoSource is
        // set.
        this.playWhenReady = videoPlayer.getPlayWhenReady();
        this.muted = videoPlayer.isMuted();
        this.adProgress = AdProgress.copyOf(this.getAdProgress());
        playerControl.pause();
        videoPlayer.release();
    }

    public final void reset() {
        // Dropping the cached frame and the suspended flag stops getCurrentFrame from returning
        // the previous ad's image.
        this.textureView.lastFrame = null;
        this.textureView.suspended = false;
        this.setCoverState$nas_video_release(CoverState.NONE);
        this.cover = Covers.NONE;
        this.thumbnailView.setImageDrawable(null);
        this.adOverlayView.setAlpha(0.0f);
        this.playWhenReady = false;
        this.muted = false;
        this.adProgress = AdProgress.EMPTY;
        this.adVideoSource = null;
        this.playbackState = PlaybackStatus.STATE_NONE;

        // Only the listener is detached; the player itself is not released here.
        this.player.removePlayerListener(this.playerListener);
    }

    public final void setFirstFrameRendered$nas_video_release(boolean state) {
        this.firstFrameRendered = state;
    }

    public final AudioFocusManager getAudioFocusManager() {
        return this.player.getAudioFocusManager();
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // The texture view is measured first because its aspect-corrected size drives every other
        // layer.
        this.measureChild(this.textureView, widthSpec, heightSpec);
        int videoViewWidth = this.textureView.getMeasuredWidth();
        int videoViewHeight = this.textureView.getMeasuredHeight();
        int minWidth = this.getSuggestedMinimumWidth();
        // Width is at least the suggested minimum; height is not clamped. For example, a minimum
        // of 0 and a texture measure of 1080x607 give 1080x607 before resolveSize applies the
        // parent's specs.
        int resolvedWidth = minWidth >= videoViewWidth ? minWidth : videoViewWidth;
        int resolvedHeight = videoViewHeight;
        resolvedWidth = resolveSize(resolvedWidth, widthSpec);
        resolvedHeight = resolveSize(resolvedHeight, heightSpec);
        // Size-aware effects hear about a new size only while the player is idle and the resolved
        // size differs from the last one.
        if (this.player.getPlaybackState() == PlaybackState.IDLE &&
            (resolvedWidth != this.lastMeasuredWidth || resolvedHeight != this.lastMeasuredHeight)) {
            SizeAwareVideoEffects sizeAwareVideoEffects = this.videoEffects instanceof SizeAwareVideoEffects
                ? (SizeAwareVideoEffects) this.videoEffects : null;
            if (sizeAwareVideoEffects != null) {
                sizeAwareVideoEffects.onSizeChanged(resolvedWidth, resolvedHeight);
                if (CollectionJoinKt.firstOrNull(new ArrayList<>()) != null) {
                    Assertions.fail();
                    return;
                }
            }
        }

        // Stored even when the player is not idle, so a size change seen during playback is not
        // reported later.
        this.lastMeasuredWidth = resolvedWidth;
        this.lastMeasuredHeight = resolvedHeight;

        // Thumbnail, dimmed layer and overlay get exactly the video's size, while the spinner is
        // measured against the parent's specs and keeps its own size.
        ViewLayoutKt.applySize(this.thumbnailView, resolvedWidth, resolvedHeight);
        ViewLayoutKt.applySize(this.dimmedView, resolvedWidth, resolvedHeight);
        ViewLayoutKt.applySize(this.adOverlayView, resolvedWidth, resolvedHeight);
        this.measureChild(this.bufferingView, widthSpec, heightSpec);
        this.setMeasuredDimension(resolvedWidth, resolvedHeight);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (this.thumbnailView.getVisibility() != View.GONE) {
            int videoWidth = this.getWidth();
            int videoHeight = this.getHeight();
        }

    }

    public final void setResizeType(int resizeType) {
        this.textureView.setResizeType(resizeType);
    }

    public final void setAspectRatio(float aspectRatio) {
        this.textureView.setAspectRatio(aspectRatio);
    }

    public final void setTransformOptions(TransformOption transformOption) {
        throw null;
    }

    public final void setSaveLastFrameOnSuspend(boolean state) {
        this.textureView.setSaveLastFrameOnSuspend(state);
    }

    /**
     * Reading the flag also refreshes the cached copy from the player.
     */
    public final boolean getPlayWhenReady() {
        VideoPlayer videoPlayer = this.player;
        this.playWhenReady = videoPlayer.getPlayWhenReady();
        return this.playWhenReady;
    }

    public final AdDisplayContainer getAdDisplayContainer() {
        // A new container is built on every call, wrapping the overlay view and the click callback
        // created in the constructor.
        return new AdDisplayContainer(this.adOverlayView, this.adDisplayListener, null);
    }

    public final void setVideoEffects(VideoEffects videoEffects) {
        this.videoEffects = videoEffects;
        // The effects get the stored videoWidth and videoHeight, not the measured view size; the
        // player itself receives VideoEffectList.EMPTY.
        videoEffects.onSizeChanged(this.videoWidth, this.videoHeight);
        this.player.setVideoEffects(VideoEffectList.EMPTY);
        if (CollectionJoinKt.firstOrNull(new ArrayList<>()) == null) {
            if (videoEffects instanceof SizeAwareVideoEffects && this.player.getPlaybackState() == PlaybackState.IDLE) {
                // Resetting the last measured size to -1 guarantees that the next onMeasure sees a
                // change and calls onSizeChanged with the real view size.
                this.lastMeasuredWidth = -1;
                this.lastMeasuredHeight = -1;
                this.requestLayout();
            }
        } else {
            Assertions.fail();
        }
    }

    /**
     * Returns the live position, buffered position and duration only when a video source is set,
     * storing them as the new snapshot; with no source it returns the last snapshot unchanged.
     */
    public final AdProgress getAdProgress() {
        VideoSource videoSource = adVideoSource;
        if (videoSource != null) {
            VideoPlayer videoPlayer = this.player;
            this.adProgress = new AdProgress(videoPlayer.getCurrentPosition(),
                videoPlayer.getBufferedPosition(),
                videoPlayer.getDuration());
        }
        return this.adProgress;
    }

}
