/*
 * Forwards process lifecycle events to AppOpenAdManager. Only ON_START is passed on, to
 * onMoveToForeground, and only when no logger is given or the logger approves the call.
 */
package videoeditor.musicvideomaker.mvedit.extension.requestad;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenAdManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenAdManager appOpenAdManager;

  public AppOpenAdManager_LifecycleAdapter(AppOpenAdManager appOpenAdManager) {
    this.appOpenAdManager = appOpenAdManager;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // ON_ANY passes are ignored because the manager has no ON_ANY handler.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        appOpenAdManager.onMoveToForeground();
      }
    }
  }
}
