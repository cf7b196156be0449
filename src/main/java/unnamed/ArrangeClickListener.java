/*
 * Click handler for the arrange screen that switches on a type code fixed at construction. Type 0
 * acts like the back button. Any other type posts the adapter's current photo list on the default
 * EventBus under "UPDATE_LIST_PHOTO" and then finishes the activity.
 */
package unnamed;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import videoeditor.musicvideomaker.mvedit.arrange.ArrangeMVActivity;

public final class ArrangeClickListener implements View.OnClickListener {
    public final int type;
    public final ArrangeMVActivity activity;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            default: {
                activity.getClass();
                EventBus.getDefault().post(new MessageEvent("UPDATE_LIST_PHOTO", activity.photoAdapter.getItems()));
                activity.finish();
                break;
            }
        }
    }

    public ArrangeClickListener(ArrangeMVActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
