/*
 * Gson maps the comment-list reply into this object: result and cause strings, page and comment
 * totals, a re_page string, and ReplyItem lists for the full comments and the preview. A reference
 * field is null when its key is missing from the JSON, and an int total then stays 0. Setters let
 * callers replace both lists and the page total after parsing.
 */
package com.zenderia.app.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class CommentListResponse {
    /** 응답 결과 */
    @Nullable
    @SerializedName("result")
    private String result;

    /** 오류 원인 */
    @Nullable
    @SerializedName("cause")
    private String cause;

    /** 총 페이지수 */
    @SerializedName("total_page")
    private int totalPage;

    /** 전체 댓글 개수 */
    @SerializedName("total_comment")
    private int totalComment;

    /**
     * Kept as the raw JSON string; nothing here converts it to a number.
     */
    @Nullable
    @SerializedName("re_page")
    private String rePage;

    /** 댓글 목록 */
    @Nullable
    @SerializedName("comment_list")
    private List<ReplyItem> commentList;

    /** 미리보기 댓글 */
    @Nullable
    @SerializedName("preview_list")
    private List<ReplyItem> previewList;

    @Nullable
    public final String getCause() {
        return cause;
    }

    @Nullable
    public final String getRePage() {
        return rePage;
    }

    @Nullable
    public final List<ReplyItem> getCommentList() {
        return commentList;
    }

    @Nullable
    public final List<ReplyItem> getPreviewList() {
        return previewList;
    }

    @Nullable
    public final String getResult() {
        return result;
    }

    public final int getTotalPage() {
        return totalPage;
    }

    public final int getTotalComment() {return totalComment; }

    public final void setCommentList(@Nullable List<ReplyItem> comment_list) {commentList = comment_list;}

    public final void setPreviewList(@Nullable List<ReplyItem> preview_list) {previewList = preview_list;}

    public final void setTotalPage(int total_page) {totalPage = total_page; }

}
