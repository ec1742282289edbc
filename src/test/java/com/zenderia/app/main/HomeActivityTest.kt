/*
 * Starts HomeActivity under Robolectric against a local CommunityServer on a free port, via
 * start(0). It checks the home list, the gallery launches, the unread badge, and the login on a
 * second start. setUp resets the RxAndroid plugins and schedulers, points GalleryApi at the
 * server, empties the default Realm, and invalidates MainContents, so Realm data and cached home
 * contents from an earlier test are gone. runUntil is the single driver: it advances the main
 * looper in 100 ms steps and answers any dialog that gets in the way, so each test only states
 * what it waits for.
 */
package com.zenderia.app.main

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.post.PostContainerFullActivity
import com.zenderia.app.realm.HateWordRealm
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.GalleryApi
import com.zenderia.server.CommunityServer
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers
import java.time.Duration

/** The launcher against the stubs/ server: the intro hands over to home, which opens galleries. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * Started anew in each setUp and stopped in tearDown.
     */
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        // Drops any scheduler hook an earlier test registered, such as the immediate main
        // scheduler MainContentsTest installs. Main-thread work then goes through the looper that
        // runUntil advances.
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
        Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }
        // Clears the cached home contents, so the next load asks the server again.
        MainContents.invalidate()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Runs the app until [done], answering dialogs as a user would (cancel, else the positive button). */
    private fun runUntil(done: () -> Boolean) {
        // Gives up silently after 30 s. The caller's next assertion then reports the failure.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor also moves the looper's clock by 100 ms, so posts delayed by up to that much
            // come due on each step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val dialog = ShadowDialog.getLatestDialog()
            // A dialog is answered only while done() is still false, so a dialog the test itself
            // waits for, as in the offline test, is left open. Cancelable dialogs are cancelled.
            // Otherwise the visible positive button of an AlertDialog is pressed, and any other
            // dialog is left alone.
            if (dialog != null && dialog.isShowing && !done()) {
                if (shadowOf(dialog).isCancelable) dialog.cancel()
                else (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.takeIf { it.isShown }?.performClick()
            }
            Thread.sleep(20)
        }
    }

    /**
     * Null until a MainFragment sits in R.id.container.
     */
    private fun home(activity: HomeActivity) = activity.supportFragmentManager.findFragmentById(R.id.container) as? MainFragment

    /**
     * Also null while the list has no child views, so waiting on it waits for laid-out rows, not
     * just the fragment.
     */
    private fun homeList(activity: HomeActivity): RecyclerView? =
        home(activity)?.view?.findViewById<RecyclerView>(R.id.list)?.takeIf { it.childCount > 0 }

    /**
     * A row without R.id.title yields the string "null", because toString() is called on the null
     * text.
     */
    private fun texts(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title)?.text.toString() }

    @Test
    fun startReachesHomeWithTheServersGalleriesAndLogsAKeptAccountInAgain() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runUntil { homeList(activity) != null }
        val adapter = homeList(activity)!!.adapter as com.zenderia.app.main.adapter.MainAdapter
        // Reads titles from the adapter rather than from views, so rows that are off screen count
        // too.
        val titles = (0 until adapter.itemCount).map { adapter.itemAt(it).title }
        assertTrue(titles.containsAll(listOf("Programming", "Cats", "Indie games", "My cat sleeping", "Kotlin tips")))

        var account: LoginAccount? = null
        // Logs in on the server through the API, with the remaining arguments passed as null.
        GalleryApi.login("tester", "pass1234", null, null, null, null, null).subscribe { account = it }
        runUntil { account != null }
        // Saves the account, adds a matching system account, and zeroes lastLoginTime. The second
        // start then has a kept account to log in again, and a changed time proves that it did.
        LoginAccount.save(account, true, false)
        val context = RuntimeEnvironment.getApplication()
        AccountManager.get(context).addAccountExplicitly(Account("tester", context.packageName), "pass1234", null)
        AppSettings.lastLoginTime = 0L
        val kept = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runUntil { homeList(kept) != null }
        // The current user and a positive lastLoginTime show that the new HomeActivity logged the
        // kept account in.
        assertEquals("tester", LoginAccount.currentUserId())
        assertTrue(AppSettings.lastLoginTime > 0L)
    }

    @Test
    fun aHateWordAddedAfterHomeLoadedLeavesTheBestList() {
        // Keeps the controller, not just the activity, so the test can drive pause and resume
        // later.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        runUntil { homeList(home.get()) != null }
        fun titles() = (homeList(home.get())!!.adapter as com.zenderia.app.main.adapter.MainAdapter).let { a -> (0 until a.itemCount).map { a.itemAt(it).title } }
        assertTrue(titles().contains("My cat sleeping"))
        // The best list has no Block row: its words are read by its id.
        HateWordRealm.update("dcbest") { it.words.add("sleeping") }
        // The pause and resume give home a lifecycle turn in which to apply the new word to the
        // list already shown.
        home.pause().resume()
        runUntil { !titles().contains("My cat sleeping") }
        // Kotlin tips staying shows that only the matching post left, not the whole list.
        assertTrue(!titles().contains("My cat sleeping") && titles().contains("Kotlin tips"))
    }

    @Test
    fun appConfigFailureOfflineShowsTheIntrosError() {
        // Nothing normally listens on port 1, so the config request fails.
        GalleryApi.baseUrl = "http://127.0.0.1:1"
        val context = RuntimeEnvironment.getApplication()
        // No active network, so the app sees the device as offline.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var message: String? = null
        runUntil {
            // The message is read only from a showing AlertDialog. Because done() stays false
            // until then, runUntil does not dismiss that dialog first.
            message = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
                ?.findViewById<TextView>(android.R.id.message)?.text?.toString()
            message != null
        }
        assertEquals(activity.getString(R.string.intro_err_firebase), message)
    }

    @Test
    fun galleryItemsAndTheShowAllDialogOpenTheGalleryAndTheBadgeCapsAt99() {
        // 150 unread messages are stored under the key the badge reads, and the badge must show
        // 99. commit() writes synchronously, before the activity starts.
        AppSettings.prefs.edit().putInt("message_count", 150).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runUntil { homeList(activity) != null }
        assertEquals("99", activity.badgeView()!!.text.toString())

        val list = homeList(activity)!!
        // If no attached row is titled Cats, indexOf returns -1, getChildAt(-1) returns null, and
        // the click fails.
        list.getChildAt(texts(list).indexOf("Cats")).performClick()
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent that peekNextStartedActivity only looked at, so
        // the later wait sees only the next launch.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PostContainerFullActivity::class.java.name, opened.component!!.className)
        assertEquals("cats", opened.getStringExtra("com.zenderia.app.extra.GALLERY_ID"))

        Thread.sleep(1100)
        // Clicks the row's R.id.more view rather than the row itself. This is expected to open a
        // dialog listing the person galleries.
        list.getChildAt(texts(list).indexOf("Person galleries")).findViewById<TextView>(R.id.more).performClick()
        var dialog: android.app.Dialog? = null
        // Accepts only a showing AlertDialog whose list has at least one item.
        runUntil { dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && ((it as? AlertDialog)?.listView?.adapter?.count ?: 0) > 0 }; dialog != null }
        val items = (dialog as AlertDialog).listView
        assertEquals("Tester's room", items.adapter.getItem(0))
        shadowOf(items).performItemClick(0)
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The \$ escape makes the expected id the literal pr$tester.
        assertEquals("pr\$tester", shadowOf(activity).nextStartedActivity.getStringExtra("com.zenderia.app.extra.GALLERY_ID"))
    }
}
