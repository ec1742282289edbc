/*
 * Unchecked exception with a fixed message, marked deprecated through Kotlin's Deprecated
 * annotation.
 */
package app.save;

import kotlin.Deprecated;

@Deprecated(
    message = "This exception is deprecated and is never thrown"
)
public final class SaveBodyAbandonedException extends RuntimeException {
  public SaveBodyAbandonedException() {
    super("Save body abandoned");
  }
}
