/*
 * Handles a failed breadcrumb handler registration by writing one debug line to the Crashlytics
 * logger. The event argument is ignored, so a null event behaves the same.
 */
package app.breadcrumb;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.Logger;

public class LoggingBreadcrumbHandler implements BreadcrumbHandler {

  @Override
  public void onRegisterFailed(
      @Nullable com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler event) {
    Logger.getLogger().d("Could not register handler for breadcrumbs events.");
  }
}
