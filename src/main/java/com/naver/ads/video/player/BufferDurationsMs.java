/*
 * Immutable value object carrying five millisecond buffer settings that OutStreamVideoAdPlayback
 * passes to the player on each startPlayback. It is parceled field by field. Equality and hashing
 * both cover all five fields, so two instances holding the same numbers are interchangeable in
 * comparisons and as map keys.
 */
package com.naver.ads.video.player;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * <p>
 *     Buffer durations handed to the video player, in milliseconds: the back buffer
 *     ({@link #backBufferDurationMillis}), the minimum and maximum buffer ({@link #minBufferMs},
 *     {@link #maxBufferMs}), and the buffer needed for playback ({@link #bufferForPlaybackMs})
 *     and for playback after a rebuffer ({@link #bufferForPlaybackAfterRebufferMs}).
 * </p>
 */
public final class BufferDurationsMs implements Parcelable {

    /**
     * Whatever reads a parcel back must take the five ints in exactly the order writeToParcel
     * writes them, or values land in the wrong fields.
     */
    public static final Creator<BufferDurationsMs> CREATOR = new Creator<BufferDurationsMs>() {
        @Override
        public BufferDurationsMs createFromParcel(Parcel source) {
            return new BufferDurationsMs(source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt());
        }

        @Override
        public BufferDurationsMs[] newArray(int size) {
            return new BufferDurationsMs[size];
        }
    };

    /**
     * The length of buffer held behind the current playback position.
     */
    public final int backBufferDurationMillis;

    /**
     * The minimum duration of media to buffer, in milliseconds.
     */
    public final int minBufferMs;

    /**
     * The maximum duration of media to buffer, in milliseconds.
     */
    public final int maxBufferMs;

    /**
     * The duration of media that must be buffered for playback to start, in milliseconds.
     */
    public final int bufferForPlaybackMs;

    /**
     * The duration of media that must be buffered for playback to resume after a rebuffer,
     * in milliseconds.
     */
    public final int bufferForPlaybackAfterRebufferMs;

    /**
     * These defaults keep no back buffer and let playback start once 1000 ms is buffered, half of
     * the 2000 ms minimum. Neither constructor checks any relation between the values, such as min
     * not exceeding max.
     */
    public BufferDurationsMs() {
        this(
            0,
            2000,
            50000,
            1000,
            2000
        );
    }

    public BufferDurationsMs(int backBufferDurationMillis, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
        this.backBufferDurationMillis = backBufferDurationMillis;
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the flag mask is 0.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BufferDurationsMs)) {
            return false;
        }

        BufferDurationsMs that = (BufferDurationsMs) o;
        if (backBufferDurationMillis != that.backBufferDurationMillis) {
            return false;
        }

        if (minBufferMs != that.minBufferMs) {
            return false;
        }

        if (maxBufferMs != that.maxBufferMs) {
            return false;
        }

        if (bufferForPlaybackMs != that.bufferForPlaybackMs) {
            return false;
        }

        return bufferForPlaybackAfterRebufferMs == that.bufferForPlaybackAfterRebufferMs;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in field order; for the defaults it gives
        // ((((0*31+2000)*31+50000)*31+1000)*31)+2000 = 107665000, which still fits in an int.
        return ((((backBufferDurationMillis * 31 + minBufferMs) * 31 + maxBufferMs) * 31 + bufferForPlaybackMs) * 31) + bufferForPlaybackAfterRebufferMs;
    }

    @Override
    public String toString() {
        return "BufferDurationsMs(backBufferDurationMillis=" + backBufferDurationMillis + ", minBufferMs=" + minBufferMs + ", maxBufferMs=" + maxBufferMs + ", bufferForPlaybackMs=" + bufferForPlaybackMs + ", bufferForPlaybackAfterRebufferMs=" + bufferForPlaybackAfterRebufferMs + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is backBuffer, min, max, bufferForPlayback,
        // bufferForPlaybackAfterRebuffer; keep it in step with the CREATOR's reading.
        parcel.writeInt(backBufferDurationMillis);
        parcel.writeInt(minBufferMs);
        parcel.writeInt(maxBufferMs);
        parcel.writeInt(bufferForPlaybackMs);
        parcel.writeInt(bufferForPlaybackAfterRebufferMs);
    }

}
