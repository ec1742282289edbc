/*
 * Base class for the divider decorations. It resolves the theme's listItemDivider drawable once,
 * at construction, and uses a transparent ColorDrawable when that lookup returns null.
 */
package app.view.decoration

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

import com.zenderia.app.R
import com.zenderia.app.util.ThemeUtils

open class AbstractDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    val drawable: Drawable =
        ThemeUtils.getDrawable(context, R.attr.listItemDivider)
            ?: ColorDrawable(Color.TRANSPARENT)
}
