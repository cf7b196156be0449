package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Draws textures with GLES 2.0 onto the current GL target of width x height pixels, top left at
 * (0, 0). Draws use the current opacity (setScale), offset (setOffset) and crop (setCropRect);
 * clearLayers starts a fresh layer with neither, onResume returns to the plain state, and
 * save/restore keep and bring back all three. Use it on the GL thread only.
 */
public final class GlCanvas implements EditorCallback {
    public int width;
    public int height;
    public float alpha = 1f;
    public float offsetX;
    public float offsetY;
    public RectF cropRect;
    public int cropMode;
    public Runnable refreshListener;
    public final ArrayList<BitmapTexture> layers = new ArrayList<>();

    public final ArrayDeque<Object[]> stack = new ArrayDeque<>();
    public final int[] savedFrameBuffer = new int[1];
    public final int[] savedViewport = new int[4];
    public final CanvasProgram program = new CanvasProgram();

    /**
     * Draws the part src (in the texture's pixels) of texture into dst (in canvas pixels), at
     * opacity times the canvas's.
     */
    public final void drawTexture(RawTextureBase texture, RectF src, RectF dst, float opacity) {
        if (texture == null || width <= 0 || height <= 0 || !texture.onBind(this)
                || texture.width <= 0 || texture.height <= 0) {
            return;
        }
        program.init();
        float left = (dst.left + offsetX) / width * 2f - 1f;
        float right = (dst.right + offsetX) / width * 2f - 1f;
        float top = 1f - (dst.top + offsetY) / height * 2f;
        float bottom = 1f - (dst.bottom + offsetY) / height * 2f;
        float u0 = src.left / texture.width;
        float u1 = src.right / texture.width;
        float v0 = src.top / texture.height;
        float v1 = src.bottom / texture.height;
        program.alpha = Math.max(0f, Math.min(1f, opacity * alpha));
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        if (cropRect != null) {
            GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
            GLES20.glScissor((int) cropRect.left, (int) (height - cropRect.bottom),
                    (int) cropRect.width(), (int) cropRect.height());
        }
        program.render(0f, texture.textureId,
                new float[]{left, bottom, right, bottom, left, top, right, top},
                new float[]{u0, v1, u1, v1, u0, v0, u1, v0});
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    @Override
    public final void drawBitmap(RectF sourceRect, RectF mappedRect, BitmapTexture bitmapTexture) {
        drawTexture(bitmapTexture, sourceRect, mappedRect, 1f);
    }

    /**
     * Draws like drawBitmap, faded out by fadeOut (0 draws it fully, 1 not at all).
     */
    @Override
    public final void drawFadedBitmap(BitmapTexture bitmapTexture, int frameIndex, float fadeOut, RectF src, RectF dst) {
        drawTexture(bitmapTexture, src, dst, 1f - fadeOut);
    }

    /**
     * Draws a framebuffer's texture over 0,0..w,h of the current target.
     */
    public final void drawFrameBuffer(FrameBuffer frameBuffer, int w, int h) {
        program.init();
        GLES20.glViewport(0, 0, w, h);
        program.alpha = 1f;
        program.render(0f, frameBuffer.textureId, GpuFilterBase.FULL_QUAD, GpuFilterBase.FULL_TEXTURE);
    }

    /**
     * Keeps the framebuffer and viewport a filter pass is about to change.
     */
    public final void beginFilter() {
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, savedFrameBuffer, 0);
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, savedViewport, 0);
    }

    /**
     * Brings back what beginFilter kept.
     */
    public final void endFilter() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, savedFrameBuffer[0]);
        GLES20.glViewport(savedViewport[0], savedViewport[1], savedViewport[2], savedViewport[3]);
    }

    public final void save() {
        stack.push(new Object[]{alpha, offsetX, offsetY, cropRect == null ? null : new RectF(cropRect), cropMode});
    }

    public final void restore() {
        Object[] state = stack.poll();
        if (state == null) {
            return;
        }
        alpha = (Float) state[0];
        offsetX = (Float) state[1];
        offsetY = (Float) state[2];
        cropRect = (RectF) state[3];
        cropMode = (Integer) state[4];
    }

    /**
     * Scale here is the opacity of the next draws, 0..1.
     */
    @Override
    public final void setScale(float opacity) {
        alpha = opacity;
    }

    @Override
    public final void setOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
    }

    /**
     * Later draws only reach the rectangle x, y, w, h; mode is kept with it.
     */
    @Override
    public final void setCropRect(float x, float y, float w, float h, int mode) {
        cropRect = new RectF(x, y, x + w, y + h);
        cropMode = mode;
    }

    /**
     * Drops the layers and starts a fresh layer: full opacity, no offset.
     */
    @Override
    public final void clearLayers() {
        layers.clear();
        alpha = 1f;
        offsetX = 0f;
        offsetY = 0f;
    }

    /**
     * Back to the plain state after a layer: full opacity, no offset.
     */
    @Override
    public final void onResume() {
        alpha = 1f;
        offsetX = 0f;
        offsetY = 0f;
    }

    /**
     * The state is kept as it is while paused.
     */
    @Override
    public final void onPause() {
    }

    @Override
    public final void onStart() {
    }

    /**
     * Frees the canvas's GL program (on the GL thread, before its context goes).
     */
    @Override
    public final void onStop() {
        program.release();
    }

    @Override
    public final void refresh() {
        Runnable listener = refreshListener;
        if (listener != null) {
            listener.run();
        }
    }

    @Override
    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public final void onSizeChanged(FrameBuffer frameBuffer, int width, int height) {
        setSize(width, height);
    }

    /**
     * Moves later draws by deltaX, deltaY and notes scaleFactor in zoomState; this canvas does not
     * rotate, so rotationAngle is not used.
     */
    @Override
    public final void applyTransform(float scaleFactor, float rotationAngle, float deltaX, float deltaY, ZoomState zoomState) {
        offsetX = deltaX;
        offsetY = deltaY;
        if (zoomState != null) {
            zoomState.scale = scaleFactor;
            zoomState.count++;
        }
    }

    @Override
    public final boolean canHandle(RawTextureBase rawTextureBase) {
        return rawTextureBase != null && rawTextureBase.isValid();
    }

    /**
     * Draws the whole texture at width w, its height following the bitmap's shape.
     */
    @Override
    public final void drawLayer(BitmapTexture bitmapTexture, int frameIndex, int w, Bitmap bitmap, int bitmapWidth, int bitmapHeight) {
        if (bitmapWidth <= 0) {
            return;
        }
        drawTexture(bitmapTexture, new RectF(0, 0, bitmapWidth, bitmapHeight),
                new RectF(0, 0, w, (float) w * bitmapHeight / bitmapWidth), 1f);
    }

    @Override
    public final void moveLayer(BitmapTexture bitmapTexture, int from, int to) {
        if (from >= 0 && from < layers.size() && to >= 0 && to < layers.size()) {
            layers.add(to, layers.remove(from));
        }
    }

    @Override
    public final void onLayerAdded(BitmapTexture bitmapTexture) {
        layers.add(bitmapTexture);
    }

    /**
     * Puts a texture of bitmap where texture was in the layers and frees the old one.
     */
    @Override
    public final void setLayerBitmap(BitmapTexture texture, Bitmap bitmap) {
        int index = layers.indexOf(texture);
        if (index >= 0) {
            layers.set(index, new BitmapTexture(bitmap));
            texture.release();
        }
    }

    /**
     * The program the canvas draws with: the texture times an opacity.
     */
    public static final class CanvasProgram extends GpuFilterBase {
        public float alpha = 1f;
        public int uniformAlpha;

        public CanvasProgram() {
            super(NO_FILTER_VERTEX_SHADER, "varying highp vec2 textureCoordinate;\n"
                    + "uniform sampler2D inputImageTexture;\n"
                    + "uniform lowp float alpha;\n"
                    + "void main()\n"
                    + "{\n"
                    + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                    + "    gl_FragColor = vec4(color.rgb, color.a * alpha);\n"
                    + "}");
        }

        @Override
        public final void onInit() {
            super.onInit();
            uniformAlpha = GLES20.glGetUniformLocation(programId, "alpha");
        }

        @Override
        public final void onDrawFrame(float progress) {
            GLES20.glUniform1f(uniformAlpha, alpha);
        }
    }
}
