// Stand-in for a device piece the Robolectric host leaves out: the device's EGL context handle (part of the
// EGL 1.0 binding, see EGLImpl here). On a device it also binds the native GL10 entry points (GLImpl), whose
// native library the host lacks; here getGL() has none to give. Like EGLImpl it comes from the plain class
// path, before android-all, because javax.microedition.khronos.egl.EGL10 makes it outside Robolectric's sandbox.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/** An EGL context handle with no native GL binding. */
public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EGLContextImpl && ((EGLContextImpl) o).mEGLContext == mEGLContext;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(mEGLContext);
    }
}
