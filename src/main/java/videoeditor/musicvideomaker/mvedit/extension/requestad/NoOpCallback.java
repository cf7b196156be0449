/*
 * An AdDismissCallback whose onComplete does nothing, for ad shows that need no follow-up step.
 */
package videoeditor.musicvideomaker.mvedit.extension.requestad;

public final class NoOpCallback implements AppOpenAdManager.AdDismissCallback {
    @Override
    public void onComplete() {
    }
}
