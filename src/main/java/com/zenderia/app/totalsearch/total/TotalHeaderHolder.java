/*
 * Plain RecyclerView holder that adds nothing beyond the view it wraps.
 */
package com.zenderia.app.totalsearch.total;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class TotalHeaderHolder extends RecyclerView.ViewHolder {
    TotalHeaderHolder(View view) { super(view);
    }
}
