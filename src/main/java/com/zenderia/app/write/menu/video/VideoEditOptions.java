/*
 * Holds a video's edit choices: a trim window in milliseconds, playback speed, volume, a filter
 * index and an optional crop rectangle. It is parcelled, compared by value, can be copied with
 * selected fields replaced, and can report whether it leaves a video of a given length untouched.
 */
package com.zenderia.app.write.menu.video;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.EqualityUtils;
import unnamed.VideoParcelableCreator;

public final class VideoEditOptions implements Parcelable {
   private long startMs;
   private long endMs;
   private float speed;
   private float volume;
   private int filterIndex;
   private VideoCropRect cropRect;
   /**
    * Must read back the fields in writeToParcel's order, including the 0/1 flag before the
    * optional crop.
    */
   public static final Creator<VideoEditOptions> CREATOR = new VideoParcelableCreator(23);

   public VideoEditOptions(long startMs, long endMs, float speed, float volume, int filterIndex, VideoCropRect cropRect) {
      super();
      this.startMs = startMs;
      this.endMs = endMs;
      this.speed = speed;
      this.volume = volume;
      this.filterIndex = filterIndex;
      this.cropRect = cropRect;
   }

   // Each set bit of the mask keeps the matching value of the given options.
   public static VideoEditOptions copy(VideoEditOptions options, long startMs, long endMs, float speed, float volume, int filterIndex,
         VideoCropRect cropRect, int mask) {
      long newStartMs = (mask & 1) != 0 ? options.startMs : startMs;
      long newEndMs = (mask & 2) != 0 ? options.endMs : endMs;
      float newSpeed = (mask & 4) != 0 ? options.speed : speed;
      float newVolume = (mask & 8) != 0 ? options.volume : volume;
      int newFilterIndex = (mask & 0x10) != 0 ? options.filterIndex : filterIndex;
      VideoCropRect newCropRect = (mask & 0x20) != 0 ? options.cropRect : cropRect;
      return new VideoEditOptions(newStartMs, newEndMs, newSpeed, newVolume, newFilterIndex, newCropRect);
   }

   public final VideoCropRect getCropRect() {
      return this.cropRect;
   }

   public final long getEndMs() {
      return this.endMs;
   }

   public final int getFilterIndex() {
      return this.filterIndex;
   }

   public final float getSpeed() {
      return this.speed;
   }

   public final long getStartMs() {
      return this.startMs;
   }

   public final float getVolume() {
      return this.volume;
   }

   /**
    * Each long is folded by XORing its high and low halves, as Long.hashCode does. Floats use
    * their raw bits to match Float.compare in equals, and a null crop contributes 0.
    */
   public int hashCode() {
      long value = this.startMs;
      int startHash = (int)(value ^ value >>> 32);
      value = this.endMs;
      int endHash = (int)(value ^ value >>> 32);
      int speedBits = Float.floatToIntBits(this.speed);
      int volumeBits = Float.floatToIntBits(this.volume);
      int filterIndex = this.filterIndex;
      VideoCropRect cropRect = this.cropRect;
      int cropHash;
      if (cropRect == null) {
         cropHash = 0;
      } else {
         cropHash = cropRect.hashCode();
      }

      return ((((startHash * 31 + endHash) * 31 + speedBits) * 31 + volumeBits) * 31 + filterIndex) * 31 + cropHash;
   }

   // True when the options leave a video of the given duration unchanged.
   public final boolean isIdentity(long durationMs) {
      if (this.startMs == 0L) {
         long end = this.endMs;
         if ((end == 0L || end == durationMs) && this.speed == 1.0F && this.volume == 1.0F && this.filterIndex == 0 && this.cropRect == null) {
            return true;
         }
      }

      return false;
   }

   public String toString() {
      long startMs = this.startMs;
      long endMs = this.endMs;
      float speed = this.speed;
      float volume = this.volume;
      int filterIndex = this.filterIndex;
      VideoCropRect cropRect = this.cropRect;
      StringBuilder builder = new StringBuilder();
      builder
         .append("VideoEditOptions(startMs=")
         .append(startMs)
         .append(", endMs=")
         .append(endMs)
         .append(", speed=")
         .append(speed)
         .append(", volume=")
         .append(volume)
         .append(", filterIndex=")
         .append(filterIndex)
         .append(", cropRect=")
         .append(cropRect)
         .append(")");
      return builder.toString();
   }

   /**
    * A 0 is written when there is no crop. Otherwise a 1 is written followed by the crop's own
    * fields inline, and the reader uses that flag to decide whether to read a crop.
    */
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(this.startMs);
      dest.writeLong(this.endMs);
      dest.writeFloat(this.speed);
      dest.writeFloat(this.volume);
      dest.writeInt(this.filterIndex);
      VideoCropRect cropRect = this.cropRect;
      if (cropRect == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         cropRect.writeToParcel(dest, flags);
      }
   }

   public final int describeContents() {
      return 0;
   }

   /**
    * Floats are compared with Float.compare so that equals agrees with the bit-based hashCode. The
    * crop is compared through EqualityUtils.areEqual and VideoCropRect.equals.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof VideoEditOptions)) {
         return false;
      } else {
         VideoEditOptions options = (VideoEditOptions)o;
         if (this.startMs != options.startMs) {
            return false;
         } else if (this.endMs != options.endMs) {
            return false;
         } else if (Float.compare(this.speed, options.speed) != 0) {
            return false;
         } else if (Float.compare(this.volume, options.volume) != 0) {
            return false;
         } else if (this.filterIndex != options.filterIndex) {
            return false;
         } else {
            return EqualityUtils.areEqual(this.cropRect, options.cropRect);
         }
      }
   }
}
