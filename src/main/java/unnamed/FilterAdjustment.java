/*
 * Pairs one GPUImage filter with a percentage and a min/max range, and pushes the mapped value
 * into the filter once, during construction. The constructor picks the setter by the filter's
 * runtime type. For the highlight/shadow filter, the same value goes to both highlights and
 * shadows, and a filter of any other type is left unchanged. percent and the range are final, so a
 * different value needs a new instance; label and filter stay writable.
 */
package unnamed;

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

public final class FilterAdjustment {

    /**
     * Empty by default; nothing in this class sets it.
     */
    public String label = "";
    public final int percent;
    public final int type;
    public final float minValue;
    public final float maxValue;
    /**
     * Not final, but assigning a new filter later skips the value setup that the constructor
     * performs.
     */
    public GPUImageFilter filter;

    public FilterAdjustment(int type, GPUImageFilter filter, int percent, float minValue, float maxValue) {
        this.type = type;
        this.filter = filter;
        this.percent = percent;
        this.minValue = minValue;
        this.maxValue = maxValue;
        if (filter instanceof GPUImageBrightnessFilter gpuImageBrightnessFilter) {
            gpuImageBrightnessFilter.setBrightness(getValue());
        } else if (filter instanceof GPUImageContrastFilter gpuImageContrastFilter) {
            gpuImageContrastFilter.setContrast(getValue());
        } else if (filter instanceof GPUImageHueFilter gpuImageHueFilter) {
            gpuImageHueFilter.setHue(getValue());
        } else if (filter instanceof GPUImageSaturationFilter gpuImageSaturationFilter) {
            gpuImageSaturationFilter.setSaturation(getValue());
        } else if (filter instanceof GPUImageExposureFilter gpuImageExposureFilter) {
            gpuImageExposureFilter.setExposure(getValue());
        } else if (filter instanceof GPUImageWhiteBalanceFilter) {
            ((GPUImageWhiteBalanceFilter) this.filter).setTemperature(getValue());
        } else if (filter instanceof GPUImageHighlightShadowFilter) {
            ((GPUImageHighlightShadowFilter) this.filter).setHighlights(getValue());
            ((GPUImageHighlightShadowFilter) this.filter).setShadows(getValue());
        } else if (filter instanceof GPUImageMonochromeFilter) {
            ((GPUImageMonochromeFilter) this.filter).setIntensity(getValue());
        } else if (filter instanceof GPUImageVignetteFilter) {
            ((GPUImageVignetteFilter) this.filter).setVignetteStart(getValue());
        } else if (filter instanceof GPUImageSharpenFilter) {
            ((GPUImageSharpenFilter) this.filter).setSharpness(getValue());
        }
    }

    public float getValue() {
        // Maps 0 to 100 percent linearly onto minValue to maxValue in float arithmetic: percent 50
        // with range -0.5 to 0.5 gives 1.0 * 50 / 100 - 0.5 = 0.0. percent is not clamped, so 150
        // gives 1.0, beyond maxValue.
        return (maxValue - minValue) * percent / 100.0F + minValue;
    }
}
