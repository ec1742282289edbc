/*
 * Immutable crop rectangle for a video, given by four float edges plus an int aspect-ratio value,
 * and passed between components as a Parcelable. Equality and hashing cover all five fields.
 */
package com.zenderia.app.write.menu.video;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.VideoParcelableCreator;

public final class VideoCropRect implements Parcelable {
   /**
    * Must read the fields in the same order writeToParcel writes them.
    */
   public static final Creator<VideoCropRect> CREATOR = new VideoParcelableCreator(22);
   private final float left;
   private final float right;
   private final float top;
   private final float bottom;
   private final int aspectRatio;

   /**
    * The edge order is left, right, top, bottom, not left, top, right, bottom. Positional callers
    * must follow this order.
    */
   public VideoCropRect(float left, float right, float top, float bottom, int aspectRatio) {
      super();
      this.left = left;
      this.right = right;
      this.top = top;
      this.bottom = bottom;
      this.aspectRatio = aspectRatio;
   }

   public final int getAspectRatio() {
      return this.aspectRatio;
   }

   public final float getBottom() {
      return this.bottom;
   }

   public final float getLeft() {
      return this.left;
   }

   public final float getRight() {
      return this.right;
   }

   public final float getTop() {
      return this.top;
   }

   /**
    * Hashes the raw float bits, which matches equals using Float.compare. Under that rule 0.0 and
    * -0.0 count as different, and NaN counts as equal to itself.
    */
   public int hashCode() {
      int leftBits = Float.floatToIntBits(this.left);
      int rightBits = Float.floatToIntBits(this.right);
      int topBits = Float.floatToIntBits(this.top);
      int bottomBits = Float.floatToIntBits(this.bottom);
      return (((leftBits * 31 + rightBits) * 31 + topBits) * 31 + bottomBits) * 31 + this.aspectRatio;
   }

   public String toString() {
      float left = this.left;
      float right = this.right;
      float top = this.top;
      float bottom = this.bottom;
      int aspectRatio = this.aspectRatio;
      StringBuilder builder = new StringBuilder();
      builder
         .append("VideoCropRect(left=")
         .append(left)
         .append(", right=")
         .append(right)
         .append(", top=")
         .append(top)
         .append(", bottom=")
         .append(bottom)
         .append(", aspectRatio=")
         .append(aspectRatio)
         .append(")");
      return builder.toString();
   }

   public final int describeContents() {
      return 0;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof VideoCropRect)) {
         return false;
      } else {
         VideoCropRect rect = (VideoCropRect)o;
         if (Float.compare(this.left, rect.left) != 0) {
            return false;
         } else if (Float.compare(this.right, rect.right) != 0) {
            return false;
         } else if (Float.compare(this.top, rect.top) != 0) {
            return false;
         } else if (Float.compare(this.bottom, rect.bottom) != 0) {
            return false;
         } else {
            return this.aspectRatio == rect.aspectRatio;
         }
      }
   }

   /**
    * Writes left, right, top, bottom, then aspectRatio. VideoEditOptions embeds this output
    * directly after its own presence flag, so changing this order also affects how those options
    * are read back.
    */
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeFloat(this.left);
      dest.writeFloat(this.right);
      dest.writeFloat(this.top);
      dest.writeFloat(this.bottom);
      dest.writeInt(this.aspectRatio);
   }
}
