/*
 * Plain RecyclerView holder that adds nothing beyond the view it wraps.
 */
package com.zenderia.app.totalsearch.total;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class TotalFooterHolder extends RecyclerView.ViewHolder {
    TotalFooterHolder(View view) { super(view);
    }
}
