/*
 * Single-method callback that receives the picked color as an int.
 */
package com.zenderia.rich.color;

/**
 * 퍼블릭 인터페이스임
 */
public interface ColorPickerListener {

    void onColorPicked(int color);

}
