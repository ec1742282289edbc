/*
 * Hosts a gallery's post list and, when the Intent names a post, a post reader, each in its own
 * fragment container. applyIntent handles both the first creation and onNewIntent. It stores the
 * Intent, sets the gallery type, replaces the list only when the gallery changes, and stacks the
 * reader over the list so back returns to the list. A back-stack listener keeps the reader frame's
 * visibility in step with the fragments. When the back stack is empty, back finishes the screen,
 * first starting home if FcmCheckerCoroutine has marked the screen as opened from a touched push
 * alert and it is the task root.
 */
package com.zenderia.app.post

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.internal.WeakRef
import com.zenderia.app.msg.NotificationDeleteReceiver
import com.zenderia.app.post.fragments.PostListFragment
import com.zenderia.app.post.fragments.PostReadFragment
import com.zenderia.app.type.GalleryMode
import com.zenderia.app.type.GalleryType
import com.zenderia.app.util.Tool
import com.zenderia.app.util.navigate.ActivityNavigator
import com.zenderia.app.util.navigate.GalleryEventNavigator
import com.zenderia.app.view.tool.SlideDirection
import com.zenderia.app.post.fragments.recent.RecentGalleryFragment
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The gallery screen: the post list of the gallery its Intent names (GALLERY_ID), and the post
 * given by POST_NUMBER. Navigation requests posted to it are opened through its
 * [GalleryEventNavigator]; same-window ones come back through [applyIntent].
 */
open class PostContainerActivity : BaseActivity2(), PostTypeProvider {

    /**
     * Created and subscribed in onCreate, then released and cleared in onDestroy, so it is null
     * before creation and after destruction.
     */
    private var navigator: GalleryEventNavigator? = null
    /** Set when the screen was opened from a touched push alert: back then leads home. */
    private var pushPending = false
    /**
     * Holds the last type given to setType; applyIntent sets it again from the gallery id on every
     * Intent.
     */
    private var galleryType = GalleryType.MAJOR

