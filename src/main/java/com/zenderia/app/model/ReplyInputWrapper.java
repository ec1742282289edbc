/*
 * Wraps the DialogMessage under the "reply_input_top" key, so Gson can parse it from an object
 * that holds only that field.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ReplyInputWrapper {
    @SerializedName("reply_input_top")
    private final @Nullable DialogMessage replyInputTop;

    public ReplyInputWrapper(@Nullable DialogMessage dialogMessage) {
        this.replyInputTop = dialogMessage;
    }

    public final @Nullable DialogMessage getReplyInputTop() {
        return this.replyInputTop;
    }
}
