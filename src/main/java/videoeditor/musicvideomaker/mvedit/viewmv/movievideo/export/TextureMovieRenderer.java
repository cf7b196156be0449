package videoeditor.musicvideomaker.mvedit.viewmv.movievideo.export;

import android.opengl.GLES20;

import unnamed.BaseFilterRenderer;
import unnamed.GlCanvas;

/**
 * Draws the movie into a GLTextureView: on its render thread, each frame shows the segment that
 * covers the time last asked for (onTimeChanged), through the filter when one is set.
 */
public final class TextureMovieRenderer extends BaseFilterRenderer implements GLTextureView.Renderer {
    public final GLTextureView view;

    public TextureMovieRenderer(GLTextureView view) {
        super();
        this.view = view;
        if (view != null) {
            view.setRenderer(this);
        }
    }

    @Override
    public final void onSurfaceCreated() {
        GlCanvas canvas = new GlCanvas();
        canvas.refreshListener = new Runnable() {
            @Override
            public void run() {
                view.requestRender();
            }
        };
        this.target = canvas;
    }

    @Override
    public final void onSurfaceChanged(int width, int height) {
        target.setSize(width, height);
        onBoundsChanged(0, 0, width, height);
    }

    @Override
    public final void onDrawFrame() {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        updateAtTime(progress);
    }

    /**
     * The GL context is going: the frame buffers, the filter's program and the canvas's program
     * go with it.
     */
    @Override
    public final void onSurfaceDestroyed() {
        releaseBuffers();
        synchronized (filterLock) {
            if (filter != null) {
                filter.release();
            }
        }
        if (target != null) {
            target.onStop();
        }
    }

    @Override
    public final void onReset() {
        progress = 0;
        requestRender();
    }

    @Override
    public final void onTimeChanged(int time) {
        progress = time;
        requestRender();
    }

    public final void requestRender() {
        if (view != null) {
            view.requestRender();
        }
    }

    /**
     * Runs release on the render thread; releaseListener hears when it is done.
     */
    public final void releaseAsync() {
        if (view == null) {
            return;
        }
        view.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    release();
                } else if (releaseListener != null) {
                    releaseListener.onRelease();
                }
            }
        });
    }
}
