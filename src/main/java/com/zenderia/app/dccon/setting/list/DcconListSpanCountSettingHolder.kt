/*
 * Shows the saved span-count mode as a label and, on tap, lets the user pick a new one from a list
 * dialog. The dialog lists the labels in SpanCountMode.all() order, so a chosen index maps back to
 * the mode at the same position. The label is then updated and the activity gets that mode's span
 * count.
 */
package com.zenderia.app.dccon.setting.list

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.zenderia.app.R
import com.zenderia.app.base.IdViewHolder
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.type.SpanCountMode
import com.zenderia.app.util.AppSettings

class DcconListSpanCountSettingHolder(parent: ViewGroup) : IdViewHolder(parent, R.layout.view_setting_span_count) {

    private val spanCountText: TextView

    init {
        spanCountText = itemView.findViewById(R.id.opt_span_count)
        // The label is read from AppSettings once, when the holder is created, not again on each
        // bind.
        spanCountText.setText(SpanCountMode.from(AppSettings.getSpanCountCode()).label(itemView.getContext()))

        itemView.launchOnClick {
            showSpanCountPicker()
        }
    }

    private fun showSpanCountPicker() {
        val context : Context? = itemView.getContext()

        // The picker needs the hosting DcconListSettingActivity; in any other context the tap does
        // nothing.
        if (context !is DcconListSettingActivity) {
            return
        }

        val activity : DcconListSettingActivity = context as DcconListSettingActivity
        val list : ArrayList<String> = ArrayList<String>()

        for (item : SpanCountMode in SpanCountMode.all()) {
            list.add(item.label(activity))
        }

        // Negative indexes from the chooser are filtered out, so only non-negative picks reach the
        // subscribe handler.
        DialogFactory.create(activity).items(list.toTypedArray<String>())
            .choose()
            .filter { index ->
                index >= 0
            }
            .subscribe { index ->
                // Falls back to the smallest size when the picked index is out of range
                val mode : SpanCountMode = try {
                    SpanCountMode.all().get(index)
                } catch (e: Exception) {
                    SpanCountMode.SMALL
                }
                spanCountText.text = mode.label(activity)
                activity.updateSortMode(mode.spanCount())
            }
    }
}
