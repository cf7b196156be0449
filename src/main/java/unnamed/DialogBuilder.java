/*
 * Builds and shows a cancelable two-button alert with the app icon; the positive button calls the
 * callback's onConfirm through ConfirmClickListener, and the negative button goes through
 * CancelClickListener.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import videoeditor.musicvideomaker.mvedit.R;

public final class DialogBuilder {

    public static AlertDialog showDialog(BaseBindingActivity activity, String title, String message,
                                         String positive, String negative, final DialogCallback listener) {
        // Because the dialog is cancelable, Back or a tap outside closes it without either button
        // listener firing.
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(true)
                .setPositiveButton(positive, new ConfirmClickListener(listener))
                .setNegativeButton(negative, new CancelClickListener(listener))
                .show();
    }


    // Define the callback interface
    public interface DialogCallback {
        void onCancel();
        void onConfirm();
    }


}
