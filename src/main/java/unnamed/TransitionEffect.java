/*
 * Draws one bitmap segment on a GlCanvas over three phases of a normalized time. Below 0.2 it
 * draws a faded start, from 0.2 to 0.8 it draws plainly while a RectInterpolator advances, and
 * above 0.8 it draws a faded end. The interpolator is built from the segment's imageRect, destRect
 * and bounds and chosen by direction, either on reset or on the first draw that lacks one.
 */
package unnamed;

public final class TransitionEffect extends SingleBitmapSegment {
    /**
     * 0 zooms from a center fit between 1.0 and 1.1, 1 and 2 slide with offsets -0.4 and 0.4, and
     * any other value builds no transition.
     */
    public final int direction;
    public RectInterpolator transition;

    public TransitionEffect(int duration, int direction) {
        // The duration is kept in the inherited count field.
        this.count = duration;
        this.direction = direction;
    }

    @Override
    public final void onReset() {
        // Rebuilds the transition after the parent reset so that it uses the segment's current
        // rects.
        super.onReset();
        this.createTransition();
    }

    @Override
    public final void applyValue(GlCanvas canvas, float time) {
        if (!this.enabled) {
            return;
        }

        if (this.segmentData == null || this.segmentData.source == null || this.bounds.isEmpty()) {
            return;
        }

        // Built here if onReset did not; it stays null for an empty imageRect or bounds, or
        // direction outside 0 to 2, and then nothing is drawn.
        if (transition == null) {
            this.createTransition();
            if (transition == null) {
                return;
            }
        }
        double in_factor = 0.2;
        double out_factor = 0.8;

        if (time < in_factor) { //For the start
            this.transition.setProgress(0.0F);
            // Direction 0 starts at 0; the other directions fall from 1, e.g. time 0.1 gives 1 -
            // 0.5 = 0.5.
            float startScale = (this.direction == 0) ? 0.0F : (1.0F - 5 * time);
            BitmapTexture texture = this.segmentData.source;
            canvas.drawFadedBitmap(texture, -1, startScale, this.segmentData.destRect, this.bounds);
            return;
        }

        //For the end
        else if (time > out_factor) {
            // Rises from 0 at time 0.8 to 1 at time 1.0; time 0.9 gives 0.5.
            float alpha = (time - 0.8F) * 5 * 1.0f;
            BitmapTexture texture = this.segmentData.source;
            canvas.drawFadedBitmap(texture, -1, alpha, this.segmentData.destRect, this.bounds);
            return;
        }

        // Maps 0.2..0.8 onto 0..1: time 0.5 gives 0.3 / 0.6 = 0.5. Times of exactly 0.2 or 0.8
        // land in this branch.
        float progress = (time - 0.2F) * 1.0F / 0.6F;
        float startScale = 0.0F;
        float range = 1.0F;
        float finalAlpha = startScale + progress * range;
        this.transition.setProgress(finalAlpha);
        BitmapTexture texture = this.segmentData.source;
        canvas.drawBitmap(this.segmentData.destRect, this.bounds, texture);
    }

    public final void createTransition() {
        if (this.segmentData == null || this.segmentData.imageRect.isEmpty() || this.bounds.isEmpty()) {
            return;
        }
        RectInterpolator animator = null;

        switch (this.direction) {
            case 0: {
                animator = new CenterFitRectAnimator(this.segmentData.imageRect, this.segmentData.destRect,
                        this.bounds, 1.0F, 1.1F);
                break;
            }
            case 1: {
                animator = new SlideRectAnimator(this.segmentData.imageRect,
                        this.segmentData.destRect, this.bounds, -0.4F);
                break;
            }
            case 2: {
                animator = new SlideRectAnimator(this.segmentData.imageRect,
                        this.segmentData.destRect, this.bounds, 0.4F);
                break;
            }
            default: {
                return;
            }
        }
        this.transition = animator;
    }

    @Override
    public final int getLayer() {
        return 1;
    }
}
