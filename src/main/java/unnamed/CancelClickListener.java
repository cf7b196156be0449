package unnamed;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final DialogBuilder.DialogCallback callback;

    public CancelClickListener(DialogBuilder.DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every button, whatever which is, calls onCancel; onConfirm is never called here.
        callback.onCancel();
    }
}
