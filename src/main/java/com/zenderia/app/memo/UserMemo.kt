package com.zenderia.app.memo

import annotations.PrimaryKey
import io.realm.RealmList
import io.realm.RealmObject

open class UserMemo
    constructor() : RealmObject()
{

    // Primary key, so each title maps to at most one stored memo list.
    @PrimaryKey
    var title: String? = null

    var items: RealmList<UserMemoItem> = RealmList()
}
