/*
 * Shows a preview of one or two items, each either text (TCON) or an image (DCCON). With only the
 * primary item, a single label is shown. Once a secondary item is set, a two-slot container shows
 * left and right slots. primaryOnLeft records which slot holds the primary item, and selectedSide
 * names the slot that edits apply to; getLeftItem, getRightItem and getSelectedItem derive
 * everything from these two fields. Setters change the model item first, then either call
 * updateViews to rebuild the whole preview or patch only the affected view. Selection changes and
 * clears are reported through two optional callbacks.
 */
package com.zenderia.app.tcon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenderia.app.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import unnamed.Assertions;
import unnamed.BindingErrors;
import unnamed.CharFilter;
import unnamed.ClearCallback;
import unnamed.ClearListener;
import unnamed.DcconInfo;
import unnamed.DisplayItems;
import unnamed.DoubleTconBinding;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageRequest;
import unnamed.ItemType;
import unnamed.LeftCloseClickListener;
import unnamed.LeftWrapClickListener;
import unnamed.RightCloseClickListener;
import unnamed.RightWrapClickListener;
import unnamed.SelectionCallback;
import unnamed.SelectionListener;
import unnamed.Sequences;
import unnamed.Side;
import unnamed.StringSequence;
import unnamed.SwapClickListener;
import unnamed.TconColors;
import unnamed.TconItem;
import unnamed.ViewFinder;
import unnamed.ViewHelper;
import unnamed.ViewTintCompat;

