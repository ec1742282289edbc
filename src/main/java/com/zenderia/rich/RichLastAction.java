/*
 * Enumerates four kinds of last action: paste, enter, typing and paste-like input.
 */
package com.zenderia.rich;

public enum RichLastAction {

    PASTE,
    ENTER,
    TYPING,
    PASTE_LIKE_INPUT,

}
