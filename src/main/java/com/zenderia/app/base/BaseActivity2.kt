package com.zenderia.app.base

import android.os.Bundle
import com.zenderia.app.image.ImageLoader
import io.realm.Realm

/**
 * A [BaseActivity] that holds a Realm open from onCreate to onDestroy; [realm] is null outside
 * that span.
 */
open class BaseActivity2 : BaseActivity() {

    var realm: Realm? = null
        private set

    /** The loader this screen's lists load their images with. */
    fun requestManager(): ImageLoader = ImageLoader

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