    /** Shows a gallery's writing tip [text], which the comment writer's warning row opens. */
    fun openPrompt(text: String, width: Int, anchor: android.view.View?) {
        // The tip text is the dialog's whole content, and the OK button has no listener, so it
        // only dismisses the dialog.
        val view = android.widget.TextView(this)
        view.text = text
        androidx.appcompat.app.AlertDialog.Builder(this).setView(view).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.post_container)
        findViewById<View>(R.id.post_container_close)?.setOnClickListener { onCloseClicked(it) }
        // subscribe runs on the new navigator before it is stored in the field.
        navigator = GalleryEventNavigator(this).also { it.subscribe() }
        // Any pop of the reader, from a back press or from applyIntent's inclusive pop, must also
        // hide its container, so each back-stack change recomputes the read frame's visibility.
        supportFragmentManager.addOnBackStackChangedListener { updateReadFrame() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back from a post over the list goes back to the list.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    // With nothing stacked, back is handled like a view click: the screen
                    // finishes, first starting home when a push-opened screen is the task root.
                    onViewClicked(window.decorView)
                }
            }
        })
        // On recreation the FragmentManager restores the fragments itself, and applying the Intent
        // again would replace them.
        if (savedInstanceState == null) {
            applyIntent(intent)
        }
        val extras = intent.extras
        // The extras come from the Intent held at creation, so the push check runs on each
        // creation, including recreation, but not for Intents delivered through onNewIntent.
        lifecycleScope.launch { FcmCheckerCoroutine(extras, this@PostContainerActivity).invoke(this) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        applyIntent(intent)
    }

    override fun onDestroy() {
        navigator?.release()
        navigator = null
        super.onDestroy()
    }

    /** Whether a swipe from the edge closes the screen; the full screen keeps its place. */
    open fun isSwipeEnabled(): Boolean = true

    protected open fun isTransActivity(): Boolean = false

    fun isAvailable(): Boolean = !isFinishing && !isDestroyed

    /**
     * Holds the scale from the last updatePinch call; startPinch resets it to 1, which means no
     * spread.
     */
    private var pinchScale = 1f

    fun startPinch(direction: SlideDirection) {
        pinchScale = 1f
    }

    fun updatePinch(direction: SlideDirection, scale: Float) {
        pinchScale = scale
    }

    /** A pinch of the recent grid spread past the open ratio closes the screen like a swipe. */
    fun endPinch(direction: SlideDirection) {
        // Example: scale 1.5 with a direction value of 1 gives 0.5, which closes the screen if it
        // reaches SWIPE_OPEN_RATIO and swipe is enabled; the same scale with a value of -1 gives
        // -0.5.
        if (isSwipeEnabled() && (pinchScale - 1f) * direction.value >= RecentGalleryFragment.SWIPE_OPEN_RATIO) finish()
    }

    /** A read-only Intent shows only what it names; large screens show list and post side by side. */
    override fun getType(): GalleryMode = when {
        // Compares the stored int with the enum's ordinal; a missing extra reads as -1, so the
        // mode falls through to the screen-size check.
        intent.getIntExtra("com.zenderia.app.extra.GALLERY_MODE", -1) == GalleryMode.READ_ONLY.ordinal -> GalleryMode.READ_ONLY
        Tool.isLargeScreenLayout(this) -> GalleryMode.SPLIT
        else -> GalleryMode.BASIC
    }

    /** Shows the gallery (and post) that [intent] names; a screen without a gallery closes. */
    fun applyIntent(intent: Intent) {
        // Stored first so that getType and the push check read the newest Intent.
        setIntent(intent)
        val galleryId = intent.getStringExtra(ExtraKeys.GALLERY_ID)
        if (galleryId.isNullOrEmpty()) {
            finish()
            return
        }
        setType(GalleryType.of(galleryId))
        val extras = intent.extras ?: Bundle()
        val postNumber = intent.getIntExtra(ExtraKeys.POST_NUMBER, 0)
        // A translucent screen opened for one post shows just that post.
        val showList = !(isTransActivity() && postNumber > 0)
        val current = supportFragmentManager.findFragmentByTag(LIST_TAG) as? PostListFragment
        // The list fragment is rebuilt only when it is missing or shows a different gallery id.
        if (showList && (current == null || current.galleryId != galleryId)) {
            // Any reader from the previous gallery is popped before the list is swapped, so back
            // cannot return to another gallery's post.
            supportFragmentManager.popBackStackImmediate(READ_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            supportFragmentManager.beginTransaction()
                .replace(R.id.post_container_list, PostListFragment.newInstance(extras), LIST_TAG)
                .commitNow()
        }
        if (postNumber > 0) {
            // Popping first keeps at most one reader entry on the back stack when successive
            // Intents each name a post.
            supportFragmentManager.popBackStackImmediate(READ_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val transaction = supportFragmentManager.beginTransaction()
                .replace(R.id.post_container_read, PostReadFragment.newInstance(extras), READ_TAG)
            if (showList) {
                // Back pops the reader only when the list lies beneath it; otherwise the reader
                // stays as base content and back finishes the screen.
                transaction.addToBackStack(READ_TAG)
            }
            transaction.commit()
            // Runs the pending commit now so that updateReadFrame below finds the reader by its
            // tag.
            supportFragmentManager.executePendingTransactions()
        }
        updateReadFrame()
    }

    private fun updateReadFrame() {
        // The read frame is shown exactly when a fragment tagged READ_TAG is attached.
        val reading = supportFragmentManager.findFragmentByTag(READ_TAG) != null
        findViewById<View>(R.id.post_container_read).visibility = if (reading) View.VISIBLE else View.GONE
    }

    private fun setType(type: GalleryType) {
        galleryType = type
        updateDrawerState()
    }
    private fun onViewClicked(view: View) {
        // Back from a screen a push alert opened, with nothing under it, leads home.
        if (pushPending && isTaskRoot) {
            ActivityNavigator.startHome(this)
        }
        finish()
    }
    private fun onCloseClicked(view: View) {
        finish()
    }
    private fun updateDrawerState() {
        // Shows the close button only on translucent screens; the gallery type is not read here.
        findViewById<View>(R.id.post_container_close)?.visibility = if (isTransActivity()) View.VISIBLE else View.GONE
    }
    private fun setPushPending(pending: Boolean) {
        pushPending = pending
    }

    /**
     * Forwards a click to onViewClicked, which applies the same back-from-push rule as the back
     * button.
     */
    class ViewClickAction(private val activity: PostContainerActivity) {

        suspend operator fun invoke(scope: CoroutineScope, view: View) {
            activity.onViewClicked(view)
        }
    }

    /**
     * Sets the type to MAJOR and refreshes the close button, as the MINOR, MINI and PERSON actions
     * below do for their types.
     */
    class MajorTypeClickAction(private val activity: PostContainerActivity) {

        suspend operator fun invoke(scope: CoroutineScope, view: View) {
            activity.setType(GalleryType.MAJOR)
        }
    }

    class MinorTypeClickAction(private val activity: PostContainerActivity) {

        suspend operator fun invoke(scope: CoroutineScope, view: View) {
            activity.setType(GalleryType.MINOR)
        }
    }

    class MiniTypeClickAction(private val activity: PostContainerActivity) {

        suspend operator fun invoke(scope: CoroutineScope, view: View) {
            activity.setType(GalleryType.MINI)
        }
    }

    class PersonTypeClickAction(private val activity: PostContainerActivity) {

        suspend operator fun invoke(scope: CoroutineScope, view: View) {
            activity.setType(GalleryType.PERSON)
        }
    }

    class ViewCloseClickAction(private val activity: PostContainerActivity) {

        suspend operator fun invoke(scope: CoroutineScope, view: View) {
            activity.onCloseClicked(view)
        }
    }

    /**
     * Waits 200 ms, then refreshes the close button on the main thread through a weak reference,
     * which skips the update if the activity is gone; any exception from the delay or the update
     * is logged through Timber and not rethrown.
     */
    class DrawerStateChangedCoroutine(private val ref: WeakRef<PostContainerActivity>) {

        suspend operator fun invoke(scope: CoroutineScope) {
            try {
                delay(200)
                withContext(Dispatchers.Main) {
                    ref.get()?.updateDrawerState()
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Runs the same refresh with no delay or thread switch, so it must be invoked on the main
     * thread.
     */
    class DrawerStateUpdateCoroutine(private val ref: WeakRef<PostContainerActivity>) {

        suspend operator fun invoke(scope: CoroutineScope) {
            ref.get()?.updateDrawerState()
        }
    }

    class FcmCheckerCoroutine(private val bundle: Bundle?, private val activity: PostContainerActivity) {

        suspend operator fun invoke(scope: CoroutineScope) {
            // Continues only for a launch from a touched push alert; a missing bundle or an absent
            // or false flag returns.
            if (bundle == null || !bundle.getBoolean("com.zenderia.app.extra.PUSH_ALERT_TOUCHED", false)) {
                return
            }
            val galleryId = bundle.getString("com.zenderia.app.extra.GALLERY_ID")
            // The same extras must also carry a non-empty gallery id.
            if (galleryId == null || galleryId.isEmpty()) {
                return
            }
            // Builds an explicit broadcast to NotificationDeleteReceiver with the POST_REPLIED
            // action and all of the launch extras.
            val sendIntenet = Intent(activity, NotificationDeleteReceiver::class.java)
                .setAction("com.zenderia.app.action.POST_REPLIED")
                .putExtras(bundle)
            withContext(Dispatchers.Main) {
                // Runs on the main thread, and the push flag is set before the broadcast, so a
                // later back press sees it.
                FcmBroadcastCoroutine(activity, sendIntenet).invoke(this)
            }
        }

        class FcmBroadcastCoroutine(private val activity: PostContainerActivity, private val intent: Intent) {

            suspend operator fun invoke(scope: CoroutineScope) {
                activity.setPushPending(true)
                activity.sendBroadcast(intent)
            }
        }
    }

    /**
     * Adapts a Kotlin function into a LiveData Observer; equals and hashCode follow the wrapped
     * function, so two wrappers of the same function count as one observer.
     */
    class LiveDataFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(t: Any?) {
            function.invoke(t)
        }

        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                function == other.functionDelegate
            } else false
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    companion object {
        /**
         * These tags identify both fragments, and READ_TAG also names the reader's back-stack
         * entry.
         */
        private const val LIST_TAG = "post_list"
        private const val READ_TAG = "post_read"
    }
}
