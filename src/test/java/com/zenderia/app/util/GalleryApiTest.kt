/*
 * Calls the app's API client against a local CommunityServer and checks paging, search, posting,
 * login, scrap folders, notices, comments, uploads and gallery management. The setup makes the
 * main-thread Rx scheduler run work at once, so toBlocking waits on calls that switch to the main
 * thread. Each call's first value is read by await; failure reads the error it ends with instead.
 * Accounts come from the server's seed users "tester" and "writer". loginAs saves one as the
 * logged-in user, so later calls act for it, and tests switch users this way to check owner-only
 * rules.
 */
package com.zenderia.app.util

import app.model.notice.NoticeType
import com.zenderia.app.http.ApiException
import com.zenderia.app.Application
import com.zenderia.app.R
import com.zenderia.app.write.menu.video.VideoInfoData
import java.util.concurrent.TimeUnit
import com.zenderia.app.model.PostInfo
import com.zenderia.app.model.WriteDraft
import com.zenderia.app.read.ReplyMode
import com.zenderia.app.read.ReplyRequest.NoteDraft
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.realm.ReadHistoryGroup
import com.zenderia.app.type.GalleryType
import com.zenderia.app.type.UserActionType
import io.realm.Realm
import okhttp3.Request
import com.zenderia.app.response.PostHead
import com.zenderia.app.scrap.edit.MoveDirection
import com.zenderia.app.type.BoardType
import com.zenderia.app.type.PostCategory
import com.zenderia.server.CommunityServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

