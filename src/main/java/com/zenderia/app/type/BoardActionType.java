/*
 * Holds the single board action, delete, together with the string label it carries.
 */
package com.zenderia.app.type;

public enum BoardActionType {

    DELETE("board_del");

    public String getLabel() {
        return label;
    }

    private final String label;

    BoardActionType(final String label) {
        this.label = label;
    }
}
