package app.model.notice;

import org.jetbrains.annotations.Nullable;

/**
 * How the notice lists treat an alarm whose writer matches a block rule. An alarm of a post or a
 * comment (the PostType codes) has a writer the rules can match, so a blocked one is hidden; an
 * alarm of any other type stays in the list.
 */
public final class KeywordListMode {

    /**
     * The alarm type as a PostType, or null when it is neither a post nor a comment code.
     */
    @Nullable
    public static PostType fromValue(@Nullable String alarmType) {
        for (PostType type : PostType.values()) {
            if (type.getCode().equals(alarmType)) {
                return type;
            }
        }
        return null;
    }

    public static boolean hidesBlocked(@Nullable PostType mode) {
        return mode != null;
    }

    private KeywordListMode() {
    }
}
