/*
 * Gson holder for a package list reply: a boolean result, a cause, a list of package items and a
 * separate list of image items, both held as nested static classes. Every package field arrives as
 * a string, including the index and the registration date. Parsing them into numbers or dates is
 * left to callers.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class PackageListResponse {
    @SerializedName("cause")
    private @Nullable String cause;
    @SerializedName("detail")
    private @Nullable List<ImageItem> detail;
    @SerializedName("info")
    private @Nullable List<PackageItem> info;
    /**
     * A JSON boolean, so a missing key leaves it false and isSuccess reports failure.
     */
    @SerializedName("result")
    private boolean success;

    /**
     * One entry of the detail array, holding only the value under "img".
     */
    public static final class ImageItem {
        @SerializedName("img")
        private @Nullable String image;

        public final @Nullable String getImage() {
            return this.image;
        }
    }

    public static final class PackageItem {
        @SerializedName("description")
        private @Nullable String description;
        /**
         * Filled from the "get_state" key.
         */
        @SerializedName("get_state")
        private @Nullable String state;
        @SerializedName("main_img")
        private @Nullable String mainImage;
        @SerializedName("mandu")
        private @Nullable String mandu;
        /**
         * Kept as a string, so no numeric parsing, range or overflow check happens when the reply
         * is read.
         */
        @SerializedName("package_idx")
        private @Nullable String packageIdx;
        @SerializedName("reg_date")
        private @Nullable String regDate;
        @SerializedName("seller_name")
        private @Nullable String sellerName;
        @SerializedName("title")
        private @Nullable String title;

        public final @Nullable String getDescription() {
            return this.description;
        }

        public final @Nullable String getMainImage() {
            return this.mainImage;
        }

        public final @Nullable String getMandu() {
            return this.mandu;
        }

        public final @Nullable String getSellerName() {
            return this.sellerName;
        }

        public final @Nullable String getPackageIdx() {
            return this.packageIdx;
        }

        public final @Nullable String getState() {
            return this.state;
        }

        public final @Nullable String getTitle() {
            return this.title;
        }

        public final @Nullable String getRegDate() {
            return this.regDate;
        }
    }

    public final @Nullable String getCause() {
        return this.cause;
    }

    public final @Nullable List<ImageItem> getDetail() {
        return this.detail;
    }

    public final @Nullable List<PackageItem> getInfo() {
        return this.info;
    }

    public final boolean isSuccess() {
        return this.success;
    }
}
