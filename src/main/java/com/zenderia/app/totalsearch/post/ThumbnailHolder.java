/*
 * Looks up the image and progress views once at construction; PostAdapter swaps their visibility
 * to show loading on the focused More row.
 */
package com.zenderia.app.totalsearch.post;

import android.view.View;
import android.widget.ImageView;

import com.codewaves.stickyheadergrid.a_2;
import com.zenderia.app.R;

class ThumbnailHolder extends a_2.b {

    public View progress;
    public ImageView thumbnail;

    ThumbnailHolder(View view) {
        super(view);
        thumbnail = view.findViewById(R.id.image);
        progress = view.findViewById(R.id.progress);
    }
}
