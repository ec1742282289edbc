/*
 * A vertical brightness slider: it keeps the hue and saturation of a base color, paints a gradient
 * from that color at HSV value 0 to value 1, and maps the vertical touch position to a value
 * between 0 and 1. Colors arrive through setColor or a bound wheel, and the resulting color goes
 * out through colorState to registered observers. onTouchEvent hands down and move events to
 * touchHelper and sends up events straight to updateValueFromTouch. onSizeChanged must run before
 * useful drawing, because it sets inset and builds the indicator triangle that onDraw shifts by
 * value. When onlyUpdateOnTouchEventUp is set, drags only redraw, and observers get the final
 * color on release.
 */
package com.zenderia.app.view.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.defaults.colorpicker.ColorWheelView;

import unnamed.ColorEmitter;
import unnamed.ColorObservable;
import unnamed.ColorObserver;
import unnamed.SliderColorObserver;
import unnamed.TouchEventHandler;
import unnamed.TouchValueReceiver;

public class ColorVerticalSliderView extends View implements ColorObservable, TouchValueReceiver {
    /**
     * Margin at the top and bottom of the track, and also the indicator's width; onSizeChanged
     * sets it to a quarter of the view width.
     */
    protected float inset;
    private boolean onlyUpdateOnTouchEventUp;
    /**
     * Base color; only its hue and saturation are kept, because its brightness is always replaced
     * by value before anything is emitted.
     */
    protected int selectedColor = -1;

    @Nullable
    private ColorObservable colorWheel = null;

    @NonNull
    private ColorEmitter colorState = new ColorEmitter();

    @NonNull
    private Paint gradientPaint = new Paint(1);

    @NonNull
    private Paint indicatorPaint = new Paint(1);

    @NonNull
    private Paint borderPaint = new Paint(1);

    @NonNull
    private Path sliderPath = new Path();

    @NonNull
    private Path offsetPath = new Path();

    @NonNull
    private TouchEventHandler touchHelper = new TouchEventHandler(this);
    /**
     * Brightness in [0, 1], where 0 is the top of the track and 1 the bottom, as mapped in
     * updateValueFromTouch.
     */
    protected float value = 1.0f;

    @NonNull
    private final ColorObserver colorListener = new SliderColorObserver(this);

    public ColorVerticalSliderView(Context context) {
        this(context, null);
    }