/** Each family of calls goes through the app's client to the stubs/ server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class GalleryApiTest {
    /**
     * Started on a fresh port before each test, so data written by one test is gone by the next.
     */
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        // The plugins are reset before the hook is registered, because registering fails if a hook
        // is already set. AndroidSchedulers is reset afterwards so its main-thread scheduler is
        // read again, through the new immediate hook.
        RxAndroidPlugins.getInstance().reset()
        RxAndroidPlugins.getInstance().registerSchedulersHook(object : RxAndroidSchedulersHook() {
            override fun getMainThreadScheduler(): Scheduler = Schedulers.immediate()
        })
        AndroidSchedulers.reset()
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
        // Removes saved accounts, so each test starts as a guest until it calls loginAs.
        LoginAccount.clearAllUsers()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * single() fails if the call emits no item or more than one, so each call used here must emit
     * exactly one value.
     */
    private fun <T> await(call: Observable<T>): T = call.toBlocking().single()

    /**
     * materialize turns the error into a final notification, and that notification's throwable is
     * returned. A call that completes without error gives null, and reading .message from it then
     * throws.
     */
    private fun failure(call: Observable<*>): Throwable =
        call.materialize().toBlocking().last().throwable

    /**
     * Lists "programming" on the SUBJECT_MEMO board and reduces each page to its post numbers,
     * which makes the expected order easy to compare.
     */
    private fun list(page: Int, head: PostHead? = null, category: PostCategory = PostCategory.ALL, keyword: String? = null) =
        await(GalleryApi.searchPosts("programming", null, page, BoardType.SUBJECT_MEMO, keyword, null, head, category, null, null, null))
            .posts.map { it.no }

    private fun login(user: String, password: String) = await(Api.login(user, password, null, null, null, null, null))

    @Test
    fun introLoadsAppInfoAndNotice() {
        val info = await(Api.loadAppInfo())
        assertEquals("5.2.17", info.version)
        assertTrue(info.isNoticeEnabled)
        assertEquals("<p>Welcome to the test community.</p>", await(Api.loadNotice()))
    }

    @Test
    fun listsArePagedAndFilteredByHeadAndTab() {
        // The seed holds posts 1 to 5, shown three per page with the newest first: page 1 is [5,
        // 4, 3] and page 2 is [2, 1].
        assertEquals(listOf(5, 4, 3), list(1))
        assertEquals(listOf(2, 1), list(2))
        // Head 10 keeps only posts 4 and 2, and the RECOMMENDED tab keeps only 3 and 1.
        assertEquals(listOf(4, 2), list(1, head = PostHead(10, "Question")))
        assertEquals(listOf(3, 1), list(1, category = PostCategory.RECOMMENDED))
        assertEquals("Programming", await(GalleryApi.galleryInfo("programming", null, 1, null, null, null)).galleryInfo.name)
    }

    @Test
    fun searchFindsPostsByKeyword() {
        assertEquals(listOf(3), list(1, keyword = "Kotlin"))
        assertEquals(emptyList<Int>(), list(1, keyword = "nothing like this"))
    }

    @Test
    fun readShowsPostWithPrevNextAndPagedComments() {
        val view = await(GalleryApi.postView("programming", 3))
        assertEquals(2, view.viewInfo!!.prevPost!!.number)
        assertEquals(4, view.viewInfo!!.nextPost!!.number)
        // The WeakReference holds null, so no screen is attached to the load. Post 2's third
        // comment has no memo, which is why null is expected.
        val replies = FolderRepository.loadReplies(java.lang.ref.WeakReference(null), "programming", 2, 1, null, null, null, null)
        assertEquals(listOf("Use a buffered reader.", "Thanks!", null), await(replies).commentList!!.map { it.memo })
    }

    @Test
    fun writtenPostLeadsTheListAndEmptySubjectIsRefused() {
        loginAs("tester")
        val draft = WriteDraft().apply {
            galleryName = "programming"
            title = "New post"
            body = "Hello"
            head = PostHead(10, "Question")
        }
        await(GalleryApi.postWrite("tester", null, draft, false))
        // The new post takes number 6, leads page 1 and appears under head 10 as well.
        assertEquals(listOf(6, 5, 4), list(1))
        assertEquals(listOf(6, 4, 2), list(1, head = PostHead(10, "Question")))
        assertEquals("Hello", await(GalleryApi.postView("programming", 6)).viewMain!!.memo)
        draft.title = ""
        // The same draft with an empty title comes back as an error carrying the server's message.
        assertEquals("Enter a subject.", failure(GalleryApi.postWrite("tester", null, draft, false)).message)
    }

    @Test
    fun loginAcceptsSeedAccountAndRefusesWrongPassword() {
        assertEquals("Tester", login("tester", "pass1234").name)
        assertEquals("The ID or password is wrong.", failure(Api.login("tester", "wrong", null, null, null, null, null)).message)
    }

    @Test
    fun scrapFoldersAreCreatedRenamedMovedAndDeleted() {
        loginAs("tester")
        await(FolderRepository.createScrapFolder("Music"))
        val created = await(FolderRepository.scrapFolders()).folderList!!.first { it.name == "Music" }
        await(FolderRepository.modifyScrapFolder("Songs", created.id))
        // Moving "Music", already renamed "Songs", up from position 2 puts it between "Default"
        // and "Later".
        await(FolderRepository.moveFolder(created.id, 2, MoveDirection.UP))
        assertEquals(listOf("Default", "Songs", "Later"), await(FolderRepository.scrapFolders()).folderList!!.map { it.name })
        await(FolderRepository.deleteScrapFolder(created.id, 1))
        assertEquals(listOf("Default", "Later"), await(FolderRepository.scrapFolders()).folderList!!.map { it.name })
        // Creating a folder named like an existing one ("Later") fails with an ApiException.
        assertTrue(failure(FolderRepository.createScrapFolder("Later")) is ApiException)
    }

    @Test
    fun noticesAreListedAndDeleted() {
        loginAs("tester")
        assertEquals(listOf("1", "2"), await(GalleryApi.getNotices(NoticeType.MY_POST, 1))!!.alarms!!.map { it.index })
        // Deleting notice "1" leaves "2", and deleteAllNotices then leaves an empty ARTICLE list.
        await(GalleryApi.deleteMyActivity("1"))
        assertEquals(listOf("2"), await(GalleryApi.getNotices(NoticeType.MY_POST, 1))!!.alarms!!.map { it.index })
        await(GalleryApi.deleteAllNotices())
        assertEquals(0, await(GalleryApi.getNotices(NoticeType.ARTICLE, 1))!!.alarms!!.size)
    }

    @Test
    fun dcconPurchaseIsRefusedForUnpaidAccount() {
        loginAs("writer")
        // The writer account has state "N" for package "101", and buying that package fails.
        assertEquals("N", await(GalleryApi.getDcconBuyLayer("101")).info!!.first().state)
        assertTrue(failure(GalleryApi.buyDcconPackage("101")) is ApiException)
    }

    @Test
    fun failedCallReachesTheSubscriberAsError() {
        // An unknown gallery gives the HTTP status as the error message, in the form "404, Not
        // Found".
        assertEquals("404, Not Found", failure(GalleryApi.galleryInfo("no_such_gallery", null, 1, null, null, null)).message)
        // With the server stopped, the failed connection reaches the subscriber as an ApiException
        // carrying the app's network error string.
        server.stop()
        val down = failure(Api.loadAppInfo())
        assertTrue(down is ApiException)
        assertEquals(Application.context().getString(R.string.msg_network_connect_error_ssl_occurred), down.message)
    }

    @Test
    fun webPagesGetTheAppIdKeptForADayAndLinksTheirRedirect() {
        val id = await(GalleryApi.rxService())
        // A second call within the day returns the same id.
        assertEquals(id, await(GalleryApi.rxService()))
        // Setting the saved time two days back makes the stored id stale, so the next call gets a
        // new one.
        Save.appAccessIdTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2))
        assertNotEquals(id, await(GalleryApi.rxService()))
        // An https link comes back unchanged, and a javascript: URL is refused with "Not a link.".
        assertEquals("https://example.org/a", FolderRepository.requestRedirect("https://example.org/a").toBlocking().value())
        assertEquals("Not a link.", failure(FolderRepository.requestRedirect("javascript:void(0)").toObservable()).message)
    }

    /**
     * Loads page 1 of a post's comments, with no screen attached.
     */
    private fun comments(gallery: String, no: Int) =
        await(FolderRepository.loadReplies(java.lang.ref.WeakReference(null), gallery, no, 1, null, null, null, null)).commentList!!

    @Test
    fun commentsAnswerCommentsAndGuestsPassTheCaptcha() {
        loginAs("writer")
        val post = PostInfo(galleryId = "cats", postNumber = 1)
        await(GalleryApi.sendReply(NoteDraft().postInfo(post).content("Lovely")))
        val first = comments("cats", 1).single()
        // UNDER with replyItem set to the first comment stores the new one beneath it, so isUnder
        // reads [false, true].
        await(GalleryApi.sendReply(NoteDraft().postInfo(post).content("Agreed").replyMode(ReplyMode.UNDER).replyItem(first)))
        assertEquals(listOf(false, true), comments("cats", 1).map { it.isUnder })
        // After logging out, the comment is sent as a guest with a name, a password and a captcha
        // key and code.
        LoginAccount.clearAllUsers()
        val guest = NoteDraft().postInfo(post).content("Hi").name("Visitor").password("1234").captchaKey("t1").captchaCode("0")
        assertEquals("The code is wrong.", failure(GalleryApi.sendReply(guest)).message)
        // Fetching the image for key "t2" makes the server hold a code for that key, and
        // server.captchaCode reads it back so the next send passes.
        val image = Application.httpClient().newCall(Request.Builder().url(GalleryApi.captchaImageUrl(UserActionType.REPLY, "cats", "t2")).build()).execute()
        assertEquals("image/png", image.header("Content-Type"))
        await(GalleryApi.sendReply(guest.captchaKey("t2").captchaCode(server.captchaCode("t2"))))
        assertEquals("Visitor", comments("cats", 1).last().name)
    }

    /**
     * Writes the given bytes to a new temporary file; called with no bytes, it gives an empty
     * file.
     */
    private fun fileOf(vararg bytes: Byte) = java.io.File.createTempFile("media", ".bin").apply { writeBytes(bytes) }

    @Test
    fun voiceCommentIsKeptAndServed() {
        loginAs("tester")
        val post = PostInfo(galleryId = "programming", postNumber = 5)
        await(GalleryApi.sendVoiceReply(NoteDraft().postInfo(post).record(fileOf(1, 2, 3)), true))
        // voiceUrl is a path on the server, so it is fetched with baseUrl in front, and the body
        // must equal the three bytes sent.
        val url = comments("programming", 5).single().voiceUrl!!
        val served = Application.httpClient().newCall(Request.Builder().url(GalleryApi.baseUrl + url).build()).execute()
        assertEquals(listOf<Byte>(1, 2, 3), served.body!!.bytes().toList())
    }

    @Test
    fun videoUploadReportsProgressAndRefusesAnEmptyFile() {
        val progress = mutableListOf<Float>()
        // The progress callback's last value is 1f, and the returned fileNo is passed as idx when
        // the video info is saved.
        val fileNo = await(GalleryApi.uploadVideo("programming", fileOf(9, 9).path) { progress.add(it) })!!.fileNo
        assertEquals(1f, progress.last())
        val info = await(GalleryApi.uploadVideoInfo(null, null, "programming", VideoInfoData(idx = fileNo, tags = "cats")))
        assertTrue(await(GalleryApi.editVideoInfo(null, null, "programming", VideoInfoData(mvNo = info.mvNo, mvToken = info.mvToken))).isSuccess)
        // An empty file is refused with "The video is empty.".
        assertEquals("The video is empty.", failure(GalleryApi.uploadVideo("programming", fileOf().path) {}).message)
    }

    @Test
    fun writerChangesACommentInTime() {
        loginAs("writer")
        val post = PostInfo(galleryId = "programming", postNumber = 5)
        await(GalleryApi.sendReply(NoteDraft().postInfo(post).content("Typo")))
        val no = comments("programming", 5).single().replyNumber.toString()
        // getModifyComment returns the comment's current text and a limit in seconds, which must
        // fall between 1 and 600.
        val loaded = await(Api.service().flatMap { it.getModifyComment("programming", "5", 1, no) })
        assertEquals("Typo", loaded.memo())
        assertTrue(loaded.limitSeconds()!! in 1..600)
        await(Api.modifyComment(NoteDraft().postInfo(post).commentNo(no).content("Fixed")))
        assertEquals("Fixed", comments("programming", 5).single().memo)
        loginAs("tester")
        // A user other than the writer is refused when modifying the comment.
        assertEquals("Only the writer can modify this comment.", failure(Api.modifyComment(NoteDraft().postInfo(post).commentNo(no).content("Mine"))).message)
    }

    @Test
    fun followedPostBringsANoticeOfNewComments() {
        loginAs("tester")
        // Following post 4 as "tester" makes the comment "writer" adds there show up last in
        // tester's MY_POST notices.
        await(GalleryApi.requestPushSetting(true, "programming", "Programming", "4", null, null, null))
        loginAs("writer")
        await(GalleryApi.sendReply(NoteDraft().postInfo(PostInfo(galleryId = "programming", postNumber = 4)).content("Maven")))
        loginAs("tester")
        assertEquals("Maven", await(GalleryApi.getNotices(NoticeType.MY_POST, 1))!!.alarms!!.last().commentContent)
        LoginAccount.clearAllUsers()
        // Without a login, the request still completes, and the refusal comes back as the cause
        // "login required" and not as an error.
        assertEquals("login required", await(GalleryApi.requestMyPostPush("programming", "2", true)).cause)
    }

    @Test
    fun galleryPagesListCategoriesRanksAndEntrustOnlyForTheOwner() {
        // Three categories are loaded and kept in Realm as ReadHistoryGroup rows. They are copied
        // out of Realm so they can still be read after it closes.
        assertEquals(3, await(GalleryApi.refreshCategories()))
        val groups = Realm.getDefaultInstance().use { realm -> realm.copyFromRealm(realm.where(ReadHistoryGroup::class.java).sort("recordId").findAll()) }
        assertEquals(listOf("programming", "mi\$indie"), groups.first().items.map { it.galleryId })
        assertEquals(listOf("cats"), await(GalleryApi.fetchGalleries(GalleryType.MINOR)).map { it.id })
        loginAs("tester")
        // "tester" cannot entrust "programming", and checkAvoid succeeds on "cats" but reports a
        // cause on "programming".
        assertEquals("Only the gallery's owner can entrust it.", failure(GalleryApi.entrust("programming", "tester")).message)
        assertTrue(await(GalleryApi.checkAvoid("cats", null, 0, false, null)).isSuccess)
        assertEquals("Only the gallery's managers can do this.", await(GalleryApi.checkAvoid("programming", null, 0, false, null)).cause)
        loginAs("writer")
        // After "writer" entrusts "programming" to "tester", tester's checkAvoid there succeeds,
        // and a transfer request is refused because tester already has the gallery.
        await(GalleryApi.entrust("programming", "tester"))
        loginAs("tester")
        assertTrue(await(GalleryApi.checkAvoid("programming", null, 0, false, null)).isSuccess)
        assertEquals("The gallery is already yours.", failure(GalleryApi.submitTransfer("programming")).message)
    }

    @Test
    fun onlyTheWriterGetsAPostToModify() {
        loginAs("writer")
        // Only the writer of post 3 gets its contents to modify, and other users receive the
        // server's refusal.
        assertEquals("Kotlin tips", await(GalleryApi.fetchModifyInfo(PostInfo(galleryId = "programming", postNumber = 3), null)).subject)
        loginAs("tester")
        assertEquals("Only the writer can modify this post.",
            failure(GalleryApi.fetchModifyInfo(PostInfo(galleryId = "programming", postNumber = 3), null)).message)
    }

    private fun loginAs(user: String) {
        // "tester" signs in with "pass1234", and any other user name uses "write5678".
        val account = login(user, if (user == "tester") "pass1234" else "write5678")
        LoginAccount.save(account, true, false)
    }
}
