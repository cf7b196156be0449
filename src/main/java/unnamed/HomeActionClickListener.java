/*
 * One click handler class whose behaviour is chosen by actionType at construction. Types 0 and 1
 * forward the clicked view's id to the activity. Type 2 opens a share chooser with a link to the
 * app's store page. Type 3 builds and shows the rate-us dialog and wires its buttons. Any other
 * value dismisses that dialog. The dialog is stored on the activity, so the type-4 listener
 * created for its "later" button can reach it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;

import videoeditor.musicvideomaker.mvedit.Application;
import videoeditor.musicvideomaker.mvedit.HomeMVActivity;
import videoeditor.musicvideomaker.mvedit.R;

public final class HomeActionClickListener implements View.OnClickListener {

    public final int actionType;
    public final HomeMVActivity activity;

    public HomeActionClickListener(HomeMVActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                activity.onActionClick(view.getId());
                break;
            }
            case 1: {
                activity.onActionClick(view.getId());
                break;
            }
            case 2: {

                // The link is built from the running app's package name.
                String shareBody = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                // Any failure to start the chooser is caught and printed, so the click does not
                // crash the screen.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT,"Sharing...");
                    intent.putExtra(Intent.EXTRA_TEXT,shareBody);
                    intent.setType("text/plain");
                    activity.startActivity(Intent.createChooser(intent,"Sharing..."));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The flag is set even when the share intent failed, because this line sits
                // outside the try block.
                Application.instance.appOpenAdManager.skipNextForeground = true;
                break;
            }
            case 3: {
                // Each click builds a new dialog and replaces the activity's previous reference.
                activity.rateDialog = new Dialog(activity);
                // Android requires requestFeature to run before setContentView, so the order of
                // these two calls is fixed.
                activity.rateDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                activity.rateDialog.setContentView(R.layout.dialog_rate_us);
                activity.rateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                RatingBar ratingBar = activity.rateDialog.findViewById(R.id.ratingBar);
                // Type 4 falls to the default branch, which dismisses rateDialog.
                activity.rateDialog.findViewById(R.id.btnLater).setOnClickListener(new HomeActionClickListener(activity, 4));
                activity.rateDialog.findViewById(R.id.btnSubmitRate).setOnClickListener(new RateSubmitClickListener(activity, ratingBar));
                activity.rateDialog.show();
                break;
            }
            default: {
                // Every type other than 0 to 3 lands here. This branch depends on case 3 having
                // already set activity.rateDialog.
                activity.rateDialog.dismiss();
                break;
            }
        }
    }
}
