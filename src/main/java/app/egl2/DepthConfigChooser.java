/*
 * Picks the EGL configuration for a GLSurfaceView. The attribute list asks for a 5-6-5 RGB color
 * buffer, a 16-bit depth buffer and an 8-bit stencil buffer. chooseConfig returns the first match
 * EGL reports, or throws when nothing matches.
 */
package app.egl2;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public final class DepthConfigChooser implements GLSurfaceView.EGLConfigChooser {
    /**
     * Attribute and value pairs, ended by EGL_NONE; the value 4 under EGL_RENDERABLE_TYPE is EGL's
     * OpenGL ES 2 bit.
     */
    public static final int[] CONFIG_SPEC = {EGL10.EGL_RED_SIZE, 5, EGL10.EGL_GREEN_SIZE, 6, EGL10.EGL_BLUE_SIZE, 5, EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_STENCIL_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, 4, EGL10.EGL_NONE};

    @Override
    public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay eglDisplay) {
        int[] numConfigs = new int[10];
        EGLConfig[] configs = new EGLConfig[1];
        // Only one output slot is passed, so at most the first match is returned; numConfigs[0]
        // receives the match count.
        egl.eglChooseConfig(eglDisplay, CONFIG_SPEC, configs, 1, numConfigs);
        if (numConfigs[0] <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        } else {
            return configs[0];
        }
    }
}
