/*
 * Opens a gallery from the id typed into a text field. Both the keyboard's Go action and the
 * button call move. move trims the text and shows a toast for an empty id. Otherwise it posts a
 * navigation request on the app's event bus with clearHistory set. The navigator is subscribed in
 * onCreate and released in onDestroy, which pairs it with this activity's lifetime.
 */
package com.zenderia.app.totalsearch.move

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.rx.bus.NavigateRequest
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.navigate.GalleryEventNavigator
import com.zenderia.app.util.navigate.NavigationTarget

/** Moves straight to a gallery by its id, as typed. */
class MoveGalleryActivity : BaseActivity2() {
    private val navigator = GalleryEventNavigator(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_move_gallery)
        setTitle(R.string.move_gallery)
        val input = findViewById<EditText>(R.id.move_gallery_input)
        // Returns true only for Go, so any other editor action is left to the default handling.
        input.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_GO).also { if (it) move(input.text.toString()) }
        }
        findViewById<android.view.View>(R.id.move_gallery_button).setOnClickListener { move(input.text.toString()) }
        navigator.subscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        navigator.release()
    }

    private fun move(galleryId: String) {
        val id = galleryId.trim()
        // An id of only spaces counts as empty after trimming.
        if (id.isEmpty()) {
            ToastUtils.showToast(this, R.string.search_need_input)
            return
        }
        postEvent(NavigateRequest(NavigationTarget.NavigationOptions(id), clearHistory = true))
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MoveGalleryActivity::class.java))
        }
    }
}
