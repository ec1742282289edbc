package com.zenderia.app

import android.os.Looper
import com.zenderia.app.read.FolderApi
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.util.GalleryApi
import com.zenderia.server.CommunityServer
import io.realm.Realm
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import rx.Observable
import rx.Scheduler
import rx.android.plugins.RxAndroidPlugins
import rx.android.plugins.RxAndroidSchedulersHook
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Runs the main looper until [done] holds; fails the test once 20 seconds pass without it. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        if (System.currentTimeMillis() > end) fail("still waiting after 20 s")
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Answers come on the main thread: keep it running while waiting for one. */
fun <T : Any> onMain(call: Observable<T>): T {
    var result: T? = null
    call.subscribe { result = it }
    waitFor { result != null }
    return result!!
}

/** Keeps [id] as the logged-in account, as a login does. */
fun logIn(id: String) = Realm.getDefaultInstance().use {
    it.executeTransaction { r -> r.copyToRealmOrUpdate(LoginAccount().apply { primaryKey = id; userId = id; userNumber = id; flagChoose = true }) }
}

/** Starts the stubs/ server, the app's base URL pointing at it. */
fun startServer(): CommunityServer {
    RxAndroidPlugins.getInstance().reset()
    AndroidSchedulers.reset()
    return CommunityServer.start(0).also { GalleryApi.baseUrl = it.baseUrl() }
}

/** Starts the stubs/ server and logs seed account [user] in on it, with no folders cached. */
fun startServerAs(user: String, password: String): CommunityServer {
    val server = CommunityServer.start(0)
    GalleryApi.baseUrl = server.baseUrl()
    LoginAccount.clearAllUsers()
    FolderApi.reset()
    // The login answers on the main thread, which a blocking wait here would hold.
    RxAndroidPlugins.getInstance().reset()
    RxAndroidPlugins.getInstance().registerSchedulersHook(object : RxAndroidSchedulersHook() {
        override fun getMainThreadScheduler(): Scheduler = Schedulers.immediate()
    })
    AndroidSchedulers.reset()
    LoginAccount.save(GalleryApi.login(user, password, null, null, null, null, null).toBlocking().single(), true, false)
    RxAndroidPlugins.getInstance().reset()
    AndroidSchedulers.reset()
    return server
}
