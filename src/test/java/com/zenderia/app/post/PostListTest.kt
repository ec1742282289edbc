/*
 * Opens PostContainerFullActivity on gallery programming against a local CommunityServer and
 * drives its PostListFragment. The tests cover paging, head filters, the notice tab, blocking and
 * hate words, head order, page and date moves, the list ad switch, retry after a failed load,
 * thumbnails, and the quick-write bar. open() returns the single PostListFragment, and listed()
 * reduces its adapter to the post numbers of subject and thumbnail rows, so asserts compare post
 * numbers only. Several tests post to the server's /post_write with OkHttp to add post 6. setUp
 * and tearDown both empty Realm.
 */
package com.zenderia.app.post

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.album.AlbumActivity
import com.zenderia.app.album.picker.PickerItem
import com.zenderia.app.head.HeadAdapter
import com.zenderia.app.realm.Block
import com.zenderia.app.realm.GalleryParams
import com.zenderia.app.realm.HateWordRealm
import com.zenderia.app.post.fragments.PostAdapter
import com.zenderia.app.post.fragments.PostListFragment
import com.zenderia.app.post.fragments.PostListThumbnailItemHolder
import com.zenderia.app.type.RefreshPolicy
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.RemoteConfig
import com.google.gson.JsonParser
import com.zenderia.server.CommunityServer
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import io.realm.Realm
import rx.android.plugins.RxAndroidPlugins
import rx.android.schedulers.AndroidSchedulers
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import com.zenderia.app.waitFor

/** Job 3: a gallery opened by its Intent lists the stubs/ server's posts, by page, head and refresh. */
@RunWith(RobolectricTestRunner::class)
class PostListTest {
    private lateinit var server: CommunityServer

