/*
 * Gson-mapped shape of an alarm-list response: the top-level key "lists" holds Alarm entries whose
 * fields take their JSON keys from @SerializedName. Fields are plain mutable state whose getters
 * and setters return and store values as given, with no checks or copying. noticeType and read are
 * the only fields without a JSON key and are filled in by callers through their setters.
 */
package app.model.notice;

import com.zenderia.app.util.Exclusions;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class AlarmResponse {
    /**
     * Stays null when the JSON lacks "lists"; callers must handle null as well as an empty list.
     */
    @SerializedName("lists")
    @Nullable
    private List<Alarm> alarms;

    @Nullable
    public final List<Alarm> getAlarms() {
        return this.alarms;
    }

    /**
     * Stores the given reference without copying; null is allowed.
     */
    public final void setAlarms(@Nullable List<Alarm> list) {
        this.alarms = list;
    }

    /**
     * One entry of the list; every field can be null except commentNo and read.
     */
    public static final class Alarm {
        /**
         * idx is held as a String; nothing here converts it to a number.
         */
        @SerializedName("idx")
        @Nullable
        private String index;
        @SerializedName("title")
        @Nullable
        private String title;
        @SerializedName("message")
        @Nullable
        private String message;
        @SerializedName("gallery_id")
        @Nullable
        private String galleryId;
        @SerializedName("content_no")
        @Nullable
        private String contentNo;
        @SerializedName("comment_content")
        @Nullable
        private String commentContent;
        @SerializedName("writer_nick")
        @Nullable
        private String writerNick;
        @SerializedName("alarm_type")
        @Nullable
        private String alarmType;
        /**
         * gall_ko_name fills galleryName, separate from gallery_id above.
         */
        @SerializedName("gall_ko_name")
        @Nullable
        private String galleryName;
        /**
         * Boxed, so a missing comment_cnt reads as null, unlike comment_no below, which falls back
         * to 0.
         */
        @SerializedName("comment_cnt")
        @Nullable
        private Integer commentCount;
        /**
         * Kept as the raw string from the response; no date parsing happens in this class.
         */
        @SerializedName("regdate")
        @Nullable
        private String regDate;
        @SerializedName("type")
        @Nullable
        private String type;
        @SerializedName("user_id")
        @Nullable
        private String userId;
        @SerializedName("ip")
        @Nullable
        private String ip;
        @SerializedName("comment_nick")
        @Nullable
        private String commentNick;
        /**
         * Primitive int: when absent from the JSON it stays 0, so 0 cannot be told apart from
         * missing.
         */
        @SerializedName("comment_no")
        private int commentNo;
        @Exclusions.ExcludeField
        @Nullable
        private NoticeType noticeType;
        /**
         * Starts false on each new Alarm; this class changes it only in setRead.
         */
        @Exclusions.ExcludeField
        private boolean read;

        @Nullable
        public final String getAlarmType() {
            return this.alarmType;
        }

        @Nullable
        public final String getCommentNick() {
            return this.commentNick;
        }

        @Nullable
        public final String getCommentContent() {
            return this.commentContent;
        }

        @Nullable
        public final Integer getCommentCount() {
            return this.commentCount;
        }

        @Nullable
        public final String getRegDate() {
            return this.regDate;
        }

        @Nullable
        public final String getGalleryId() {
            return this.galleryId;
        }

        @Nullable
        public final String getGalleryName() {
            return this.galleryName;
        }

        @Nullable
        public final String getIndex() {
            return this.index;
        }

        @Nullable
        public final String getIp() {
            return this.ip;
        }

        @Nullable
        public final String getMessage() {
            return this.message;
        }

        @Nullable
        public final String getContentNo() {
            return this.contentNo;
        }

        public final int getCommentNo() {
            return this.commentNo;
        }

        @Nullable
        public final String getType() {
            return this.type;
        }

        @Nullable
        public final NoticeType getNoticeType() {
            return this.noticeType;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        @Nullable
        public final String getUserId() {
            return this.userId;
        }

        @Nullable
        public final String getWriterNick() {
            return this.writerNick;
        }

        public final boolean isRead() {
            return this.read;
        }

        public final void setAlarmType(@Nullable String str) {
            this.alarmType = str;
        }

        public final void setCommentNick(@Nullable String str) {
            this.commentNick = str;
        }

        public final void setRead(boolean z) {
            this.read = z;
        }

        public final void setCommentContent(@Nullable String str) {
            this.commentContent = str;
        }

        public final void setCommentCount(@Nullable Integer num) {
            this.commentCount = num;
        }

        public final void setRegDate(@Nullable String str) {
            this.regDate = str;
        }

        public final void setGalleryId(@Nullable String str) {
            this.galleryId = str;
        }

        public final void setGalleryName(@Nullable String str) {
            this.galleryName = str;
        }

        public final void setIndex(@Nullable String str) {
            this.index = str;
        }

        public final void setIp(@Nullable String str) {
            this.ip = str;
        }

        public final void setMessage(@Nullable String str) {
            this.message = str;
        }

        public final void setContentNo(@Nullable String str) {
            this.contentNo = str;
        }

        public final void setCommentNo(int i) {
            this.commentNo = i;
        }

        public final void setType(@Nullable String str) {
            this.type = str;
        }

        public final void setNoticeType(@Nullable NoticeType noticeType) {
            this.noticeType = noticeType;
        }

        public final void setTitle(@Nullable String str) {
            this.title = str;
        }

        public final void setUserId(@Nullable String str) {
            this.userId = str;
        }

        public final void setWriterNick(@Nullable String str) {
            this.writerNick = str;
        }
    }
}
