/*
 * onInterceptTouchEvent always returns false, so the RecyclerView keeps dispatching touches to its
 * children, and the empty handlers have no effect.
 */
package app.recycler;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
  @Override
  public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
    return false;
  }

  @Override
  public void onTouchEvent(RecyclerView rv, MotionEvent e) {
  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

  }
}