    public ColorVerticalSliderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ColorVerticalSliderView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        // A zero stroke width draws a hairline one pixel wide.
        this.borderPaint.setStrokeWidth(0.0f);
        this.borderPaint.setColor(-16777216);
        this.indicatorPaint.setColor(-16777216);
        this.sliderPath.setFillType(Path.FillType.WINDING);
    }

    @Override
    public final void addListener(ColorObserver observer) {
        this.colorState.addListener(observer);
    }

    /**
     * Builds a gradient that runs diagonally from the base color at brightness 0 to full
     * brightness. It reads getWidth and getHeight, so called before layout it spans a zero-size
     * box; onSizeChanged calls it again for that reason.
     */
    public final void applyGradient(Paint paint) {
        float[] hsv = new float[3];
        Color.colorToHSV(this.selectedColor, hsv);
        hsv[2] = 0.0f;
        int shade = Color.HSVToColor(hsv);
        hsv[2] = 1.0f;
        paint.setShader(new LinearGradient(0.0f, 0.0f, getWidth(), getHeight(), shade, Color.HSVToColor(hsv), Shader.TileMode.CLAMP));
    }

    @Override
    public int getColor() {
        return this.colorState.getColor();
    }

    @Override
    public final void removeListener(ColorObserver observer) {
        this.colorState.removeListener(observer);
    }

    /**
     * With fromUser false the incoming color's brightness moves the indicator, and the color is
     * emitted unchanged. With fromUser true the slider keeps its value and overrides the color's
     * brightness. For example, for a color with V=0.8 while value is 0.5, the first case sets
     * value to 0.8 and the second emits the color at V=0.5.
     */
    public final void setColor(int color, boolean fromUser, boolean propagate) {
        this.selectedColor = color;
        applyGradient(this.gradientPaint);
        if (!fromUser) {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            this.value = hsv[2];
        } else {
            float[] hsv = new float[3];
            Color.colorToHSV(this.selectedColor, hsv);
            hsv[2] = this.value;
            color = Color.HSVToColor(hsv);
        }
        // Normally every call emits; in up-only mode a call emits only when propagate is true.
        if (!this.onlyUpdateOnTouchEventUp) {
            this.colorState.emit(color, fromUser, propagate);
        } else if (propagate) {
            this.colorState.emit(color, fromUser, true);
        }
        invalidate();
    }

    public void setOnlyUpdateOnTouchEventUp(boolean onlyUpdateOnTouchEventUp) {
        this.onlyUpdateOnTouchEventUp = onlyUpdateOnTouchEventUp;
    }

    /**
     * Clamps y to the track. For example, with width 40 and height 200, inset is 10, the track
     * spans 10 to 190, and y=100 gives (100-10)/180 = 0.5.
     */
    @Override
    public final void updateValueFromTouch(MotionEvent motionEvent) {
        float y = motionEvent.getY();
        float top = this.inset;
        float bottom = getHeight() - this.inset;
        if (y < top) {
            y = top;
        }
        if (y > bottom) {
            y = bottom;
        }
        this.value = (y - top) / (bottom - top);
        invalidate();
        // Action 1 is ACTION_UP; only the release marks the emission as final.
        boolean isUp = motionEvent.getActionMasked() == 1;
        if (this.onlyUpdateOnTouchEventUp && !isUp) {
            return;
        }
        ColorEmitter state = this.colorState;
        float[] hsv = new float[3];
        Color.colorToHSV(this.selectedColor, hsv);
        hsv[2] = this.value;
        state.emit(Color.HSVToColor(hsv), true, isUp);
    }

    /**
     * Registers colorListener on the wheel, then takes the wheel's color with fromUser true, so
     * the slider's current brightness is applied to it at once. The cast means the argument must
     * be a ColorWheelView.
     */
    public final void bindColorWheel(@NonNull ColorObservable wheel) {
        ((ColorWheelView) wheel).a(this.colorListener);
        setColor(wheel.getColor(), true, true);
        this.colorWheel = wheel;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float margin = this.inset;
        // The track starts at x=inset, leaving the strip from 0 to inset free for the indicator
        // triangle.
        canvas.drawRect(margin, margin, width, height - margin, this.gradientPaint);
        float borderMargin = this.inset;
        canvas.drawRect(borderMargin, borderMargin, width, height - borderMargin, this.borderPaint);
        // The triangle's tip sits at (inset, inset). Shifting it by value*(height-2*inset) puts
        // the tip at the same y that updateValueFromTouch maps to that value: the track top at 0
        // and the track bottom at 1.
        this.sliderPath.offset(0.0f, (height - (this.inset * 2.0f)) * this.value, this.offsetPath);
        canvas.drawPath(this.offsetPath, this.indicatorPaint);
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        applyGradient(this.gradientPaint);
        this.sliderPath.reset();
        // For example, width 40 gives inset 10, so the triangle is 20 tall and 10 wide with its
        // tip at (10, 10).
        this.inset = w * 0.25f;
        this.sliderPath.moveTo(0.0f, 0.0f);
        this.sliderPath.lineTo(0.0f, this.inset * 2.0f);
        this.sliderPath.lineTo(this.inset, this.inset);
        this.sliderPath.close();
    }

    @Override // android.view.View
    public final boolean onTouchEvent(@NonNull MotionEvent motionEvent) {
        // Codes 0, 1 and 2 are down, up and move. Returning true for these keeps the rest of the
        // gesture coming to this view; other actions such as cancel fall through to super.
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                updateValueFromTouch(motionEvent);
                return true;
            }
            if (actionMasked != 2) {
                return super.onTouchEvent(motionEvent);
            }
            this.touchHelper.handle(motionEvent);
            return true;
        }
        this.touchHelper.handle(motionEvent);
        return true;
    }
}
