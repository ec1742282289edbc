package com.zenderia.app.post

import com.zenderia.app.realm.RecentSearch
import rx.Observable
import rx.schedulers.Schedulers

/** Whether a gallery search keyword is worth the keyword popup: one the user searches often. */
object KeywordPopupRepository {
    fun shouldShow(galleryId: String, keyword: String): Observable<Boolean> =
        Observable.fromCallable { RecentSearch.isFrequent(keyword) }
            .subscribeOn(Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
}
