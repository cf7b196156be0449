package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final DialogBuilder.DialogCallback callback;

    public DialogClickListener(DialogBuilder.DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every button, whatever which is, calls onPositive; onNegative is never called here.
        callback.onPositive();
    }
}
