/*
 * Creates and destroys the EGL context for a GLSurfaceView, asking for OpenGL ES client version 2
 * so the context fits an ES 2 renderable config.
 */
package app.egl2;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public final class Gles2ContextFactory implements GLSurfaceView.EGLContextFactory {
    private static final int EGL_CONTEXT_CLIENT_VERSION = 2;

    @Override
    public final EGLContext createContext(EGL10 egl, EGLDisplay eGLDisplay, EGLConfig eGLConfig) {
        // The client-version key is paired with 2, and EGL_NONE ends the list.
        int[] attribList = new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, EGL_CONTEXT_CLIENT_VERSION, EGL10.EGL_NONE};
        // EGL_NO_CONTEXT means the new context shares textures and buffers with no other context.
        return egl.eglCreateContext(eGLDisplay, eGLConfig, EGL10.EGL_NO_CONTEXT, attribList);
    }

    @Override
    public final void destroyContext(EGL10 egl, EGLDisplay eGLDisplay, EGLContext eGLContext) {
        egl.eglDestroyContext(eGLDisplay, eGLContext);
    }
}
