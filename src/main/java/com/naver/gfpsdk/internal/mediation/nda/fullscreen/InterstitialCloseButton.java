/*
 * A close/skip control for a full-screen interstitial that shows a countdown, a skip button or a
 * close icon, and animates between them. The layout is inflated in the constructor and the four
 * child views are looked up by id. Callers show the countdown with showCountText, refresh it with
 * updateCount, and then switch to the skip button (showSkipButton) or the close icon
 * (showCloseIcon). Click listeners are stored in fields and attached to whichever icon the current
 * state or animation makes visible. The animation callbacks share the textAlpha field with
 * setCount, and share currentAnimator with each other, which stops a second transition from
 * starting.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.mediation.nda.R;

import java.text.MessageFormat;

public final class InterstitialCloseButton extends FrameLayout {

    public final TextView countText;
    public final ImageView closeIcon;
    public final ImageView skipButton;
    public final TextView skipText;

    public final String countFormat;
    public final int activeTextColor;
    public final int inactiveTextColor;
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator(1.3f);

    /**
     * Current fade factor for the countdown text, from 0 to 1. applyTextAlpha writes it, and
     * setCount and updateCount read it, so a redraw during the fade keeps the faded colour.
     */
    public float textAlpha = 1.0f;
    /**
     * While this is non-null, showCloseIcon and showSkipButton return without doing anything. Only
     * the end and cancel callbacks of showSkipButton set it back to null.
     */
    public AnimatorSet currentAnimator;

    /**
     * The two listeners are kept here so that later visibility changes and animation starts can
     * attach them, even when the target icon was hidden when the setter was called.
     */
    public OnClickListener closeClickListener;
    public OnClickListener skipClickListener;

    public InterstitialCloseButton(Context context) {
        this(context, null);
    }

    public InterstitialCloseButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterstitialCloseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources resources = getResources();
        // 카운트 텍스트 수행값 색상
        activeTextColor = resources.getColor(R.color.gfp__ad__fullscreen_video_close_counter, null);
        inactiveTextColor = resources.getColor(R.color.gfp__ad__fullscreen_video_button_text, null);
        // 카운트 표시 텍스트
        countFormat = resources.getString(R.string.gfp__ad__interstitial_count_text);

        // The layout must be inflated into this view before the findViewById calls below, or they
        // would find no children.
        inflate(context, R.layout.gfp__ad__interstitial_close_button, this);

        countText = findViewById(R.id.gfp__ad__interstitial_count_text_button);
        closeIcon = findViewById(R.id.gfp__ad__interstitial_close_icon);
        skipButton = findViewById(R.id.gfp__ad__interstitial_skip_button);
        skipText = findViewById(R.id.gfp__ad__interstitial_skip_text_button);
    }

    /**
     * The listener is attached at once only if the close icon is visible and fully opaque.
     * Otherwise it is only stored, and showCloseIconOnly or an animation start attaches it later.
     */
    public void setCloseClickListener(@NonNull OnClickListener onClickListener) {
        closeClickListener = onClickListener;
        if (closeIcon.getVisibility() == View.VISIBLE && closeIcon.getAlpha() == 1.0f) {
            closeIcon.setOnClickListener(onClickListener);
        }
    }

    public void setSkipClickListener(@NonNull OnClickListener onClickListener) {
        skipClickListener = onClickListener;
        if (skipButton.getVisibility() == View.VISIBLE && skipButton.getAlpha() == 1.0f) {
            skipButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * Visibility is checked in a fixed order: a visible skip button gives an empty string, a
     * visible close icon gives that icon's content description, and otherwise the countdown text
     * is returned.
     */
    @NonNull
    public String getContentDescriptionText() {
        final CharSequence text;
        if (skipButton.getVisibility() == View.VISIBLE) {
            text = "";
        } else if (closeIcon.getVisibility() == View.VISIBLE) {
            text = closeIcon.getContentDescription();
        } else {
            text = countText.getText();
        }

        return text.toString();
    }

    /**
     * When withSkipText is true the count is ignored and only the close icon is shown.
     */
    public void showCountOrIcon(boolean withSkipText, int count) {
        if (withSkipText) {
            showCloseIconOnly();
        } else {
            showCountText(count);
        }
    }

    /**
     * The count is clamped to at least 1, so a count of 0 or less is shown as 1. The base colour
     * is re-applied with the current textAlpha.
     */
    public void updateCount(int count) {
        setCount(Math.max(1, count));
        countText.setTextColor(withAlpha(inactiveTextColor, textAlpha));
    }

    /**
     * The countdown is hidden, and the close icon is made visible, opaque and clickable.
     */
    public void hideCountText() {
        countText.setVisibility(View.GONE);
        showCloseIconOnly();
    }

    /**
     * The cross-fade waits 190 ms and then runs for 300 ms, moving the close icon's alpha from 0
     * to 1 and the skip button and skip text from 1 to 0.
     */
    public void showCloseIcon(boolean withAnimation) {
        if (currentAnimator == null) {
            AnimatorSet animatorSetFadeOutCount = new AnimatorSet();
            ValueAnimator alphaCrossFade = ValueAnimator.ofFloat(0.0f, 1.0f);
            alphaCrossFade.addUpdateListener(animation -> applyAlphaCrossfade(this, animation));
            alphaCrossFade.setDuration(300);
            alphaCrossFade.setStartDelay(190);
            alphaCrossFade.setInterpolator(interpolator);
            animatorSetFadeOutCount.play(alphaCrossFade);

            animatorSetFadeOutCount.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animator) {
                    closeIcon.setVisibility(View.VISIBLE);
                    // withAnimation decides which stored listener the close icon receives:
                    // skipClickListener when true, closeClickListener when false.
                    if (withAnimation) {
                        closeIcon.setOnClickListener(skipClickListener);
                    } else {
                        closeIcon.setOnClickListener(closeClickListener);
                    }
                    countText.setVisibility(View.GONE);

                    // A skip button that is already nearly transparent (alpha below 0.1) is hidden
                    // at the start instead of waiting for the fade to end.
                    if (skipButton.getAlpha() < 0.1f) {
                        skipButton.setVisibility(View.GONE);
                        skipText.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationEnd(@NonNull Animator animator) {
                    skipButton.setVisibility(View.GONE);
                    skipText.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animator) {
                    // do nothing
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animator) {
                    // do nothing
                }
            });
            currentAnimator = animatorSetFadeOutCount;
            animatorSetFadeOutCount.start();
        }
    }

    /**
     * withAnimation picks which icon fades in and which listener it gets: the skip button with
     * skipClickListener, or the close icon with closeClickListener. The other icon is hidden when
     * the animation starts.
     */
    public void showSkipButton(boolean withAnimation) {
        if (currentAnimator == null) {
            ImageView iconToAnimate = withAnimation ? skipButton : closeIcon;
            OnClickListener onClickToAnimate = withAnimation ? skipClickListener : closeClickListener;
            int rightItemMargin = iconToAnimate.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) iconToAnimate.getLayoutParams()).rightMargin
                : 0;
            // The countdown's right padding is animated from the icon's right margin up to this
            // dimension. For example, with a margin of 8 px and a dimension of 20 px,
            // paddingForImage is 12, the padding is 14 at the halfway point, and it ends at 20.
            int imageRightPadding = getContext().getResources().getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_close_button_text_padding_for_image);
            int paddingForImage = imageRightPadding - rightItemMargin;
            // Widths are read once, when the animation is set up. Before layout has run, getWidth
            // returns 0, so the animation would start from and grow by the wrong amounts. For
            // example, a count width of 100 and a skip text width of 160 give a growth of 60, so
            // the width is 130 at the halfway point.
            int countWidth = countText.getWidth();

            int textSkipWidth = skipText.getWidth() - countWidth;

            AnimatorSet animatorSet = new AnimatorSet();

            ValueAnimator alphaFadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);
            alphaFadeOut.addUpdateListener(animation -> applyTextAlpha(this, animation));
            alphaFadeOut.setDuration(200);
            alphaFadeOut.setInterpolator(interpolator);

            ValueAnimator alphaFadeCrossFade = ValueAnimator.ofFloat(0.0f, 1.0f);
            alphaFadeCrossFade.addUpdateListener(animation -> applyCrossfade(iconToAnimate, this, animation));
            alphaFadeCrossFade.setDuration(300);
            alphaFadeCrossFade.setStartDelay(200);
            alphaFadeCrossFade.setInterpolator(interpolator);

            // Grows the count text to the skip text width while moving its right padding towards the image padding
            ValueAnimator widthExpand = ValueAnimator.ofFloat(0.0f, 1.0f);
            widthExpand.addUpdateListener(animation -> applyWidthAnimation(this,
                countWidth, textSkipWidth, rightItemMargin, paddingForImage, animation));
            widthExpand.setDuration(500);
            widthExpand.setInterpolator(interpolator);

            // The three animators run together. The text fades out over 0–200 ms, the width grows
            // over 0–500 ms, and the icon fades in over 200–500 ms, so the icon appears only after
            // the text is gone.
            animatorSet.playTogether(alphaFadeOut, widthExpand, alphaFadeCrossFade);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animator) {
                    iconToAnimate.setVisibility(View.VISIBLE);
                    iconToAnimate.setOnClickListener(onClickToAnimate);
                    if (withAnimation) {
                        getCloseIcon().setVisibility(View.GONE);
                    } else {
                        getSkipButton().setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationEnd(@NonNull Animator animator) {
                    currentAnimator = null;
                }

                // On cancel, the padding is set straight to its final value, because the width
                // animator stops partway and would leave an in-between padding.
                @Override
                public void onAnimationCancel(@NonNull Animator animator) {
                    currentAnimator = null;
                    countText.setPadding(countText.getPaddingLeft(), countText.getPaddingTop(),
                        imageRightPadding, countText.getPaddingBottom());
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animator) {
                    // do nothing
                }
            });
            currentAnimator = animatorSet;
            animatorSet.start();
        }
    }

    @NonNull
    public ImageView getCloseIcon() {
        return closeIcon;
    }

    @NonNull
    public ImageView getSkipButton() {
        return skipButton;
    }

    /**
     * The number is passed to MessageFormat as a String, so no locale grouping separators are
     * inserted. The first place that string occurs in the result gets the active colour, scaled by
     * textAlpha. If the string is not found, the text is left unchanged.
     */
    public void setCount(int count) {
        String countString = String.valueOf(count);
        String fullText = MessageFormat.format(countFormat, countString);
        int startIndex = fullText.indexOf(countString);
        if (startIndex > -1) {
            SpannableString skipTextWithButton = new SpannableString(fullText);
            ForegroundColorSpan countSpan = new ForegroundColorSpan(withAlpha(activeTextColor, textAlpha));
            skipTextWithButton.setSpan(countSpan, startIndex, (startIndex + countString.length()), 0);
            countText.setText(new SpannableStringBuilder().append(skipTextWithButton), TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * The countdown's right padding is reset to the non-image dimension, which undoes any padding
     * left by an earlier skip transition.
     */
    public void showCountText(int count) {
        countText.setVisibility(View.VISIBLE);
        setCount(count);
        countText.setTextColor(withAlpha(inactiveTextColor, textAlpha));
        int paddingRight = getContext().getResources().getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_close_button_text_padding);
        countText.setPadding(countText.getPaddingLeft(), countText.getPaddingTop(), paddingRight, countText.getPaddingBottom());
    }

    /**
     * The close icon's alpha is forced to 1. This also lets later setCloseClickListener calls
     * attach the listener directly.
     */
    public void showCloseIconOnly() {
        closeIcon.setVisibility(View.VISIBLE);
        closeIcon.setAlpha(1.0f);
        closeIcon.setOnClickListener(closeClickListener);
        skipButton.setVisibility(View.GONE);
    }

    /**
     * Each frame, the close icon gets the animated value and the skip views get its complement, so
     * their alphas always add up to 1.
     */
    public static void applyAlphaCrossfade(@NonNull InterstitialCloseButton view, @NonNull ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        view.closeIcon.setAlpha(value);
        view.skipButton.setAlpha(1.0f - value);
        view.skipText.setAlpha(1.0f - value);
    }

    /**
     * Despite the parameter name, imageRightPadding receives the icon's right margin as the
     * starting padding. The padding then grows by paddingForImage scaled by the animated value.
     */
    public static void applyWidthAnimation(@NonNull InterstitialCloseButton view, int countOriginalWidth, int textDiff,
                                           int imageRightPadding, int paddingForImage, @NonNull ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        view.countText.setWidth(countOriginalWidth + (int) (textDiff * (value)));
        view.countText.setPadding(view.countText.getPaddingLeft(), view.countText.getPaddingTop(),
            imageRightPadding + (int) (paddingForImage * (value)), view.countText.getPaddingBottom());
    }

    /**
     * The chosen icon and the skip text fade in together with the same alpha.
     */
    public static void applyCrossfade(@NonNull ImageView iconToAnimate, @NonNull InterstitialCloseButton view,
                                      @NonNull ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        iconToAnimate.setAlpha(value);
        view.skipText.setAlpha(value);
    }

    // Redraws the count text with the current fade-out alpha
    public static void applyTextAlpha(@NonNull InterstitialCloseButton view, @NonNull ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        // The value is stored before setCount is called, so the span colour is built with this
        // frame's alpha.
        view.textAlpha = value;
        view.setCount(0);
        view.countText.setTextColor(view.withAlpha(view.inactiveTextColor, view.textAlpha));
    }

    /**
     * The colour's own alpha is scaled and rounded while its RGB stays the same. For example, an
     * alpha of 255 with a factor of 0.5 gives round(127.5) = 128.
     */
    public int withAlpha(int color, float alpha) {
        return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }
}
