package app.breadcrumb;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.g_2;

public class LoggingBreadcrumbHandler implements BreadcrumbHandler {

  /**
   * Ignores the event and passes only a fixed message, so a null event is accepted.
   */
  @Override
  public void onRegisterFailed(@Nullable BreadcrumbEvent event) {
    g_2.f().b("Could not register handler for breadcrumbs events.");
  }
}
