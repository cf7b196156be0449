package unnamed;

import android.content.DialogInterface;

/**
 * Listener that DialogBuilder sets for the positive button; every click is forwarded and which is
 * ignored.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final DialogBuilder.DialogCallback listener;

    public ConfirmClickListener(DialogBuilder.DialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Call the method in the callback that should handle a positive button click.
        listener.onConfirm();
    }
}
