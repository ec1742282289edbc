package com.zenderia.app.model

import com.google.gson.annotations.SerializedName

/**
 * A gallery's info page as the server sends it: name, cover, rank, owner and managers, rules, and
 * for a mini gallery its members and scopes, for a person gallery its managers' record.
 */
class MinorInfo {
    @SerializedName("id") var galleryId: String? = null
    @SerializedName("name") var galleryName: String? = null
    @SerializedName("cover") var coverUrl: String? = null
    @SerializedName("rank") var rank: String? = null
    @SerializedName("type_name") var typeName: String? = null
    @SerializedName("owner") var ownerId: String? = null
    @SerializedName("owner_name") var ownerName: String? = null
    @SerializedName("managers") var managers: List<ManagerItem>? = null
    @SerializedName("memo") var summary: String? = null
    @SerializedName("rules") var rules: String? = null
    @SerializedName("operator") var operator: String? = null
    @SerializedName("mini") var miniInfo: MiniInfo? = null
    @SerializedName("manager_record") var managerRecord: ManagerRecord? = null

    /** A mini gallery's members: count and limit (0 is none), and who may list, read and write when it is limited (1). */
    class MiniInfo {
        @SerializedName("total_member") var totalMember: Int = 0
        @SerializedName("member_limit") var memberLimit: Int = 0
        @SerializedName("is_limited") var isLimited: Int = 0
        @SerializedName("list_scope") var listScope: String? = null
        @SerializedName("view_scope") var viewScope: String? = null
        @SerializedName("write_scope") var writeScope: String? = null
    }

    class ManagerRecord {
        @SerializedName("records") var records: List<Record>? = null
    }

    /** One row of the record: who, as what, and in which state. */
    class Record {
        @SerializedName("name") var name: String? = null
        @SerializedName("title") var title: String? = null
        @SerializedName("status") var status: String? = null
    }
}
