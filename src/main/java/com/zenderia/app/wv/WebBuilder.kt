package com.zenderia.app.wv

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.zenderia.app.browser.WebPageType

/** Sets up the in-app web page ([WebPageActivity]) that [activity] opens; [load] opens it. */
class WebBuilder(private val activity: Activity) {
    private val intent = Intent(activity, WebPageActivity::class.java)

    /** Once a page has loaded, the page's result for [caller] (which launches it for its result) is RESULT_OK, whenever it closes. */
    @Suppress("UNUSED_PARAMETER")
    fun finishOnLoaded(caller: Activity) = apply { intent.putExtra(WebPageActivity.EXTRA_DONE_ON_LOADED, true) }

    fun hideTitle(hide: Boolean) = apply { intent.putExtra(WebPageActivity.EXTRA_HIDE_TITLE, hide) }

    fun fullscreen(fullscreen: Boolean) = apply { intent.putExtra(WebPageActivity.EXTRA_FULLSCREEN, fullscreen) }

    /** How many page loads the login key is sent to, as a message to the page. */
    fun sendMessageTimes(times: Int) = apply { intent.putExtra(WebPageActivity.EXTRA_MESSAGE_TIMES, times) }

    fun headers(headers: Map<String, String>) = apply {
        intent.putExtra(WebPageActivity.EXTRA_HEADERS, Bundle().apply { headers.forEach { (name, value) -> putString(name, value) } })
    }

    fun pageType(type: WebPageType) = apply { intent.putExtra(WebPageActivity.EXTRA_PAGE_TYPE, type.name) }

    /** Opens [url] for the login [key]; with [launcher] the page's result comes back through it. */
    fun load(url: String, key: String, launcher: ActivityResultLauncher<Intent>? = null) {
        intent.putExtra(WebPageActivity.EXTRA_URL, url).putExtra(WebPageActivity.EXTRA_KEY, key)
        if (launcher != null) launcher.launch(intent) else activity.startActivity(intent)
    }
}
