/*
 * Parses the server's version check reply into an RxJava Single. parseInfo turns raw JSON into
 * this object and emits it only when it carries a date and a true result; otherwise it emits an
 * error Single. The other methods read the parsed flags and strings, and two pairs of accessors
 * read the same notice flags.
 */
package com.zenderia.app.model;

import com.zenderia.app.http.ApiException;
import com.zenderia.app.util.ErrorMessageUtils;
import com.zenderia.app.util.GalleryApi;
import com.google.gson.annotations.SerializedName;

import rx.Single;
import app.text.StringUtils;

public class AppVersionInfo {
    @SerializedName("cause") private String cause;
    @SerializedName("date") private String date;
    @SerializedName("gall_id") private String galleryId;
    @SerializedName("notice") private boolean notice;
    @SerializedName("notice_update") private boolean noticeUpdate;
    @SerializedName("ver") private String version;
    @SerializedName("result") private boolean success;

    /**
     * There are three outcomes. A parsed object with a non-empty date and result true is emitted.
     * A parsed object that fails either test becomes an ApiException carrying its cause. A null
     * parse, or any exception thrown while parsing, goes to ErrorMessageUtils.toSingleError
     * together with the raw text.
     */
    public static Single<AppVersionInfo> parseInfo(String raw) {
        try {
            AppVersionInfo info = GalleryApi.fromJson(raw, AppVersionInfo.class);
            if (info != null) {
                if (!StringUtils.isEmpty(info.getDate()) && info.isSuccess()) {
                    return Single.just(info);
                }
                return Single.error(new ApiException(2132083546, new Object[]{info.getCause()}));
            }
        } catch (Exception e) {
            return ErrorMessageUtils.toSingleError(raw, e);
        }
        // Reached only when fromJson returned null, so there is no cause and "-" fills the message
        // argument instead.
        return ErrorMessageUtils.toSingleError(raw, new ApiException(2132083546, new Object[]{"-"}));
    }

    public String getCause() {
        return cause;
    }

    public String getDate() {
        return date;
    }

    public String getGalleryId() {
        return galleryId;
    }

    public String getVersion() {
        return version;
    }

    public boolean isNotice() {
        return notice;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isNoticeUpdate() {
        return noticeUpdate;
    }

    /** The update prompt is shown only when the server turns it on. */
    public boolean isUpdateEnabled() {
        return noticeUpdate;
    }

    /**
     * Reads the same field as isNotice; in the same way, isUpdateEnabled and isNoticeUpdate both
     * read noticeUpdate.
     */
    public boolean isNoticeEnabled() {
        return notice;
    }
}
