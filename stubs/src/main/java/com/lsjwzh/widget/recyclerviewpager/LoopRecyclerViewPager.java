// Stand-in for lsjwzh's recyclerviewpager LoopRecyclerViewPager (see RecyclerViewPager.java): the pager
// whose caller counts its positions round a cycle.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;

public class LoopRecyclerViewPager extends RecyclerViewPager {
    public LoopRecyclerViewPager(Context context) {
        this(context, null);
    }

    public LoopRecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
