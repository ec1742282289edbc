/*
 * Gson holder for the list of TopicGroup entries under the "topic" key.
 */
package com.zenderia.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class TopicListResponse {
    @SerializedName("topic") private @Nullable List<TopicGroup> topics;

    public final @Nullable List<TopicGroup> getTopics() {
        return this.topics;
    }
}
