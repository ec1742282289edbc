/*
 * Write actions, each carrying the string label it stands for.
 */
package com.zenderia.app.type;

/**
 * The labels are write, modify and validate.
 */
public enum  WriteActionType {
    WRITE("write"),
    MODIFY("modify"),
    VALIDATE("validate");

    private final String label;

    WriteActionType(final String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
