/*
 * Listener for three scroll phases: started, idle and stopped.
 */
package app.recycler;

public interface ScrollStateCallbacks {
  void onScrollStarted();
  void onScrollIdle();
  void onScrollStopped();
}
