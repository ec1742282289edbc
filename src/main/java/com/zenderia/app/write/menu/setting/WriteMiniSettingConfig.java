/*
 * Immutable value holding a post's write options: a secret flag with its password, a fixed-post
 * flag, a pum opt-out and a live-best exclusion. It is passed between components as a Parcelable
 * and compares by all five fields. toPostSettings converts it to PostSettings, and in doing so the
 * secret flag also sets the pum opt-out.
 */
package com.zenderia.app.write.menu.setting;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.EqualityUtils;
import unnamed.PostSettings;
import unnamed.SettingsParcelableCreator;
import unnamed.WriteMiniSettingConfigCompanion;

public final class WriteMiniSettingConfig implements Parcelable {
   public static final WriteMiniSettingConfigCompanion DEFAULT = new WriteMiniSettingConfigCompanion();
   /**
    * Rebuilds instances from a Parcel, so it must read the fields in exactly the order
    * writeToParcel writes them.
    */
   public static final Creator<WriteMiniSettingConfig> CREATOR = new SettingsParcelableCreator(3);
   private final boolean isSecretPost;
   private final String secretPostPw;
   private final boolean isFixedPost;
   private final boolean isNotAllowedPum;
   private final boolean isExcludeLiveBest;

   /**
    * The password argument comes before the secret flag here, unlike the field order and the
    * parcel order. Callers passing positional booleans must match this signature.
    */
   public WriteMiniSettingConfig(String secretPostPw, boolean isSecretPost, boolean fixedPost, boolean notAllowedPum, boolean excludeLiveBest) {
      super();
      this.isSecretPost = isSecretPost;
      this.secretPostPw = secretPostPw;
      this.isFixedPost = fixedPost;
      this.isNotAllowedPum = notAllowedPum;
      this.isExcludeLiveBest = excludeLiveBest;
   }

   public final String getSecretPostPw() {
      return this.secretPostPw;
   }

   public final boolean getExcludeLiveBest() {
      return this.isExcludeLiveBest;
   }

   public final boolean getFixedPost() {
      return this.isFixedPost;
   }

   public final boolean getNotAllowedPum() {
      return this.isNotAllowedPum;
   }

   public final boolean getSecretPost() {
      return this.isSecretPost;
   }

   // A secret post is always treated as not allowed for "pum".
   public final PostSettings toPostSettings() {
      return new PostSettings(
         this.secretPostPw,
         this.isSecretPost,
         this.isFixedPost,
         this.isSecretPost || this.isNotAllowedPum,
         this.isExcludeLiveBest
      );
   }

   /**
    * Each flag is hashed to 1231 or 1237, the same values Boolean.hashCode uses, and a null
    * password contributes 0. The fields are then folded with the usual 31 multiplier over the same
    * five fields that equals checks, so equal configs hash alike.
    */
   public int hashCode() {
      int secretHash = this.isSecretPost ? 1231 : 1237;
      int passwordHash = this.secretPostPw == null ? 0 : this.secretPostPw.hashCode();
      int fixedHash = this.isFixedPost ? 1231 : 1237;
      int pumHash = this.isNotAllowedPum ? 1231 : 1237;
      int liveBestHash = this.isExcludeLiveBest ? 1231 : 1237;
      return (((secretHash * 31 + passwordHash) * 31 + fixedHash) * 31 + pumHash) * 31 + liveBestHash;
   }

   public String toString() {
      String password = this.secretPostPw;
      boolean fixedPost = this.isFixedPost;
      boolean notAllowedPum = this.isNotAllowedPum;
      boolean excludeLiveBest = this.isExcludeLiveBest;
      StringBuilder builder = new StringBuilder();
      builder.append("WriteMiniSettingConfig(isSecretPost=");
      builder.append(this.isSecretPost);
      builder.append(", secretPostPw=");
      builder.append(password);
      builder.append(", isFixedPost=");
      builder.append(fixedPost);
      builder.append(", isNotAllowedPum=");
      builder.append(notAllowedPum);
      builder.append(", isExcludeLiveBest=");
      builder.append(excludeLiveBest);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Default config: no password and every flag false.
    */
   public WriteMiniSettingConfig() {
      this(null, false, false, false, false);
   }

   public final int describeContents() {
      return 0;
   }

   /**
    * Compares field by field and returns false at the first difference. Flags are compared
    * directly and the password goes through EqualityUtils.areEqual.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof WriteMiniSettingConfig)) {
         return false;
      } else {
         WriteMiniSettingConfig config = (WriteMiniSettingConfig)o;
         if (this.isSecretPost != config.isSecretPost) {
            return false;
         } else if (!EqualityUtils.areEqual(this.secretPostPw, config.secretPostPw)) {
            return false;
         } else if (this.isFixedPost != config.isFixedPost) {
            return false;
         } else if (this.isNotAllowedPum != config.isNotAllowedPum) {
            return false;
         } else {
            return this.isExcludeLiveBest == config.isExcludeLiveBest;
         }
      }
   }

   /**
    * Writes in the order secret flag, password, fixed, pum, live-best, with each flag stored as
    * int 1 or 0. Reordering these writes without changing CREATOR the same way would restore
    * values into the wrong fields.
    */
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.isSecretPost ? 1 : 0);
      dest.writeString(this.secretPostPw);
      dest.writeInt(this.isFixedPost ? 1 : 0);
      dest.writeInt(this.isNotAllowedPum ? 1 : 0);
      dest.writeInt(this.isExcludeLiveBest ? 1 : 0);
   }
}
