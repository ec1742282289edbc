/*
 * Holds fixed string keys as public constants, so code that stores a value under a key and code
 * that reads it refer to the same text. Each value is its prefix followed by the constant's own
 * name, for example PUSH_ALERT_TOUCHED maps to the extra-prefixed "PUSH_ALERT_TOUCHED". The class
 * has no state or behaviour; it only gathers these names in one place.
 */
package com.zenderia.app.post;

public final class ExtraKeys {
    /**
     * The single instance carries no data; the keys are static and are read through the class.
     */
    public static final ExtraKeys INSTANCE = new ExtraKeys();

    /**
     * Private so that no other instance can be created.
     */
    private ExtraKeys() {
    }

    /**
     * Most keys use the "com.zenderia.app.extra." prefix plus the field name; a new key should
     * follow that pattern. Only the string value matters for matching, so a field can be renamed
     * safely but changing its value breaks lookups of data stored under the old text.
     */
    public static final String PUSH_ALERT_TOUCHED = "com.zenderia.app.extra.PUSH_ALERT_TOUCHED";
    public static final String EXTRA_PUSH_ALERT_MY_ACTIVE = "com.zenderia.app.extra.EXTRA_PUSH_ALERT_MY_ACTIVE";
    public static final String EXTRA_PUSH_ALERT_LIKE_POST = "com.zenderia.app.extra.EXTRA_PUSH_ALERT_LIKE_POST";
    public static final String GALLERY_ID = "com.zenderia.app.extra.GALLERY_ID";
    public static final String POST_NUMBER = "com.zenderia.app.extra.POST_NUMBER";
    public static final String EXTRA_IS_MANAGER_HEAD = "com.zenderia.app.extra.EXTRA_IS_MANAGER_HEAD";
    public static final String COMMENT_NUMBER = "com.zenderia.app.extra.COMMENT_NUMBER";
    public static final String EXTRA_SEARCH_KEYWORD = "com.zenderia.app.extra.EXTRA_SEARCH_KEYWORD";
    public static final String EXTRA_SECRET_PW = "com.zenderia.app.extra.EXTRA_SECRET_PW";
    public static final String EXTRA_REPLY_MOVE_BOTTOM = "com.zenderia.app.extra.EXTRA_REPLY_MOVE_BOTTOM";
    public static final String FROM_BROWSER = "com.zenderia.app.extra.FROM_BROWSER";
    public static final String READ_STACK = "com.zenderia.app.extra.READ_STACK";
    public static final String EXTRA_IS_REPLY_ONLY = "com.zenderia.app.extra.EXTRA_IS_REPLY_ONLY";
    public static final String EXTRA_SHOW_TITLE = "com.zenderia.app.extra.EXTRA_SHOW_TITLE";
    public static final String LIST_FILTER = "com.zenderia.app.extra.LIST_FILTER";
    public static final String EXTRA_LIST_HEAD_ID = "com.zenderia.app.extra.EXTRA_LIST_HEAD_ID";
    public static final String IMG_NO = "com.zenderia.app.extra.IMG_NO";
    public static final String GALLERY_NAME = "com.zenderia.app.extra.GALLERY_NAME";
    public static final String EXTRA_GALLERY_ENABLE_AI_IMAGE = "com.zenderia.app.extra.EXTRA_GALLERY_ENABLE_AI_IMAGE";
    public static final String IMAGE_PATH = "com.zenderia.app.extra.IMAGE_PATH";
    public static final String FOLLOWING = "com.zenderia.app.extra.FOLLOWING";
    public static final String FOLLOW = "com.zenderia.app.extra.FOLLOW";
    public static final String POST_SUBJECT = "com.zenderia.app.extra.POST_SUBJECT";
    public static final String RESIZE_IMAGE_LIST = "com.zenderia.app.extra.RESIZE_IMAGE_LIST";
    public static final String ORIGIN_IMAGE_LIST = "com.zenderia.app.extra.ORIGIN_IMAGE_LIST";
    public static final String IMAGE_SELECTED = "com.zenderia.app.extra.IMAGE_SELECTED";
    public static final String SHOW_PATH_CHANGE = "com.zenderia.app.extra.SHOW_PATH_CHANGE";
    public static final String EXTRA_SHOW_IMAGE_MODE = "com.zenderia.app.extra.EXTRA_SHOW_IMAGE_MODE";
    public static final String EXTRA_VIDEO_THUMBNAIL_LIST = "com.zenderia.app.extra.EXTRA_VIDEO_THUMBNAIL_LIST";
    public static final String EXTRA_ALBUM_BUCKET_ID = "com.zenderia.app.extra.EXTRA_ALBUM_BUCKET_ID";
    public static final String EXTRA_CURSOR_POSITION = "com.zenderia.app.extra.EXTRA_CURSOR_POSITION";
    /**
     * Two separate keys with similar names; a value stored under one is not found under the other.
     */
    public static final String EXTRA_SELECTED_IMAGE_POSITIONS = "com.zenderia.app.extra.EXTRA_SELECTED_IMAGE_POSITIONS";
    public static final String EXTRA_SELECTED_IMAGE_INDEXES = "com.zenderia.app.extra.EXTRA_SELECTED_IMAGE_INDEXES";
    public static final String EXTRA_CAN_BLOCK = "com.zenderia.app.extra.EXTRA_CAN_BLOCK";
    public static final String REPLY_NUMBER = "com.zenderia.app.extra.REPLY_NUMBER";
    /**
     * MODIFY, MODIFY_NICK and MODIFY_PW share a stem but are three distinct keys.
     */
    public static final String MODIFY = "com.zenderia.app.extra.MODIFY";
    public static final String MODIFY_NICK = "com.zenderia.app.extra.MODIFY_NICK";
    public static final String MODIFY_PW = "com.zenderia.app.extra.MODIFY_PW";
    public static final String EXTRA_POST_WRITE_MENU_VISIBLE = "com.zenderia.app.extra.EXTRA_POST_WRITE_MENU_VISIBLE";
    public static final String EXTRA_POST_WRITE_GALLERY_PRIVATE = "com.zenderia.app.extra.EXTRA_POST_WRITE_GALLERY_PRIVATE";
    public static final String EXTRA_POST_WRITE_GALLERY_MEMBERSHIP = "com.zenderia.app.extra.EXTRA_POST_WRITE_GALLERY_MEMBERSHIP";
    public static final String GALLERY_INFO = "com.zenderia.app.extra.GALLERY_INFO";
    public static final String AUTO_IMAGE = "com.zenderia.app.extra.AUTO_IMAGE";
    /**
     * The plain and encoded session IDs use different keys, so both can be stored side by side.
     */
    public static final String WRITE_SESSION_ID = "com.zenderia.app.extra.WRITE_SESSION_ID";
    public static final String WRITE_ENCODE_SESSION_ID = "com.zenderia.app.extra.WRITE_ENCODE_SESSION_ID";
    public static final String TITLE_TO_GALLERY_NAME = "com.zenderia.app.extra.TITLE_TO_GALLERY_NAME";
    public static final String GALLERY_MODE = "com.zenderia.app.extra.GALLERY_MODE";
    public static final String EXTRA_POST_OPEN_BY_TOTAL_SEARCH = "com.zenderia.app.extra.EXTRA_POST_OPEN_BY_TOTAL_SEARCH";
    public static final String RIGHT_OPEN = "com.zenderia.app.extra.RIGHT_OPEN";
    public static final String ARCHIVE_TYPE = "com.zenderia.app.extra.ARCHIVE_TYPE";
    public static final String ARCHIVE_FOLDER = "com.zenderia.app.extra.ARCHIVE_FOLDER";
    public static final String GALLERY_GRADE = "com.zenderia.app.extra.GALLERY_GRADE";
    public static final String POST_CONTAINER_INSET = "com.zenderia.app.extra.POST_CONTAINER_INSET";
    public static final String POST_CONTAINER_REFRESH = "com.zenderia.app.extra.POST_CONTAINER_REFRESH";
    /**
     * These report, login, withdraw and adult keys use the "com.zenderia.app." prefix without
     * ".extra". Keep them exactly as written so both sides keep matching.
     */
    public static final String EXTRA_DC_REPORT_ID = "com.zenderia.app.EXTRA_DC_REPORT_ID";
    public static final String EXTRA_DC_REPORT_NO = "com.zenderia.app.EXTRA_DC_REPORT_NO";
    public static final String EXTRA_DC_REPORT_NICK = "com.zenderia.app.EXTRA_DC_REPORT_NICK";
    public static final String EXTRA_DC_REPORT_NAME = "com.zenderia.app.EXTRA_DC_REPORT_NAME";
    public static final String EXTRA_DC_REPORT_SUBJECT = "com.zenderia.app.EXTRA_DC_REPORT_SUBJECT";
    public static final String EXTRA_DC_REPORT_TIME = "com.zenderia.app.EXTRA_DC_REPORT_TIME";
    public static final String EXTRA_DC_REPORT_RESULT = "com.zenderia.app.EXTRA_DC_REPORT_RESULT";
    public static final String EXTRA_LOGIN_URL_RESULT = "com.zenderia.app.EXTRA_LOGIN_URL_RESULT";
    public static final String EXTRA_DC_WITHDRAW_SUCCESS = "com.zenderia.app.EXTRA_DC_WITHDRAW_SUCCESS";
    public static final String EXTRA_DC_ADULT_RESULT = "com.zenderia.app.EXTRA_DC_ADULT_RESULT";
    public static final String EXTRA_DC_ADULT_CODE = "com.zenderia.app.EXTRA_DC_ADULT_CODE";
    public static final String EXTRA_DC_ADULT_EXPIRE_DATE = "com.zenderia.app.EXTRA_DC_ADULT_EXPIRE_DATE";
    /**
     * From here the keys return to the ".extra." prefix used above the report group.
     */
    public static final String POST_LIST_MAPPING_ID = "com.zenderia.app.extra.POST_LIST_MAPPING_ID";
    public static final String POST_LIST_POST_KEY = "com.zenderia.app.extra.POST_LIST_POST_KEY";
}
