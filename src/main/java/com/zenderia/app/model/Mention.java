/*
 * Gson model of the comment a reply mentions. Gson fills its fields from their serialized names,
 * and callers read them only through getters that change no state.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The comment a reply mentions: its writer and text. type 1 marks a deleted comment.
 */
public final class Mention {
    @SerializedName("type") private int type;
    @SerializedName("count") private int count;
    @SerializedName("name") private @Nullable String name;
    @SerializedName("user_id") private @Nullable String userId;
    @SerializedName("ip") private @NotNull String ip = "";
    @SerializedName("memo") private @Nullable String text;
    @SerializedName("no") private @NotNull String replyNo = "";

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public @Nullable String getName() {
        return name;
    }

    /**
     * Returns the same name field as getName.
     */
    public @Nullable String getNickname() {
        return name;
    }

    public @Nullable String getUserId() {
        return userId;
    }

    public @NotNull String getIp() {
        return ip;
    }

    /** The number of the comment mentioned. */
    public @NotNull String getReplyNo() {
        return replyNo;
    }

    public @Nullable String getText() {
        return text;
    }
}