    @Before
    fun setUp() {
        // Clears any RxAndroid scheduler hook, so main-thread work is posted to the main looper.
        RxAndroidPlugins.getInstance().reset()
        AndroidSchedulers.reset()
        server = CommunityServer.start(0)
        GalleryApi.baseUrl = server.baseUrl()
        Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }
    }

    @After
    fun tearDown() {
        server.stop()
        Realm.getDefaultInstance().use { it.executeTransaction { r -> r.deleteAll() } }
    }

    private fun open(): PostListFragment {
        val activity = Robolectric.buildActivity(PostContainerFullActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PostContainerFullActivity::class.java)
                .putExtra(ExtraKeys.GALLERY_ID, "programming")).setup().get()
        // single() fails unless exactly one PostListFragment is attached.
        return activity.supportFragmentManager.fragments.filterIsInstance<PostListFragment>().single()
    }

    /** The post numbers the list shows, in order. */
    private fun PostListFragment.listed(): List<Int> {
        val adapter = getBinding().recycler.adapter as PostAdapter
        // Reads the adapter's items rather than views, so off-screen rows count, and drops rows of
        // any other display type.
        return (0 until adapter.itemCount).map { adapter.items.getItem(it) }
            .filter { it.displayType == PostAdapter.TYPE_SUBJECT || it.displayType == PostAdapter.TYPE_THUMBNAIL }.map { it.no }
    }

    @Test
    fun galleryListsPagesHeadsAndRefreshes() {
        val list = open()
        waitFor { list.listed().isNotEmpty() }
        // Page 1 holds three posts, newest first.
        assertEquals(listOf(5, 4, 3), list.listed())

        // loadMore appends page 2 to the same list.
        list.loadMore()
        waitFor { list.listed().size > 3 }
        assertEquals(listOf(5, 4, 3, 2, 1), list.listed())

        // Head 10 ("Question") lists only its posts.
        val heads = list.getBinding().heads.adapter as HeadAdapter
        // The second head lists only posts 4 and 2.
        heads.selectAt(1)
        waitFor { list.listed() == listOf(4, 2) }
        assertEquals(listOf(4, 2), list.listed())

        // Writes post 6 under head 10 directly on the server, so only a reload can show it.
        // execute() is synchronous, so the post exists before reload(), and close() releases the
        // response.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/post_write")
            .post(FormBody.Builder().add("id", "programming").add("subject", "Fresh").add("head", "10").build())
            .build()).execute().close()
        list.reload()
        waitFor { list.listed().size == 3 }
        // The reload keeps head 10 selected, so post 6 joins 4 and 2.
        assertEquals(listOf(6, 4, 2), list.listed())
    }

    /**
     * Runs change in one Realm transaction and closes the instance.
     */
    private fun realm(change: (Realm) -> Unit) = Realm.getDefaultInstance().use { it.executeTransaction(change) }

    @Test
    fun aGalleryTitleIsAnnouncedOnlyWhenItChanged() {
        open().also { list -> waitFor { list.galleryInfo != null } }
        shadowOf(Looper.getMainLooper()).idle()
        // On the first open, no rename dialog may show.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        // Stores a different title, so the next open finds the server's name Programming differing
        // from it.
        realm { GalleryParams.findOrCreate(it, "programming")!!.setGalleryTitle("Coding") }
        open()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("This gallery was renamed to Programming.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun noticeTabListsTheNoticePosts() {
        val list = open()
        waitFor { list.listed().isNotEmpty() }
        // The notice tab lists only post 1.
        list.view!!.findViewById<View>(R.id.list_tab_item_notice).performClick()
        waitFor { list.listed() == listOf(1) }
        assertEquals(listOf(1), list.listed())
    }

    @Test
    fun blockedWritersWordsAndHateWordsLeaveTheListAndAThinnedPageLoadsOn() {
        // Blocks the nickname Guest and the domain KOTLIN and adds the hate word file for this
        // gallery. Together they remove 4 and 3 from page 1 and 2 from page 2.
        realm { Block.findOrCreate(it, "programming")!!.apply { nicknames.add("Guest"); domains.add("KOTLIN") } }
        HateWordRealm.update("programming") { it.words.add("file") }
        val list = open()
        // Page 1 keeps one post, too few to scroll: page 2 loads with no scroll.
        waitFor { list.listed().size > 1 }
        // 5 is the survivor of page 1, and 1 the survivor of page 2.
        assertEquals(listOf(5, 1), list.listed())
    }

    @Test
    fun savedHeadOrderAndHiddenHeadsArrangeTheHeads() {
        // Hides head 10 and stores the order 20, 0, so the bar shows Info then All and no
        // Question.
        realm { GalleryParams.findOrCreate(it, "programming")!!.apply { getHiddenPostIds()!!.add(10); getListedPostIds()!!.addAll(listOf(20, 0)) } }
        val list = open()
        val heads = list.getBinding().heads
        waitFor { heads.childCount > 0 }
        assertEquals(listOf("Info", "All"), (0 until heads.childCount).map { heads.getChildAt(it).findViewById<TextView>(R.id.head_title).text.toString() })
    }

    @Test
    fun moveDialogStartsTheListAtAPageOrADate() {
        val list = open()
        waitFor { list.listed().isNotEmpty() }
        // Shows a real PostMoveDialogFragment and idles the looper, so it is attached before to
        // calls it.
        fun move(to: (PostMoveDialogFragment) -> Unit) =
            PostMoveDialogFragment().also { it.show(list.requireActivity().supportFragmentManager, null); shadowOf(Looper.getMainLooper()).idle(); to(it) }
        // Page 2 holds posts 2 and 1.
        move { it.moveToPage(2) }
        waitFor { list.listed() == listOf(2, 1) }
        assertEquals(listOf(2, 1), list.listed())
        // Moving to that date starts the list at post 3.
        move { it.moveToDate("2024-05-03") }
        waitFor { list.listed() == listOf(3, 2, 1) }
        assertEquals(listOf(3, 2, 1), list.listed())
    }

    @Test
    fun aMovedListRecreatedStartsAgainAtItsPage() {
        val list = open()
        waitFor { list.listed().isNotEmpty() }
        PostMoveDialogFragment().also { it.show(list.requireActivity().supportFragmentManager, null); shadowOf(Looper.getMainLooper()).idle(); it.moveToPage(2) }
        waitFor { list.listed() == listOf(2, 1) }
        val shown = (list.getBinding().recycler.adapter as PostAdapter).items
        val fragments = list.requireActivity().supportFragmentManager
        // Detaching and attaching with commitNow rebuilds the fragment's view at once while the
        // fragment object stays, so list still refers to it.
        fragments.beginTransaction().detach(list).commitNow()
        fragments.beginTransaction().attach(list).commitNow()
        // The page comes back as a new list, or is added to the old one.
        waitFor { (list.getBinding().recycler.adapter as PostAdapter).items !== shown || list.listed().size > 2 }
        // Exactly 2, 1: the restored page must not appear twice.
        assertEquals(listOf(2, 1), list.listed())
    }

    @Test
    fun listAdBlockFollowsTheListAdSwitch() {
        // The config is updated before each open, so the value set just before decides the ad
        // view's visibility.
        for (enabled in listOf(false, true)) {
            RemoteConfig.update(JsonParser.parseString("""{"list_ad_enabled":$enabled}""").asJsonObject)
            val list = open()
            waitFor { list.listed().isNotEmpty() }
            assertEquals(if (enabled) View.VISIBLE else View.GONE, list.view!!.findViewById<View>(R.id.post_list_ad).visibility)
        }
    }

    @Test
    fun failedLoadShowsItsRetry() {
        // Nothing normally listens on port 1, so the first load fails.
        GalleryApi.baseUrl = "http://127.0.0.1:1"
        val list = open()
        val state = list.getBinding().state
        waitFor { retryButton(state).visibility == View.VISIBLE }
        assertTrue(list.listed().isEmpty())
        // Pointing back at the server before the retry lets page 1 load, after which the state
        // view must be GONE.
        GalleryApi.baseUrl = server.baseUrl()
        retryButton(state).performClick()
        waitFor { list.listed().isNotEmpty() }
        assertEquals(listOf(5, 4, 3), list.listed())
        assertEquals(View.GONE, state.visibility)
    }

    @Test
    fun thumbnailModeShowsThumbnails() {
        val png = png()
        // Writes post 6 with the 40x30 PNG attached as the upload0 part.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/post_write")
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("id", "programming")
                .addFormDataPart("subject", "Photo").addFormDataPart("memo", "Dc_App_Img_0")
                .addFormDataPart("upload0", "a.png", png.toRequestBody("image/png".toMediaType())).build())
            .build()).execute().close()
        // listMode 1 must give PostListThumbnailItemHolder rows.
        AppSettings.listMode = 1
        val list = open()
        waitFor { list.listed().isNotEmpty() }
        assertEquals(listOf(6, 5, 4), list.listed())
        val recycler = list.getBinding().recycler
        // Exact 480 by 1600 px measure and layout, so the recycler attaches rows to inspect.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 480, 1600)
        val rows = (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) }
            .filterIsInstance<PostListThumbnailItemHolder>()
        // All three page-1 rows are thumbnail holders.
        assertEquals(3, rows.size)
        val photo = rows.first().itemView.findViewById<ImageView>(R.id.post_item_thumbnail)
        // The post with an image shows it; the others keep the default thumbnail.
        waitFor { (photo.drawable as? BitmapDrawable)?.bitmap?.width == 40 }
        // Height 30 with width 40 shows that the uploaded 40x30 image is what the first row holds.
        assertEquals(30, (photo.drawable as BitmapDrawable).bitmap.height)
        val plain = rows[1].itemView.findViewById<ImageView>(R.id.post_item_thumbnail)
        // Row 1 is post 5, which has no image.
        assertTrue((plain.drawable as BitmapDrawable).bitmap.width != 40)
    }

    /**
     * ImageIO encodes the PNG in memory without any Android bitmap API.
     */
    private fun png() = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    @Test
    fun quickWritePostsWithItsHeadAndImageAndTheListShowsIt() {
        // REFRESH: after a quick write, the list must reload and show the new post.
        AppSettings.setRefreshPolicy(RefreshPolicy.REFRESH.code)
        val list = open()
        waitFor { list.listed().isNotEmpty() }
        val bar = list.getBinding().quickWrite
        assertEquals(View.VISIBLE, bar.visibility)
        // The addon button reveals the part holding the head picker and the image button.
        bar.findViewById<View>(R.id.quick_write_addon_button).performClick()
        waitFor { bar.findViewById<View>(R.id.quick_write_addon).visibility == View.VISIBLE }
        (bar.findViewById<RecyclerView>(R.id.quick_write_heads).adapter as HeadAdapter).selectAt(1)
        // An image picked in the album is uploaded at once and shows in the bar.
        val file = File.createTempFile("pick", ".png").apply { writeBytes(png()) }
        val activity = list.requireActivity()
        // The click starts the album for a result. receiveResult answers it with one PickerItem
        // for the temp file, as if the user had chosen it.
        bar.findViewById<View>(R.id.quick_write_image).performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(AlbumActivity.EXTRA_PICKER_ITEMS, arrayListOf(PickerItem(file.path, "png", false, file.length(), 0))))
        waitFor { bar.findViewById<View>(R.id.quick_write_image_preview).visibility == View.VISIBLE }
        bar.findViewById<EditText>(R.id.quick_write_input).setText("Quick one")
        // Sends the text under head 10 together with the uploaded image.
        bar.findViewById<View>(R.id.quick_write_send).performClick()
        // Waits until post 6 is on top, which the REFRESH reload brings.
        waitFor { list.listed().firstOrNull() == 6 }
        assertEquals(listOf(6, 5, 4), list.listed())
        val adapter = list.getBinding().recycler.adapter as PostAdapter
        // The new post's thumbnailUrl must point into the server's /img/ path.
        assertTrue((0 until adapter.itemCount).map { adapter.items.getItem(it) }.first { it.no == 6 }.thumbnailUrl!!.contains("/img/"))
        // It was written under head "Question" (code 10).
        (list.getBinding().heads.adapter as HeadAdapter).selectAt(1)
        waitFor { list.listed() == listOf(6, 4, 2) }
        assertEquals(listOf(6, 4, 2), list.listed())
    }

    @Test
    fun quickWriteKeepsTheListWhenTheSettingSaysKeep() {
        // KEEP: sending must leave the shown list as it was.
        AppSettings.setRefreshPolicy(RefreshPolicy.KEEP.code)
        val list = open()
        waitFor { list.listed().isNotEmpty() }
        val input = list.getBinding().quickWrite.findViewById<EditText>(R.id.quick_write_input)
        input.setText("Kept")
        list.getBinding().quickWrite.findViewById<View>(R.id.quick_write_send).performClick()
        // An emptied input marks the send as done.
        waitFor { input.text.isEmpty() }
        assertEquals(listOf(5, 4, 3), list.listed())
        list.reload()
        // Only a manual reload brings post 6.
        waitFor { list.listed().firstOrNull() == 6 }
        assertEquals(listOf(6, 5, 4), list.listed())
    }

    /**
     * Takes the third child by position, so a reordered state layout breaks this lookup.
     */
    private fun retryButton(state: View): View = (state as android.view.ViewGroup).getChildAt(2)
}
