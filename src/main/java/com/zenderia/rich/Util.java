/*
 * Helpers that map a RichEditText's selection and offsets onto its Layout lines. getSelectedLines
 * turns the selection bounds into line indices. findLineStart walks from a visual line back toward
 * the newline that begins its paragraph. Both read the view's current Layout, so they are meant to
 * run after layout.
 */
package com.zenderia.rich;

import android.text.Editable;
import android.text.Layout;
import android.text.Selection;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Util {

    /**
     * Returns {startLine, endLine}; a selection bound of -1 (no selection) leaves that slot at 0.
     */
    public static int[] getSelectedLines(RichEditText richNote) {
        Editable text = richNote.getText();
        int selectionStart = Selection.getSelectionStart(text);
        int selectionEnd = Selection.getSelectionEnd(text);
        Layout layout = richNote.getLayout();
        int[] res = new int[2];
        if (selectionStart != -1) {
            res[0] = layout.getLineForOffset(selectionStart);
        }
        if (selectionEnd != -1) {
            res[1] = layout.getLineForOffset(selectionEnd);
        }
        return res;
    }

    /**
     * 라인 텍스트의 첫 글자 위치
     *
     * @param richNote - RichNoteEditText { RichText }
     * @param line     - 검색할 줄
     */
    public static int findLineStart(@NonNull RichEditText richNote, int line) {
        try {
            Layout layout = richNote.getLayout();
            int start = 0;
            if (line > 0) {
                try {
                    start = layout.getLineStart(line);
                } catch (Exception e) {
                    // Record the current text in the crash log
                    FirebaseCrashlytics logger = FirebaseCrashlytics.getInstance();
                    // If getLineStart failed, start stays 0 after logging, so the method goes on
                    // to return 0.
                    String message = String.valueOf(richNote.getText());
                    logger.log(message);
                }
                if (start > 0) {
                    String text = richNote.getText().toString();
                    char ch = text.charAt(start - 1);
                    while (line > 0 && ch != '\n') {
                        start = layout.getLineStart(--line);
                        if (start > 1)
                            ch = text.charAt(start - 1);
                        else
                            return start;
                    }
                    return start;
                }
                return start;
            }
            return start;
        } catch (Exception e) {
            return -1;
        }
    }

}
