/*
 * Draws a video progress bar with played, buffered and unplayed segments and an optional scrubber
 * dot. Playback updates copy duration, position and buffered position, and onLayout fixes the bar
 * rectangle. Both then call updateProgressRects, which turns the times into segment right edges
 * and invalidates. onDraw paints the segments and scrubber from those rectangles.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.naver.gfpsdk.mediation.nda.R;

import unnamed.DimensionUtils;
import unnamed.Player;
import unnamed.PlaybackListener;
import unnamed.PlaybackProgress;

public final class FullScreenVideoTimeBar extends View implements PlaybackListener {

    /**
     * Converted to pixels in the constructor. It sets the bar's thickness and the measured height
     * when the parent leaves height open.
     */
    public static final float BAR_HEIGHT_DP = 5f;
    public static final float VERTICAL_PADDING_DP = 2f;

    public final int barHeight;

    public final RectF barRect = new RectF();
    public final RectF playedRect = new RectF();
    public final RectF bufferedRect = new RectF();

    public final Paint playedPaint = new Paint();
    public final Paint bufferedPaint = new Paint();
    public final Paint unplayedPaint = new Paint();

    public long durationMs;

    public long positionMs;

    public long bufferedMs;

    /**
     * Zero hides the scrubber; it changes only through setScrubPosition.
     */
    public long scrubPositionMs;

    public FullScreenVideoTimeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenVideoTimeBar(Context context) {
        this(context, null);
    }

    public FullScreenVideoTimeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playedPaint.setColor(context.getColor(R.color.gfp__ad__fullscreen_video_time_bar_playing));
        bufferedPaint.setColor(context.getColor(R.color.gfp__ad__fullscreen_video_time_bar_buff));
        unplayedPaint.setColor(context.getColor(R.color.gfp__ad__fullscreen_video_time_bar_def));

        barHeight = (int) DimensionUtils.toPx(context, BAR_HEIGHT_DP);
        setPadding(0, (int) DimensionUtils.toPx(context, VERTICAL_PADDING_DP), 0, (int) DimensionUtils.toPx(context, VERTICAL_PADDING_DP));
    }

    @SuppressWarnings("SameParameterValue")
    public final void setScrubPosition(long scrubPositionMs) {
        this.scrubPositionMs = scrubPositionMs;
    }

    /**
     * Each right edge is the bar width scaled by time over duration, capped at the bar's right
     * end. Example: width 200 px, duration 10000 ms, buffered 6000 ms gives 120 px; position 2500
     * ms gives 50 px. A duration of zero collapses both segments to the left edge, so there is no
     * division by zero.
     */
    public final void updateProgressRects() {
        bufferedRect.set(barRect);
        playedRect.set(barRect);

        if (durationMs > 0) {
            int bufferedRectWidth = (int) (barRect.width() * bufferedMs / durationMs);
            bufferedRect.right = barRect.left + bufferedRectWidth > barRect.right
                    ? barRect.right
                    : barRect.left + bufferedRectWidth;

            float playedRectWidth = barRect.width() * positionMs / durationMs;
            playedRect.right = barRect.left + playedRectWidth > barRect.right
                    ? barRect.right
                    : barRect.left + playedRectWidth;
        } else {
            bufferedRect.right = barRect.left;
            playedRect.right = barRect.left;
        }

        invalidate();
    }

    public final void drawBarSegments(Canvas canvas) {
        // Segments are drawn at the bar height minus vertical padding, centred on the bar's
        // middle.
        float barHeightExcludingPadding = barRect.height() - getPaddingTop() - getPaddingBottom();
        float barCenter = barRect.centerY();
        float segmentTop = barCenter - barHeightExcludingPadding / 2f;
        float segmentBottom = segmentTop + barHeightExcludingPadding;

        // With no known duration the whole bar is painted unplayed at full bar height.
        if (durationMs <= 0) {
            canvas.drawRect(barRect.left, barRect.top, barRect.right, barRect.bottom, unplayedPaint);
            return;
        }

        float rectLeft;
        float rectRight;

        // Draw future part
        rectLeft = barRect.left < bufferedRect.right ? bufferedRect.right : barRect.left;
        rectLeft = rectLeft < playedRect.right ? playedRect.right : rectLeft;
        rectRight = barRect.right;
        if (rectLeft < rectRight) {
            canvas.drawRect(rectLeft, segmentTop, rectRight, segmentBottom, unplayedPaint);
        }

        // Draw buffered part
        rectLeft = bufferedRect.left < playedRect.right ? playedRect.right : bufferedRect.left;
        rectRight = bufferedRect.right;
        if (rectRight > rectLeft) {
            canvas.drawRect(rectLeft, segmentTop, rectRight, segmentBottom, bufferedPaint);
        }

        // Draw played part
        rectLeft = playedRect.left;
        rectRight = playedRect.right;
        if (playedRect.width() > 0) {
            canvas.drawRect(rectLeft, segmentTop, rectRight, segmentBottom, playedPaint);
        }
    }

    public final void drawScrubber(Canvas canvas) {
        // Drawn only when the duration is known and the scrub position lies strictly between 0 and
        // the duration. Example: width 200 px and scrub 5000 of 10000 ms put the centre at x =
        // 100.
        if (durationMs > 0 && scrubPositionMs > 0 && durationMs != scrubPositionMs) {
            float scrubCenterX = barRect.width() * ((float) scrubPositionMs / durationMs);
            float scrubCenterY = barRect.centerY();
            float scrubRadius = barRect.height() / 2f;
            canvas.drawCircle(scrubCenterX, scrubCenterY, scrubRadius, playedPaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Save and restore keep any canvas state changed while drawing from leaking to later
        // drawing.
        int saveCount = canvas.save();
        try {
            drawBarSegments(canvas);
            drawScrubber(canvas);
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Centres the bar vertically. Example: a 30 px view with a 10 px bar gives top 10 and
        // bottom 20. Horizontally it runs from the left padding to the width minus the right
        // padding.
        float barY = (bottom - top - barHeight) / 2f;
        barRect.set(getPaddingLeft(), barY, (right - left - getPaddingRight()), barHeight + barY);
        updateProgressRects();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // UNSPECIFIED takes the bar height, EXACTLY takes the given size, and AT_MOST takes the
        // smaller of the two. Width is always the size from the width spec.
        int height = (switch (mode) {
            case MeasureSpec.UNSPECIFIED -> barHeight;
            case MeasureSpec.EXACTLY -> size;
            default -> Math.min(barHeight, size);
        });

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    public void update(Player player, PlaybackProgress progress, boolean fromUser) {
        // PlaybackProgress.EMPTY resets all times to zero, so the bar shows fully unplayed. The
        // fromUser flag does not affect drawing.
        if (progress.equals(PlaybackProgress.EMPTY)) {
            durationMs = 0L;
            positionMs = 0L;
            bufferedMs = 0L;
        } else {
            durationMs = progress.durationMs;
            positionMs = progress.positionMs;
            bufferedMs = progress.bufferedPositionMs;
        }
        updateProgressRects();
    }
}
