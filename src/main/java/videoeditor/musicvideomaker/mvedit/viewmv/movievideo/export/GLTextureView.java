/*
 * Draws with OpenGL on a dedicated thread into this TextureView's own SurfaceTexture. Once both a
 * renderer and a surface exist, startThread builds a RenderThread, passes it the pause state and
 * any events queued before it existed, and starts it. Callers only set flags or add events under
 * the thread's monitor and wake it; the thread then runs events, then a size change, then a frame.
 * When the surface is destroyed, the thread is detached and the view waits up to two seconds for
 * it to free its GL work.
 */
package videoeditor.musicvideomaker.mvedit.viewmv.movievideo.export;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.MovieExporter;

/**
 * A TextureView that draws with OpenGL ES 2.0 on its own render thread, like GLSurfaceView: the
 * thread starts when the view's surface is there and draws a frame on each requestRender.
 * queueEvent runs work on that thread (once it runs). onPause stops drawing, onResume draws
 * again.
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    /**
     * Called on the render thread with the GL context current.
     */
    public interface Renderer {
        void onSurfaceCreated();

        void onSurfaceChanged(int width, int height);

        void onDrawFrame();

        void onSurfaceDestroyed();
    }

    public Renderer renderer;
    public RenderThread renderThread;
    /**
     * Holds events queued while no thread exists. Its monitor also guards the handoff in
     * startThread, so each event either lands here before the copy or goes straight to the new
     * thread.
     */
    public final ArrayList<Runnable> pendingEvents = new ArrayList<>();
    /**
     * Remembered here so a thread started later begins paused or running as last asked.
     */
    public boolean paused;

    public GLTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
        // Starts at once only if the surface already exists; otherwise onSurfaceTextureAvailable
        // starts the thread. The null check keeps a repeated call from starting a second thread.
        if (isAvailable() && renderThread == null) {
            startThread(getSurfaceTexture(), getWidth(), getHeight());
        }
    }

    public void requestRender() {
        // Read once into a local, because onSurfaceTextureDestroyed may null the field between the
        // check and the call.
        RenderThread thread = renderThread;
        if (thread != null) {
            thread.requestRender();
        }
    }

    public void queueEvent(Runnable event) {
        synchronized (pendingEvents) {
            RenderThread thread = renderThread;
            if (thread != null) {
                thread.queueEvent(event);
            } else {
                pendingEvents.add(event);
            }
        }
    }

    public void onPause() {
        paused = true;
        RenderThread thread = renderThread;
        if (thread != null) {
            thread.setPaused(true);
        }
    }

    public void onResume() {
        paused = false;
        RenderThread thread = renderThread;
        if (thread != null) {
            thread.setPaused(false);
        }
    }

    public void startThread(SurfaceTexture surfaceTexture, int width, int height) {
        // Without a renderer nothing starts; a later setRenderer call starts the thread if the
        // surface is still there.
        if (renderer == null || surfaceTexture == null) {
            return;
        }
        synchronized (pendingEvents) {
            renderThread = new RenderThread(renderer, surfaceTexture, width, height);
            // Set before start so the first pass already honours a pause made before the surface
            // existed.
            renderThread.setPaused(paused);
            for (Runnable event : pendingEvents) {
                renderThread.queueEvent(event);
            }
            pendingEvents.clear();
        }
        renderThread.start();
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        if (renderThread == null) {
            startThread(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        RenderThread thread = renderThread;
        if (thread != null) {
            thread.onSizeChanged(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        RenderThread thread = renderThread;
        // Cleared first so later requests stop reaching the finishing thread; events queued after
        // this wait in pendingEvents for the next surface.
        renderThread = null;
        if (thread != null) {
            thread.finish();
        }
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    /**
     * Owns the EGL context and window surface; waits for work and does it in order: queued events,
     * a size change, then a frame.
     */
    public static final class RenderThread extends Thread {
        public final Renderer renderer;
        public final SurfaceTexture surfaceTexture;
        public final ArrayList<Runnable> events = new ArrayList<>();
        public int width;
        public int height;
        /**
         * Both start true, so the first pass calls onSurfaceChanged with the constructor's size
         * and draws one frame.
         */
        public boolean sizeChanged = true;
        public boolean renderRequested = true;
        public boolean paused;
        public boolean finishing;

        public MovieExporter.WindowSurface egl;

        public RenderThread(Renderer renderer, SurfaceTexture surfaceTexture, int width, int height) {
            super("GLTextureView");
            this.renderer = renderer;
            this.surfaceTexture = surfaceTexture;
            this.width = width;
            this.height = height;
        }

        public synchronized void requestRender() {
            renderRequested = true;
            notifyAll();
        }

        public synchronized void queueEvent(Runnable event) {
            events.add(event);
            notifyAll();
        }

        public synchronized void onSizeChanged(int width, int height) {
            this.width = width;
            this.height = height;
            sizeChanged = true;
            renderRequested = true;
            notifyAll();
        }

        public synchronized void setPaused(boolean paused) {
            this.paused = paused;
            // Also flags a render, so resuming draws a frame at once; while paused the wait loop
            // ignores the flag.
            renderRequested = true;
            notifyAll();
        }

        /**
         * Ends the thread after it has let the renderer free its GL work; waits for that.
         */
        public void finish() {
            synchronized (this) {
                finishing = true;
                notifyAll();
            }
            try {
                // The wait is capped at 2000 ms; if the renderer takes longer, the caller returns
                // while the thread is still running.
                join(2000);
            } catch (InterruptedException e) {
                // Puts the interrupt flag back for the caller.
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void run() {
            try {
                egl = new MovieExporter.WindowSurface(surfaceTexture, false);
            } catch (IOException e) {
                LogUtils.e("GLTextureView", e.getMessage() + ", nothing is drawn");
                // The thread ends with no renderer callback at all; later requests only set flags
                // that nothing reads.
                return;
            }
            renderer.onSurfaceCreated();
            while (true) {
                ArrayList<Runnable> work;
                boolean changed;
                boolean draw;
                int w;
                int h;
                synchronized (this) {
                    // Sleeps until it is finishing, an event arrives, the size changes, or a
                    // render is asked for while not paused. Events and size changes are handled
                    // even while paused.
                    while (!finishing && events.isEmpty() && !sizeChanged && (paused || !renderRequested)) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            finishing = true;
                        }
                    }
                    if (finishing) {
                        // Leftover events run while the monitor is still held, then the loop ends.
                        work = new ArrayList<>(events);
                        events.clear();
                        for (Runnable event : work) {
                            event.run();
                        }
                        break;
                    }
                    // A snapshot is taken under the lock and run outside it, so callers aren't
                    // blocked during GL work.
                    work = new ArrayList<>(events);
                    events.clear();
                    changed = sizeChanged;
                    sizeChanged = false;
                    // Example: paused with a request pending gives draw false and leaves
                    // renderRequested true, so onResume draws right away.
                    draw = renderRequested && !paused;
                    if (draw) {
                        renderRequested = false;
                    }
                    w = width;
                    h = height;
                }
                for (Runnable event : work) {
                    event.run();
                }
                if (changed) {
                    renderer.onSurfaceChanged(w, h);
                }
                if (draw) {
                    renderer.onDrawFrame();
                    // Presents the frame to the TextureView.
                    EGL14.eglSwapBuffers(egl.display, egl.surface);
                }
            }
            // Called before egl.release so the renderer frees its GL objects while the EGL surface
            // still exists.
            renderer.onSurfaceDestroyed();
            egl.release();
        }
    }
}
