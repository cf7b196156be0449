/*
 * Handles one button on the save screen, chosen by an action id fixed at construction. Id 0 goes
 * back and id 1 brings the home screen to the front. Ids 2 to 8 share activity.videoPath to a
 * fixed app package, and any other id opens the generic share. After a successful app share,
 * skipNextForeground is set on the application's app-open ad manager. A failed app share only
 * shows a short toast with the have_not_install_app string.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import videoeditor.musicvideomaker.mvedit.Application;
import videoeditor.musicvideomaker.mvedit.HomeMVActivity;
import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.SaveMVActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; it never changes after construction, so each listener
     * always does the same action.
     */
    public final int actionId;
    public final SaveMVActivity activity;

    public ActionClickListener(SaveMVActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.getClass();
                Intent intent = new Intent(activity, HomeMVActivity.class);
                // The existing home screen is reused and the activities above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            case 2:
                // shareToApp returns a boolean: only true sets skipNextForeground, and false falls
                // through to the not-installed toast.
                if (ShareUtils.shareToApp(activity, "com.facebook.katana", activity.videoPath)) {
                    Application.instance.appOpenAdManager.skipNextForeground = true;
                    return;
                }
                Toast.makeText(activity, activity.getString(R.string.have_not_install_app), Toast.LENGTH_SHORT).show();
                return;
            case 3:
            // Ids 3 and 4 share one branch, so both target the same package.
            case 4:
                if (ShareUtils.shareToApp(activity, "com.instagram.android", activity.videoPath)) {
                    Application.instance.appOpenAdManager.skipNextForeground = true;
                    return;
                }
                Toast.makeText(activity, activity.getString(R.string.have_not_install_app), Toast.LENGTH_SHORT).show();
                return;
            case 5:
                if (ShareUtils.shareToApp(activity, "com.facebook.orca", activity.videoPath)) {
                    Application.instance.appOpenAdManager.skipNextForeground = true;
                    return;
                }
                Toast.makeText(activity, activity.getString(R.string.have_not_install_app), Toast.LENGTH_SHORT).show();
                return;
            case 6:
                if (ShareUtils.shareToApp(activity, "com.twitter.android", activity.videoPath)) {
                    Application.instance.appOpenAdManager.skipNextForeground = true;
                    return;
                }
                Toast.makeText(activity, activity.getString(R.string.have_not_install_app), Toast.LENGTH_SHORT).show();
                return;
            case 7:
                if (ShareUtils.shareToApp(activity, "com.google.android.youtube", activity.videoPath)) {
                    Application.instance.appOpenAdManager.skipNextForeground = true;
                    return;
                }
                Toast.makeText(activity, activity.getString(R.string.have_not_install_app), Toast.LENGTH_SHORT).show();
                return;
            case 8:
                if (ShareUtils.shareToApp(activity, "com.zhiliaoapp.musically", activity.videoPath)) {
                    Application.instance.appOpenAdManager.skipNextForeground = true;
                    return;
                }
                Toast.makeText(activity, activity.getString(R.string.have_not_install_app), Toast.LENGTH_SHORT).show();
                return;
            default:
                // Every id outside 0 to 8 lands here, and the flag is set without checking any
                // result, unlike the app-specific branches.
                ShareUtils.shareToOthers(activity, activity.videoPath);
                Application.instance.appOpenAdManager.skipNextForeground = true;
                return;
        }
    }
}
