/*
 * A holder subclass that only passes its view to the base constructor.
 */
package com.zenderia.app.totalsearch.post;

import android.view.View;

import com.codewaves.stickyheadergrid.a_2;

class LoadingHolder extends a_2.a_3 {
    LoadingHolder(View view) {
        super(view);
    }
}
