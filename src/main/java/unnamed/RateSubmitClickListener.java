package unnamed;

import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import videoeditor.musicvideomaker.mvedit.HomeMVActivity;
import videoeditor.musicvideomaker.mvedit.R;

/**
 * Submit button of Home's rate dialog: reads the stars given, thanks the user and closes the dialog.
 */
public final class RateSubmitClickListener implements View.OnClickListener {
    public final HomeMVActivity activity;
    public final RatingBar ratingBar;

    public RateSubmitClickListener(HomeMVActivity activity, RatingBar ratingBar) {
        this.activity = activity;
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onClick(View v) {
        int stars = Math.round(ratingBar.getRating());
        Toast.makeText(activity, activity.getString(R.string.rate_thanks, stars), Toast.LENGTH_SHORT).show();
        activity.rateDialog.dismiss();
    }
}
