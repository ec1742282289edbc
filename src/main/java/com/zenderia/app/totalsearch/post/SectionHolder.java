/*
 * Holder with no fields of its own; PostAdapter uses it for row codes it has no other holder for.
 */
package com.zenderia.app.totalsearch.post;

import android.view.View;

import com.codewaves.stickyheadergrid.a_2;

class SectionHolder extends a_2.b {
    SectionHolder(View view) {
        super(view);
    }
}