public final class DoubleTconPreviewView extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Glow radius that applyShadow uses when the text and background colors match; a radius of
     * zero removes the shadow instead.
     */
    private static final float SHADOW_RADIUS = 20F;

    private final DoubleTconBinding views;

    /**
     * The primary item always exists and starts as a TCON item with null text, colors and dccon
     * info; the setters edit it in place rather than replacing it.
     */
    private TconItem primaryItem = new TconItem(ItemType.TCON, null, null, null, 60);
    /**
     * Null means single mode: hasSecondaryItem tests this field, and the two-slot logic either
     * returns early or takes the single branch while it is null.
     */
    private @Nullable TconItem secondaryItem = null;
    /**
     * True when the primary item occupies the left slot; swapItems flips it and clearSecondaryItem
     * resets it to true.
     */
    private boolean primaryOnLeft = true;
    /**
     * Slot that edits target in two-slot mode. Only setSelectedSide and swapItems change it while
     * a secondary item exists, and clearing the secondary item does not reset it.
     */
    private Side selectedSide = Side.RIGHT;

    private @Nullable SelectionCallback selectionListener = null;
    private @Nullable ClearCallback clearListener = null;

    public DoubleTconPreviewView(@NotNull Context context) {
        this(context, null, 0);
    }

    public DoubleTconPreviewView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTconPreviewView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The layout is inflated with attachToRoot false and then added explicitly, so the
        // inflated root is the single child this constructor adds.
        View view = layoutInflater.inflate(R.layout.view_double_tcon_preview, this, false);
        addView(view);

        // Look up every child view; the first one that is missing is reported below.
        int missingId;
        bind:
        {
            // missingId is set before each lookup, so when a lookup returns null and breaks out of
            // the block, it already names the view that was not found.
            missingId = R.id.double_container;
            ConstraintLayout container = (ConstraintLayout) ViewFinder.findChildViewById(R.id.double_container, view);
            if (container == null) break bind;

            missingId = R.id.double_left_close;
            FrameLayout leftClose = (FrameLayout) ViewFinder.findChildViewById(R.id.double_left_close, view);
            if (leftClose == null) break bind;

            missingId = R.id.double_left_dccon;
            AppCompatImageView leftDccon = (AppCompatImageView) ViewFinder.findChildViewById(R.id.double_left_dccon, view);
            if (leftDccon == null) break bind;

            missingId = R.id.double_left_stroke;
            View leftStroke = ViewFinder.findChildViewById(R.id.double_left_stroke, view);
            if (leftStroke == null) break bind;

            missingId = R.id.double_left_tcon;
            AppCompatTextView leftTcon = (AppCompatTextView) ViewFinder.findChildViewById(R.id.double_left_tcon, view);
            if (leftTcon == null) break bind;

            missingId = R.id.double_left_wrap;
            FrameLayout leftWrap = (FrameLayout) ViewFinder.findChildViewById(R.id.double_left_wrap, view);
            if (leftWrap == null) break bind;

            missingId = R.id.double_right_close;
            FrameLayout rightClose = (FrameLayout) ViewFinder.findChildViewById(R.id.double_right_close, view);
            if (rightClose == null) break bind;

            missingId = R.id.double_right_dccon;
            AppCompatImageView rightDccon = (AppCompatImageView) ViewFinder.findChildViewById(R.id.double_right_dccon, view);
            if (rightDccon == null) break bind;

            missingId = R.id.double_right_stroke;
            View rightStroke = ViewFinder.findChildViewById(R.id.double_right_stroke, view);
            if (rightStroke == null) break bind;

            missingId = R.id.double_right_tcon;
            AppCompatTextView rightTcon = (AppCompatTextView) ViewFinder.findChildViewById(R.id.double_right_tcon, view);
            if (rightTcon == null) break bind;

            missingId = R.id.double_right_wrap;
            FrameLayout rightWrap = (FrameLayout) ViewFinder.findChildViewById(R.id.double_right_wrap, view);
            if (rightWrap == null) break bind;

            missingId = R.id.double_swap;
            FrameLayout swap = (FrameLayout) ViewFinder.findChildViewById(R.id.double_swap, view);
            if (swap == null) break bind;

            missingId = R.id.single_tcon;
            AppCompatTextView singleTcon = (AppCompatTextView) ViewFinder.findChildViewById(R.id.single_tcon, view);
            if (singleTcon == null) break bind;

            // Reached only when every lookup succeeded; the binding holds all thirteen views for
            // the life of this view.
            this.views = new DoubleTconBinding(container, leftClose, leftDccon, leftStroke, leftTcon, leftWrap,
                    rightClose, rightDccon, rightStroke, rightTcon, rightWrap, swap, singleTcon);

            // Clip the contents of each slot wrapper to the wrapper's outline.
            views.leftWrap.setClipToOutline(true);
            views.rightWrap.setClipToOutline(true);

            // Each listener is built with this view, so clicks on the wraps, close buttons and
            // swap button can reach it.
            views.leftWrap.setOnClickListener(new LeftWrapClickListener(this));
            views.rightWrap.setOnClickListener(new RightWrapClickListener(this));
            views.leftClose.setOnClickListener(new LeftCloseClickListener(this));
            views.rightClose.setOnClickListener(new RightCloseClickListener(this));
            views.swap.setOnClickListener(new SwapClickListener(this));

            // Render the initial state, which is single mode with the default primary item.
            updateViews();
            return;
        }
        // Reached only after a break: it reports the resource name of the missing view, and the
        // throw ends the constructor so views is never left unassigned.
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        throw null;
    }

    /**
     * Rebuilds the whole preview from the model. In two-slot mode each slot is bound from
     * getLeftItem and getRightItem, so an item changes slots purely through primaryOnLeft. In
     * single mode the container is hidden, and both image slots are cleared so no old dccon image
     * remains. The primary item's text, colors and shadow then go to the single label. Null text
     * becomes an empty string, while a null color leaves the label's previous color in place.
     */
    public void updateViews() {
        if (this.hasSecondaryItem()) {
            views.singleTcon.setVisibility(GONE);
            views.container.setVisibility(VISIBLE);

            TconItem leftItem = this.getLeftItem();
            if (leftItem != null) {
                this.bindItem(leftItem, views.leftTcon, views.leftDccon);
            }

            TconItem rightItem = this.getRightItem();
            if (rightItem != null) {
                this.bindItem(rightItem, views.rightTcon, views.rightDccon);
            }

            this.updateVisibility();
        } else {
            views.container.setVisibility(GONE);
            ViewHelper.clearImage(views.leftDccon);
            ViewHelper.clearImage(views.rightDccon);

            views.singleTcon.setVisibility(VISIBLE);
            String text = primaryItem.getText();
            views.singleTcon.setText(text == null ? "" : text);

            String textColor = primaryItem.getTextColor();
            if (textColor != null) {
                views.singleTcon.setTextColor(TconColors.textColor(textColor));
            }

            String bgColor = primaryItem.getBgColor();
            if (bgColor != null) {
                ViewTintCompat.setBackgroundTintList(views.singleTcon, TconColors.backgroundTint(bgColor));
            }

            applyShadow(primaryItem, views.singleTcon);
        }
    }

    /**
     * Fills one slot: a TCON item shows the label and hides the image, and a DCCON item does the
     * reverse. An image is requested only when both the dccon info and its URL are non-null;
     * otherwise the image view keeps whatever it showed before.
     */
    public void bindItem(TconItem item, TextView label, ImageView image) {
        ItemType itemType = item.getType();
        switch (itemType) {
            case TCON:
                image.setVisibility(GONE);
                label.setVisibility(VISIBLE);

                String text = item.getText();
                label.setText(text == null ? "" : text);

                // The max line count comes from the text: the pieces produced by the
                // StringSequence, kept by the CharFilter and passed through take(…, 4) are
                // counted, and an empty result still gives one line.
                String itemText = item.getText();
                String lineSource = itemText != null ? itemText : "";
                List<String> split = Sequences.toList(Sequences.take(Sequences.filter(new StringSequence(lineSource, 4), new CharFilter(13)), 4));
                label.setMaxLines(split.isEmpty() ? 1 : split.size());

                String textColor = item.getTextColor();
                if (textColor != null) {
                    label.setTextColor(TconColors.textColor(textColor));
                }

                String bgColor = item.getBgColor();
                if (bgColor != null) {
                    ViewTintCompat.setBackgroundTintList(label, TconColors.backgroundTint(bgColor));
                }

                applyShadow(item, label);
                break;

            case DCCON:
                label.setVisibility(GONE);
                image.setVisibility(VISIBLE);
                DcconInfo dcconInfo = item.getDcconInfo();

                if (dcconInfo != null) {
                    String imageUrl = dcconInfo.getUrl();
                    if (imageUrl != null) {
                        // Starts an animated load into the slot's image view with the PREVIEW
                        // options.
                        ImageRequest request = ImageLoader.load(image, imageUrl);
                        request.apply(ImageOptions.PREVIEW);
                        request.setAnimated(true);
                        request.start();
                    }
                }
                break;

            default:
                Assertions.unreachable();
                break;
        }
    }

    /**
     * When the text color string equals the background color string, the text would blend into its
     * background. In that case a glow of SHADOW_RADIUS with no offset is drawn, in the color
     * TconColors.shadowColor picks. Any pair of differing colors gets a zero shadow, which removes
     * an earlier glow. A null text color returns early and leaves the current shadow untouched.
     */
    public void applyShadow(TconItem item, TextView label) {
        String textColor = item.getTextColor();
        if (textColor == null)
            return;

        if (textColor.equals(item.getBgColor())) {
            label.setShadowLayer(SHADOW_RADIUS, 0, 0, getContext().getColor(TconColors.shadowColor(textColor)));
        } else {
            label.setShadowLayer(0, 0, 0, 0);
        }
    }

    /**
     * With primaryOnLeft true the left slot holds the primary item; when false it holds the
     * secondary item, which may be null.
     */
    private TconItem getLeftItem() {
        return primaryOnLeft ? primaryItem : secondaryItem;
    }

    private TconItem getRightItem() {
        return primaryOnLeft ? secondaryItem : primaryItem;
    }

    public boolean hasSecondaryItem() {
        return secondaryItem != null;
    }

    /**
     * In single mode the primary item is always the selection, whatever selectedSide holds.
     */
    private TconItem getSelectedItem() {
        if (!hasSecondaryItem())
            return primaryItem;

        return selectedSide == Side.LEFT ? getLeftItem() : getRightItem();
    }

    /**
     * With leftRight false, or with a DCCON or absent secondary, this returns values from
     * TconItem.copy in primary, secondary order. With leftRight true and a TCON secondary, it
     * returns the live left and right items instead, so after a swap the primary item comes
     * second. The secondary copy's boolean argument is true only for a DCCON secondary while the
     * primary sits on the right.
     */
    @NotNull
    public DisplayItems getDisplayItems(boolean leftRight) {
        TconItem copiedPrimaryItem = TconItem.copy(primaryItem, false, 47);
        TconItem copiedSecondaryItem = secondaryItem != null ? TconItem.copy(this.secondaryItem, secondaryItem.getType() == ItemType.DCCON && !primaryOnLeft, 31) : null;
        if (!leftRight) {
            return new DisplayItems(copiedPrimaryItem, copiedSecondaryItem);
        } else {
            if (this.hasSecondaryItem() && (copiedSecondaryItem != null ? copiedSecondaryItem.getType() : null) == ItemType.TCON) {
                TconItem leftItem = this.getLeftItem();
                return new DisplayItems(leftItem, this.getRightItem());
            } else {
                return new DisplayItems(copiedPrimaryItem, copiedSecondaryItem);
            }
        }
    }

    /**
     * Empties the primary item's text and applies only the non-null colors, so a null argument
     * keeps the existing color; then the whole preview is redrawn.
     */
    public void setPrimaryValues(@Nullable String bgColor, @Nullable String textColor) {
        primaryItem.setText("");

        if (textColor != null) {
            primaryItem.setTextColor(textColor);
        }

        if (bgColor != null) {
            primaryItem.setBgColor(bgColor);
        }

        updateViews();
    }

    /**
     * Replaces any secondary item, which switches to two-slot mode, then picks a slot. A TCON
     * secondary gets selected itself, in the slot opposite the primary; a DCCON secondary leaves
     * the selection on the primary's slot. For example, with primaryOnLeft true, TCON selects
     * RIGHT and DCCON selects LEFT. The item must be assigned before setSelectedSide, which
     * ignores calls in single mode.
     */
    public void setSecondaryItem(@NotNull ItemType itemType, @Nullable String bgColor, @Nullable String textColor, @Nullable DcconInfo dcconInfo) {
        secondaryItem = new TconItem(itemType, textColor, bgColor, dcconInfo, 32);
        Side side;
        switch (itemType) {
            case TCON:
                side = primaryOnLeft ? Side.RIGHT : Side.LEFT;
                break;
            case DCCON:
                side = primaryOnLeft ? Side.LEFT : Side.RIGHT;
                break;
            default:
                Assertions.unreachable();
                return;
        }
        setSelectedSide(side);

        updateViews();
    }

    /**
     * Stores the text on the selected item and patches only its label, using the caller's maxLines
     * instead of the count bindItem derives. In two-slot mode, when the selected item is a DCCON,
     * its text is still stored but nothing is redrawn.
     */
    public void setItemText(int maxLines, @NotNull String text) {
        getSelectedItem().setText(text);

        if (hasSecondaryItem()) {
            if (getSelectedItem().getType() != ItemType.TCON)
                return;

            if (selectedSide == Side.LEFT) {
                views.leftTcon.setText(text);
                views.leftTcon.setMaxLines(maxLines);
            } else {
                views.rightTcon.setText(text);
                views.rightTcon.setMaxLines(maxLines);
            }
        } else {
            primaryItem.setText(text);

            views.singleTcon.setText(text);
            views.singleTcon.setMaxLines(maxLines);
        }
    }

    /**
     * Follows the pattern of setItemText for the text color: the model is updated first, then only
     * the selected label is recolored. Its shadow is recomputed because it depends on whether the
     * text and background colors now match.
     */
    public void setTextColorChanged(@NotNull String colorValue) {
        getSelectedItem().setTextColor(colorValue);

        if (hasSecondaryItem()) {
            if (getSelectedItem().getType() != ItemType.TCON)
                return;

            TextView targetView = selectedSide == Side.LEFT ? views.leftTcon : views.rightTcon;
            targetView.setTextColor(TconColors.textColor(colorValue));
            applyShadow(getSelectedItem(), targetView);
        } else {
            views.singleTcon.setTextColor(TconColors.textColor(colorValue));
            applyShadow(getSelectedItem(), views.singleTcon);
        }
    }

    /**
     * Mirrors setTextColorChanged for the background tint, and recomputes the shadow for the same
     * reason.
     */
    public void setBgColorChanged(@NotNull String colorValue) {
        getSelectedItem().setBgColor(colorValue);

        if (hasSecondaryItem()) {
            if (getSelectedItem().getType() != ItemType.TCON)
                return;

            TextView targetView = selectedSide == Side.LEFT ? views.leftTcon : views.rightTcon;
            ViewTintCompat.setBackgroundTintList(targetView, TconColors.backgroundTint(colorValue));
            applyShadow(getSelectedItem(), targetView);
        } else {
            ViewTintCompat.setBackgroundTintList(views.singleTcon, TconColors.backgroundTint(colorValue));
            applyShadow(getSelectedItem(), views.singleTcon);
        }
    }

    /**
     * Has no effect in single mode. Otherwise it stores the side, refreshes the strokes and close
     * buttons, and reports the newly selected item to the selection callback; the callback fires
     * even when the side did not change.
     */
    public void setSelectedSide(@NotNull Side side) {
        if (hasSecondaryItem()) {
            selectedSide = side;
            updateVisibility();
            if (selectionListener != null) {
                selectionListener.invoke(getSelectedItem());
            }
        }
    }

    /**
     * When the selected item is a DCCON, the selection moves to the primary item's slot; a TCON
     * selection is left as it is.
     */
    public void onSelectedItemClick() {
        switch (getSelectedItem().getType()) {
            case TCON:
                break;
            case DCCON:
                setSelectedSide(primaryOnLeft ? Side.LEFT : Side.RIGHT);
                break;
            default:
                Assertions.unreachable();
                break;
        }
    }

    /**
     * Flips both primaryOnLeft and selectedSide, so the same item stays selected after it changes
     * slots. For example, primary left with RIGHT selected (the secondary) becomes primary right
     * with LEFT selected, which is still the secondary. Does nothing in single mode.
     */
    public void swapItems() {
        if (!hasSecondaryItem())
            return;

        primaryOnLeft = !primaryOnLeft;
        selectedSide = (selectedSide == Side.LEFT) ? Side.RIGHT : Side.LEFT;
        updateViews();
    }

    /**
     * Returns to single mode with the primary item on the left and notifies the clear callback; in
     * single mode it does nothing and fires no callback.
     */
    public void clearSecondaryItem() {
        if (hasSecondaryItem()) {
            this.secondaryItem = null;
            primaryOnLeft = true;
            updateViews();
            if (clearListener != null) {
                clearListener.invoke();
            }
        }
    }

    public void setSelectionListener(@Nullable SelectionListener listener) {
        selectionListener = listener;
    }

    public void setClearListener(@Nullable ClearListener listener) {
        clearListener = listener;
    }

    /**
     * A selection stroke is drawn only when the secondary item is not a DCCON, and only on the
     * selected side. The close button shows only on the secondary item's side: with primaryOnLeft
     * true the right one is visible and the left one is hidden.
     */
    public void updateVisibility() {
        if (!hasSecondaryItem())
            return;

        views.leftStroke.setVisibility(secondaryItem != null && secondaryItem.getType() != ItemType.DCCON && selectedSide == Side.LEFT ? VISIBLE : GONE);
        views.rightStroke.setVisibility(secondaryItem != null && secondaryItem.getType() != ItemType.DCCON && selectedSide == Side.RIGHT ? VISIBLE : GONE);
        views.leftClose.setVisibility(primaryOnLeft ? GONE : VISIBLE);
        views.rightClose.setVisibility(primaryOnLeft ? VISIBLE : GONE);
    }
}
