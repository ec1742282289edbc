package com.zenderia.app.read

import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.util.GalleryApi
import com.zenderia.server.CommunityServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.Scheduler
import rx.android.plugins.RxAndroidPlugins
import rx.android.plugins.RxAndroidSchedulersHook
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** The signed-in user's dccons and favourite folders, loaded from the stubs/ server. */
@RunWith(RobolectricTestRunner::class)
class FolderApiTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        RxAndroidPlugins.getInstance().reset()
        RxAndroidPlugins.getInstance().registerSchedulersHook(object : RxAndroidSchedulersHook() {
            override fun getMainThreadScheduler(): Scheduler = Schedulers.immediate()
        })
        AndroidSchedulers.reset()
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
        LoginAccount.clearAllUsers()
        FolderApi.reset()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun loadsOwnedPackagesAndFavouriteFoldersOfTheSignedInUser() {
        val account = GalleryApi.login("tester", "pass1234", null, null, null, null, null).toBlocking().single()
        LoginAccount.save(account, true, false)
        val data = FolderApi.loadDccons().toBlocking().value()
        assertEquals(listOf("Happy cats"), data.dcconList.packageList.map { it.title })
        assertEquals(listOf("smile", "sleep"), data.dcconList.iconList.single().map { it.title })
        assertEquals("Best", data.favoriteData.folders.single().info.name)
        assertEquals(listOf(1001), data.favoriteData.folders.single().list.map { it.detailIndex })
    }

    @Test
    fun withoutLoginTheLoadFailsAndIsNotKept() {
        val error = FolderApi.loadFavoriteFolders().materialize().toBlocking().last().throwable
        assertEquals("login required", error.message)
        val account = GalleryApi.login("tester", "pass1234", null, null, null, null, null).toBlocking().single()
        LoginAccount.save(account, true, false)
        assertTrue(FolderApi.loadFavoriteFolders().toBlocking().single().folders.isNotEmpty())
    }
}
