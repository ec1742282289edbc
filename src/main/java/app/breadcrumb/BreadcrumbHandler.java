/*
 * Callback for when a Crashlytics breadcrumb handler fails to register; the event may be null.
 */
package app.breadcrumb;

import androidx.annotation.Nullable;

public interface BreadcrumbHandler {

  void onRegisterFailed(
      @Nullable com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler event);
}
