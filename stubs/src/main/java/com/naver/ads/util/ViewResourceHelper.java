// Stand-in for the Naver ads SDK's view helper: dp and pixel conversions with a view's display.
package com.naver.ads.util;

import android.view.View;

public interface ViewResourceHelper {
    default float pxToDp(View view, float px) {
        return px / view.getResources().getDisplayMetrics().density;
    }

    default int dpToPx(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }
}
