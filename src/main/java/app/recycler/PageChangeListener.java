/*
 * ViewPager2 page-change callback whose three overrides all have empty bodies, so registering it
 * does not change paging.
 */
package app.recycler;

import androidx.viewpager2.widget.ViewPager2;

public class PageChangeListener extends ViewPager2.OnPageChangeCallback {
  @Override
  public void onPageSelected(int value) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageScrollStateChanged(int value) {

  }
}
