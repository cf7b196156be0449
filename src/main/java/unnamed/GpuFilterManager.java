/*
 * Keeps an ordered list of GPUImage filter adjustments for photo editing and renders a bitmap
 * through all of them at once. The constructor fills seven entries in a fixed order: tone curve,
 * brightness, contrast, saturation, hue, vignette and sharpen. loadCurveFile replaces only the
 * first entry, and applyFilters chains each entry's current filter into one group in list order.
 * Positions matter: index 0 must be the curve, and index 1 is the brightness entry that
 * applyFilters logs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

public final class GpuFilterManager {
    public final Context context;
    public final GPUImage gpuImage;
    public final ArrayList<FilterAdjustment> filters;

    public GpuFilterManager(Context context) {
        this.context = context;
        this.gpuImage = new GPUImage(context);
        this.filters = new ArrayList<>();
        // This order is the order in which applyFilters chains the filters, and loadCurveFile
        // relies on the tone curve being at index 0.
        this.filters.add(new FilterAdjustment(24, new GPUImageToneCurveFilter(), 50, 0.0F, 100.0F));
        this.filters.add(new FilterAdjustment(12, new GPUImageBrightnessFilter(), 50, -0.5F, 0.5F));
        this.filters.add(new FilterAdjustment(1, new GPUImageContrastFilter(), 50, 0.5F, 1.5F));
        this.filters.add(new FilterAdjustment(16, new GPUImageSaturationFilter(), 50, 0.0F, 2.0F));
        this.filters.add(new FilterAdjustment(14, new GPUImageHueFilter(), 0, 0.0F, 360.0F));
        // The vignette is centered at (0.5, 0.5), uses black as its color, and starts at 0.3 and
        // ends at 0.75.
        this.filters.add(new FilterAdjustment(23, new GPUImageVignetteFilter(new PointF(0.5F, 0.5F), new float[]{0.0F, 0.0F, 0.0F}, 0.3F, 0.75F), 100, 0.3F, 0.75F));
        this.filters.add(new FilterAdjustment(3, new GPUImageSharpenFilter(), 50, -4.0F, 4.0F));
    }

    public final void loadCurveFile(String filename) {
        // An empty name puts a fresh entry with a plain tone curve and no label in place, so
        // history entries that hold the old one keep their curve.
        if (filename.isEmpty()) {
            filters.set(0, new FilterAdjustment(24, new GPUImageToneCurveFilter(), 50, 0.0F, 100.0F));
        } else {
            try {
                // The curve is read from the assets file before the list is touched. If the file
                // is missing or unreadable, the exception is logged and the existing entry at
                // index 0 stays as it was.
                GPUImageToneCurveFilter curveFilter = new GPUImageToneCurveFilter();
                curveFilter.setFromCurveFileInputStream(this.context.getResources().getAssets().open(filename));
                // Removing and then inserting at index 0 keeps seven entries with the curve first,
                // and the label records the asset file name.
                filters.remove(0);
                filters.add(0, new FilterAdjustment(24, curveFilter, 50, 0.0F, 100.0F));
                filters.get(0).filter = curveFilter;
                filters.get(0).label = filename;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }

        }
    }

    public final Bitmap applyFilters(Bitmap image) {
        gpuImage.setImage(image);
        ArrayList<GPUImageFilter> effects = new ArrayList<>();
        for (FilterAdjustment effect : this.filters) {
            effects.add(effect.filter);
        }
        LogUtils.e("Brightness: " + this.filters.get(1).percent);
        // A new filter group is built on every call from the current entries, so any replacement
        // made by loadCurveFile is used on the next render.
        gpuImage.setFilter(new GPUImageFilterGroup(effects));
        return gpuImage.getBitmapWithFilterApplied();

    }
}
