/*
 * Holds two private static guards that ignore their argument and always throw
 * UnsupportedOperationException with the same message.
 */
package app.util.internal;

public final class UnusableHelper {
    private static final void guardFirst(Object first) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }

    private static final void guardSecond(Object second) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }
}
