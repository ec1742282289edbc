/*
 * A plain RecyclerView holder that only wraps the given item view.
 */
package com.zenderia.app.post;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class PostViewHolder2 extends RecyclerView.ViewHolder {
    PostViewHolder2(View view) {
        super(view);
    }
}
