package com.zenderia.app.base

import android.os.Bundle
import io.realm.Realm

/**
 * A [BaseActivity] that holds a Realm open from onCreate to onDestroy; [realm] is null outside
 * that span.
 */
open class BaseActivity2 : BaseActivity() {

    var realm: Realm? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        realm = Realm.getDefaultInstance()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        realm?.takeIf { !it.isClosed }?.close()
        realm = null
    }
}
