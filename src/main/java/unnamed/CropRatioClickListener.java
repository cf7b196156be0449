/*
 * A single click-listener class serves every button on the crop screen, and the action code passed
 * at construction tells the buttons apart. Most codes call the activity's setAspectRatio with a
 * width, a height, and the button and label ids for that ratio. The remaining codes go back, start
 * the crop, switch between rectangle and oval shapes, or free the ratio.
 */
package unnamed;

import android.view.View;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.editphoto.CropMVActivity;
import videoeditor.musicvideomaker.mvedit.viewmv.photocropper.CropPhotoView;

public final class CropRatioClickListener implements View.OnClickListener {
    public final CropMVActivity activity;
    public final int action;

    public CropRatioClickListener(CropMVActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Codes map to ratios in no numeric order (13 is 1:1, 1 is 3:5), so the code each button
        // is given and this switch must agree; any unlisted code, including negatives and 17 or
        // above, falls through to 4:3.
        switch (action) {
            case 0: {
                activity.onBackPressed();
                return;
            }
            case 1: {
                // The last two arguments are the button and label ids, the same kind of ids that
                // case 12 highlights directly.
                activity.setAspectRatio(3, 5, R.id.ratio_3_5, R.id.tvRatio35);
                return;
            }
            case 2: {
                activity.setAspectRatio(5, 3, R.id.ratio_5_3, R.id.tvRtio53);
                return;
            }
            case 3: {
                activity.setAspectRatio(4, 5, R.id.ratio_4_5, R.id.tvRatio45);
                return;
            }
            case 4: {
                activity.setAspectRatio(5, 4, R.id.ratio_5_4, R.id.tvRatio54);
                return;
            }
            case 5: {
                activity.setAspectRatio(9, 16, R.id.ratio_9_16, R.id.tvRatio916);
                return;
            }
            case 6: {
                activity.setAspectRatio(16, 9, R.id.ratio_16_9, R.id.tvRatio169);
                return;
            }
            case 7: {
                activity.setAspectRatio(10, 16, R.id.ratio_10_16, R.id.tvRatio1016);
                return;
            }
            case 8: {
                activity.setAspectRatio(16, 10, R.id.ratio_16_10, R.id.tvRatio1610);
                return;
            }
            // This only starts the asynchronous crop; nothing here waits for or handles its
            // result.
            case 9: {
                ((CropBinding) activity.binding).cropPhotoView.getCroppedImageAsync();
                return;
            }
            // The rectangle and oval cases mirror each other: the shape is set on the crop view,
            // its indicator is shown, and the other is made INVISIBLE so its layout space stays
            // reserved, then the matching button is selected.
            case 10: {
                ((CropBinding) activity.binding).cropPhotoView.setCropShape(CropPhotoView.CropShape.RECTANGLE);
                ((CropBinding) activity.binding).viewSquare.setVisibility(View.VISIBLE);
                ((CropBinding) activity.binding).viewOval.setVisibility(View.INVISIBLE);
                ((CropBinding) activity.binding).btnRec.setSelected(true);
                ((CropBinding) activity.binding).btnOval.setSelected(false);
                return;
            }
            case 11: {
                ((CropBinding) activity.binding).cropPhotoView.setCropShape(CropPhotoView.CropShape.OVAL);
                ((CropBinding) activity.binding).viewOval.setVisibility(View.VISIBLE);
                ((CropBinding) activity.binding).viewSquare.setVisibility(View.INVISIBLE);
                ((CropBinding) activity.binding).btnOval.setSelected(true);
                ((CropBinding) activity.binding).btnRec.setSelected(false);

                return;
            }
            // Free ratio: fixed aspect is turned off, and because setAspectRatio is not called,
            // the custom button and label are highlighted here.
            case 12: {
                ((CropBinding) activity.binding).cropPhotoView.setFixedAspectRatio(false);
                activity.highlightRatioButton(R.id.ratioCustom);
                activity.highlightRatioLabel(R.id.tvRatioCustom);
                return;
            }
            case 13: {
                activity.setAspectRatio(1, 1, R.id.ratio_1_1, R.id.tvRatio11);
                return;
            }
            case 14: {
                activity.setAspectRatio(2, 3, R.id.ratio_2_3, R.id.tvRatio23);
                return;
            }
            case 15: {
                activity.setAspectRatio(3, 2, R.id.ratio_3_2, R.id.tvRatio32);
                return;
            }
            case 16: {
                activity.setAspectRatio(3, 4, R.id.ratio_3_4, R.id.tvRatio34);
                return;
            }
            default: {
                activity.setAspectRatio(4, 3, R.id.ratio_4_3, R.id.tvRatio43);
                return;
            }
        }
    }
}
