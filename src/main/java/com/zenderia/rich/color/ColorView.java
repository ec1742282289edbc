/*
 * Colored LinearLayout swatch with an optional centered check indicator. Callers assign the public
 * fields directly: context, width, height, margins, color, checkViewType and checked. updateLayout
 * then applies size, margins and background and adds the indicator, which getCheckView builds
 * lazily. setChecked only toggles the indicator's visibility, and setColor stores the color and
 * reruns updateLayout.
 */
package com.zenderia.rich.color;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenderia.app.android.R;

public final class ColorView extends LinearLayout {

    public Context context;

    public int width;

    public int height;

    public int marginStart;

    public int marginEnd;

    public int color;

    public int checkViewType;

    public boolean checked;

    public View checkView;

    public ColorView(@NonNull Context context) {
        super(context);
    }

    public final void updateLayout() {
        // Reuses a cached indicator if one exists, including one supplied through setCheckView.
        checkView = getCheckView();
        final LinearLayout.LayoutParams layoutParams = new LayoutParams(width, height);
        layoutParams.setMargins(marginStart, 0, marginEnd, 0);
        this.setLayoutParams(layoutParams);
        this.setBackgroundColor(color);
        this.setGravity(Gravity.CENTER);
        if (checkView.getParent() != this) {
            this.addView(checkView);
        }
        if (checkView != null) {
            int visibility = (checked ? View.VISIBLE : View.GONE);
            checkView.setVisibility(visibility);
        }
    }

    @Nullable
    public View getCheckView() {
        // Built once and cached in checkView. It uses the context field rather than getContext(),
        // so that field must be set first. Type 1 gives a checkmark image half the width, so width
        // 80 gives a 40 square. Type 0 and any other value give a white square one eighth of the
        // width, so 80 gives 10.
        if (checkView == null) {
            final int checkSize = width;
            switch (checkViewType) {
                case 0 -> {
                    final int size = (checkSize / 8);
                    checkView = new ColorCheckedView(context, size);
                }
                case 1 -> {
                    final int size = (checkSize / 2);
                    final ColorCheckedViewCheckmark checkmark =
                        new ColorCheckedViewCheckmark(context);
                    final LayoutParams layoutParams =
                            new LayoutParams(size, size);
                    layoutParams.gravity = Gravity.CENTER;
                    checkmark.setLayoutParams(layoutParams);
                    checkmark.setImageResource(R.drawable.check_mark);
                    checkView = checkmark;
                }
                default -> {
                    final int size = (checkSize / 8);
                    checkView = new ColorCheckedView(context, size);
                }
            }
        }
        return checkView;
    }

    public boolean getChecked() {
        return checked;
    }

    public int getColor() {
        return color;
    }

    public void setCheckView(@Nullable View checkView) {
        this.checkView = checkView;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Before the indicator exists only the flag is stored, and updateLayout applies it later.
        if (checkView != null) {
            int visibility = (checked ? View.VISIBLE : View.GONE);
            checkView.setVisibility(visibility);
        }
    }

    public void setColor(int color) {
        this.color = color;
        updateLayout();
    }

}
