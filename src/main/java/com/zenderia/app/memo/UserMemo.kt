package com.zenderia.app.memo

import io.realm.annotations.PrimaryKey
import io.realm.RealmList
import io.realm.RealmObject

open class UserMemo
    constructor() : RealmObject()
{

    // Primary key, so each gallery id maps to at most one stored memo list.
    @PrimaryKey
    var galleryId: String? = null

    var items: RealmList<UserMemoItem> = RealmList()
}
