package unnamed;

import android.graphics.PointF;
import android.widget.SeekBar;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import videoeditor.musicvideomaker.mvedit.editphoto.PhotoEditorMVActivity;

/**
 * The adjust panel's slider. A user move replaces the editor's entry of the adjustment being
 * edited (adjustType) with a new one at that percent and a new filter of its kind, so history
 * entries keep their own filters; a kind not in the list yet is added at the end. The label shows
 * progress - 50, and the preview is redrawn when the finger lifts.
 */
public final class AdjustSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditorMVActivity activity;

    public AdjustSeekBarListener(PhotoEditorMVActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        int type = activity.adjustType;
        ArrayList<FilterAdjustment> filters = activity.filterManager.filters;
        int index = -1;
        for (int i = 0; i < filters.size(); i++) {
            if (filters.get(i).type == type) {
                index = i;
                break;
            }
        }
        float[] range = index >= 0
                ? new float[]{filters.get(index).minValue, filters.get(index).maxValue}
                : defaultRange(type);
        FilterAdjustment adjustment = new FilterAdjustment(type, newFilter(type), progress, range[0], range[1]);
        if (index >= 0) {
            filters.set(index, adjustment);
        } else {
            filters.add(adjustment);
        }
        ((PhotoEditorBinding) activity.binding).layoutAdjust.tvTuneProgress.setText(String.valueOf(progress - 50));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        activity.updatePreviewBitmap();
    }

    /**
     * A fresh filter for an adjustment type (the types of GpuFilterManager and the four the panel
     * adds: 17 exposure, 22 white balance, 18 highlight, 19 monochrome).
     */
    public static GPUImageFilter newFilter(int type) {
        switch (type) {
            case 12:
                return new GPUImageBrightnessFilter();
            case 1:
                return new GPUImageContrastFilter();
            case 16:
                return new GPUImageSaturationFilter();
            case 14:
                return new GPUImageHueFilter();
            case 23:
                return new GPUImageVignetteFilter(new PointF(0.5F, 0.5F), new float[]{0.0F, 0.0F, 0.0F}, 0.3F, 0.75F);
            case 3:
                return new GPUImageSharpenFilter();
            case 17:
                return new GPUImageExposureFilter();
            case 22:
                return new GPUImageWhiteBalanceFilter();
            case 18:
                return new GPUImageHighlightShadowFilter();
            case 19:
                return new GPUImageMonochromeFilter();
            default:
                return new GPUImageFilter();
        }
    }

    /**
     * Ranges of the types that GpuFilterManager does not start with; 50 is no change for exposure
     * and white balance, 0 for monochrome.
     */
    public static float[] defaultRange(int type) {
        switch (type) {
            case 17:
                return new float[]{-1.0F, 1.0F};
            case 22:
                return new float[]{3000.0F, 7000.0F};
            case 18:
                return new float[]{0.0F, 1.0F};
            case 19:
                return new float[]{0.0F, 1.0F};
            default:
                return new float[]{0.0F, 1.0F};
        }
    }
}
