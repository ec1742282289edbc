/*
 * Exercises FolderApi and FolderRepository against a local CommunityServer: the dccon packages,
 * icons and favourite folders of the signed-in user, the setting that picks packages in use, and
 * edits to folders. Setup makes RxAndroid's main-thread scheduler run work immediately, points
 * GalleryApi at the server, clears stored users and resets FolderApi. As a result, each test
 * starts signed out with nothing kept from an earlier one. Every call is made blocking, so each
 * assertion sees the server's state after the previous call has finished.
 */
package com.zenderia.app.read

import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.util.FolderRepository
import com.zenderia.app.util.GalleryApi
import com.zenderia.server.CommunityServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.Observable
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
        // The reset has to come first, because RxAndroidPlugins accepts one schedulers hook only,
        // and a hook left by another test would make the registration below throw.
        RxAndroidPlugins.getInstance().reset()
        RxAndroidPlugins.getInstance().registerSchedulersHook(object : RxAndroidSchedulersHook() {
            // With the immediate scheduler, work observed on the main thread runs inline on the
            // blocking caller, so toBlocking() returns without a running looper.
            override fun getMainThreadScheduler(): Scheduler = Schedulers.immediate()
        })
        // AndroidSchedulers caches its main scheduler, and resetting it makes the cache pick up
        // the hook just registered.
        AndroidSchedulers.reset()
        // Port 0 lets the server take any free port, and baseUrl() then reports where it listens.
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
        LoginAccount.clearAllUsers()
        // Drops whatever FolderApi kept from an earlier test, so a load always reaches the server;
        // the last test depends on this.
        FolderApi.reset()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Signs in through the server and stores the account. Every test except the signed-out one
     * calls this first, because folder loads need a stored account.
     */
    private fun login() = LoginAccount.save(GalleryApi.login("tester", "pass1234", null, null, null, null, null).toBlocking().single(), true, false)

    /**
     * single() fails unless the call emits exactly one item, so each await also checks that the
     * server answered once.
     */
    private fun <T> await(call: Observable<T>): T = call.toBlocking().single()

    @Test
    fun loadsOwnedPackagesAndFavouriteFoldersOfTheSignedInUser() {
        login()
        val data = FolderApi.loadDccons().toBlocking().value()
        assertEquals(listOf("Happy cats", "Busy dogs"), data.dcconList.packageList.map { it.title })
        // iconList is a list of lists, and only the first is checked here, for its two icon titles
        // in order.
        assertEquals(listOf("smile", "sleep"), data.dcconList.iconList.first().map { it.title })
        assertEquals("Best", data.favoriteData.folders.single().info.name)
        // The single folder "Best" holds exactly one icon, whose detail index is 1001.
        assertEquals(listOf(1001), data.favoriteData.folders.single().list.map { it.detailIndex })
    }

    @Test
    fun settingsChooseThePackagesInUseAndEditTheFolders() {
        login()
        // Saving "102" leaves package 102 in use and moves 101 to the unused list, so the next
        // loadDccons lists only "Busy dogs".
        await(GalleryApi.dcconSettingSave("102"))
        val usage = await(GalleryApi.fetchListUsage())
        assertEquals(listOf(102), usage.useList!!.map { it.packageIndex })
        assertEquals(listOf(101), usage.unuseList!!.map { it.packageIndex })
        assertEquals(listOf("Busy dogs"), FolderApi.loadDccons().toBlocking().value().dcconList.packageList.map { it.title })
        // Marks detail 2001 as favourite (fav 1) and 1001 as not (fav 0), so "Best" afterwards
        // holds only "run".
        await(FolderRepository.saveFavorites("[{\"detail_idx\": 2001, \"fav\": 1}, {\"detail_idx\": 1001, \"fav\": 0}]"))
        assertEquals(listOf("run"), await(FolderRepository.loadFolderDccons("Best")).map { it.title })
        // Renames "Best" to "Top" with 2001 as its content, and loading "Top" still gives "run".
        await(FolderRepository.updateFavoriteFolder("Best", "Top", "[{\"detail_idx\": 2001}]"))
        assertEquals(listOf("run"), await(FolderRepository.loadFolderDccons("Top")).map { it.title })
        // "Top" is sent with hide 0 and "New" with hide 1, and loading both names is then expected
        // to yield a single item keyed "New".
        await(FolderRepository.saveFolders("[{\"name\": \"Top\", \"hide\": 0}, {\"name\": \"New\", \"hide\": 1}]"))
        assertEquals(listOf("New"), FolderApi.loadByFolderNames(listOf("Top", "New")).toBlocking().single().favoriteData.toDcconItems().map { it.key })
        await(FolderRepository.deleteFavoriteFolder("Top"))
        // After the delete, loading "Top" gives an empty list rather than an error.
        assertEquals(emptyList<String>(), await(FolderRepository.loadFolderDccons("Top")).map { it.title })
    }

    @Test
    fun withoutLoginTheLoadFailsAndIsNotKept() {
        // materialize turns the failure into a notification, so last() returns it instead of
        // throwing, and its throwable carries the "login required" message.
        val error = FolderApi.loadFavoriteFolders().materialize().toBlocking().last().throwable
        assertEquals("login required", error.message)
        login()
        // Loading again after login must reach the server and succeed, which shows that the failed
        // result was not kept.
        assertTrue(FolderApi.loadFavoriteFolders().toBlocking().single().folders.isNotEmpty())
    }
}
