/*
 * Supplies a View on request; implementations may return null.
 */
package app.cache;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface ViewProvider {
  @Nullable View getView();
}
