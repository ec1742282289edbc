package decoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** A line under each row of a vertical list. */
class DividerDecoration(context: Context) : DividerItemDecoration(context, RecyclerView.VERTICAL)
