/*
 * Shows a warning row in the post editor. Its icon follows an app setting, and its button hands
 * the click to the hosting PostWriteActivity.
 */
package com.zenderia.app.write

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.R
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.util.AppSettings

class PostWriteWarningHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * This class never sets the message text; other code fills it.
     */
    val messageView: TextView = itemView.findViewById<TextView>(R.id.post_write_warning_content)!!
    private val warningIconView: View = itemView.findViewById<View>(R.id.post_write_warning_icon)!!
    private val warningButtonView: View = itemView.findViewById<View>(R.id.post_write_warning_button)!!

    init {
        warningButtonView.launchOnClick {
            runActivityAction()
        }
    }

    private fun runActivityAction() {
        val context = itemView.context

        // The context is not unwrapped here, so if it is not itself a PostWriteActivity the button
        // does nothing.
        val activity = context as? PostWriteActivity ?: return

        activity.onWarningButtonClick()
    }

    fun updateVisibility() {
        // The setting is applied only when this is called; GONE also frees the icon's space.
        warningIconView.visibility = if (AppSettings.isWarningIconShown()) View.VISIBLE else View.GONE
    }
}
