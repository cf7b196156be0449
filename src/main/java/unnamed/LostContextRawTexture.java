/*
 * A raw texture that cannot rebuild its content. Binding succeeds only while the content is still
 * valid; otherwise it logs a warning and reports failure to the caller.
 */
package unnamed;

import com.blankj.utilcode.util.LogUtils;

public final class LostContextRawTexture extends RawTextureBase {

    @Override
    public final boolean onBind(GlCanvas canvas) {
        if (isContentValid()) return true;

        LogUtils.w("RawTexture", "lost the content due to context change");
        return false;
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean isOpaque() {
        // Reported as not opaque, so it is treated as possibly containing transparency.
        return false;
    }

}
