package unnamed;

import videoeditor.musicvideomaker.mvedit.viewmv.labelview.LabelView;

/**
 * Adds a sticker centred on the label view once it has been laid out.
 */
public final class ViewPostRunnable implements Runnable {
    public final LabelView labelView;
    public final ImageTransformer sticker;

    public ViewPostRunnable(LabelView labelView, ImageTransformer sticker) {
        this.labelView = labelView;
        this.sticker = sticker;
    }

    @Override
    public final void run() {
        labelView.addSticker(sticker, 1);
    }
}
