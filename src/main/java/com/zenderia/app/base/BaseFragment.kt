package com.zenderia.app.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import io.realm.Realm

/**
 * A Fragment that holds a Realm open from onCreate to onDestroy.
 */
open class BaseFragment : Fragment() {

    private var realm: Realm? = null

    /**
     * Throws outside onCreate..onDestroy, where no Realm is open.
     */
    fun requireRealm(): Realm = checkNotNull(realm) { "Realm is not open in $this" }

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
