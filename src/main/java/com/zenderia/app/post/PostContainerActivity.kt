package com.zenderia.app.post

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.zenderia.app.internal.WeakRef
import com.zenderia.app.msg.NotificationDeleteReceiver
import com.zenderia.app.type.GalleryType
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class PostContainerActivity : Activity() {

    private fun setType(type: GalleryType) {
    }
    private fun onViewClicked(view: View) {
    }
    private fun onCloseClicked(view: View) {
    }
    private fun updateDrawerState() {
    }
    private fun setPushPending(pending: Boolean) {
    }

    class ViewClickAction(private val activity: PostContainerActivity) {

        suspend operator fun invoke(scope: CoroutineScope, view: View) {
            activity.onViewClicked(view)
        }
    }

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

    class DrawerStateChangedCoroutine(private val ref: WeakRef<PostContainerActivity>) {

        suspend operator fun invoke(scope: CoroutineScope) {
            try {
                // Waits 200 ms, then updates on the main dispatcher. If the weak reference is
                // cleared by then, nothing happens, and any exception is logged.
                delay(200)
                withContext(Dispatchers.Main) {
                    ref.get()?.updateDrawerState()
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    class DrawerStateUpdateCoroutine(private val ref: WeakRef<PostContainerActivity>) {

        suspend operator fun invoke(scope: CoroutineScope) {
            // Runs at once in the caller's context, with no delay or dispatcher switch.
            ref.get()?.updateDrawerState()
        }
    }

    class FcmCheckerCoroutine(private val bundle: Bundle?, private val activity: PostContainerActivity) {

        suspend operator fun invoke(scope: CoroutineScope) {
            // Only a push alert that was touched goes further; a null bundle or a missing or false
            // flag returns without sending anything.
            if (bundle == null || !bundle.getBoolean("com.zenderia.app.extra.PUSH_ALERT_TOUCHED", false)) {
                return
            }
            val galleryId = bundle.getString("com.zenderia.app.extra.GALLERY_ID")
            // A null or empty gallery id also ends the check early.
            if (galleryId == null || galleryId.isEmpty()) {
                return
            }
            val sendIntenet = Intent(activity, NotificationDeleteReceiver::class.java)
                .setAction("com.zenderia.app.action.POST_REPLIED")
                .putExtras(bundle)
            // The pending flag and the broadcast both run on the main dispatcher.
            withContext(Dispatchers.Main) {
                FcmBroadcastCoroutine(activity, sendIntenet).invoke(this)
            }
        }

        class FcmBroadcastCoroutine(private val activity: PostContainerActivity, private val intent: Intent) {

            suspend operator fun invoke(scope: CoroutineScope) {
                // The pending flag is set before the broadcast goes out.
                activity.setPushPending(true)
                activity.sendBroadcast(intent)
            }
        }
    }

    class LiveDataFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

        override val functionDelegate: Function<*>
            get() = function

        override fun onChanged(t: Any?) {
            function.invoke(t)
        }

        /**
         * Equality follows the wrapped function, so two observers built around the same lambda
         * count as equal and either one can remove the other.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                function == other.functionDelegate
            } else false
        }

        /**
         * Hashes the same function that equals compares, keeping equal observers in the same hash
         * slot.
         */
        override fun hashCode(): Int {
            return function.hashCode()
        }
    }
}
