/*
 * Draws a divider drawable, resolved from a theme attribute, beneath RecyclerView rows.
 * getItemOffsets reserves the divider's intrinsic height below every item except the last one
 * overall. When the adapter is a StickyHeaderGridAdapter, it instead skips the last item in each
 * section. onDraw then paints the divider under each attached child, skipping the last attached
 * child when no bottom space was reserved for it.
 */
package app.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.zenderia.app.R;
import com.zenderia.app.util.ThemeUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
  private Drawable divider;

  public DividerItemDecoration(Context context) {
    // theme attribute that resolves to the divider drawable
    divider = ThemeUtils.getDrawable(context, R.attr.listDivider);
  }

  /**
   * Each divider spans the parent's width inside its left and right padding.
   */
  private void drawDividers(Canvas c, RecyclerView parent) {
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();

    int childCount = parent.getChildCount();
    int dividerHeight = divider.getIntrinsicHeight();

    // The last attached child gets a divider only when space has been reserved below it.
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      if (i == childCount - 1
          && parent.getLayoutManager().getBottomDecorationHeight(child) <= 0) {
        continue;
      }
      // Any non-null value stored under the R.id.disable tag suppresses that child's divider.
      if (child.getTag(R.id.disable) == null) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // For example, a child with its bottom at 200, a bottom margin of 8 and a divider 2 high
        // gets bounds from top 208 to bottom 210.
        final int top = child.getBottom() + params.bottomMargin;
        int bottom = top + dividerHeight;

        divider.setBounds(left, top, right, bottom);
        divider.draw(c);
      }
    }
  }

  @Override
  public void getItemOffsets(
      Rect outRect,
      View view,
      RecyclerView parent,
      RecyclerView.State state
  ) {
    super.getItemOffsets(outRect, view, parent, state);

    // The position is RecyclerView.NO_POSITION (-1) for a view with no adapter position; the
    // position >= 0 check below then leaves the offsets at zero.
    final int position = parent.getChildAdapterPosition(view);
    final RecyclerView.Adapter adapter = parent.getAdapter();

    if (adapter instanceof StickyHeaderGridAdapter) {
      final StickyHeaderGridAdapter stickyHeaderAdapter = (StickyHeaderGridAdapter) adapter;
      final int section = stickyHeaderAdapter.getAdapterPositionSection(position);
      final int index = stickyHeaderAdapter.getItemSectionOffset(section, position);
      // count is the index of the section's last item. With 3 items, indexes 0 and 1 get a bottom
      // offset and index 2 does not.
      final int count = stickyHeaderAdapter.getSectionItemCount(section) - 1;

      if (index >= 0 && index < count) {
        outRect.set(0 , 0, 0, divider.getIntrinsicHeight());
      }
    } else {
      // Same rule over the whole list: with 5 items, positions 0 to 3 get space and position 4
      // does not.
      final int count = adapter.getItemCount() - 1;
      if (position >= 0 && position < count) {
        outRect.set(0 , 0, 0, divider.getIntrinsicHeight());
      }
    }
  }

  /**
   * ItemDecoration.onDraw runs before the item views are drawn, so any child that overlaps the
   * divider area paints over it.
   */
  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDraw(c, parent, state);
    drawDividers(c, parent);
  }
}
