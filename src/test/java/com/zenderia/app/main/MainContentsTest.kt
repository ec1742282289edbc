/*
 * Loads MainContents and AppConfig from a local CommunityServer without any activity. setUp
 * installs an RxAndroid hook that makes the main-thread scheduler immediate, so toBlocking() and
 * the fetch callbacks complete without anyone running the looper. It then points GalleryApi at the
 * server, empties Realm, and invalidates the cached contents. The first test shows that loaded
 * contents stay cached until invalidate() is called.
 */
package com.zenderia.app.main

import com.zenderia.app.realm.Block
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.GalleryApi
import com.zenderia.server.CommunityServer
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.Scheduler
import rx.android.plugins.RxAndroidPlugins
import rx.android.plugins.RxAndroidSchedulersHook
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Home's contents and the app config from the stubs/ server. */
@RunWith(RobolectricTestRunner::class)
class MainContentsTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        RxAndroidPlugins.getInstance().reset()
        // The hook takes effect because AndroidSchedulers.reset() follows and drops the main
        // scheduler already looked up.
        RxAndroidPlugins.getInstance().registerSchedulersHook(object : RxAndroidSchedulersHook() {
            override fun getMainThreadScheduler(): Scheduler = Schedulers.immediate()
        })
        AndroidSchedulers.reset()
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
        Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }
        MainContents.invalidate()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun homeHasGalleriesByGradeAndBestPostsLessBlockedWriters() {
        val data = MainContents.load().toBlocking().single()
        // Gallery ids are gathered grade by grade in GalleryType.entries order, so the expected
        // list checks both the grouping and the grade order.
        assertEquals(listOf("programming", "cats", "mi\$indie", "pr\$tester"), GalleryType.entries.flatMap { grade -> data.galleriesOf(grade).map { it.id } })
        assertEquals(listOf("My cat sleeping", "Board rules", "Kotlin tips"), data.posts.map { it.subject })

        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { Block.findOrCreate(it, "dcbest")!!.nicknames.add("Writer") }
        }
        // Still 3: the newly blocked nickname does not reach the contents that are already cached.
        assertEquals(3, MainContents.load().toBlocking().single().posts.size)
        MainContents.invalidate()
        // After invalidate, the reload applies the block and leaves one post.
        assertEquals(listOf("My cat sleeping"), MainContents.load().toBlocking().single().posts.map { it.subject })
    }

    @Test
    fun appConfigIsKeptAndAFailureIsReported() {
        val results = ArrayList<Boolean>()
        // Each fetch waits up to 10 s for the callback. The await result is ignored, so a timeout
        // shows only as a missing entry in results.
        fun fetch() = CountDownLatch(1).also { done -> AppConfig.fetch { ok, _ -> results.add(ok); done.countDown() } }.await(10, TimeUnit.SECONDS)
        fetch()
        assertEquals("5.1.0, 5.1.1", AppConfig.blockedVersions)
        // A closed port makes the second fetch fail.
        GalleryApi.baseUrl = "http://127.0.0.1:1"
        fetch()
        assertEquals(listOf(true, false), results)
        // After the failed fetch, the login interval reads 3,600,000 ms, which is one hour.
        assertEquals(3_600_000L, AppConfig.loginIntervalMillis)
    }
}
