/*
 * A base settings screen that, on a back press or close request, either finishes, asks to confirm
 * leaving, or offers save, discard or stay. Subclasses supply the initial and current state as
 * SettingItemDiffer values, which are compared first with equality and then with isDifferentFrom.
 * Saving commits the current state, waits if auto-saving, then clears the task and starts the home
 * screen. The fire call in onDestroy is forwarded to the delegate scope.
 */
package com.zenderia.app.settings

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.rx.CoroutineHost
import com.zenderia.app.rx.RxCallback
import com.zenderia.app.util.navigate.ActivityNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class SettingItem(
    private val scope: RxCallback = CoroutineHost()
) : BaseActivity2(), RxCallback by scope {

    open var autoSaving = false
    open var progressBar: ProgressBar? = null

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPress()
        }
    }

    interface SettingItemDiffer {
        fun isDifferentFrom(other: SettingItemDiffer): Boolean
        fun commit()
    }

    fun requestClose() {
        // Ignore close requests while the progress bar is shown
        if (progressBar != null && progressBar?.visibility != View.GONE) {
            // INVISIBLE also blocks closing; only a null bar or GONE lets the request through.
            return
        }

        handleExitRequest()
    }

    abstract fun getInitialState(): SettingItemDiffer
    abstract fun getCurrentState(): SettingItemDiffer
    protected open fun handleBackPress() {
        requestClose()
    }

    open fun shouldConfirmExit() = false
    open fun onDiscard() {}

    // private
    private fun handleExitRequest() {
        val currentState = getCurrentState()
        val initialState = getInitialState()

        // != uses equals, so differs without an equals override compare by identity and always
        // count as changed here; showSaveDialog then checks again with isDifferentFrom.
        if (initialState != currentState) {
            if (shouldConfirmExit()) {
                // OK finishes without committing anything; cancel leaves the screen open.
                showExitDialog()
            } else {
                showSaveDialog(currentState, initialState)
            }
        } else {
            finish()
        }
    }

    private fun showExitDialog() {
        DialogFactory.create(this)
            .content { s -> s.message(R.string.setting_exit_message) }
            .positive(android.R.string.ok)
            .negative(android.R.string.cancel)
            .choose()
            .subscribe { action ->
                if (action == DialogInterface.BUTTON_POSITIVE) {
                    finish()
                }
            }
    }

    private fun showSaveDialog(current: SettingItemDiffer, initial: SettingItemDiffer) {
        if (initial.isDifferentFrom(current)) {
            DialogFactory
                .create(this)
                .content { s -> s.message(R.string.setting_save_message) }
                .positive(R.string.setting_save)
                .negative(android.R.string.cancel)
                .neutral(R.string.setting_cancel)
                .choose()
                .subscribe { action ->
                    when (action) {
                        // There is no branch for the negative (cancel) button, so that choice only
                        // closes the dialog.
                        DialogInterface.BUTTON_POSITIVE -> {
                            showLoadingBar()
                            current.commit()
                            launch {
                                // Give auto-saving time to finish before restarting
                                delay(if (autoSaving) 2000 else 0)
                                // With autoSaving true this runs after 2000 ms, otherwise with no
                                // wait; the whole task is then cleared and home is started with
                                // settingChange = true.
                                setResult(Activity.RESULT_CANCELED)
                                ActivityCompat.finishAffinity(this@SettingItem)
                                ActivityNavigator.startHome(this@SettingItem, settingChange = true)
                            }
                        }
                        DialogInterface.BUTTON_NEUTRAL -> {
                            onDiscard()
                            finish()
                        }
                    }
                }
        } else {
            // isDifferentFrom reports no change, so the initial state is committed back before
            // finishing.
            discardAndFinish()
        }
    }

    open fun showLoadingBar() {
        // This runs only when autoSaving is on and a bar exists; once the bar is visible,
        // requestClose ignores further close requests.
        if (autoSaving) progressBar?.let {
            launch {
                withContext(Dispatchers.Main) {
                    it.visibility = View.VISIBLE
                }
            }
        }
    }

    fun discardAndFinish() {
        getInitialState().commit()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled from creation, so every system back press goes through
        // handleBackPress instead of the default finish.
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        fire()
    }
}
