/*
 * Gson-mapped reply holding two lists of DcConIcon, one in use and one not; either list may be
 * null.
 */
package com.zenderia.app.response;

import com.zenderia.app.model.BaseResponse;
import com.zenderia.app.model.DcConIcon;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import app.text.StringUtils;

/**
 * 사용목록 응답 (사용목록, 미사용목록)
 */
public final class ListUsageResponse extends BaseResponse {
    /** 사용 */
    @SerializedName("use_list")
    @Nullable
    private ArrayList<DcConIcon> useList;

    /** 사용안함 */
    @SerializedName("unuse_list")
    @Nullable
    private ArrayList<DcConIcon> unuseList;

    /**
     * Counts as successful only when StringUtils reports both result and cause as empty, so any
     * non-empty value of either marks failure.
     */
    @Override
    public boolean isSuccessful() {
        StringUtils.Companion utils = StringUtils.Companion;
        return utils.isEmpty(getResult()) && utils.isEmpty(getCause());
    }

    @Nullable
    public final ArrayList<DcConIcon> getUnuseList() {
        return unuseList;
    }

    @Nullable
    public final ArrayList<DcConIcon> getUseList() {
        return useList;
    }
}
