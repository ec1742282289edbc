/*
 * Gson-mapped reply that adds a join question string to BaseResponse's fields. It is null when the
 * JSON lacks join_question, and the setter can replace it.
 */
package com.zenderia.app.response;

import com.zenderia.app.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class JoinQuestionResponse extends BaseResponse {
    /** 가입 질문 */
    @SerializedName("join_question")
    @Nullable
    private String joinQuestion;

    @Nullable
    public final String getJoinQuestion() {
        return joinQuestion;
    }

    public final void setJoinQuestion(@Nullable String join_question) {
        joinQuestion = join_question;
    }
}
