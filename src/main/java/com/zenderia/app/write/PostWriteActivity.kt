package com.zenderia.app.write

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.model.AiImageStatusResult
import com.zenderia.app.model.DcConIcon
import com.zenderia.app.realm.PostWrite
import com.zenderia.app.settings.image.AutoImageData
import com.zenderia.app.settings.image.ImageSettings
import com.zenderia.app.settings.image.ImageSettingsEvent
import com.zenderia.app.util.AppSettings
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.functions.Action1

class PostWriteActivity internal constructor()
{

    internal class ShowProgressAction(private val activity: PostWriteActivity){
        suspend operator fun invoke()
        {
            activity.showProgress(true, false, activity.getString(R.string.post_write_progress_clear_content))
        }
    }

    internal class HideProgressAction(private val activity: PostWriteActivity){
        suspend operator fun invoke()
        {
            activity.showProgress(false)
        }
    }

    internal class AddAiImageCoroutine(private val activity: PostWriteActivity,
                                       private val data: String,
                                       private val resample: String,
                                       private val isEasy: Boolean)
    {
        suspend operator fun invoke()
        {
            val items = activity.adapter.getItems()
            // Insert right after the current item, or append when there is none. For example,
            // current 2 gives index 3, and -1 with 5 items gives index 5.
            var position: Int = activity.getCurrentPosition()
            if (position >= 0) {
                ++position
            } else {
                position = items.size
            }

            val item: PostWrite = PostWrite.copy(data, false, null, resample, false, isEasy)
            items.add(position, item)
            activity.adapter.setBusy(false)
            activity.adapter.notifyItemInserted(position)
            activity.adapter.refresh()
            activity.binding.imageList.scrollToPosition(position)
            if (isEasy) {
                activity.binding.postWriteAiEasyWrap.visibility = View.GONE
                activity.resetAiInput()
                activity.binding.postWriteAiInput.text?.clear()

                // Remember which of the result's images was picked
                val result: AiImageStatusResult? = activity.aiImageResult
                if (result != null && result.images != null) {
                    // indexOf gives -1 when the picked URL is not in the list, and then the saved
                    // index is left unchanged.
                    val index: Int = result.images.indexOf(activity.aiImageUrl)
                    if (index >= 0) {
                        AppSettings.instance.selectedAiIndex = index
                    }
                }
            }

            // Cleared only after the item is in the list.
            activity.pendingAiImage = null
        }
    }

    internal class HandleAiImageIntentCoroutine(private val intent: Intent, private val activity: PostWriteActivity, private val isEasy: Boolean){
        suspend operator fun invoke()
        {
            val data: String = intent.getStringExtra("EXTRA_AI_IMAGE_RESULT_DATA") ?:""
            val resample: String = intent.getStringExtra("EXTRA_AI_IMAGE_RESAMPLE_IMAGE") ?: ""
            // The item is added to the adapter and views, so it runs on the main dispatcher. A
            // missing extra arrives here as an empty string.
            withContext(Dispatchers.Main) {
                AddAiImageCoroutine(activity, data, resample, isEasy).invoke()
            }
        }
    }

    internal class DcconDetailToggleCoroutine(private val detail: Ref.BooleanRef, private val activity: PostWriteActivity, private val item: DcConIcon){
        suspend operator fun invoke(view: View){
            // Stores the state that toggleDcconDetail returns rather than the requested one, so
            // the flag follows what it reports.
            detail.element = activity.toggleDcconDetail(!detail.element, item)
        }
    }

    internal class AddImagesJob {
        internal class AddImagesCompleteCoroutine(private val activity: PostWriteActivity ){
            suspend operator fun invoke(){
                activity.showProgress(true)
            }
        }
    }

    internal class ImageSettingsCallback(private val key: String, private val cont: CancellableContinuation<AutoImageData?>) :
        (ImageSettingsEvent) -> Unit {

        override fun invoke(event: ImageSettingsEvent) {
            // A key with no entry resolves to the default data, and a non-custom entry resolves to
            // null. Both events resume the continuation, so a failed load yields null instead of
            // leaving the caller suspended.
            when (event) {
                is ImageSettingsEvent.Loaded -> {
                    val settings: ImageSettings = event.settings
                    val data: AutoImageData? = settings.images[key]
                    // A custom entry without tags and name falls back to the default data
                    val resolved: AutoImageData? = if (data == null) {
                        settings.defaultData
                    } else if (data.isCustom) {
                        if (data.tags.isEmpty() && data.name.length <= 0) {
                            settings.defaultData
                        } else {
                            data
                        }
                    } else {
                        null
                    }
                    cont.resume(resolved)
                }
                is ImageSettingsEvent.Failed -> {
                    cont.resume(null)
                }
            }
        }
    }

    internal class ImageLoadErrorCallback(private val cont: CancellableContinuation<AutoImageData?>): Action1<Throwable> {
        /**
         * The error is not passed on, so the caller sees it as the same null as a failed load.
         */
        override fun call(e: Throwable) {
            cont.resume(null)
        }
    }

    internal class FunctionActionAdapter(private val function: (Any?) -> Unit) : Action1<Any?> {
        override fun call(arg: Any?) {
            function(arg)
        }
    }

    internal class AddImagesRefreshCoroutine(private val refresh: Boolean, private val activity: PostWriteActivity){
        suspend operator fun invoke()
        {
            // Busy is cleared only on refresh, while the progress indicator is always hidden.
            if(refresh) activity.adapter.setBusy(false)
            activity.showProgress(false)
        }
    }

    class FadeOutStartListener(private val view: TextView): AnimatorListenerAdapter(){

        override fun onAnimationEnd(animation: Animator) {
            // After the first animation ends, the view holds for 2000 ms and then fades for 800
            // ms.
            view.animate().setStartDelay(2000L).setListener(FadeOutEndListener(view)).alpha(0.0f).setDuration(800L)
        }

        class FadeOutEndListener(val view: TextView): AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Setting GONE after the fade frees its layout space.
                view.visibility = View.GONE
            }
        }
    }
}
