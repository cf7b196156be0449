/*
 * Click handler for the export quality choices in VideoMakerMVActivity. It closes the render
 * dialog if it is open, stores a quality level on the activity, then asks the interstitial ad
 * manager to show an ad with an ExportAdClosedListener bound to the same activity. The action
 * given at construction picks the level.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;

public final class QualityClickListener  implements View.OnClickListener{
    public final int action;

    public final VideoMakerMVActivity activity;

    public QualityClickListener(VideoMakerMVActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view){
        // Action 0 gives level 1, 1 gives level 2, and any other value gives
        // level 3.
        switch (action) {
            case 0:{
                final Dialog renderDialog = activity.renderDialog;
                // The null and isShowing checks let a click work before the dialog exists or after
                // it has closed.
                if (renderDialog != null && renderDialog.isShowing()) {
                    activity.renderDialog.dismiss();
                }
                // The level is stored before the ad call, so it is already set on the activity
                // when ExportAdClosedListener is created and the ad flow starts.
                activity.qualityLevel = 1;
                InterstitialAdManager.getInstance().showAd(activity, new ExportAdClosedListener(activity));
                return;
            }
            case 1:{

                final Dialog renderDialog = activity.renderDialog;
                if (renderDialog != null && renderDialog.isShowing()) {
                    activity.renderDialog.dismiss();
                }
                activity.qualityLevel = 2;
                InterstitialAdManager.getInstance().showAd(activity, new ExportAdClosedListener(activity));
                return;
            }
            default:{

                final Dialog renderDialog = activity.renderDialog;
                if (renderDialog != null && renderDialog.isShowing()) {
                    activity.renderDialog.dismiss();
                }
                activity.qualityLevel = 3;
                InterstitialAdManager.getInstance().showAd(activity, new ExportAdClosedListener(activity));
                return;
            }
        }
    }
}
