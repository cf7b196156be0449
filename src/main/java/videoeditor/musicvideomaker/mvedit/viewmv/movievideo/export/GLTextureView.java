package videoeditor.musicvideomaker.mvedit.viewmv.movievideo.export;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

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
    public final ArrayList<Runnable> pendingEvents = new ArrayList<>();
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
        if (isAvailable() && renderThread == null) {
            startThread(getSurfaceTexture(), getWidth(), getHeight());
        }
    }

    public void requestRender() {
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
        if (renderer == null || surfaceTexture == null) {
            return;
        }
        synchronized (pendingEvents) {
            renderThread = new RenderThread(renderer, surfaceTexture, width, height);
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
        renderThread = null;
        if (thread != null) {
            thread.finish();
        }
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
        public boolean sizeChanged = true;
        public boolean renderRequested = true;
        public boolean paused;
        public boolean finishing;

        public EGLDisplay display = EGL14.EGL_NO_DISPLAY;
        public EGLContext context = EGL14.EGL_NO_CONTEXT;
        public EGLSurface surface = EGL14.EGL_NO_SURFACE;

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
                join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void run() {
            if (!initEgl()) {
                LogUtils.e("GLTextureView", "no EGL context, nothing is drawn");
                releaseEgl();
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
                    while (!finishing && events.isEmpty() && !sizeChanged && (paused || !renderRequested)) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            finishing = true;
                        }
                    }
                    if (finishing) {
                        work = new ArrayList<>(events);
                        events.clear();
                        for (Runnable event : work) {
                            event.run();
                        }
                        break;
                    }
                    work = new ArrayList<>(events);
                    events.clear();
                    changed = sizeChanged;
                    sizeChanged = false;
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
                    EGL14.eglSwapBuffers(display, surface);
                }
            }
            renderer.onSurfaceDestroyed();
            releaseEgl();
        }

        public boolean initEgl() {
            display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            if (display == null || display == EGL14.EGL_NO_DISPLAY) {
                return false;
            }
            int[] version = new int[2];
            if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
                return false;
            }
            int[] attributes = {
                    EGL14.EGL_RED_SIZE, 8,
                    EGL14.EGL_GREEN_SIZE, 8,
                    EGL14.EGL_BLUE_SIZE, 8,
                    EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL14.EGL_NONE
            };
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0
                    || configs[0] == null) {
                return false;
            }
            context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            if (context == null || context == EGL14.EGL_NO_CONTEXT) {
                return false;
            }
            surface = EGL14.eglCreateWindowSurface(display, configs[0], surfaceTexture,
                    new int[]{EGL14.EGL_NONE}, 0);
            if (surface == null || surface == EGL14.EGL_NO_SURFACE) {
                return false;
            }
            return EGL14.eglMakeCurrent(display, surface, surface, context);
        }

        public void releaseEgl() {
            if (display != null && display != EGL14.EGL_NO_DISPLAY) {
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                if (surface != null && surface != EGL14.EGL_NO_SURFACE) {
                    EGL14.eglDestroySurface(display, surface);
                }
                if (context != null && context != EGL14.EGL_NO_CONTEXT) {
                    EGL14.eglDestroyContext(display, context);
                }
            }
            display = EGL14.EGL_NO_DISPLAY;
            context = EGL14.EGL_NO_CONTEXT;
            surface = EGL14.EGL_NO_SURFACE;
        }
    }
}
